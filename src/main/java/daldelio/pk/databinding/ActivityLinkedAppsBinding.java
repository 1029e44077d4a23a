/*
 * Ties the linked apps layout's progress bar, list and empty-state text to typed fields. inflate
 * builds the tree unattached, adds it to the parent only when asked, and hands the root to bind.
 * bind finds the three views in order and throws on the first one missing, so a returned binding
 * always holds all three.
 */
package daldelio.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daldelio.pk.R;

/**
 * Binding for the linked apps screen. Every field is non-null once bind returns.
 */
public final class ActivityLinkedAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewLinkedApps;

  @NonNull
  public final TextView textViewNoApps;

  private ActivityLinkedAppsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewLinkedApps,
      @NonNull TextView textViewNoApps) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewLinkedApps = recyclerViewLinkedApps;
    this.textViewNoApps = textViewNoApps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are left without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_linked_apps, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater so the returned binding wraps the
      // layout root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkedAppsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found. Only
    // a full set of three reaches the return.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewLinkedApps;
      RecyclerView recyclerViewLinkedApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLinkedApps == null) {
        break missingId;
      }

      id = R.id.textViewNoApps;
      TextView textViewNoApps = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoApps == null) {
        break missingId;
      }

      // bind casts the root, so a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityLinkedAppsBinding((LinearLayout) rootView, progressBar,
          recyclerViewLinkedApps, textViewNoApps);
    }
    // Only the first missing id, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes in package:type/name form, such as daldelio.pk:id/textViewNoApps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
