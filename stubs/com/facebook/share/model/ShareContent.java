// Stand-in for the Facebook SDK's share dialog parts (an AAR, not on a Maven class path): called members only.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Concrete here; the real class is abstract.
 */
public class ShareContent {
    private final Uri contentUrl;
    private final String hashtag;

    public ShareContent(Uri contentUrl, String hashtag) {
        this.contentUrl = contentUrl;
        this.hashtag = hashtag;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public String getHashtag() {
        return hashtag;
    }
}
