/*
 * Connects Tencent YSDK login and payment to the host SDK's adapter through a single, lazily
 * created instance. getParams reads pay and server settings from metadata. init ties YSDK to the
 * host activity's lifecycle, registers listeners and then marks the SDK as initialised. login
 * either reuses a stored YSDK login record or opens ChooseLoginTypeActivity, whose buttons call
 * login(int). letUserLogin turns a successful login into JSON for TWSDK.onLoginResult and keeps
 * openId, openKey, pf, pfKey and the tokens as shared state, which pay, chargeWhenPaySuccess and
 * reqCharge later sign and send to the configured URLs.
 */
package com.a.b.c.a;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.eltator.game.sdk.TWActivityCallbackAdapter;
import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWSDK;
import com.eltator.game.sdk.TWSDKParams;
import com.eltator.game.sdk.TwTwiceLoginCallback;
import com.eltator.game.sdk.utils.TWEncryptUtils;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.game.sdk.verify.TwUser;
import com.eltator.gamesdk.base.CommonFunctionUtils;
import com.eltator.gamesdk.callback.LoginForResultListern;
import com.eltator.gamesdk.statistics.util.ToastUtils;
import com.eltator.gamesdk.statistics.util.Util;
import com.eltator.gamesdk.widget.TwLoadingDialog;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Tsdk extends TwSDKAdapter {
    private static Tsdk mInstance;
    /**
     * These login types are passed in from the chooser's two buttons.
     */
    public static final int LOGIN_TYPE_QQ = 1;
    public static final int LOGIN_TYPE_WX = 2;
    /**
     * These are the request types for reqCharge. pay and chargeWhenPaySuccess pass them to the
     * AsyncTask as the strings "1" and "2", which doInBackground parses back.
     */
    public static final int REQ_TYPE_QUERY = 1;
    public static final int REQ_TYPE_CHARGE = 2;
    
    /**
     * Holds the last YSDK login result. While it is null, login() reads the stored YSDK record
     * instead.
     */
    private UserLoginRet mRet = null;
    /**
     * This is only set by platform 2 logins; for any other platform the previous value, initially
     * empty, is sent.
     */
    private String refreshToken = "";
    private String openId;
    private String openKey;
    private String pf;
    private String pfKey;
    private String payToken;
    private String accessToken;
    private int ratio;
    private String coinIconName;
    private Boolean fixedPay;
    private TWPayParams payData;
    private boolean multiServers;
    /**
     * When true, YSDK receives the launch intent during init and every later intent from
     * onNewIntent.
     */
    private boolean isNeedNewIntent = true;
    private String zoneID;
    private String queryUrl;
    private String payUrl;

    private Tsdk() {
    }

    /**
     * The instance is created on first call, and the private constructor keeps every caller on
     * this one object and its shared login state.
     */
    public static Tsdk getInstance() {
        if (mInstance == null) {
            mInstance = new Tsdk();
        }

        return mInstance;
    }
    
    public UserLoginRet getmRet() {
        return mRet;
    }

    public void setmRet(UserLoginRet mRet) {
        this.mRet = mRet;
    }

    @Override
    public void getParams(TWSDKParams params) {
        Log.i("eltator", "s get params");
        // Each setting is read from app metadata under a WG_ key. An empty queryUrl or payUrl
        // makes reqCharge skip that request type, and multiServers decides whether the order's
        // server id or "1" is sent as the zone.
        fixedPay = TWHttpUtils.getBooleanFromMateData(TWSDK.getInstance().getContext(), "WG_FIXEDPAY");
        coinIconName = TWHttpUtils.getStringFromMateData(TWSDK.getInstance().getContext(), "WG_COIN_ICON_NAME");
        multiServers = TWHttpUtils.getBooleanFromMateData(TWSDK.getInstance().getContext(), "WG_MULTI_SERVERS");
        queryUrl= TWHttpUtils.getStringFromMateData(TWSDK.getInstance().getContext(), "WG_QUERY_URL");
        payUrl = TWHttpUtils.getStringFromMateData(TWSDK.getInstance().getContext(), "WG_PAY_URL");
        ratio = TWHttpUtils.getIntFromMateData(TWSDK.getInstance().getContext(), "WG_RATIO");
        Log.i("eltator", "fixedPay : "+fixedPay);
        Log.i("eltator", "coinIconName : "+coinIconName);
        Log.i("eltator", "multiServers : "+multiServers);
        Log.i("eltator", "queryUrl : "+queryUrl);
        Log.i("eltator", "payUrl : "+payUrl);
        Log.i("eltator", "ratio : "+ratio);
        
    }

    // 初始化
    public void init() {
        super.init();
        // Each lifecycle callback of the host activity is forwarded to the matching YSDK call.
        TWSDK.getInstance().setActivityCallback(new TWActivityCallbackAdapter() {
            public void onStop() {
                Log.i("checkysdk", "onStop");
                YSDKApi.onStop(TWSDK.getInstance().getContext());
            }

            public void onResume() {
                Log.i("checkysdk", "YSDKApi.onResume");
                YSDKApi.onResume(TWSDK.getInstance().getContext());
            }
            
            public void onRestart() {
                Log.i("checkysdk", "YSDKApi.onRestart");
                YSDKApi.onRestart(TWSDK.getInstance().getContext());
            }

            public void onPause() {
                Log.i("checkysdk", "YSDKApi.onPause");
                YSDKApi.onPause(TWSDK.getInstance().getContext());
            }

            public void onNewIntent(Intent intent) {
                Log.i("eltator", "onNewIntent");
                if(isNeedNewIntent) {
                    Log.i("checkysdk", "YSDKApi.handleIntent");
                    YSDKApi.handleIntent(intent);
                }
            }

            public void onDestroy() {
                Log.i("checkysdk", "YSDKApi.onDestroy");
                YSDKApi.onDestroy(TWSDK.getInstance().getContext());
            }

            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                Log.i("checkysdk", "YSDKApi.onActivityResult");
                YSDKApi.onActivityResult(requestCode, resultCode, data);
            }
        });

        // If the host SDK's second login check rejects the user, the YSDK session is logged out as
        // well.
        TWSDK.getInstance().setTwTwiceLoginCallback(new TwTwiceLoginCallback() {
            @Override
            public void onAuthFail() {
                Log.i("eltator", "onAuthFail");
                Tsdk.getInstance().logout();
            }
        });
        Log.i("eltator", "s init sdk");
        Log.i("checkysdk", "YSDKApi.onCreate");
        // YSDK is created and given the launch intent here; onNewIntent does the same for intents
        // that arrive later.
        YSDKApi.onCreate(TWSDK.getInstance().getContext());
        if(isNeedNewIntent ) {
            Log.i("checkysdk", "YSDKApi.handleIntent");
            YSDKApi.handleIntent(TWSDK.getInstance().getContext().getIntent());
        }
        Log.i("eltator", "s init success");
        YSDKApi.setUserListener(new YSDKCallback());
        YSDKApi.setBuglyListener(new YSDKCallback());
        // For YSDK screenshots, the decor view of the host activity is drawn into its drawing
        // cache and a bitmap is built from that cache.
        YSDKApi.setScreenCapturer(new IScreenImageCapturer() {
            @Override
            public Bitmap caputureImage() {
                Log.i("eltator", "caputureImage");
                View dView = TWSDK.getInstance().getContext().getWindow().getDecorView();
                dView.setDrawingCacheEnabled(true);
                dView.buildDrawingCache();
                return Bitmap.createBitmap(dView.getDrawingCache());
            }
        });

        // The result of the second verification decides the final state: success marks the SDK as
        // logged in, and failure logs out of YSDK.
        TWSDK.getInstance().setLoginForResultListern(new LoginForResultListern() {
            @Override
            public void onError(int ret, String msg) {
                Log.e("eltator", "二次验证失败回到到ysdk");
                logout();
            }

            @Override
            public void onSucceed(TwUser twUser) {
                Log.e("eltator", "二次验证成功回到到ysdk");
                state = SDKState.StateLogined;
            }
        });

        // Code 1 reports init success to the host SDK. The direct onResume call afterwards tells
        // YSDK the activity is active without waiting for the next lifecycle callback.
        state = SDKState.StateInited;
        TWSDK.getInstance().onResult(1, "init success");
        Log.i("eltator", "init success");
        YSDKApi.onResume(TWSDK.getInstance().getContext());
    }

    @Override
    protected String getThirdLoginParam(String openId, String accessToken) {
        // Combines the given openId and token with the device uuid and the agent and site ids. If
        // adding a field fails, the error is only printed, so the returned JSON can lack the later
        // fields.
        JSONObject ext = new JSONObject();
        try {
            ext.put("openid", openId);
            ext.put("access_token", accessToken);
            ext.put("uuid", Util.getDeviceParams(TWSDK.getInstance().getContext()));
            ext.put("agent_id", CommonFunctionUtils.getAgentId(TWSDK.getInstance().getContext()));
            ext.put("site_id", CommonFunctionUtils.getSiteId(TWSDK.getInstance().getContext()));
        }catch(Exception e) {
            e.printStackTrace();
        }
        return ext.toString();
    }

    // 登陆
    public void login() {
        super.login();
        Log.i("eltator", "s login sdk");
        // With no cached mRet, the stored YSDK record is checked. The chooser activity starts only
        // when that record cannot be reused, and its buttons call back into login(int).
        if (checkIsAutoLogin(mRet) == false) {
            Intent intent = new Intent(TWSDK.getInstance().getContext(),ChooseLoginTypeActivity.class);
            TWSDK.getInstance().getContext().startActivity(intent);
        }
    }
    
    public void login(int loginType) {
        // The platform comes from the stored YSDK login record, so None means there is no valid
        // stored login.
        ePlatform p = Tsdk.getPlatform();
        Log.i("eltator", "loginType : 1:QQ，2:wx ： " + loginType);
        Log.i("eltator", "platform :  " + p);
        // For either button: with no stored login, YSDK login starts on that platform; if the
        // stored login is already on the same platform, nothing happens; if it is on the other
        // platform, for example QQ tapped while on WX, code 5 asks the user to tap again.
        switch(loginType) {
        case LOGIN_TYPE_QQ:
            switch(p) {
            case None:
                Log.i("eltator", "user qq");
                YSDKApi.login(ePlatform.QQ);
                break;
            case QQ:
                break;
            default:
                TWSDK.getInstance().onResult(5, "请重新点击QQ登录");
                break;
            }
            break;
        case LOGIN_TYPE_WX:
            // The WX path first checks that the com.tencent.mm app is installed; if it is not, a
            // toast is shown and the method returns without calling YSDK.
            if(!CommonFunctionUtils.isAppInstalled(TWSDK.getInstance().getContext(), "com.tencent.mm")){
                ToastUtils.toastShow(TWSDK.getInstance().getContext(), "您的手机没有安装微信,请先安装微信。");
                return; 
            }
            switch(p) {
            case None:
                Log.i("eltator", "user wx");
                YSDKApi.login(ePlatform.WX);
                break;
            case WX:
                break;
            default:
                TWSDK.getInstance().onResult(5, "请重新点击微信登录");
                break;
            }
            break;
        }
    }

    private boolean checkIsAutoLogin(UserLoginRet ret) {
        // A null ret means no login has been handled in this session yet, so the record stored by
        // YSDK is loaded into a new object.
        if(ret == null) {
            ret = new UserLoginRet();
            YSDKApi.getLoginRecord(ret);
        }
        Log.e("eltator","checkIsAutoLogin , ret is " + ret.toString());
        return tryAutoLogin(ret);
    }
    
    // 判断是否能直接登录
    private boolean tryAutoLogin(UserLoginRet ret) {

        boolean autoLogin = false;
        Log.i("eltator", "auto ret.flag : " + ret.flag);
        // Flag 0 is the only value treated as a usable login: it is completed at once and true is
        // returned. Any other flag clears the YSDK session and returns false, so login() shows the
        // chooser.
        switch (ret.flag) {
            case 0:
                Log.i("eltator", "auto : " + ret.flag);
                letUserLogin(ret);
                autoLogin = true;
                break;
    
            default:
                Log.i("eltator", "auto : " + ret.flag);
                YSDKApi.logout();
                break;
        }
        return autoLogin;

    }
    
    //登录获取ySDK的accessToken 发送给服务器使用
    public void letUserLogin(UserLoginRet ret) {
        // The result is cached so the next login() call can check it again without reading the
        // stored record.
        mRet = ret;
        Log.d("eltator", "flag: " + ret.flag);
        Log.d("eltator", "platform: " + ret.platform);
        
        openId = ret.open_id;
        Log.i("eltator", "openId : " + openId);
        // Sets the accountType sent in the JSON. Platform 1 gives 0 with the pay token as openKey;
        // platform 2 gives 1 with the access token as openKey plus a refresh token; any other
        // platform leaves -1 and the previous openKey.
        int requesttype = -1;
        if (ret.platform == 1) {
            requesttype = 0;
            openKey = ret.getPayToken();
        }
        else if (ret.platform == 2) {
            requesttype = 1;
            openKey = ret.getAccessToken();
            refreshToken = ret.getRefreshToken();
        }
        pf = ret.pf;
        Log.i("eltator", "pf : " + pf);
        pfKey = ret.pf_key;
        Log.i("eltator", "pfKey : " + pfKey);
        // Both tokens are kept whatever the platform, because reqCharge sends them with every pay
        // request.
        payToken = ret.getPayToken();
        accessToken = ret.getAccessToken();
        String result = encodeLoginResult(requesttype, ret.open_id, refreshToken, CommonFunctionUtils.getAgentId(TWSDK.getInstance().getContext()), CommonFunctionUtils.getSiteId(TWSDK.getInstance().getContext()), openKey, accessToken, payToken);
        Log.i("eltator", "now to gettoken");
        // Hands the encoded login JSON to the host SDK to continue the login.
        TWSDK.getInstance().onLoginResult(result);
    }
    
    /**
     * pf and pfKey come from the fields set by letUserLogin rather than from parameters, so those
     * fields must be assigned first. A JSONException is only printed, which leaves the later keys
     * out.
     */
    private String encodeLoginResult(int requesttype, String openId, String refreshToken, String agentID, String siteID, String openkey, String accesstoken, String paytoken) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("accountType", requesttype);
            ext.put("openid", openId);
            ext.put("openkey", openkey);
            ext.put("pf", pf);
            ext.put("pfkey", pfKey);
            ext.put("refreshToken", refreshToken);
            ext.put("paytoken", paytoken);
            ext.put("uuid", Util.getDeviceParams(TWSDK.getInstance().getContext()));
            ext.put("agent_id", agentID);
            ext.put("site_id", siteID);
            ext.put("accesstoken", accesstoken);
        }catch(JSONException e) {
            e.printStackTrace();
        }

        return ext.toString();

    }

    // 支付
    public void pay(TWPayParams params) {
        super.pay(params);
        Log.i("eltator", "s pay");
        // The order is kept so that chargeWhenPaySuccess can charge it later. The query task
        // receives the current credentials and settings as constructor arguments.
        payData = params;
        Log.i("eltator", "YSDK.this.pfkey : " + pfKey);
        QueryReqTask queryReqTask = new QueryReqTask(true, params.getServerId(), payUrl, REQ_TYPE_CHARGE, REQ_TYPE_QUERY, queryUrl, openId, openKey, pf,
                                               pfKey, payToken, accessToken, ratio, payData, multiServers, fixedPay, coinIconName);
        // The zone argument is the order's server id only when multiple servers are configured;
        // otherwise it is "1".
        queryReqTask.execute("1", payData.getOrderID(), multiServers ? payData.getServerId() : "1");
    }

    // 登出
    public void logout() {
        // After the YSDK logout, mRet is refreshed from the YSDK record, the state returns to
        // initialised and code 8 reports the logout to the host SDK.
        super.logout();
        Log.i("eltator", "s logout sdk");
        YSDKApi.logout();
        YSDKApi.getLoginRecord(mRet);
        state = SDKState.StateInited;
        TWSDK.getInstance().onResult(8, "logout success");
    }

    // 退出
    public void exit() {
        super.exit();
        Log.i("eltator", "exit sdk");
        // Code 34 reports the exit; no YSDK call is made here.
        TWSDK.getInstance().onResult(34, "exit success");
    }
    
    /**
     * Sends the charge request for the order stored by pay and then clears it, so a second call
     * only logs an error.
     */
    public void chargeWhenPaySuccess() {
        if(payData == null) {
            Log.e("eltator", "the payData is null");
        }else {
            PayReqTask payReqTask = new PayReqTask(true);
            payReqTask.execute("2", payData.getOrderID(), multiServers ? payData.getServerId() : "1");
            payData = null;
        }
    }
    
    /**
     * Runs a charge or query request off the main thread through reqCharge and reports pay success
     * (10) or pay failure (11) to the host SDK.
     */
    public class PayReqTask extends AsyncTask<String, Void, String> {
        private boolean showTip = false;
        
        public PayReqTask(boolean showTip) {
            this.showTip  = showTip;
        }

        @Override
        protected void onPreExecute() {
            // The loading dialog is posted to the main thread only when showTip is set.
            if (showTip) {
                TWSDK.getInstance().runOnMainThread(new Runnable()
                {
                    public void run() {
                        TwLoadingDialog.showDialogForLoading(TWSDK.getInstance().getContext(), "正在处理,请稍候...", true);
                    }
                });
            }
        }

        @Override
        protected String doInBackground(String... args) {
            String opType = args[0];
            String orderID = args[1];
            // The zone id is also kept in the outer field as the last zone used.
            zoneID = args[2];
            // The args are the op type, order id and zone id as strings. For example, ("2", id,
            // "1") becomes reqCharge(2, id, "1"), a charge on zone 1.
            return reqCharge(Integer.valueOf(opType), orderID, zoneID);
        }

        @Override
        protected void onPostExecute(String result) 
        {
            Log.d("U8SDK", "showTip1:" + result);
            try
            {
                TWSDK.getInstance().runOnMainThread(new Runnable()
                {
                    public void run() {
                        // The dialog is cancelled whether or not it was shown.
                        TwLoadingDialog.cancelDialogForLoading();
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();  
            }
            try {
                // Only a response exactly equal to {"state":1} counts as paid. A null result from
                // a missing URL, an empty one from a failed request, or any other text reports
                // code 11.
                String strResult = "{\"state\":1}";
                if (strResult.equals(result)) {
                    Log.d("eltator", "showTip2:" + result);
                    TWSDK.getInstance().onResult(10, "pay success");
                }
                else {
                    Log.d("eltator", "showTip3:" + result);
                    TWSDK.getInstance().onResult(11, "pay fail");
                }
            } catch (Exception e) {
            }
        }
    }

    public static ePlatform getPlatform() {
        // Reads the stored YSDK login record. A flag of 0 maps its platform number through
        // ePlatform.getEnum; any other flag gives None.
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        return (ret.flag == 0) ? ePlatform.getEnum(ret.platform) : ePlatform.None;
    }

    
    /**
     * Returns null without sending anything when the URL for reqType is not configured. Otherwise
     * it returns the server's response text, or an empty string if building or sending the request
     * throws.
     */
    String reqCharge(int reqType, String orderID, String serverID) {
        String returnResult = null;
        if((reqType == REQ_TYPE_CHARGE) && TextUtils.isEmpty(payUrl)) {
            Log.d("eltator", "the pay url is not config");
        }else if((reqType == REQ_TYPE_QUERY) && TextUtils.isEmpty(queryUrl)) {
            Log.e("eltator", "the query url is not config");
        }else {
            try {
                ePlatform p = getPlatform();
                int accountType = 0;
                // accountType is 1 for WX and 0 for every other platform, including None.
                if(p == ePlatform.WX) {
                    accountType = 1;
                }
                Map<String, String> params = new HashMap<String, String>();
                params.put("orderID", orderID);
                params.put("channelID", "" + TWSDK.getInstance().getCurrChannel());
                params.put("userID", "" + TWSDK.getInstance().getUser().getUserID());
                params.put("accountType", "" + accountType);
                params.put("openID", openId);
                params.put("openKey", openKey);
                params.put("pf", pf);
                params.put("pfkey", pfKey);
                params.put("zoneid", serverID);
                params.put("paytoken", payToken);
                params.put("accesstoken", accessToken);
                // The signature covers the eleven fields above and is added last, so it is not
                // part of its own input.
                params.put("sign", generateSign(params));
  
                // The pay URL is used by default; a query request switches to queryUrl.
                String requrl = payUrl;
                if(reqType == REQ_TYPE_QUERY) {
                    requrl = queryUrl;
                }
                returnResult = TWHttpUtils.httpGet(requrl, params);
                Log.d("eltator", "the pay req to u8server response : " + returnResult);
            } catch (Exception e) {
                e.printStackTrace();
                returnResult = "";
            }
        }
        
        return returnResult;
    }

    /**
     * Signs by sorting the keys, joining key=value pairs with no separator, appending the app key
     * and taking the lowercase MD5. For example, {b=2, a=1} hashes "a=1b=2" followed by the app
     * key. A null value adds just "key=".
     */
    private static String generateSign(Map<String,String> params) {
        StringBuffer content = new StringBuffer();
        List<String> keys = new ArrayList<String>(params.keySet());
        Collections.sort(keys);
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = "";
            if(params.get(key)==null){
                value = "";
            } else {
                value = params.get(key);
            }
            if (value != null) {
                content.append(key + "=" + value);
            } else {
                content.append(key + "=");
            }
        }
        String signData = content.toString();
        return TWEncryptUtils.md5(signData + TWSDK.getInstance().getAppKey()).toLowerCase(Locale.getDefault());
    }
    
    /**
     * This must be set before init to affect the launch intent; after init it only controls
     * intents from onNewIntent.
     */
    public void setNeedNewIntent(boolean isNeedNewIntent) {
        this.isNeedNewIntent = isNeedNewIntent;
    }
}
