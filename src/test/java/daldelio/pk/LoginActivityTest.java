/*
 * Drives the login form. A matching password stores the session and opens home. Empty fields,
 * unknown names and a wrong password each give a toast and leave the user on the form with no
 * session. Users come from Screens.addUser, whose stored hash matches the password secret1.
 */
package daldelio.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String REFUSED = "Authentication failed. Please check your username and password.";

    private LoginActivity activity;

    @Before
    public void openLogin() {
        // Each test gets a new login screen, opened through Screens so its looper work is already
        // done.
        activity = Screens.open(LoginActivity.class, new Intent());
    }

    private void logIn(String username, String password) {
        ((EditText) activity.findViewById(R.id.username_edittext)).setText(username);
        ((EditText) activity.findViewById(R.id.password_edittext)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
        // Lets the Firestore lookup and the toast or navigation it leads to finish before the test
        // checks them.
        Screens.idle();
    }

    @Test
    public void rightPasswordMakesSessionAndOpensHome() {
        Screens.addUser("login_ok", null);
        // Spaces and capitals are given on purpose: the session ends up holding login_ok, so the
        // name is trimmed and lower-cased before the lookup.
        logIn(" Login_OK ", "secret1");

        assertEquals("Log in successful!", ShadowToast.getTextOfLatestToast());
        assertEquals("login_ok", new SessionManager(RuntimeEnvironment.getApplication()).getUsername());
        assertTrue(activity.isFinishing());
        assertTrue(Screens.follow(activity) instanceof HomeActivity);
    }

    @Test
    public void refusesEmptyFieldsUnknownUserAndWrongPassword() {
        logIn("login_empty", "");
        assertEquals("Please enter both username and password.", ShadowToast.getTextOfLatestToast());

        logIn("login_nobody", "secret1");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // Resetting means the next check cannot pass on the toast left by the previous attempt.
        ShadowToast.reset();
        // A name with a slash must be refused just like an unknown name.
        logIn("login/nobody", "secret1");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());

        Screens.addUser("login_wrong", null);
        ShadowToast.reset();
        logIn("login_wrong", "secret2");
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());

        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signupLinkOpensSignup() {
        activity.findViewById(R.id.signup_link).performClick();
        assertTrue(Screens.follow(activity) instanceof SignupActivity);
    }
}
