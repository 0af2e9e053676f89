/*
 * Reads the distribution channel from entry names in the installed APK's own zip.
 */
package com.dalvovex.kuku.utils;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {

    private static final String PREFIX = "META-INF/channel_";

    /**
     * 渠道打包时写入APK的 META-INF/channel_<渠道> 条目给出渠道; 没有该条目或APK读不了时返回默认渠道
     */
    public static String getChannel(Context context, String defaultChannel) {
        try (ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The first matching entry wins and only its name is used:
                // META-INF/channel_dashenglunhui_dslh gives dashenglunhui_dslh, and a bare
                // META-INF/channel_ gives an empty string, not the default.
                if (name.startsWith(PREFIX)) {
                    return name.substring(PREFIX.length());
                }
            }
        } catch (Exception e) {

        }
        return defaultChannel;
    }
}
