/*
 * Runs the sign-up screen. Each username edit resets the status, waits one second without further
 * typing, then asks Firestore whether a document named after the lowercase username exists, and
 * that result plus a password-length check decides whether the sign-up button is enabled. On
 * submit, createAccount re-runs the checks, hashes the password and writes the user document
 * inside a transaction that fails if the document appeared since the check. The flags
 * isUsernameAvailable and isUsernameValidating are shared by the watcher, the Firestore callback
 * and createAccount, and the outcome is shown after a two-second delay.
 */
package daldelio.pk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignupActivity extends AppCompatActivity {

    private TextInputLayout usernameLayout;
    private TextInputEditText usernameEditText, passwordEditText;
    private Button signupButton;
    private TextView loginLink;
    private ProgressBar topProgressBar;
    private TextView usernameSuffix, usernameAvailabilityText;
    private ProgressBar usernameLoadingProgress;
    private ImageView usernameAvailableIcon, usernameNotAvailableIcon;

    private FirebaseFirestore db;

    // Debounce configuration
    private final long DEBOUNCE_DELAY = 1000; // 1 second
    /**
     * Delay in milliseconds before the success or failure outcome of account creation is shown.
     */
    private final long ACTION_DELAY = 2000;
    /**
     * Replaced with a new Timer on every valid edit, because a cancelled Timer cannot schedule
     * further tasks.
     */
    private Timer timer = new Timer();

    // Username validation states
    private boolean isUsernameAvailable = false;
    /**
     * True from a valid edit until the Firestore answer for the latest text arrives; createAccount
     * refuses to proceed while it is set.
     */
    private boolean isUsernameValidating = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        // Initialize views
        usernameLayout = findViewById(R.id.username_layout);
        usernameEditText = findViewById(R.id.username_edittext);
        passwordEditText = findViewById(R.id.password_edittext);
        signupButton = findViewById(R.id.signup_button);
        loginLink = findViewById(R.id.login_link);
        topProgressBar = findViewById(R.id.topProgressBar);
        usernameSuffix = findViewById(R.id.username_suffix);
        usernameAvailabilityText = findViewById(R.id.username_availability_text);
        usernameLoadingProgress = findViewById(R.id.username_loading_progress);
        usernameAvailableIcon = findViewById(R.id.username_available_icon);
        usernameNotAvailableIcon = findViewById(R.id.username_not_available_icon);

        // Firebase setup
        db = FirebaseFirestore.getInstance();

        // Initially disable signup button
        signupButton.setEnabled(false);

        // Signup button click listener
        signupButton.setOnClickListener(v -> createAccount());

        // Login link listener
        loginLink.setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
        });

        // Username text watcher for real-time validation
        usernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit first clears the shown status and the availability flag, so a result
                // for the old text can never leave the button enabled.
                resetUsernameStatus();
                signupButton.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the pending check for the previous text; this is the debounce, so typing
                // "alice_" letter by letter triggers only one Firestore read, one second after the
                // last keystroke.
                if (timer != null) timer.cancel();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                final String username = s.toString();
                // Only names of 5 to 20 lowercase letters, digits or underscores are checked
                // remotely; for example "bob" or "Alice_1" stop here and stay unavailable.
                if (validateUsername(username)) {
                    isUsernameValidating = true;
                    showUsernameLoading();

                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's background thread, so the check,
                            // which updates views, is posted to the UI thread.
                            runOnUiThread(() -> checkUsernameUniqueness(username));
                        }
                    }, DEBOUNCE_DELAY);
                } else {
                    isUsernameValidating = false;
                    resetUsernameStatus();
                }
            }
        });

        // Password text watcher
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Re-evaluates the button on each password edit using the availability already
                // stored, without a new username lookup.
                updateSignupButtonState();
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending debounce task so it cannot run checkUsernameUniqueness after the
        // screen is gone.
        timer.cancel();
    }

    private void checkUsernameUniqueness(String username) {
        // The Firestore document ID is the lowercased username, matching the ID that createAccount
        // writes.
        String normalizedUsername = username.toLowerCase();
        db.collection("users")
                .document(normalizedUsername)
                .get()
                .addOnCompleteListener(task -> {
                    // Drops answers for text the user has since changed; the newer edit has its
                    // own pending check, so isUsernameValidating stays true until that one
                    // returns.
                    if (!username.equals(String.valueOf(usernameEditText.getText()))) return;
                    isUsernameValidating = false;
                    hideUsernameLoading();

                    if (task.isSuccessful()) {
                        if (task.getResult().exists()) {
                            showUsernameNotAvailable("This username is already taken.");
                            isUsernameAvailable = false;
                        } else {
                            showUsernameAvailable("Username is available!");
                            isUsernameAvailable = true;
                        }
                    } else {
                        // A failed read is treated as unavailable; the user must edit the name
                        // again to trigger a new check.
                        showUsernameNotAvailable("Error checking username. Please try again.");
                        isUsernameAvailable = false;
                    }
                    updateSignupButtonState();
                });
    }

    private void createAccount() {
        // The username is trimmed and lowercased here; the document ID uses this value, while the
        // stored username field gets the suffix label's text appended.
        String username = usernameEditText.getText().toString().trim().toLowerCase();
        String password = passwordEditText.getText().toString().trim();
        String fullUsername = username + usernameSuffix.getText().toString();

        // Checks run in this order: pending lookup, availability, empty password, length, then
        // format, and the first failure shows its message and stops.
        if (isUsernameValidating) {
            Toast.makeText(this, "Please wait for username availability check to complete.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isUsernameAvailable) {
            Toast.makeText(this, "Please choose an available username.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (password.isEmpty()) {
            Toast.makeText(this, "Please enter a password.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!validatePassword(password)) {
            Toast.makeText(this, "Password must be 6-10 characters long.", Toast.LENGTH_LONG).show();
            return;
        }

        if (!validateUsername(username)) {
            Toast.makeText(this, "Username format is invalid.", Toast.LENGTH_SHORT).show();
            return;
        }

        showTopProgressBar();
        // Disabled while the write is in flight so a second tap cannot start another transaction;
        // it is re-enabled only on failure.
        signupButton.setEnabled(false);

        String hashedPassword = hashPassword(password);
        if (hashedPassword == null) {
            hideTopProgressBar();
            signupButton.setEnabled(true);
            Toast.makeText(this, "Error hashing password.", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> user = new HashMap<>();
        user.put("username", fullUsername);
        user.put("password", hashedPassword);

        DocumentReference userRef = db.collection("users").document(username);
        db.runTransaction(transaction -> {
                    // Re-reads the document inside the transaction because another account may
                    // have claimed the name after the availability check; throwing here aborts the
                    // transaction and reaches the failure listener with the ALREADY_EXISTS
                    // message.
                    if (transaction.get(userRef).exists()) {
                        throw new FirebaseFirestoreException("This username is already taken.", FirebaseFirestoreException.Code.ALREADY_EXISTS);
                    }
                    transaction.set(userRef, user);
                    return null;
                })
                .addOnSuccessListener(aVoid -> new Handler().postDelayed(() -> {
                    hideTopProgressBar();
                    Toast.makeText(this, "Account created successfully!", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this, LoginActivity.class);
                    // These flags clear the existing task, so going back from the login screen
                    // does not return to sign-up.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }, ACTION_DELAY))
                .addOnFailureListener(e -> new Handler().postDelayed(() -> {
                    hideTopProgressBar();
                    signupButton.setEnabled(true);
                    Toast.makeText(this, "Error creating account: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }, ACTION_DELAY));
    }

    private void updateSignupButtonState() {
        boolean isPasswordValid = validatePassword(passwordEditText.getText().toString().trim());
        // Both conditions must hold; for example a password "abc12" (5 characters) keeps the
        // button disabled even when the name is available.
        signupButton.setEnabled(isUsernameAvailable && isPasswordValid);
    }

    private boolean validateUsername(String username) {
        // Anchored pattern: the whole string must be 5 to 20 characters from a to z, 0 to 9 and
        // underscore, with no uppercase or spaces.
        String regex = "^[a-z0-9_]{5,20}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(username);
        return matcher.matches();
    }

    private boolean validatePassword(String password) {
        // Length bounds are inclusive, so 6 and 10 characters pass while 11 fails; callers pass
        // trimmed text, so surrounding spaces do not count.
        return password.length() >= 6 && password.length() <= 10;
    }

    private String hashPassword(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, encoded below as 64 lowercase hex characters.
            byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns a negative byte into 0 to 255, so -1 becomes "ff"; a
                // value below 16 such as 10 gives "a" and is padded to "0a".
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Null tells createAccount to show an error and re-enable the button.
            return null;
        }
    }

    /**
     * The null checks mean a layout without topProgressBar does not crash here.
     */
    private void showTopProgressBar() { if (topProgressBar != null) topProgressBar.setVisibility(View.VISIBLE); }
    private void hideTopProgressBar() { if (topProgressBar != null) topProgressBar.setVisibility(View.GONE); }
    private void showUsernameLoading() {
        usernameLoadingProgress.setVisibility(View.VISIBLE);
        usernameAvailableIcon.setVisibility(View.GONE);
        usernameNotAvailableIcon.setVisibility(View.GONE);
        usernameAvailabilityText.setVisibility(View.GONE);
    }
    private void hideUsernameLoading() { usernameLoadingProgress.setVisibility(View.GONE); }
    private void showUsernameAvailable(String message) {
        usernameAvailableIcon.setVisibility(View.VISIBLE);
        usernameNotAvailableIcon.setVisibility(View.GONE);
        usernameAvailabilityText.setVisibility(View.VISIBLE);
        usernameAvailabilityText.setText(message);
        usernameAvailabilityText.setTextColor(ContextCompat.getColor(this, R.color.green));
    }
    private void showUsernameNotAvailable(String message) {
        usernameNotAvailableIcon.setVisibility(View.VISIBLE);
        usernameAvailableIcon.setVisibility(View.GONE);
        usernameAvailabilityText.setVisibility(View.VISIBLE);
        usernameAvailabilityText.setText(message);
        usernameAvailabilityText.setTextColor(ContextCompat.getColor(this, R.color.red));
    }
    private void resetUsernameStatus() {
        usernameLoadingProgress.setVisibility(View.GONE);
        usernameAvailableIcon.setVisibility(View.GONE);
        usernameNotAvailableIcon.setVisibility(View.GONE);
        usernameAvailabilityText.setVisibility(View.GONE);
        // Resetting the status also withdraws availability, so updateSignupButtonState cannot
        // enable the button until a fresh check succeeds.
        isUsernameAvailable = false;
        signupButton.setEnabled(false);
    }
}
