// Stand-in for the Facebook SDK's share dialog parts (an AAR, not on a Maven class path): called members only.
// The share parameters the native dialog reads.
package com.facebook.share.internal;

import android.os.Bundle;

import java.util.UUID;

import com.facebook.share.model.ShareContent;

public class NativeDialogParameters {
    public static Bundle create(UUID callId, ShareContent content, boolean failOnDataError) {
        Bundle bundle = new Bundle();
        bundle.putString("com.facebook.platform.extra.CALL_ID", callId.toString());
        bundle.putBoolean("com.facebook.platform.extra.DATA_FAILURES_FATAL", failOnDataError);
        // Only the link and hashtag are carried; the real SDK also packs photos, videos and other
        // content.
        if (content.getContentUrl() != null) {
            bundle.putString("com.facebook.platform.extra.LINK", content.getContentUrl().toString());
        }
        if (content.getHashtag() != null) {
            bundle.putString("com.facebook.platform.extra.HASHTAG", content.getHashtag());
        }
        return bundle;
    }
}
