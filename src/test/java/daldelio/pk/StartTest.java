/*
 * Launches the app through the package manager's launcher intent and checks the path it takes.
 * After 1500 ms the splash opens home. Home sends a user with no session on to login and keeps a
 * logged-in user.
 */
package daldelio.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does: `mvn -B test -Dtest=StartTest` runs it in Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Activity launch() {
        // Gives null if the package declares no launcher activity, and Screens.open then fails on
        // it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("daldelio.pk");
        Activity splash = Screens.open(launcher);
        assertTrue(splash instanceof SplashActivity);
        // Matches SplashActivity's 1500 ms delay; with less time the splash would not yet be
        // finishing.
        Screens.idleFor(1500);
        assertTrue(splash.isFinishing());
        Activity home = Screens.follow(splash);
        assertTrue(home instanceof HomeActivity);
        return home;
    }

    @Test
    public void withoutSessionStartGoesToLogin() {
        Activity home = launch();
        assertTrue(home.isFinishing());
        assertTrue(Screens.follow(home) instanceof LoginActivity);
    }

    @Test
    public void withSessionStartStaysOnHome() {
        Screens.logIn("start_user");
        Activity home = launch();
        assertEquals(false, home.isFinishing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
