// Stand-in for Reyun's tracking SDK (an analytics service): it only logs what the app reports.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {
    private static final String TAG = "Tracking";

    public static void setRegisterWithAccountID(String accountId) {
        Log.i(TAG, "setRegisterWithAccountID " + accountId);
    }

    public static void setLoginSuccessBusiness(String accountId) {
        Log.i(TAG, "setLoginSuccessBusiness " + accountId);
    }

    public static void setPayment(String currencyType, String paymentType, String orderId, float amount) {
        Log.i(TAG, "setPayment " + currencyType + " " + paymentType + " " + orderId + " " + amount);
    }

    public static void setEvent(String eventName) {
        Log.i(TAG, "setEvent " + eventName);
    }

    public static void setOrder(String transId, String category, float amount) {
        Log.i(TAG, "setOrder " + transId + " " + category + " " + amount);
    }
}
