/*
 * Checks the player's coin balance before settling a payment. onPreExecute may open the loading
 * dialog, doInBackground runs Tsdk's reqCharge, and onPostExecute reads the JSON reply on the main
 * thread. With enough coins it settles at once through chargeWhenPaySuccess; with fewer it starts
 * a YSDK recharge, and that recharge's success settles the order the same way. Each failure
 * reaches the game as TWSDK result 11.
 */
package com.a.b.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWSDK;
import com.eltator.gamesdk.widget.TwLoadingDialog;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

/**
 * Asks the game server for the player's coin balance; charges the order when it is enough,
 * else has YSDK recharge the rest first.
 */
public class QueryReqTask extends AsyncTask<String, Void, String> {
    private final boolean showTip;
    private final int ratio;
    private final TWPayParams payData;
    private final Boolean fixedPay;
    private final String coinIconName;
    /**
     * Written from args[2] in doInBackground and read in onPostExecute, which AsyncTask runs
     * afterwards, so the recharge uses the zone that was queried.
     */
    private String zoneId;

    /** The query itself is Tsdk's, from the same login and settings as the other arguments. */
    public QueryReqTask(boolean showTip, String serverId, String payUrl, int reqTypeCharge, int reqTypeQuery, String queryUrl,
                        String openId, String openKey, String pf, String pfKey, String payToken, String accessToken, int ratio,
                        TWPayParams payData, boolean multiServers, Boolean fixedPay, String coinIconName) {
        this.showTip = showTip;
        this.ratio = ratio;
        this.payData = payData;
        this.fixedPay = fixedPay;
        this.coinIconName = coinIconName;
    }

    @Override
    protected void onPreExecute() {
        if (showTip) {
            TwLoadingDialog.showDialogForLoading(TWSDK.getInstance().getContext(), "正在查询,请稍候...", true);
        }
    }

    @Override
    protected String doInBackground(String... args) {
        zoneId = args[2];
        return Tsdk.getInstance().reqCharge(Integer.valueOf(args[0]), args[1], zoneId);
    }

    @Override
    protected void onPostExecute(String result) {
        // Does nothing when showTip was false, since no dialog was opened.
        TwLoadingDialog.cancelDialogForLoading();
        Log.d("eltator", "the query response : " + result);
        // Price in yuan times coins per yuan: price 6 with ratio 10 needs 60.
        int need = (int) (payData.getPrice() * ratio);
        // Stays -1 for a null or malformed reply or for a state other than 1, and each of these
        // ends in result 11 below.
        int balance = -1;
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("state") == 1) {
                balance = json.getInt("balance");
            }
        } catch (Exception e) {
            Log.e("eltator", "query fail : " + e);
        }
        if (balance < 0) {
            TWSDK.getInstance().onResult(11, "pay fail");
            return;
        }
        if (balance >= need) {
            Tsdk.getInstance().chargeWhenPaySuccess();
            return;
        }
        // Only the gap is recharged, passed as text: a balance of 45 against a need of 60 asks for
        // "15". fixedPay is passed inverted.
        YSDKApi.recharge(zoneId, "" + (need - balance), !fixedPay, coinIcon(), "ysdkExt", new PayListener() {
            @Override
            public void OnPayNotify(PayRet ret) {
                Log.i("eltator", "OnPayNotify payState : " + ret.payState);
                if (ret.payState == PayRet.PAYSTATE_PAYSUCC) {
                    Tsdk.getInstance().chargeWhenPaySuccess();
                } else {
                    TWSDK.getInstance().onResult(11, "pay fail");
                }
            }
        });
    }

    /**
     * Finds the drawable named coinIconName in the app's own package and re-encodes it as PNG
     * bytes; PNG is lossless, so the quality of 100 has no effect.
     */
    private byte[] coinIcon() {
        Context context = TWSDK.getInstance().getContext();
        int id = context.getResources().getIdentifier(coinIconName, "drawable", context.getPackageName());
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), id);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
