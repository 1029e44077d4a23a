/*
 * Gives typed, non-null references to the views of the activity_splash layout, whose root is a
 * LinearLayout. inflate inflates the layout and hands its root to bind, which finds each required
 * child by id and either builds the holder or throws, naming the first missing id. The root is
 * exposed twice, through getRoot and as splashRoot.
 */
package daldelio.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daldelio.pk.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * The same object as rootView: bind casts the root itself into this field instead of searching
   * for a child with that id.
   */
  @NonNull
  public final LinearLayout splashRoot;

  @NonNull
  public final TextView taglineTextView1;

  @NonNull
  public final TextView taglineTextView2;

  @NonNull
  public final TextView taglineTextView3;

  @NonNull
  public final ProgressBar topProgressBar;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImageView,
      @NonNull LinearLayout splashRoot, @NonNull TextView taglineTextView1,
      @NonNull TextView taglineTextView2, @NonNull TextView taglineTextView3,
      @NonNull ProgressBar topProgressBar) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.splashRoot = splashRoot;
    this.taglineTextView1 = taglineTextView1;
    this.taglineTextView2 = taglineTextView2;
    this.taglineTextView3 = taglineTextView3;
    this.topProgressBar = topProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then calls addView only when asked, so the binding wraps the layout
    // root rather than the parent; a non-null parent still supplies layout params, and
    // attachToParent true needs one.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root that is not a LinearLayout throws ClassCastException
      // here, after logo_image_view was found but before the tagline lookups run.
      LinearLayout splashRoot = (LinearLayout) rootView;

      id = R.id.tagline_text_view_1;
      TextView taglineTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (taglineTextView1 == null) {
        break missingId;
      }

      id = R.id.tagline_text_view_2;
      TextView taglineTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (taglineTextView2 == null) {
        break missingId;
      }

      id = R.id.tagline_text_view_3;
      TextView taglineTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (taglineTextView3 == null) {
        break missingId;
      }

      id = R.id.topProgressBar;
      ProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, logoImageView, splashRoot,
          taglineTextView1, taglineTextView2, taglineTextView3, topProgressBar);
    }
    // Reached with id set to the first failed lookup, so a missing tagline_text_view_2 is reported
    // even if tagline_text_view_3 and topProgressBar are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
