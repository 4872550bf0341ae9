/*
 * Watches the preload WebView: when a page at one particular path finishes loading for a scene key
 * not seen before, it marks the SDK initialized and notifies its listener once. Every navigation
 * is first offered to WebPreloader.handleUrl.
 */
package app.galvedex.web;

import org.apache.commons.lang3.StringUtils;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.galvedex.sdk.GalveDexSDK;

import java.util.Set;

/**
 * 第三方sdk
 *
 */
public final class PreloadWebViewClient extends WebViewClient {


    /**
     * 创建PreloadWebViewClient, 记录已初始化的场景和当前场景
     */
    public PreloadWebViewClient(Set<String> initializedKeys, String sceneKey) {
        this.initializedKeys = initializedKeys;
        this.sceneKey = sceneKey;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // 页面未完全加载时不处理
        if (webView.getProgress() < 100) {
            return;
        }

        //这个是初始化三方的 链接
        if (StringUtils.contains(url, "/dist/baltan")) {
            try {
                // The set is shared with the caller, so each scene key triggers initialization at
                // most once across all clients using it; the key is added before the listener
                // runs, so a throwing listener does not cause a retry.
                if (!initializedKeys.contains(sceneKey)) {
                    initializedKeys.add(sceneKey);
                    //设置sdk 初始化成功
                    GalveDexSDK.setSDKInit(true);
                    GalveDexSDK.getListener().onInitSuccess();
                }
            } catch (Throwable e) {
            }
        }
    }


    //交给 handleUrl 处理的链接不再由 WebView 加载
    @Override
    public final boolean shouldOverrideUrlLoading(@NonNull WebView view,
                                                  @NonNull WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String url = request.getUrl().toString();
            try {
                // true means handleUrl dealt with the URL itself, so the WebView does not load it;
                // a thrown error also blocks the load.
                if (WebPreloader.handleUrl(url)) {
                    return true;
                }
            } catch (Throwable throwable) {
                return true;
            }
        }
        // Also reached below API 21, where handleUrl is skipped.
        return super.shouldOverrideUrlLoading(view, request);
    }
    public final Set<String> initializedKeys;
    public final String sceneKey;
}
