/*
 * Shows a full-screen chooser with no title bar and two image buttons. Tapping a button closes the
 * screen and passes the chosen login type to the Tsdk singleton, which starts the matching YSDK
 * login.
 */
package com.a.b.c.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.tencent.ysdk.api.YSDKApi;

public class ChooseLoginTypeActivity extends Activity {
    
    private ImageView btnQQ;
    private ImageView btnWX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout and view ids are looked up by name at runtime instead of through R constants,
        // so these resource names must exist in the packaged app.
        int layoutID = getResources().getIdentifier("tw_ysdklogin_layout", "layout", getPackageName());
        setContentView(layoutID);
        btnQQ = findViewById(getResources().getIdentifier("tw_imgbtn_qq", "id", getPackageName()));
        btnWX = findViewById(getResources().getIdentifier("tw_imgbtn_wx", "id", getPackageName()));
        btnQQ.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser closes before the login starts, so it is not left open behind the
                // YSDK login flow.
                finish();
                Tsdk.getInstance().login(Tsdk.LOGIN_TYPE_QQ);
            }
        });
        btnWX.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Tsdk.getInstance().login(Tsdk.LOGIN_TYPE_WX);
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results delivered here go to YSDK, which needs them for flows it started from
        // this activity.
        YSDKApi.onActivityResult(requestCode, resultCode, data); 
    }

}
