/*
 * Drives the consent screen with links like those other apps send, and checks what it hands back.
 * Continue returns RESULT_OK with username, app name and verified status, and records a linkedApps
 * document. Cancel returns RESULT_CANCELED. A bad link, a missing session or a missing user
 * document gives a failed title and an error extra, and the screen closes later.
 */
package daldelio.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    /** Opens the consent screen as another app does, with a VIEW intent on the given link. */
    static AuthActivity request(String link) {
        // Screens.open also idles the main looper, so the activity has read its intent before the
        // caller checks it.
        return Screens.open(AuthActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The refusal shows at once, but the screen closes only later: it must still be open, and must
     * be finishing once 2500 ms of looper time have passed.
     */
    private static void assertRefused(AuthActivity auth, String message) {
        assertEquals("Authorization Failed", text(auth, R.id.authTitle));
        assertEquals(message, text(auth, R.id.authMessage));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).getResultCode());
        assertEquals(message, shadowOf(auth).getResultIntent().getStringExtra("error"));
        assertFalse(auth.isFinishing());
        Screens.idleFor(2500);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void continueLinksAppAndReturnsIdentity() {
        Screens.addUser("auth_ok", "verified");
        Screens.logIn("auth_ok");
        AuthActivity auth = request("daldelio://auth?app=chess");
        // The lower-case app parameter chess comes back as Chess, both in the title and in
        // authData.
        assertEquals("Connecting your Chess account", text(auth, R.id.authTitle));
        assertEquals("Username: auth_ok", text(auth, R.id.usernameView));

        auth.findViewById(R.id.continueButton).performClick();
        // Runs the Firestore callbacks that set the result and finish the screen.
        Screens.idle();

        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Bundle authData = shadowOf(auth).getResultIntent().getBundleExtra("authData");
        assertEquals("auth_ok", authData.getString("username"));
        assertEquals("Chess", authData.getString("linkedApp"));
        assertEquals("verified", authData.getString("verifiedStatus"));
        assertTrue(auth.isFinishing());
        // A linkedAt above zero shows that a time was written under
        // users/auth_ok/linkedApps/Chess.
        assertTrue(FirebaseFirestore.getInstance().collection("users").document("auth_ok")
                .collection("linkedApps").document("Chess").get().getResult().getLong("linkedAt") > 0);
    }

    @Test
    public void cancelReturnsCanceled() {
        Screens.logIn("auth_cancel");
        AuthActivity auth = request("daldelio://auth?app=chess");
        auth.findViewById(R.id.cancelButton).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).getResultCode());
        assertTrue(auth.isFinishing());
    }

    @Test
    public void refusesBadRequestsAndMissingAccounts() {
        assertRefused(request("daldelio://login?app=chess"), "❌ Invalid authentication request.");
        assertRefused(request("daldelio://auth"), "❌ Missing app identity.");
        // A slash in the app name is refused the same way as a missing name.
        assertRefused(request("daldelio://auth?app=chess/board"), "❌ Missing app identity.");
        // No logIn has run yet in this test, so this request has no session.
        assertRefused(request("daldelio://auth?app=chess"), "⚠️ Please login to Daldelio first.");

        // This user has a session but no document, so the refusal comes only after continue reads
        // Firestore.
        Screens.logIn("auth_no_doc");
        AuthActivity auth = request("daldelio://auth?app=chess");
        auth.findViewById(R.id.continueButton).performClick();
        Screens.idle();
        assertRefused(auth, "❌ User data not found.");
    }
}
