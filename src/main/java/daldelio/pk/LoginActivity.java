/*
 * Signs a user in against Firestore. The login button normalizes the typed username and password
 * and calls signInUser. That method fetches the users document whose id is the username, hashes
 * the entered password with hashPassword and compares the result with the stored password field.
 * On a match it creates the session through SessionManager, opens HomeActivity and finishes; any
 * other outcome shows a toast and leaves the form usable. The signup link opens SignupActivity on
 * top of this screen.
 */
package daldelio.pk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "LoginActivity";
    private FirebaseFirestore db;
    private TextView signupLink;
    private Button loginButton;
    private TextInputEditText usernameEditText;
    private TextInputEditText passwordEditText;
    private ProgressBar progressBar;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        db = FirebaseFirestore.getInstance();
        sessionManager = new SessionManager(getApplicationContext());

        progressBar = findViewById(R.id.topProgressBar);
        usernameEditText = findViewById(R.id.username_edittext);
        passwordEditText = findViewById(R.id.password_edittext);
        loginButton = findViewById(R.id.login_button);
        signupLink = findViewById(R.id.signup_link);

        loginButton.setOnClickListener(v -> {
            // The username is trimmed and lower-cased, so "  UserOne " and "userone" address the
            // same document. The password is only trimmed, so its case matters.
            String username = usernameEditText.getText().toString().trim().toLowerCase();
            String password = passwordEditText.getText().toString().trim();

            // Both fields must be non-empty after trimming, so input made only of whitespace never
            // reaches Firestore.
            if (!username.isEmpty() && !password.isEmpty()) {
                signInUser(username, password);
            } else {
                Toast.makeText(LoginActivity.this, "Please enter both username and password.", Toast.LENGTH_SHORT).show();
            }
        });

        signupLink.setOnClickListener(v -> {
            Intent intent = new Intent(LoginActivity.this, SignupActivity.class);
            startActivity(intent);
        });
    }

    private void signInUser(String username, String password) {
        Log.d(TAG, "Starting sign-in for user: " + username);
        // A slash would make Firestore treat the username as a longer path, so it is rejected
        // before any query, with the same message as a wrong password.
        if (username.contains("/")) {
            Toast.makeText(LoginActivity.this, "Authentication failed. Please check your username and password.", Toast.LENGTH_LONG).show();
            return;
        }
        // Disables the login button until the completion listener runs, so a double tap cannot
        // start a second query.
        showProgressBar();

        db.collection("users").document(username).get()
                .addOnCompleteListener(task -> {
                    // Hidden first so the button is re-enabled on every outcome, including
                    // failures.
                    hideProgressBar();
                    if (task.isSuccessful()) {
                        DocumentSnapshot document = task.getResult();
                        if (document.exists()) {
                            String storedHashedPassword = document.getString("password");
                            String enteredHashedPassword = hashPassword(password);

                            // A missing password field gives null, which never equals the hex
                            // string, so such an account cannot sign in.
                            if (enteredHashedPassword != null && enteredHashedPassword.equals(storedHashedPassword)) {
                                Toast.makeText(LoginActivity.this, "Log in successful!", Toast.LENGTH_SHORT).show();

                                // The session is stored before HomeActivity starts, because its
                                // onCreate sends users without a session back here.
                                sessionManager.createLoginSession(username);

                                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                startActivity(intent);

                                // Finishing removes the login screen, so Back from the dashboard
                                // does not return here.
                                finish();
                            } else {
                                Log.d(TAG, "Authentication failed for user: " + username + " - Incorrect password.");
                                Toast.makeText(LoginActivity.this, "Authentication failed. Please check your username and password.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Log.d(TAG, "Authentication failed for user: " + username + " - User not found.");
                            // An unknown user gets the same message as a wrong password.
                            Toast.makeText(LoginActivity.this, "Authentication failed. Please check your username and password.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Log.e(TAG, "Error logging in: ", task.getException());
                        Toast.makeText(LoginActivity.this, "Error logging in: " + task.getException().getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    private String hashPassword(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 over the UTF-8 bytes always gives 32 bytes, so the result is 64 lowercase
            // hex characters, the form that is compared with the stored field.
            byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff turns a negative byte into 0 to 255. For example, byte -1
                // gives "ff" and byte 10 gives "a", which the next line pads to "0a" to keep two
                // digits per byte.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "SHA-256 algorithm not found.", e);
            e.printStackTrace();
            // Returning null makes signInUser treat the attempt as a failed login.
            return null;
        }
    }

    private void showProgressBar() {
        // Guards against a layout without the progress view; the button is only toggled together
        // with it.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            loginButton.setEnabled(false);
        }
    }

    private void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            loginButton.setEnabled(true);
        }
    }
}
