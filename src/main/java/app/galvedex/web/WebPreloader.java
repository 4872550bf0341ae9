/*
 * Preloads a scene page in an off-screen WebView and decides where links from that page go.
 * preloadOnUiThread picks a thread and calls loadPreloadPage, which builds the WebView with a
 * JavaScript bridge, a PreloadWebViewClient and a download handler, then loads the scene page.
 * handleUrl, called by that client, sends store links to a viewer intent, leaves pages on the
 * scene site to the WebView and hands everything else to an exported browsable app.
 */
package app.galvedex.web;

import config.UserAgentHolder;

import bridge.JsBridge;

import org.apache.commons.lang3.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.galvedex.sdk.activity.GalveDexPreLoadWebViewActivity;

import java.util.Set;

/**
 * 场景页面预加载与链接处理
 *
 */
public final class WebPreloader {
    // 场景页面所在站点: 只有它的页面留在带原生接口的 WebView 里
    private static final String SCENE_ORIGIN = "https://aios.soinluck.com/";

    /**
     * 处理网页连接 来 打开的
     */
    public static boolean handleUrl(String url) {
        //跳转到谷歌服务
        if (StringUtils.startsWith(url, "market:") || StringUtils.startsWith(url, "https://play.google.com/store/") ||
                StringUtils.startsWith(url, "http://play.google.com/store/")) {
            // NEW_TASK is needed because the context may be the Application rather than an
            // Activity.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context currentContext = ContextUtils.getCurrentContext();
            currentContext.startActivity(intent);
            return true;
        }else if (StringUtils.startsWith(url, SCENE_ORIGIN)) {
            // false lets the WebView load the page itself, so scene pages stay inside the WebView
            // that carries the bridge.
            return false;
        } else {
            Context currentContext = ContextUtils.getCurrentContext();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing component and selector leaves only the system's normal resolution for a
            // browsable view of this URL.
            intent.setComponent(null);
            intent.setSelector(null);
            ActivityInfo activityInfo = intent.resolveActivityInfo(currentContext.getPackageManager(), 0);
            // If no exported activity resolves, nothing is started, yet true is still returned, so
            // such links are never loaded in the WebView either.
            if (activityInfo != null && activityInfo.exported) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                currentContext.startActivity(intent);
            }
            return true;
        }
    }

    //在 ui 线程执行预加载, 没有当前页面时直接执行
    public static void preloadOnUiThread(Set<String> initializedKeys, String sceneKey,
                                         String deviceFingerprint) {
        Context context = ContextUtils.getCurrentContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // A WebView must be created on the main thread; with an Activity available the work is
        // posted there, otherwise it runs on the calling thread.
        if (activity != null) {
            activity.runOnUiThread(() -> loadPreloadPage(initializedKeys, sceneKey, deviceFingerprint));
        } else {
            loadPreloadPage(initializedKeys, sceneKey, deviceFingerprint);
        }
    }

    /**
     * 创建 WebView 并预加载场景页面
     */
    public static void loadPreloadPage(Set<String> initializedKeys, String sceneKey, String deviceFingerprint) {
        // Uses the Application context rather than an Activity, so the preloaded view keeps no
        // Activity alive.
        WebView webView =new WebView(ContextUtils.getCurrentApplication());
        //给 点击关闭页面  设置 接口方法
        JsBridge jsBridge = new JsBridge(null);
        // The bridge is registered before loadUrl because a JavaScript interface only becomes
        // visible to pages loaded after it is added.
        GalveDexPreLoadWebViewActivity._i = jsBridge;
        webView.addJavascriptInterface(jsBridge, "GalveDexActivityInterface");

        PreloadWebViewClient webViewClient = new PreloadWebViewClient(initializedKeys, sceneKey);
        //设置下载文件
        DownloadListener downloadListener = (url, userAgent1, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Downloads are handed to whatever app views the URL; the WebView downloads nothing
            // itself.
            Context currentContext = ContextUtils.getCurrentContext();
            currentContext.startActivity(intent);
        };
        webView.setWebViewClient(webViewClient);

        webView.setDownloadListener(downloadListener);

        WebSettings settings = webView.getSettings();
        //记录 WebView 默认的 UA
        UserAgentHolder.userAgent = settings.getUserAgentString();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        String ua =UserAgentHolder.userAgent;
        // The scene key and device fingerprint travel as query parameters together with the
        // preload flag.
        webView.loadUrl(String.format("https://aios.soinluck.com/scene?sk=%s&lzdid=%s&preload=1", sceneKey, deviceFingerprint));
        //保存预加载的 WebView
        GalveDexPreLoadWebViewActivity.Zi = webView;
    }
}
