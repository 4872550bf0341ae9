// Stand-in for the Facebook SDK's share dialog parts (an AAR, not on a Maven class path): called members only.
package com.facebook.internal;

import android.os.Bundle;

public class DialogPresenter {
    public interface ParameterProvider {
        Bundle getParameters();

        Bundle getLegacyParameters();
    }
}
