// Stand-in for the Facebook SDK's share dialog parts (an AAR, not on a Maven class path): called members only.
package com.facebook.internal;

import java.util.UUID;

public class AppCall {
    private final UUID callId = UUID.randomUUID();

    public UUID getCallId() {
        return callId;
    }
}
