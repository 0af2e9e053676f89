/*
 * Holds process-wide state for the app. onCreate stores the instance and the application context
 * in static fields, creates and registers the WeChat API object, and reads the QQ app id.
 * getChannel takes the channel string from debug meta-data when the build is debuggable, and
 * otherwise from ChannelUtil. getGameId maps that channel to a numeric id string. The static
 * accessors return null until onCreate has run.
 */
package com.dalvovex.kuku;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalvovex.kuku.libs.network.http.HostManager;
import com.dalvovex.kuku.utils.ChannelUtil;
import com.dalvovex.kuku.utils.DebugUtils;

public class MyApplication extends Application {
    private static Context mContext;
    public static IWXAPI mWxApi;
    // 单例模式中获取唯一的MyApplication实例
    private static MyApplication mInstance;

    public static Context getMyContext() {
        return mContext;
    }

    /**
     * @description 单例模式中获取唯一的MyApplication实例
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These assignments come first because getInstance and getMyContext return whatever is
        // stored here, and DebugUtils reads this context.
        mInstance = this;
        mContext = getApplicationContext();
        mWxApi = WXAPIFactory.createWXAPI(this, getWxAppId(), true);
        //将该app注册到微信
        mWxApi.registerApp(getWxAppId());
        getQqAppId();
    }

    public String getChannel() {
        try {
            if (DebugUtils.isDebugMode()) {
                String channel = DebugUtils.getChannel();
                // A debug channel that is null or empty falls back to ChannelUtil.
                if (!TextUtils.isEmpty(channel)) {
                    return channel;
                }
            }
            // An exception in either path is caught below and turned into "".
            return ChannelUtil.getChannel(this, "kuku");
        } catch (Exception e) {
            return "";
        }
    }

    public String getWxAppId() {
        String wx_app_id = "";
        try {
            ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            wx_app_id = applicationInfo.metaData.getString("wx_app_id");

        } catch (PackageManager.NameNotFoundException e) {

        }

        return wx_app_id;

    }

    public String getQqAppId() {
        String qq_app_id = "";
        try {
            ApplicationInfo applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 when the key is absent, giving "0" in that case, while a
            // stored 12345 gives "12345".
            qq_app_id = applicationInfo.metaData.getInt("qq_app_id") + "";

        } catch (PackageManager.NameNotFoundException e) {

        }

        return qq_app_id;

    }

    public String getGameId() {
        String channel = getChannel();
        String gameId = "";
        // Prefixes are tested in order and the first match wins, so "xiuzhenjie_a" gives "970".
        // "game_2048" must match exactly, and an unmatched or empty channel gives "0".
        if (channel.startsWith("zongjiexianjie_")) {
            // Only this channel's id depends on HostManager.environment: 1 gives "113", and any
            // other value gives "997".
            if (HostManager.environment == 1) {
                gameId = "113";
            } else {
                gameId = "997";
            }
        } else if (channel.startsWith("xiaoyaoqiankun_")) {
            gameId = "1057";
        } else if (channel.startsWith("dashenglunhui_")) {
            gameId = "1036";
        } else if (channel.startsWith("haotianchuanshuo_")) {
            gameId = "1054";
        } else if (channel.startsWith("haotianshenyu_")) {
            gameId = "1060";
        } else if (channel.startsWith("yonghengjiangye_")) {
            gameId = "1061";
        } else if (channel.startsWith("liulangsanjie_")) {
            gameId = "1063";
        } else if (channel.startsWith("xiuzhenjie_")) {
            gameId = "970";
        } else if (channel.equals("game_2048")) {
            gameId = "118";
        } else {//默认一个号码
            gameId = "0";
        }
        return gameId;
    }
}
