/*
 * Prints the loaded page URL and the bridge's channel, game ID, version, package name and device
 * answers for a manual look, asserting nothing; it finds the bridge the same way AppTest.start
 * does.
 */
package com.dalvovex.kuku;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: Android's way in (MyApplication, then MainActivity), and the bridge's answers. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        ViewGroup content = Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content);
        WebView webView = (WebView) content.getChildAt(0);
        JsBridgeNative bridge = (JsBridgeNative) shadowOf(webView).getJavascriptInterface("JsBridgeNative");
        // getLastLoadedUrl returns the URL given to loadUrl; Robolectric fetches no page, so no
        // network is needed.
        System.out.println("page: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("getChanelPay: " + bridge.getChanelPay());
        System.out.println("getChanelGameId: " + bridge.getChanelGameId());
        System.out.println("appVersion: " + bridge.appVersion());
        System.out.println("getPakageName: " + bridge.getPakageName());
        System.out.println("getDeviceInfo: " + bridge.getDeviceInfo());
    }
}
