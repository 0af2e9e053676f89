/*
 * Exposes methods to page scripts in a WebView, each marked with JavascriptInterface so scripts
 * can call it by name. The calls forward analytics events to Tracking and, for some channels, to
 * EventUtils. They read channel, game id, device and version data through MyApplication and
 * SystemUtil, and keep string values in a private preferences file. The channel string from
 * MyApplication decides both the extra reporting and the installed-app checks, so
 * MyApplication.onCreate must have run first. Subclasses supply the methods that are empty here.
 */
package com.dalvovex.kuku;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.reyun.tracking.sdk.Tracking;
import com.ss.android.common.lib.EventUtils;
import com.tencent.tauth.Tencent;

public abstract class JsBridgeNative {

    @JavascriptInterface
    public void setRegisterWithAccountID(String accountId) {
        Tracking.setRegisterWithAccountID(accountId);
        // The channel is split on underscores and its second part checked: "abc_tt01" gives
        // ["abc","tt01"] and is reported, while "abc" gives a one-element array and is not.
        String[] chanelPay = MyApplication.getInstance().getChannel().split("_");
        if (chanelPay.length>1&&chanelPay[1].startsWith("tt"))
            EventUtils.setRegister("weixin", true);
    }
    @JavascriptInterface
    public void setLoginSuccessBusiness(String accountId) {
        Tracking.setLoginSuccessBusiness(accountId);
        String[] chanelPay = MyApplication.getInstance().getChannel().split("_");
        if (chanelPay.length>1&&chanelPay[1].startsWith("tt"))
            EventUtils.setLogin("weixin", true);
    }
    @JavascriptInterface
    public void setPayment(String currencyType, String paymentType, String orderId, String currencyAmount) {
        // Float.valueOf throws NumberFormatException on a non-numeric string, so a bad amount
        // stops the call before any event is sent.
        float amount = Float.valueOf(currencyAmount);
        Tracking.setPayment(currencyType,paymentType, orderId,amount);

        String[] chanelPay = MyApplication.getInstance().getChannel().split("_");
        if (chanelPay.length>1&&chanelPay[1].startsWith("tt"))
            EventUtils.setPurchase(null, null, null, 1, null, null, true, (int)amount);
    }
    @JavascriptInterface
    public void setEvent(String eventName) {
        Tracking.setEvent(eventName);
    }
    @JavascriptInterface
    public void setOrder(String transId, String category, String currencyAmount) {
        // The amount is parsed the same way as in setPayment, so a non-numeric value throws before
        // Tracking is called.
        Tracking.setOrder(transId,category,Float.valueOf(currencyAmount));
    }
    @JavascriptInterface
    public String getChanelPay() {
        return MyApplication.getInstance().getChannel();
    }
    @JavascriptInterface
    public String getChanelGameId() {
        return MyApplication.getInstance().getGameId();
    }
    @JavascriptInterface
    public String getDeviceInfo() {
        return SystemUtil.getDeviceInfo();
    }
    @JavascriptInterface
    public void payOrder(String detail) {
        // No-op by default
    }
    @JavascriptInterface
    public boolean isQQInstalled() {

        String chanelPay = MyApplication.getInstance().getChannel();
        // For these four channel prefixes the method answers false without asking the QQ SDK.
        if(chanelPay.startsWith("haotianshenyu_")||chanelPay.startsWith("yonghengjiangye_")||
                chanelPay.startsWith("dashenglunhui_")||chanelPay.startsWith("liulangsanjie_")){
            return false;
        }
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.getMyContext());
        return tencent.isQQInstalled(MyApplication.getMyContext());
    }
    @JavascriptInterface
    public boolean isWXAppInstalled() {

        String chanelPay = MyApplication.getInstance().getChannel();
        // These are the same four prefixes as in isQQInstalled; for them false is returned before
        // mWxApi is used.
        if(chanelPay.startsWith("haotianshenyu_")||chanelPay.startsWith("yonghengjiangye_")||
                chanelPay.startsWith("dashenglunhui_")||chanelPay.startsWith("liulangsanjie_")){
            return false;
        }
        // mWxApi is the static instance that MyApplication.onCreate builds and registers.
        return MyApplication.mWxApi.isWXAppInstalled();
    }
    @JavascriptInterface
    public int appVersion() {
        return SystemUtil.VersionCode();
    }
    @JavascriptInterface
    public void setLocalValue(String key, String value) {
        SharedPreferences settings= MyApplication.getMyContext().getSharedPreferences("SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=settings.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns whether it succeeded, but the result is ignored
        // here.
        editor.commit();
    }
    @JavascriptInterface
    public String getLocalValue(String key) {
        SharedPreferences settings= MyApplication.getMyContext().getSharedPreferences("SP", Context.MODE_PRIVATE);
        // A missing key yields "", so scripts cannot tell an absent key from one stored as empty.
        return settings.getString(key, "");
    }

    @JavascriptInterface
    public String getPakageName() {
        return SystemUtil.PackgeName();
    }

    @JavascriptInterface
    public void callCustomerServicePhone(String phone) {
    }


    @JavascriptInterface
    public void screenShot() {
    }

    @JavascriptInterface
    public void weixinLogin() {
    }

    @JavascriptInterface
    public void qqLogin() {
    }

    @JavascriptInterface
    public void qqCustomerService(String kefuqq) {
    }

    @JavascriptInterface
    public void userChange(String userguid, String username) {
    }

    @JavascriptInterface
    public void closePayWindow() {
    }

}
