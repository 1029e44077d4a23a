/*
 * Shows the splash layout for a fixed delay, then starts the home screen and finishes itself so
 * that Back does not return to the splash.
 */
package daldelio.pk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import daldelio.pk.databinding.ActivitySplashBinding;

public class SplashActivity extends AppCompatActivity {

    /**
     * StartTest advances the looper by this same 1500 ms before it expects the splash to be
     * finishing.
     */
    private static final int SPLASH_DELAY_MS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // HomeActivity sends a user with no session on to LoginActivity.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
            finish();
        }, SPLASH_DELAY_MS);
    }
}
