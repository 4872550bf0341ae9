/*
 * Sends page navigations whose URL starts with any of three fixed prefixes out of the WebView
 * through an intent carrying the URL as data, and leaves every other URL to the WebView. It keeps
 * a RewardAdView and uses the context passed at construction to start the activity.
 */
package ads.rewardvideo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import strings.StringDecoder;

class ExternalLinkWebViewClient extends WebViewClient {
    final RewardAdView rewardAdView;
    final Context context;

    ExternalLinkWebViewClient(RewardAdView rewardAdView, Context context) {
        super();
        this.rewardAdView = rewardAdView;
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            String str = request.getUrl().toString();
            // Returning true stops the WebView loading the link itself; an exception, such as no
            // activity matching the intent, is printed and the default handling runs instead.
            if (!TextUtils.isEmpty(str) && (str.startsWith(StringDecoder.decode(new byte[]{}, "")) || str.startsWith(StringDecoder.decode(new byte[]{}, "")) || str.startsWith(StringDecoder.decode(new byte[]{}, "")))) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, ""));
                intent.setData(Uri.parse(str));
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
