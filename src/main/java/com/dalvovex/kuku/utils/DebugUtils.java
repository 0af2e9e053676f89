/*
 * Reads build-time facts through MyApplication's stored context: whether the app is flagged
 * debuggable, and the "channel_name" meta-data string that MyApplication.getChannel uses as an
 * override.
 */
package com.dalvovex.kuku.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalvovex.kuku.MyApplication;

public class DebugUtils {

    /**
     * 判断应用是否有调试属性
     */
    public static boolean isDebugMode() {
        try {
            ApplicationInfo applicationInfo = MyApplication.getMyContext().getApplicationInfo();
            return (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // Any failure, including a null context before MyApplication.onCreate, is reported as
            // not debuggable.
            return false;
        }
    }

    public static String getChannel() {
        String channel = "";
        try {
            ApplicationInfo applicationInfo = MyApplication.getMyContext().getPackageManager().getApplicationInfo(MyApplication.getMyContext().getPackageName(), PackageManager.GET_META_DATA);
            // getString returns null when the key is absent, so callers must handle null as well
            // as "".
            channel = applicationInfo.metaData.getString("channel_name");

        } catch (PackageManager.NameNotFoundException e) {

        }

        return channel;
    }
}
