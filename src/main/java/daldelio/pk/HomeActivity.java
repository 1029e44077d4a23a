/*
 * Main dashboard shown after login. onCreate sends users without a session back to LoginActivity;
 * otherwise it fills in the stored username and a greeting chosen from the current hour, then
 * wires each dashboard card. Navigation cards go through startNewActivityWithDelay, which shows
 * the progress bar for 1.5 seconds before opening the target. The help card opens a WhatsApp chat
 * with a prefilled message, and the logout card ends the session through SessionManager and
 * returns to login.
 */
package daldelio.pk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;

import java.util.Calendar;

public class HomeActivity extends AppCompatActivity {

    private SessionManager sessionManager;
    private TextView timeGreetingText;
    private TextView userNameText;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        sessionManager = new SessionManager(getApplicationContext());

        // This is checked before any view lookups; finish and return stop the rest of onCreate, so
        // a logged-out user never sees the dashboard.
        if (!sessionManager.isLoggedIn()) {
            Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        timeGreetingText = findViewById(R.id.time_greeting_text);
        userNameText = findViewById(R.id.user_name_text);
        progressBar = findViewById(R.id.progress_bar);

        String username = sessionManager.getUsername();
        // If no name is stored, the layout's default text stays.
        if (username != null) {
            userNameText.setText(username);
        }

        setDynamicGreeting();
        setupDashboardCardListeners();
    }

    /**
     * Sets the greeting text based on the current time of day.
     */
    private void setDynamicGreeting() {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);

        String greeting;
        // Hours run 0 to 23: 5 through 11 give morning, 12 through 16 give afternoon, and 17
        // through 4 give evening, so hour 4 still greets with Good Evening.
        if (hour >= 5 && hour < 12) {
            greeting = "Good Morning!";
        } else if (hour >= 12 && hour < 17) {
            greeting = "Good Afternoon!";
        } else {
            greeting = "Good Evening!";
        }

        timeGreetingText.setText(greeting);
    }

    /**
     * Finds all dashboard cards and sets up their click listeners.
     */
    private void setupDashboardCardListeners() {
        MaterialCardView linkedAppCard = findViewById(R.id.linked_app_card);
        MaterialCardView helpCard = findViewById(R.id.help_card);
        MaterialCardView termsCard = findViewById(R.id.terms_card);
        MaterialCardView whatsappCard = findViewById(R.id.whatsapp_card);
        MaterialCardView donateCard = findViewById(R.id.donate_card);
        MaterialCardView logoutCard = findViewById(R.id.logout_card);

        linkedAppCard.setOnClickListener(v -> {
            startNewActivityWithDelay(LinkedAppsActivity.class);
        });

        helpCard.setOnClickListener(v -> {
            startNewActivityWithDelay(HelpActivity.class);
        });

        termsCard.setOnClickListener(v -> {
            startNewActivityWithDelay(TermsAndConditionsActivity.class);
        });

        whatsappCard.setOnClickListener(v -> {
            openWhatsAppWithHelpMessage();
        });

        donateCard.setOnClickListener(v -> {
            startNewActivityWithDelay(DonateActivity.class);
        });

        // Logout runs at once, without the delay the other cards use.
        logoutCard.setOnClickListener(v -> handleLogout());
    }

    /**
     * Displays the progress bar and then starts a new activity after a 1.5-second delay.
     * @param activityClass The class of the activity to start.
     */
    private void startNewActivityWithDelay(Class<?> activityClass) {
        progressBar.setVisibility(View.VISIBLE);
        // The Handler posts to the main thread's looper. This activity is not finished, so Back
        // from the opened screen returns to the dashboard.
        new Handler().postDelayed(() -> {
            progressBar.setVisibility(View.GONE);
            Intent intent = new Intent(HomeActivity.this, activityClass);
            startActivity(intent);
        }, 1500);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void handleLogout() {
        sessionManager.logoutUser();
        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
        startActivity(intent);
        // Finishing removes the dashboard, so Back from the login screen cannot return to it after
        // logout.
        finish();
    }

    /**
     * Opens WhatsApp to a specified number with a pre-filled help message.
     */
    private void openWhatsAppWithHelpMessage() {
        String phoneNumber = "+15550100000";
        String username = sessionManager.getUsername();

        // Uri.encode below escapes the spaces and punctuation in this text so it survives as the
        // text query parameter.
        String message = "Hi, I am " + username + ". I need help with the Daldelio app.";

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + Uri.encode(message)));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp is not installed on your device.", Toast.LENGTH_SHORT).show();
        }
    }
}
