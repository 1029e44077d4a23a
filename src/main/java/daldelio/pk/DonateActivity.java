/*
 * Shows the donation screen from its layout; it keeps no state and handles no input.
 */
package daldelio.pk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DonateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
    }
}
