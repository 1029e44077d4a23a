/*
 * Gives typed, non-null references to the views of the activity_terms_and_conditions layout, whose
 * root is a CoordinatorLayout. inflate passes the inflated root to bind, which checks three
 * children by id and either builds the holder or throws, naming the first one missing.
 */
package daldelio.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daldelio.pk.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The root itself under another name; it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTermsAndConditionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout main, @NonNull TextView termsText, @NonNull TextView termsTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.termsText = termsText;
    this.termsTitle = termsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, so the binding wraps the layout
    // root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // The first step is a cast with no lookup, so a root of another type throws
      // ClassCastException before any child is searched.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.termsTitle;
      TextView termsTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsTitle == null) {
        break missingId;
      }

      // Last check; failing here means termsText and termsTitle were both found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityTermsAndConditionsBinding((CoordinatorLayout) rootView, main, termsText,
          termsTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
