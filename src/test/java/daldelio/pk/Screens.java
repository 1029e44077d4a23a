/*
 * Runs the app as Android would around the activities under test. It runs queued main-looper work,
 * opens activities with Robolectric, follows the intents they start, and seeds the session and
 * Firestore users that screens read. Tests call open, act on views, and then call idle or idleFor
 * before asserting, since results arrive through posted callbacks.
 */
package daldelio.pk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Moves the app along as Android would: runs the main looper and opens what an activity starts. */
final class Screens {

    /** SHA-256 of "secret1", as sign-up stores it. */
    static final String SECRET1_HASH = "5b1d9d6a65bf51cfc5d39ab5f657c3f1ce7d285e69d61d65355dd8b9c017e26d";

    private Screens() {
    }

    static void idle() {
        // Runs only tasks due now; delayed posts wait for idleFor, which moves the looper clock
        // ahead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible, so it is
        // fully shown.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that the intent names, as Android would on startActivity. */
    static Activity open(Intent intent) {
        try {
            // Needs an explicit component; an intent without one fails here.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that {@code from} started last, with the intent it was started with. */
    static Activity follow(Activity from) {
        // getNextStartedActivity also removes the intent from the queue, so each start is followed
        // only once.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static void logIn(String username) {
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(username);
    }

    static void addUser(String username, String verifiedStatus) {
        Map<String, Object> user = new HashMap<>();
        // The stored name has the @daldelio suffix, while the document id is the bare name, the
        // same form SignupActivityTest expects sign-up to write.
        user.put("username", username + "@daldelio");
        user.put("password", SECRET1_HASH);
        user.put("verifiedStatus", verifiedStatus);
        FirebaseFirestore.getInstance().collection("users").document(username).set(user);
    }
}
