/*
 * Drives the sign-up form through its debounced username check and its submit. A name is checked
 * against Firestore after typing pauses, so the tests sleep in real time and idle the looper until
 * the availability text shows. The button is enabled only with an available, well-formed name and
 * a password of 6 to 10 characters. Submit checks the name again, stores the hashed password and
 * the suffixed name, shows a toast and then opens login.
 */
package daldelio.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {

    private SignupActivity activity;
    private Button signupButton;
    private TextView availability;

    @Before
    public void openSignup() {
        activity = Screens.open(SignupActivity.class, new Intent());
        signupButton = activity.findViewById(R.id.signup_button);
        availability = activity.findViewById(R.id.username_availability_text);
    }

    /** Types the name, then waits out the real-time debounce until the availability check answers. */
    private void enterUsername(String username) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.username_edittext)).setText(username);
        // Sleeps and idles in 50 ms steps for at most 5000 ms. Reaching the limit does not fail
        // here; the assertions that follow do.
        for (int waited = 0; availability.getVisibility() != View.VISIBLE && waited < 5000; waited += 50) {
            Thread.sleep(50);
            // Idling after each sleep runs whatever the check has posted back to the main thread.
            Screens.idle();
        }
    }

    private void enterPassword(String password) {
        ((EditText) activity.findViewById(R.id.password_edittext)).setText(password);
    }

    @Test
    public void createsAccountWithHashedPasswordAndSuffix() throws Exception {
        enterUsername("new_signup");
        assertEquals("Username is available!", availability.getText().toString());
        enterPassword("secret1");
        assertTrue(signupButton.isEnabled());

        signupButton.performClick();
        Screens.idle();
        // The extra 2000 ms covers the wait between the success toast and the move to login.
        Screens.idleFor(2000);

        assertEquals("Account created successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.follow(activity) instanceof LoginActivity);
        // The document id is the bare name, the stored username carries the suffix, and the
        // password field holds the same hash Screens uses for secret1, not secret1 itself.
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users").document("new_signup").get().getResult();
        assertEquals("new_signup@daldelio", user.getString("username"));
        assertEquals(Screens.SECRET1_HASH, user.getString("password"));
    }

    @Test
    public void refusesTakenName() throws Exception {
        Screens.addUser("taken_name", null);
        enterUsername("taken_name");
        enterPassword("secret1");
        assertEquals("This username is already taken.", availability.getText().toString());
        assertFalse(signupButton.isEnabled());
        signupButton.performClick();
        assertEquals("Please choose an available username.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusesNameTakenAfterItsCheck() throws Exception {
        enterUsername("taken_later");
        enterPassword("secret1");
        // The name is taken only after its check said it was free, so only the check at submit can
        // catch it.
        Screens.addUser("taken_later", "verified");

        signupButton.performClick();
        Screens.idle();
        Screens.idleFor(2000);

        assertEquals("Error creating account: This username is already taken.", ShadowToast.getTextOfLatestToast());
        // The button is enabled again so another name can be tried, and the existing document
        // keeps its verifiedStatus, so it was not overwritten.
        assertTrue(signupButton.isEnabled());
        assertEquals("verified", FirebaseFirestore.getInstance().collection("users").document("taken_later").get().getResult().getString("verifiedStatus"));
    }

    @Test
    public void ignoresCheckOfNameEditedSince() throws Exception {
        Screens.addUser("stale_taken", null);
        enterPassword("secret1");
        ((EditText) activity.findViewById(R.id.username_edittext)).setText("stale_free");
        // stale_free is left for 1.2 s so its check starts. stale_taken then replaces it, and only
        // the result for the current name may show.
        Thread.sleep(1200);
        enterUsername("stale_taken");
        assertEquals("This username is already taken.", availability.getText().toString());
        assertFalse(signupButton.isEnabled());
    }

    @Test
    public void refusesMalformedNameWithoutAskingTheServer() throws Exception {
        ((EditText) activity.findViewById(R.id.username_edittext)).setText("Bad-Name");
        Thread.sleep(1200);
        Screens.idle();
        assertEquals(View.GONE, availability.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.username_loading_progress).getVisibility());
        enterPassword("secret1");
        assertFalse(signupButton.isEnabled());
    }

    @Test
    public void refusesPasswordOutsideSixToTen() throws Exception {
        enterUsername("short_pass");
        // 5 and 11 characters sit just outside the allowed range of 6 to 10.
        enterPassword("12345");
        assertFalse(signupButton.isEnabled());
        signupButton.performClick();
        assertEquals("Password must be 6-10 characters long.", ShadowToast.getTextOfLatestToast());
        enterPassword("12345678901");
        assertFalse(signupButton.isEnabled());
    }
}
