/*
 * Handles loading events for the AdBannerView WebView. Errors go to the default handling and are
 * logged with the page URL. Navigations split by ad network: for one network the banner's
 * handleCustomScheme decides whether to launch the link outside, and for all others URLs with any
 * of three fixed prefixes open in another app through an intent. Links not taken over load in the
 * WebView as usual.
 */
package ads.rewardvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import strings.StringDecoder;

class WebPageClient extends WebViewClient {
    final AdBannerView adBannerView;
    final Context context;

    WebPageClient(AdBannerView adBannerView, Context context) {
        super();
        this.adBannerView = adBannerView;
        this.context = context;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + view.getUrl());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            // Calling equals on the fixed name also copes with a null sdk, which simply takes the
            // else branch.
            if (StringDecoder.decode(new byte[]{}, "").equals(adBannerView.sdk)) {
                if (adBannerView.handleCustomScheme(request.getUrl())) {
                    return true;
                }
            } else {
                String urlString = request.getUrl().toString();
                if (!TextUtils.isEmpty(urlString) && (urlString.startsWith(StringDecoder.decode(new byte[]{}, "")) || urlString.startsWith(StringDecoder.decode(new byte[]{}, "")) || urlString.startsWith(StringDecoder.decode(new byte[]{}, "")))) {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                    intent.setData(Uri.parse(urlString));
                    // Returning true stops the WebView loading the link; a thrown exception is
                    // printed and falls through to the default handling.
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
