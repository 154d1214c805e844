/*
 * Parses the page's pay order and forwards pay and logout to TWSDK.
 */
package com.eltator.mobile.webview.js;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the game page calls as window.twAnd; the calls come off the main thread and are handed to it.
 */
public class WebJs {
    /**
     * Used only to move calls onto the main thread.
     */
    private final Activity activity;

    public WebJs(Activity activity) {
        this.activity = activity;
    }

    /** order: {"orderID": "...", "serverId": "...", "price": yuan} */
    @JavascriptInterface
    public void pay(String order) {
        Log.i("eltator", "twAnd pay " + order);
        final TWPayParams params;
        try {
            JSONObject json = new JSONObject(order);
            // Built before moving to the main thread, so the Runnable captures a finished, final
            // order.
            params = new TWPayParams(json.getString("orderID"), json.getString("serverId"), json.getInt("price"));
        } catch (JSONException e) {
            Log.e("eltator", "bad order " + order, e);
            return;
        }
        // TWSDK.pay, and so the adapter, runs on the main thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                TWSDK.getInstance().pay(params);
            }
        });
    }

    /** Switch account. */
    @JavascriptInterface
    public void logout() {
        Log.i("eltator", "twAnd logout");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                TWSDK.getInstance().logout();
            }
        });
    }
}
