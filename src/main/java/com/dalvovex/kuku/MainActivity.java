/*
 * Shows the game page in a WebView that fills the activity, with JavaScript on and a
 * JsBridgeNative object exposed to the page's scripts.
 */
package com.dalvovex.kuku;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {
    // The game page's address.
    public static final String GAME_URL = "https://YOUR_GAME_HOST/index.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loadUrl so the page sees the object on its first load.
        webView.addJavascriptInterface(new JsBridgeNative() {}, "JsBridgeNative");
        webView.loadUrl(GAME_URL);
        setContentView(webView);
    }
}
