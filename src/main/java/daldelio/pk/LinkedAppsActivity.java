/*
 * Lists the apps linked to the logged-in user. onCreate reads the username from SessionManager and
 * attaches an empty adapter. fetchLinkedApps then reads the user's linkedApps subcollection in
 * Firestore and either fills the adapter or shows the empty-state text. Each document id is taken
 * as the app name and its linkedAt field as the link time.
 */
package daldelio.pk;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import daldelio.pk.databinding.ActivityLinkedAppsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LinkedAppsActivity extends AppCompatActivity {

    private static final String TAG = "LinkedAppsActivity";
    private ActivityLinkedAppsBinding binding;
    private LinkedAppsAdapter adapter;
    private SessionManager sessionManager;
    private FirebaseFirestore db;
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLinkedAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sessionManager = new SessionManager(this);
        db = FirebaseFirestore.getInstance();

        username = sessionManager.getUsername();

        // The username becomes a Firestore document id below, so a blank one closes the screen
        // before any query runs.
        if (username == null || username.trim().isEmpty()) {
            Toast.makeText(this, "Please log in to view linked apps.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        setupRecyclerView();
        fetchLinkedApps();
    }

    private void setupRecyclerView() {
        // The adapter starts empty so the RecyclerView has one before the asynchronous result
        // arrives.
        adapter = new LinkedAppsAdapter(new ArrayList<>());
        binding.recyclerViewLinkedApps.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewLinkedApps.setAdapter(adapter);
    }

    private void fetchLinkedApps() {
        // Only the progress bar shows while loading; the list or the empty text becomes visible
        // once the result is known.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.recyclerViewLinkedApps.setVisibility(View.GONE);
        binding.textViewNoApps.setVisibility(View.GONE);

        db.collection("users").document(username).collection("linkedApps")
                .get()
                .addOnCompleteListener(task -> {
                    binding.progressBar.setVisibility(View.GONE);
                    // On failure the list and the empty text both stay hidden, leaving only the
                    // toast.
                    if (task.isSuccessful()) {
                        List<LinkedApp> linkedApps = new ArrayList<>();
                        for (QueryDocumentSnapshot document : Objects.requireNonNull(task.getResult())) {
                            String appName = document.getId();
                            Long linkedAtTimestamp = document.getLong("linkedAt");

                            // Documents without a numeric linkedAt are skipped, so they are never
                            // shown and never count toward a non-empty list.
                            if (linkedAtTimestamp != null) {
                                linkedApps.add(new LinkedApp(appName, linkedAtTimestamp));
                            }
                        }

                        if (linkedApps.isEmpty()) {
                            binding.textViewNoApps.setVisibility(View.VISIBLE);
                        } else {
                            // Replaces the adapter's list with this new one rather than appending
                            // to it.
                            adapter.updateData(linkedApps);
                            binding.recyclerViewLinkedApps.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.e(TAG, "Error getting documents: ", task.getException());
                        Toast.makeText(this, "Failed to load linked apps.", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
