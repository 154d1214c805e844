/*
 * Singleton joining the game shell, one channel adapter and the TW server. init stores the
 * activity, adapter and listener and fills global settings from meta-data; login, pay, logout and
 * exit then go straight to the adapter. A channel login comes back through onLoginResult and is
 * verified on a worker thread. It finishes in onVerified on the main thread, which keeps the user
 * and tells both listeners.
 */
package com.eltator.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.a.b.c.a.TwSDKAdapter;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.game.sdk.verify.TwUser;
import com.eltator.gamesdk.callback.LoginForResultListern;
import com.eltator.gamesdk.net.service.BaseService;
import com.eltator.gamesdk.net.status.TwBaseInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The TW game SDK: joins the game shell to a channel plug-in and has the TW server verify its logins.
 */
public class TWSDK {
    /** What the game shell hears from the SDK. */
    public interface Listener {
        void onResult(int code, String msg);

        void onLoginSuccess(TwUser user);
    }

    private static TWSDK instance;
    private Activity context;
    private TwSDKAdapter adapter;
    private Listener listener;
    private TWActivityCallbackAdapter activityCallback;
    private TwTwiceLoginCallback twiceLoginCallback;
    private LoginForResultListern loginForResultListern;
    private TwUser user;

    /**
     * Created on first use; every later call returns the same object.
     */
    public static TWSDK getInstance() {
        if (instance == null) {
            instance = new TWSDK();
        }
        return instance;
    }

    /**
     * Must run before any other call, because the adapter, listener and context are null until
     * here.
     */
    public void init(Activity context, TwSDKAdapter adapter, Listener listener) {
        this.context = context;
        this.adapter = adapter;
        this.listener = listener;
        // Set before the adapter is touched, so its getParams and init can already use the app id
        // and the server address.
        TwBaseInfo.gContext = context.getApplicationContext();
        TwBaseInfo.gAppId = TWHttpUtils.getStringFromMateData(context, "TW_APPID");
        BaseService.www = TWHttpUtils.getStringFromMateData(context, "TW_SERVER");
        adapter.getParams(new TWSDKParams());
        adapter.init();
    }

    public void login() {
        adapter.login();
    }

    public void pay(TWPayParams params) {
        adapter.pay(params);
    }

    public void logout() {
        adapter.logout();
    }

    public void exit() {
        adapter.exit();
    }

    public Activity getContext() {
        return context;
    }

    public TWActivityCallbackAdapter getActivityCallback() {
        return activityCallback;
    }

    public void setActivityCallback(TWActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void setTwTwiceLoginCallback(TwTwiceLoginCallback twiceLoginCallback) {
        this.twiceLoginCallback = twiceLoginCallback;
    }

    public void setLoginForResultListern(LoginForResultListern loginForResultListern) {
        this.loginForResultListern = loginForResultListern;
    }

    public void onResult(int code, String msg) {
        Log.i("eltator", "onResult " + code + " : " + msg);
        listener.onResult(code, msg);
    }

    /** Has the TW server verify the channel's login result, off the main thread. */
    public void onLoginResult(final String result) {
        new Thread(new Runnable() {
            public void run() {
                final String response;
                try {
                    JSONObject login = new JSONObject(result);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("appid", TwBaseInfo.gAppId);
                    // Read with Bundle.getInt, so this is 0 when TW_CHANNEL is missing.
                    params.put("channel", "" + getCurrChannel());
                    params.put("data", result);
                    // optString yields an empty string for a missing openid or accesstoken, so a
                    // missing field does not fail the request.
                    params.put("ext", adapter.thirdLoginParam(login.optString("openid"), login.optString("accesstoken")));
                    response = TWHttpUtils.httpGet(BaseService.www + "/api/user/verify", params);
                } catch (final Exception e) {
                    runOnMainThread(new Runnable() {
                        public void run() {
                            loginForResultListern.onError(-1, "verify request failed: " + e);
                        }
                    });
                    // Skips onVerified, so a failed request never reports success.
                    return;
                }
                runOnMainThread(new Runnable() {
                    public void run() {
                        onVerified(response);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the main thread. A reply whose state is not 1 goes to twiceLoginCallback and leaves
     * user as it was. A reply missing state, data or one of its three fields throws JSONException
     * and gives onError -2. Otherwise user is replaced, for example with userID 10000.
     */
    private void onVerified(String response) {
        Log.i("eltator", "verify response : " + response);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("state") != 1) {
                twiceLoginCallback.onAuthFail();
                return;
            }
            JSONObject data = json.getJSONObject("data");
            user = new TwUser(data.getInt("userID"), data.getString("username"), data.getString("token"));
        } catch (JSONException e) {
            loginForResultListern.onError(-2, "bad verify response: " + response);
            return;
        }
        // The SDK's own listener hears first, then the shell, which loads the game page.
        loginForResultListern.onSucceed(user);
        listener.onLoginSuccess(user);
    }

    /**
     * Needs the activity from init; called before init it throws NullPointerException.
     */
    public void runOnMainThread(Runnable runnable) {
        context.runOnUiThread(runnable);
    }

    public int getCurrChannel() {
        return TWHttpUtils.getIntFromMateData(context, "TW_CHANNEL");
    }

    public TwUser getUser() {
        return user;
    }

    public String getAppKey() {
        return TWHttpUtils.getStringFromMateData(context, "TW_APPKEY");
    }
}
