/*
 * Checks what the app does when the game page logs out, when Back is pressed, when YSDK's share
 * button captures the screen, and when a crash reaches the default handler. Each test starts
 * MainActivity, in most cases after a QQ login against the local TwServer. It then drives the
 * page's twAnd bridge or YSDKApi and asserts on the web view, the YSDK login record or the YSDK
 * log.
 */
package com.eltator.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LogoutExitTest extends ShellTestBase {

    @Test
    public void logoutFromThePageBlanksItAndAsksForLoginAgain() throws Exception {
        MainActivity shell = startAndLogin();
        twAnd(shell).logout();
        assertEquals("about:blank", gameUrl(shell));
        UserLoginRet ret = new UserLoginRet();
        // getLoginRecord returns 1 only when no platform is kept, so this proves the logout
        // cleared the stored login.
        assertEquals(1, YSDKApi.getLoginRecord(ret));
        // press asserts that the next started activity is ChooseLoginTypeActivity, so this checks
        // that the logout asked for the login screen again.
        press("tw_imgbtn_qq");
    }

    @Test
    public void backExitsTheShell() {
        MainActivity shell = start().get();
        shell.onBackPressed();
        assertTrue(shell.isFinishing());
    }

    @Test
    public void screenShareCapturesTheShellWindow() throws Exception {
        MainActivity shell = startAndLogin();
        Bitmap image = YSDKApi.shareScreen();
        View window = shell.getWindow().getDecorView();
        assertEquals(window.getWidth(), image.getWidth());
        assertEquals(window.getHeight(), image.getHeight());
        // Without this, a zero-size window and a zero-size image would still pass both equality
        // checks.
        assertNotEquals(0, window.getWidth());
    }

    @Test
    public void crashReportCarriesTheSdkState() throws Exception {
        final List<Throwable> handedOn = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installed before startAndLogin, so a Bugly listener set during the start keeps this
        // lambda as the handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try {
            startAndLogin();
            RuntimeException crash = new RuntimeException("boom");
            // This calls whatever handler is now the default; assertSame below proves that the
            // crash went through it and on to the lambda.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, handedOn.get(0));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // The crash report is the last line logged under YSDK.
        String report = ShadowLog.getLogsForTag("YSDK").get(ShadowLog.getLogsForTag("YSDK").size() - 1).msg;
        // The error's text ends in "boom" and is followed by the listener's extras; userID 10000
        // is the first player TwServer.verify numbers, 10000 + 0 users.
        assertTrue(report, report.contains("boom ext: state=StateLogined platform=QQ data: userID=10000"));
    }
}
