/*
 * Robolectric tests that start MainActivity, take the JsBridgeNative object back from its WebView,
 * and check what the bridge answers and reports. start() runs before every test. channel()
 * switches the channel through debug meta-data, which the tests expect to override the APK's.
 * logs() reads what the Tracking and EventUtils stubs logged. HostManager.environment is
 * process-wide, so a test that changes it restores it.
 */
package com.dalvovex.kuku;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvovex.kuku.libs.network.http.HostManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private WebView webView;
    private JsBridgeNative bridge;
    private MyApplication app;

    @Before
    public void start() {
        // setupActivity creates the application and runs MainActivity through resume; the WebView
        // is content's first child because onCreate passed it to setContentView.
        ViewGroup content = Robolectric.setupActivity(MainActivity.class).findViewById(android.R.id.content);
        webView = (WebView) content.getChildAt(0);
        bridge = (JsBridgeNative) shadowOf(webView).getJavascriptInterface("JsBridgeNative");
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Sets the channel through the debug-only channel_name meta-data. */
    private void channel(String name) {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Edits the package info the shadow package manager hands out; applicationInfo.metaData
        // must already be a bundle, or this throws NullPointerException.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("channel_name", name);
    }

    private List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Fails the test if either stub logs at any level other than INFO.
            assertEquals(Log.INFO, item.type);
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startShowsThePageWithTheBridge() {
        assertSame(app, MyApplication.getInstance());
        assertNotNull(MyApplication.mWxApi);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(MainActivity.GAME_URL, shadowOf(webView).getLastLoadedUrl());
        assertNotNull(bridge);
    }

    @Test
    public void localValues() {
        bridge.setLocalValue("a", "1");
        bridge.setLocalValue("b", "2");
        assertEquals("1", bridge.getLocalValue("a"));
        assertEquals("2", bridge.getLocalValue("b"));
        // An unknown key must read as an empty string, not null.
        assertEquals("", bridge.getLocalValue("never"));
    }

    @Test
    public void channelFromTheApk() throws Exception {
        // With neither a channel entry nor debug meta-data, the channel defaults to kuku and the
        // game ID to 0.
        assertEquals("kuku", bridge.getChanelPay());
        assertEquals("0", bridge.getChanelGameId());
        File apk = File.createTempFile("channel", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.putNextEntry(new ZipEntry("META-INF/channel_dashenglunhui_dslh"));
        }
        // Pointing sourceDir at the temp zip changes the answer on the next call, so the bridge is
        // expected to read the channel afresh each time.
        app.getApplicationInfo().sourceDir = apk.getPath();
        assertEquals("dashenglunhui_dslh", bridge.getChanelPay());
        assertEquals("1036", bridge.getChanelGameId());
    }

    @Test
    public void channelNameMetaDataWinsOnlyWhenDebuggable() {
        channel("xiuzhenjie_01");
        // Clearing the flag alone brings back the default, even though the meta-data is still set.
        app.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals("kuku", bridge.getChanelPay());
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals("xiuzhenjie_01", bridge.getChanelPay());
    }

    @Test
    public void gameIdRules() {
        // zongjiexianjie_01 gives 113 while environment is 1; the finally block sets environment
        // back for later tests.
        channel("zongjiexianjie_01");
        assertEquals("113", bridge.getChanelGameId());
        HostManager.environment = 2;
        try {
            assertEquals("997", bridge.getChanelGameId());
        } finally {
            HostManager.environment = 1;
        }
        channel("xiaoyaoqiankun_01");
        assertEquals("1057", bridge.getChanelGameId());
        channel("game_2048");
        assertEquals("118", bridge.getChanelGameId());
        // game_2048 maps to 118, but game_2048_01 falls to 0, so this name must match exactly.
        channel("game_2048_01");
        assertEquals("0", bridge.getChanelGameId());
    }

    @Test
    public void deviceAndVersion() {
        // Expects version code 7 and the applicationId com.dalvovex.kuku.dswsz, which differs from
        // the Java package.
        assertEquals(7, bridge.appVersion());
        assertEquals("com.dalvovex.kuku.dswsz", bridge.getPakageName());
        assertTrue(bridge.getDeviceInfo().contains(Build.MODEL));
    }

    private void report() {
        bridge.setRegisterWithAccountID("u1");
        bridge.setLoginSuccessBusiness("u1");
        bridge.setPayment("CNY", "weixin", "o1", "6.99");
    }

    @Test
    public void trackingReachesEventUtilsOnlyOnTtChannels() {
        channel("dashenglunhui_dslh");
        report();
        assertEquals(List.of("setRegisterWithAccountID u1", "setLoginSuccessBusiness u1",
                "setPayment CNY weixin o1 6.99"), logs("Tracking"));
        assertTrue(logs("EventUtils").isEmpty());
        // On a tt channel EventUtils receives all three reports: register and login with method
        // weixin, and setPurchase with quantity 1, null text fields, and the amount 6.99 cut to
        // the int 6.
        channel("dashenglunhui_tt01");
        report();
        assertEquals(List.of("setRegister weixin true", "setLogin weixin true",
                "setPurchase null null null 1 null null true 6"), logs("EventUtils"));
    }

    @Test
    public void eventAndOrderReachTracking() {
        bridge.setEvent("level");
        bridge.setOrder("t1", "gold", "3");
        // The amount string 3 is parsed to a float, so the stub logs 3.0.
        assertEquals(List.of("setEvent level", "setOrder t1 gold 3.0"), logs("Tracking"));
    }

    @Test
    public void nonNumericAmountThrowsBeforeTracking() {
        channel("dashenglunhui_tt01");
        // The amount is parsed before anything is reported, so neither stub logs, even on a tt
        // channel.
        assertThrows(NumberFormatException.class, () -> bridge.setPayment("CNY", "weixin", "o1", "six"));
        assertTrue(logs("Tracking").isEmpty());
        assertTrue(logs("EventUtils").isEmpty());
    }

    @Test
    public void installedChecks() {
        assertFalse(bridge.isQQInstalled());
        assertFalse(bridge.isWXAppInstalled());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
        assertTrue(bridge.isQQInstalled());
        // On haotianshenyu_01 both checks answer false, even with QQ installed.
        channel("haotianshenyu_01");
        assertFalse(bridge.isQQInstalled());
        assertFalse(bridge.isWXAppInstalled());
    }
}
