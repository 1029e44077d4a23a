/*
 * Handles an incoming authorization request from another app. onCreate checks the launching URI
 * and the stored username, and updateUIForAuthorization shows what will be shared. The continue
 * button runs linkAppToUser, which reads the user's Firestore document and passes its
 * verifiedStatus to proceedToLinkApp. That method records the app in the user's linkedApps
 * subcollection and returns the username, app name and status to the caller in an authData bundle.
 * Every failure goes through showError, which reports RESULT_CANCELED with an error extra and
 * closes the screen after a delay.
 */
package daldelio.pk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;

import daldelio.pk.databinding.ActivityAuthBinding;

import java.util.HashMap;
import java.util.Map;

public class AuthActivity extends AppCompatActivity {

    /**
     * The username is read straight from this preferences file and key; if the session is stored
     * anywhere else, every request ends at the login prompt.
     */
    private static final String PREF_USER_FILE = "UserSession";
    private static final String PREF_USERNAME_KEY = "username";

    /**
     * Delay before finish() in showError, long enough for the failure text and toast to be seen.
     */
    private static final int ERROR_DELAY_MS = 2500;

    private static final String FIRESTORE_COLLECTION_USERS = "users";
    private static final String FIRESTORE_COLLECTION_LINKED_APPS = "linkedApps";

    private ActivityAuthBinding binding;
    /**
     * Both are set in onCreate before any button is enabled, so the click handlers can rely on
     * them being non-null and non-blank.
     */
    private String username, appName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Show progress initially
        binding.progressBar.setVisibility(View.VISIBLE);
        // Buttons start disabled and only updateUIForAuthorization enables them, so any early
        // return below leaves them unusable while showError's delayed finish runs.
        binding.continueButton.setEnabled(false);
        binding.continueButton.setAlpha(0.4f);
        binding.cancelButton.setEnabled(false);
        binding.cancelButton.setAlpha(0.4f);

        // Validate intent
        Uri data = getIntent().getData();
        // Only URIs whose host is exactly "auth" are accepted; the scheme and path are not checked
        // here.
        if (data == null || !"auth".equals(data.getHost())) {
            showError("❌ Invalid authentication request.");
            return;
        }

        // For example app=chatBOX becomes "Chatbox", so one app always maps to one linkedApps
        // document whatever casing the caller sends.
        appName = getNormalizedAppName(data.getQueryParameter("app"));
        // Firestore would read a slash as a path separator when appName becomes a document id in
        // proceedToLinkApp, so such names are rejected.
        if (appName == null || appName.trim().isEmpty() || appName.contains("/")) {
            showError("❌ Missing app identity.");
            return;
        }

        // Fetch username from SharedPreferences
        SharedPreferences prefs = getSharedPreferences(PREF_USER_FILE, MODE_PRIVATE);
        username = prefs.getString(PREF_USERNAME_KEY, null);
        if (username == null || username.trim().isEmpty()) {
            showError("⚠️ Please login to Daldelio first.");
            return;
        }

        updateUIForAuthorization();

        binding.continueButton.setOnClickListener(v -> linkAppToUser());
        binding.cancelButton.setOnClickListener(v -> cancelAuthorization());
    }

    private String getNormalizedAppName(String input) {
        if (input == null || input.isEmpty()) return null;
        // Upper-cases the first character and lower-cases the rest; a one-letter input such as "x"
        // gives "X" because substring(1) is empty.
        return input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
    }


    private void updateUIForAuthorization() {
        binding.authTitle.setText("Connecting your " + appName + " account");
        binding.authMessage.setText("Authorizing external app with your Daldelio identity");
        binding.usernameView.setText("Username: " + username);
        binding.dataDisclaimer.setText("By continuing, you agree to share your Daldelio username with " + appName + " for account setup.");

        // Reached only after every check in onCreate passes, so this is the single point where the
        // buttons become clickable.
        binding.progressBar.setVisibility(View.GONE);
        binding.continueButton.setEnabled(true);
        binding.continueButton.setAlpha(1f);
        binding.cancelButton.setEnabled(true);
        binding.cancelButton.setAlpha(1f);
    }

    private void linkAppToUser() {
        // Both buttons stay disabled for the whole round trip, so the write cannot be started
        // twice or cancelled midway; showError never re-enables them.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.continueButton.setEnabled(false);
        binding.continueButton.setAlpha(0.4f);
        binding.cancelButton.setEnabled(false);
        binding.cancelButton.setAlpha(0.4f);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The username is the document id. verifiedStatus is read first so it can be returned with
        // the result, and it is null if the field is absent.
        db.collection(FIRESTORE_COLLECTION_USERS)
                .document(username)
                .get()
                .addOnSuccessListener(documentSnapshot -> {
                    if (documentSnapshot.exists()) {
                        String verifiedStatus = documentSnapshot.getString("verifiedStatus");
                        proceedToLinkApp(verifiedStatus);
                    } else {
                        showError("❌ User data not found.");
                    }
                })
                .addOnFailureListener(e -> showError("❌ Failed to retrieve user data."));
    }

    private void proceedToLinkApp(String verifiedStatus) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // Create data to store in Firestore
        Map<String, Object> appData = new HashMap<>();
        // Wall-clock milliseconds; LinkedAppsActivity reads this field with getLong and skips
        // documents that lack it.
        appData.put("linkedAt", System.currentTimeMillis());

        // set replaces any existing document for this app, so linking the same app again refreshes
        // linkedAt instead of adding a second entry.
        db.collection(FIRESTORE_COLLECTION_USERS).document(username)
                .collection(FIRESTORE_COLLECTION_LINKED_APPS).document(appName)
                .set(appData) // Save the app name and timestamp
                .addOnSuccessListener(unused -> {
                    Intent result = new Intent();
                    Bundle authDataBundle = new Bundle();
                    authDataBundle.putString("username", username);
                    authDataBundle.putString("linkedApp", appName);
                    authDataBundle.putString("verifiedStatus", verifiedStatus);
                    result.putExtra("authData", authDataBundle);
                    // The result is only set after the write succeeds, so RESULT_OK always means
                    // the link is stored.
                    setResult(RESULT_OK, result);
                    finish();
                })
                .addOnFailureListener(e -> showError("❌ Failed to authorize app."));
    }

    private void cancelAuthorization() {
        // Unlike showError this sets no extras, so the caller can tell a user cancel from a
        // failure by the missing error extra.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void showError(String message) {
        binding.progressBar.setVisibility(View.GONE);
        binding.authTitle.setText("Authorization Failed");
        binding.authMessage.setText(message);

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

        Intent result = new Intent();
        result.putExtra("error", message);
        setResult(RESULT_CANCELED, result);

        // The result is set before the delay, so the caller receives RESULT_CANCELED with the
        // message even if the screen closes sooner.
        new Handler().postDelayed(this::finish, ERROR_DELAY_MS);
    }
}
