/*
 * Gives typed, non-null references to the views of the activity_signup layout, whose root is a
 * ScrollView. Callers either use inflate, which inflates the layout and passes its root to bind,
 * or call bind on a root they already have. bind looks up each required child by id and builds the
 * holder only when every one is found; otherwise it throws, naming the first missing id.
 */
package daldelio.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import daldelio.pk.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind stores the very view it was given, cast to
   * ScrollView, rather than looking it up.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView loginLink;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextInputEditText passwordEdittext;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final TextView signupTagline;

  @NonNull
  public final TextView signupTitle;

  @NonNull
  public final ProgressBar topProgressBar;

  @NonNull
  public final TextView usernameAvailabilityText;

  @NonNull
  public final ImageView usernameAvailableIcon;

  @NonNull
  public final TextInputEditText usernameEdittext;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final ProgressBar usernameLoadingProgress;

  @NonNull
  public final ImageView usernameNotAvailableIcon;

  @NonNull
  public final TextView usernameSuffix;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * found its view; that is what lets each public field be marked non-null.
   */
  private ActivitySignupBinding(@NonNull ScrollView rootView, @NonNull TextView loginLink,
      @NonNull ImageView logoImageView, @NonNull TextInputEditText passwordEdittext,
      @NonNull TextInputLayout passwordLayout, @NonNull Button signupButton,
      @NonNull TextView signupTagline, @NonNull TextView signupTitle,
      @NonNull ProgressBar topProgressBar, @NonNull TextView usernameAvailabilityText,
      @NonNull ImageView usernameAvailableIcon, @NonNull TextInputEditText usernameEdittext,
      @NonNull TextInputLayout usernameLayout, @NonNull ProgressBar usernameLoadingProgress,
      @NonNull ImageView usernameNotAvailableIcon, @NonNull TextView usernameSuffix) {
    this.rootView = rootView;
    this.loginLink = loginLink;
    this.logoImageView = logoImageView;
    this.passwordEdittext = passwordEdittext;
    this.passwordLayout = passwordLayout;
    this.signupButton = signupButton;
    this.signupTagline = signupTagline;
    this.signupTitle = signupTitle;
    this.topProgressBar = topProgressBar;
    this.usernameAvailabilityText = usernameAvailabilityText;
    this.usernameAvailableIcon = usernameAvailableIcon;
    this.usernameEdittext = usernameEdittext;
    this.usernameLayout = usernameLayout;
    this.usernameLoadingProgress = usernameLoadingProgress;
    this.usernameNotAvailableIcon = usernameNotAvailableIcon;
    this.usernameSuffix = usernameSuffix;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must place it in the hierarchy itself.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding by hand makes the returned binding wrap the layout's
    // own root, because LayoutInflater.inflate with attach set to true returns the parent instead;
    // a non-null parent still lets the root take its layout params.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere; the view must be this layout's ScrollView root, and
   * ViewBindings.findChildViewById searches its descendants by id.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so when several views are
      // absent only the earliest is named; with both login_link and signup_button absent, for
      // example, the message names login_link.
      id = R.id.login_link;
      TextView loginLink = ViewBindings.findChildViewById(rootView, id);
      if (loginLink == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.password_edittext;
      TextInputEditText passwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdittext == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.signup_button;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signup_tagline;
      TextView signupTagline = ViewBindings.findChildViewById(rootView, id);
      if (signupTagline == null) {
        break missingId;
      }

      id = R.id.signup_title;
      TextView signupTitle = ViewBindings.findChildViewById(rootView, id);
      if (signupTitle == null) {
        break missingId;
      }

      id = R.id.topProgressBar;
      ProgressBar topProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (topProgressBar == null) {
        break missingId;
      }

      id = R.id.username_availability_text;
      TextView usernameAvailabilityText = ViewBindings.findChildViewById(rootView, id);
      if (usernameAvailabilityText == null) {
        break missingId;
      }

      id = R.id.username_available_icon;
      ImageView usernameAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameAvailableIcon == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      TextInputEditText usernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdittext == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_loading_progress;
      ProgressBar usernameLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (usernameLoadingProgress == null) {
        break missingId;
      }

      id = R.id.username_not_available_icon;
      ImageView usernameNotAvailableIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameNotAvailableIcon == null) {
        break missingId;
      }

      id = R.id.username_suffix;
      TextView usernameSuffix = ViewBindings.findChildViewById(rootView, id);
      if (usernameSuffix == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException, not the NullPointerException below, if the root is some other type.
      return new ActivitySignupBinding((ScrollView) rootView, loginLink, logoImageView,
          passwordEdittext, passwordLayout, signupButton, signupTagline, signupTitle,
          topProgressBar, usernameAvailabilityText, usernameAvailableIcon, usernameEdittext,
          usernameLayout, usernameLoadingProgress, usernameNotAvailableIcon, usernameSuffix);
    }
    // id holds the failed lookup's id here, and getResourceName turns it into the full
    // package:type/entry name, so a missing username_suffix yields a message ending in
    // id/username_suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
