/*
 * Robolectric tests of the shell's login flow against a local test server. They cover the login
 * screen, QQ and WeChat logins ending in the game URL, the WeChat callback activity, automatic
 * login from YSDK's stored record, platform switching, refused or failed verification, and
 * lifecycle calls reaching YSDK in order.
 */
package com.eltator.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.a.b.c.a.ChooseLoginTypeActivity;
import com.a.b.c.a.Tsdk;
import com.eltator.game.sdk.TWSDK;
import com.eltator.gamesdk.net.service.BaseService;
import com.tencent.tmgp.myqjzlmdl.R;
import com.tencent.tmgp.myqjzlmdl.wxapi.WXEntryActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ShellTestBase {

    /**
     * Registers a package named com.tencent.mm with the shadow package manager, so a
     * getPackageInfo check like isAppInstalled now finds WeChat.
     */
    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /**
     * YSDK fills ret with its stored login, which gives the platform and flag asserted below.
     */
    private static UserLoginRet loginRecord() {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        return ret;
    }

    @Test
    public void startAsksForLoginOnTheLoginScreen() {
        start();
        Intent asked = shadowOf(app).getNextStartedActivity();
        ChooseLoginTypeActivity screen = Robolectric.buildActivity(ChooseLoginTypeActivity.class, asked).setup().get();
        assertNotNull(((ImageView) screen.findViewById(R.id.tw_imgbtn_qq)).getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.tw_imgbtn_wx)).getDrawable());
    }

    @Test
    public void qqLoginIsVerifiedAndLoadsTheGamePage() throws Exception {
        MainActivity shell = startAndLogin();
        String url = gameUrl(shell);
        // The URL carries app id 1001, the verified uid 10000, agent_id 200 and site_id 300.
        assertTrue(url, url.startsWith("http://127.0.0.1:18765/api/h5/inGame.php?appid=1001&uname=qq_"));
        assertTrue(url, url.contains("&uid=10000&") && url.contains("&agent_id=200&site_id=300"));
        assertEquals(BaseService.www + "/api/h5/inGame.php?", BaseService.INGAME);
        assertEquals(1, loginRecord().platform);
        assertEquals(10000, TWSDK.getInstance().getUser().getUserID());
    }

    @Test
    public void weChatLoginToastsWithoutWeChatAndLogsInWithIt() throws Exception {
        final MainActivity shell = start().get();
        press("tw_imgbtn_wx");
        // Without WeChat the button only shows a toast, and the stored flag stays 1, which is not
        // the success value 0.
        assertEquals("您的手机没有安装微信,请先安装微信。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, loginRecord().flag);

        installWeChat();
        Tsdk.getInstance().login();
        press("tw_imgbtn_wx");
        await(() -> gameUrl(shell) != null && gameUrl(shell).contains("&uname=wx_"));
        // Platform 2 marks the WeChat login, matching the wx_ prefix awaited above.
        assertEquals(2, loginRecord().platform);
    }

    @Test
    public void weChatCallbackReachesYsdkThroughWXEntryActivity() throws Exception {
        final MainActivity shell = start().get();
        Intent answer = new Intent(app, WXEntryActivity.class)
                .putExtra(YSDKApi.EXTRA_PLATFORM, 2).putExtra(YSDKApi.EXTRA_OPEN_ID, "wx_tom & jerry");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        // The space and ampersand in the open id appear in the game URL as %20 and %26.
        await(() -> gameUrl(shell) != null && gameUrl(shell).contains("&uname=wx_tom%20%26%20jerry&"));
    }

    @Test
    public void loginRecordLogsInAtOnceOnTheNextStart() throws Exception {
        startAndLogin();
        // Clearing Tsdk's static mInstance by reflection makes the next start build a new Tsdk, as
        // a fresh launch would.
        setStatic(Tsdk.class, "mInstance", null);
        final MainActivity again = start().get();
        await(() -> gameUrl(again) != null && gameUrl(again).contains("&uname=qq_"));
        // No login screen was started: the stored record alone logged the player in.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void loginOfTheOtherPlatformIsReported() throws Exception {
        startAndLogin();
        installWeChat();
        Tsdk.getInstance().login(Tsdk.LOGIN_TYPE_WX);
        // Asking for WeChat while logged in with QQ only shows a toast; a QQ request keeps
        // platform 1.
        assertEquals("请重新点击微信登录", ShadowToast.getTextOfLatestToast());
        Tsdk.getInstance().login(Tsdk.LOGIN_TYPE_QQ);
        assertEquals(1, loginRecord().platform);
    }

    @Test
    public void refusedOrFailedVerificationLogsOutAndAsksAgain() throws Exception {
        server.refuseLogins = true;
        start();
        // In round one the server refuses the login; in round two the server is stopped, so the
        // verify request fails. In both rounds the flag is nonzero and no TW user is kept.
        for (int i = 0; i < 2; i++) {
            press("tw_imgbtn_qq");
            await(() -> loginRecord().flag != 0);
            assertNull(TWSDK.getInstance().getUser());
            // then the verification request itself fails
            server.stop();
        }
        press("tw_imgbtn_qq");
    }

    @Test
    public void lifecycleReachesYsdk() throws Exception {
        ActivityController<MainActivity> shell = start();
        // Clearing drops the entries logged during start, so only the calls below are counted.
        ShadowLog.clear();
        shell.pause().stop().restart().resume().newIntent(new Intent("again"));
        shell.get().onActivityResult(10, 0, null);
        shell.pause().stop().destroy();
        StringBuilder seen = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YSDK")) {
            seen.append(item.msg).append(';');
        }
        // The expected string fixes the exact order of YSDK's log entries for the calls above,
        // including both onResume entries.
        assertEquals("onPause;onStop;onRestart;onResume;onResume;handleIntent Intent { act=again };"
                + "onActivityResult 10;onPause;onStop;onDestroy;", seen.toString());
    }
}
