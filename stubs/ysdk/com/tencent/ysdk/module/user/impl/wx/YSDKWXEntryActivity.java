/* Stand-in for YSDK (Tencent sign-in and billing), which no registry serves: only the members this project calls. */
package com.tencent.ysdk.module.user.impl.wx;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.ysdk.api.YSDKApi;

/** Where WeChat answers: its intent goes to YSDK, then the activity closes. */
public class YSDKWXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YSDKApi.handleIntent(getIntent());
        finish();
    }
}
