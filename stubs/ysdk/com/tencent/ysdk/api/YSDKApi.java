/*
 * Stand-in for YSDK (Tencent sign-in and billing), which no registry serves: only the members this project calls.
 * A login is made here at once and kept on the device; WeChat's or QQ's callback intent may carry one too.
 * Billing always answers unpaid. Crash reports and screen sharing use what the game registered.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class YSDKApi {
    /** Extras of a platform's callback intent that carries a login. */
    public static final String EXTRA_PLATFORM = "ysdk_platform";
    public static final String EXTRA_OPEN_ID = "ysdk_open_id";
    private static final String TAG = "YSDK";

    private static Context context;
    private static UserListener userListener;
    private static BuglyListener buglyListener;
    private static IScreenImageCapturer screenCapturer;
    private static Thread.UncaughtExceptionHandler crashHandler;
    private static boolean paid;
    private static Bitmap sharedImage;

    public static void onCreate(Activity activity) {
        context = activity.getApplicationContext();
        Log.i(TAG, "onCreate");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode);
    }

    /** Takes a platform's callback intent; one that carries a login logs that player in. */
    public static void handleIntent(Intent intent) {
        Log.i(TAG, "handleIntent " + intent);
        if (intent != null && intent.hasExtra(EXTRA_PLATFORM)) {
            loginAs(ePlatform.getEnum(intent.getIntExtra(EXTRA_PLATFORM, 0)), intent.getStringExtra(EXTRA_OPEN_ID));
        }
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }

    /** Bugly: on an uncaught crash the listener's extras are logged, then the crash goes on to the handler before. */
    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
        final Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        if (before == crashHandler) {
            return;
        }
        crashHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable error) {
                Log.e(TAG, "crash report: " + error + " ext: " + buglyListener.OnCrashExtMessageNotify()
                        + " data: " + new String(buglyListener.OnCrashExtDataNotify(), StandardCharsets.UTF_8));
                if (before != null) {
                    before.uncaughtException(thread, error);
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /** YSDK's share button: the game's screen image is taken and kept for sharing. */
    public static Bitmap shareScreen() {
        sharedImage = screenCapturer.caputureImage();
        return sharedImage;
    }

    public static void login(ePlatform platform) {
        loginAs(platform, platform.name().toLowerCase() + "_" + UUID.randomUUID().toString().substring(0, 8));
    }

    private static void loginAs(ePlatform platform, String openId) {
        Log.i(TAG, "login " + platform + " " + openId);
        records().edit()
                .putInt("platform", platform.val())
                .putString("open_id", openId)
                .putString("access_token", UUID.randomUUID().toString())
                .putString("pay_token", UUID.randomUUID().toString())
                .putString("refresh_token", UUID.randomUUID().toString())
                .apply();
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        userListener.OnLoginNotify(ret);
    }

    public static void logout() {
        Log.i(TAG, "logout");
        records().edit().clear().apply();
    }

    /** Fills ret with the login kept on the device: flag 0 with one, 1 without. */
    public static int getLoginRecord(UserLoginRet ret) {
        SharedPreferences records = records();
        ret.platform = records.getInt("platform", 0);
        ret.flag = ret.platform == 0 ? 1 : 0;
        ret.msg = ret.flag == 0 ? "" : "no login record";
        ret.open_id = records.getString("open_id", "");
        ret.access_token = records.getString("access_token", "");
        ret.pay_token = records.getString("pay_token", "");
        ret.refresh_token = records.getString("refresh_token", "");
        ret.pf = ret.flag == 0 ? "ysdk-" + ePlatform.getEnum(ret.platform).name().toLowerCase() : "";
        ret.pf_key = ret.flag == 0 ? ret.pay_token.substring(0, 8) : "";
        return ret.flag;
    }

    /** Billing: asks the player to pay saveValue coins; this stand-in always answers unpaid. */
    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
                                String ysdkExtInfo, PayListener listener) {
        Log.i(TAG, "recharge zone=" + zoneId + " amount=" + saveValue + " canChange=" + isCanChange
                + " icon=" + appResData.length + " bytes");
        PayRet ret = new PayRet();
        ret.payState = paid ? PayRet.PAYSTATE_PAYSUCC : PayRet.PAYSTATE_PAYCANCEL;
        listener.OnPayNotify(ret);
    }

    private static SharedPreferences records() {
        return context.getSharedPreferences("ysdk_login", Context.MODE_PRIVATE);
    }
}
