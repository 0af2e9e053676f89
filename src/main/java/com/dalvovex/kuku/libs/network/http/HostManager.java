/*
 * Holds one static, mutable environment switch shared by the whole process.
 */
package com.dalvovex.kuku.libs.network.http;

public class HostManager {
    // MyApplication.getGameId reads it: 1 gives "113" for zongjiexianjie_ channels, else "997".
    public static int environment = 1;
}
