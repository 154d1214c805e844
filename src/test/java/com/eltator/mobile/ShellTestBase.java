package com.eltator.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.a.b.c.a.ChooseLoginTypeActivity;
import com.a.b.c.a.Tsdk;
import com.eltator.game.sdk.TWSDK;
import com.eltator.mobile.webview.js.WebJs;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import twserver.TwServer;

/** Starts the app as Android would, with the TW server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShellTestBase {
    protected Application app;
    protected TwServer server;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the SDK's singletons outlive one test in this JVM, as they would outlive one app start
        setStatic(Tsdk.class, "mInstance", null);
        setStatic(TWSDK.class, "instance", null);
        server = TwServer.forApp(app);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The app's meta-data settings, to change before a start. */
    protected Bundle settings() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    protected ActivityController<MainActivity> start() {
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return shell;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done, for at most 5 s, while the servers answer. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Opens the login screen the app asked for and presses the button "tw_imgbtn_qq" or "tw_imgbtn_wx". */
    protected void press(String button) {
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseLoginTypeActivity.class.getName(), asked.getComponent().getClassName());
        ChooseLoginTypeActivity screen = Robolectric.buildActivity(ChooseLoginTypeActivity.class, asked).setup().get();
        screen.findViewById(screen.getResources().getIdentifier(button, "id", app.getPackageName())).performClick();
        assertTrue(screen.isFinishing());
    }

    protected static View gameView(MainActivity shell) {
        return ((ViewGroup) shell.findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static String gameUrl(MainActivity shell) {
        View view = gameView(shell);
        return view instanceof android.webkit.WebView ? ((android.webkit.WebView) view).getUrl()
                : ((com.tencent.smtt.sdk.WebView) view).getUrl();
    }

    /** The game page's window.twAnd. */
    protected static WebJs twAnd(MainActivity shell) {
        View view = gameView(shell);
        android.webkit.WebView web = view instanceof android.webkit.WebView ? (android.webkit.WebView) view
                : (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) view).getView();
        return (WebJs) shadowOf(web).getJavascriptInterface("twAnd");
    }

    /** Logs in through the login screen's QQ button and waits for the game page. */
    protected MainActivity startAndLogin() throws Exception {
        final MainActivity shell = start().get();
        press("tw_imgbtn_qq");
        await(() -> gameUrl(shell) != null && gameUrl(shell).contains("/api/h5/inGame.php?"));
        return shell;
    }
}
