/*
 * Binds LinkedApp items to rows of the linked-apps list. onCreateViewHolder inflates one row
 * binding per holder, and onBindViewHolder passes the item at each position to ViewHolder.bind.
 * updateData swaps in a whole new list. Each row shows a logo, the app name and a formatted link
 * date.
 */
package daldelio.pk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import daldelio.pk.databinding.ItemLinkedAppBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LinkedAppsAdapter extends RecyclerView.Adapter<LinkedAppsAdapter.ViewHolder> {

    /**
     * Not final because updateData replaces the reference; the list passed in is used as is, not
     * copied.
     */
    private List<LinkedApp> linkedApps;

    public LinkedAppsAdapter(List<LinkedApp> linkedApps) {
        this.linkedApps = linkedApps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLinkedAppBinding binding = ItemLinkedAppBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LinkedApp app = linkedApps.get(position);
        holder.bind(app);
    }

    @Override
    public int getItemCount() {
        return linkedApps.size();
    }

    public void updateData(List<LinkedApp> newApps) {
        this.linkedApps = newApps;
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemLinkedAppBinding binding;

        /**
         * Shared by all holders and looked up by the exact app name, which AuthActivity stores
         * capitalized, for example "Chatbox".
         */
        private static final Map<String, Integer> appLogoMap = new HashMap<>();
        public ViewHolder(ItemLinkedAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(LinkedApp app) {
            // Check if the app name exists in our map. If not, use a default logo.
            Integer logoResId = appLogoMap.get(app.getAppName());
            // Any name without an entry falls back to the default logo, so every row gets an
            // image.
            if (logoResId != null) {
                binding.imageViewAppLogo.setImageResource(logoResId);
            } else {
                binding.imageViewAppLogo.setImageResource(R.drawable.logo);
            }

            binding.textViewAppName.setText(app.getAppName());
            // Full month name, unpadded day and four-digit year in the device locale; the
            // millisecond timestamp is shown in the device time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
            String linkedDate = sdf.format(new Date(app.getLinkedAtTimestamp()));
            binding.textViewLinkedDate.setText("Linked on " + linkedDate);
        }
    }
}
