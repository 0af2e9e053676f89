/*
 * Static helpers for device facts and for this app's package name and version code; the latter two
 * are read through MyApplication.getMyContext().
 */
package com.dalvovex.kuku;

import android.content.pm.PackageManager;
import android.os.Build;

public class SystemUtil {

    /**
     * 设备品牌、型号和系统版本
     */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static int VersionCode() {
        int versionCode = 0;
        try {
            // If the package lookup fails, the exception is swallowed and 0 is returned.
            versionCode = MyApplication.getMyContext().getPackageManager().getPackageInfo(PackgeName(), 0).versionCode;

        } catch (PackageManager.NameNotFoundException e) {

        }

        return versionCode;
    }

    public static String PackgeName() {
        return MyApplication.getMyContext().getPackageName();
    }
}
