/*
 * Stand-in host for starting the app: Robolectric, the app's host here, starts the Application and then the
 * launcher activity as Android does, with the TW server stand-in running; it prints what the app shows.
 * Run: mvn -q test -Dtest=AppStart
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.eltator.mobile.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import twserver.TwServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TwServer server = TwServer.forApp(app);
        try {
            MainActivity shell = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Intent shown = shadowOf(app).getNextStartedActivity();
            System.out.println("started " + app.getClass().getName() + " and " + shell.getClass().getName()
                    + "; it shows " + (shown == null ? "the game" : shown.getComponent().getClassName()));
        } finally {
            server.stop();
        }
    }
}
