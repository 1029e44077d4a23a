/*
 * Shows the terms text under a toolbar whose navigation button closes the screen.
 */
package daldelio.pk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import daldelio.pk.databinding.ActivityTermsAndConditionsBinding;

public class TermsAndConditionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTermsAndConditionsBinding binding = ActivityTermsAndConditionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Finishing returns to whichever screen started this one; HomeActivityTest finds this
        // button by its content description.
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }
}
