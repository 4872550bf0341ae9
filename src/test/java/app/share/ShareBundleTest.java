/*
 * Builds link share parameters through LinkBundleProvider for a fresh AppCall and a link with a
 * hashtag. It checks that the current bundle carries the call id and the URL, and that the legacy
 * bundle holds as many entries.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.internal.AppCall;
import com.facebook.share.model.ShareContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareBundleTest {
    @Test
    public void aLinkShareCarriesTheCallAndTheLinkInBothFormats() {
        AppCall call = new AppCall();
        ShareContent content = new ShareContent(Uri.parse("https://example.org/game"), "#play");
        LinkBundleProvider provider = new LinkBundleProvider(new SharePresenter.LinkHandler(), call, content, true);

        Bundle current = provider.getParameters();
        Bundle legacy = provider.getLegacyParameters();

        assertTrue(current.toString().contains(call.getCallId().toString()));
        assertTrue(current.toString().contains("https://example.org/game"));
        // Only the entry counts of the two bundles are compared, not their keys or values.
        assertEquals(current.size(), legacy.size());
    }
}
