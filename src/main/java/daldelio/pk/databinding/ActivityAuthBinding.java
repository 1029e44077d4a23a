/*
 * Ties the auth layout's views to typed fields. inflate builds the view tree without attaching it,
 * adds it to the parent only on request, and passes the root to bind. bind looks up each required
 * child by id and fails on the first one that is absent. An activity calls inflate, hands getRoot
 * to setContentView, and then reaches the title, message, buttons and progress bar through the
 * final fields.
 */
package daldelio.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daldelio.pk.R;

/**
 * Binding for the consent screen that another app opens. Every field is non-null once bind
 * returns.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authMessage;

  @NonNull
  public final TextView authTitle;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView dataDisclaimer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView usernameView;

  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView authMessage,
      @NonNull TextView authTitle, @NonNull Button cancelButton, @NonNull Button continueButton,
      @NonNull TextView dataDisclaimer, @NonNull ProgressBar progressBar,
      @NonNull TextView usernameView) {
    this.rootView = rootView;
    this.authMessage = authMessage;
    this.authTitle = authTitle;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.dataDisclaimer = dataDisclaimer;
    this.progressBar = progressBar;
    this.usernameView = usernameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root get no LayoutParams; setContentView
    // supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater so the method still returns the layout
      // root and not the parent, which is what inflate returns when it attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    // id is assigned before each lookup, so after a break it holds exactly the failing view's id.
    // The return at the end of the block is reached only when all seven views are found.
    missingId: {
      id = R.id.authMessage;
      // findChildViewById searches below the root, so a view may sit at any depth in the layout.
      TextView authMessage = ViewBindings.findChildViewById(rootView, id);
      if (authMessage == null) {
        break missingId;
      }

      id = R.id.authTitle;
      TextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dataDisclaimer;
      TextView dataDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (dataDisclaimer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.usernameView;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException here,
      // after every lookup has succeeded.
      return new ActivityAuthBinding((LinearLayout) rootView, authMessage, authTitle, cancelButton,
          continueButton, dataDisclaimer, progressBar, usernameView);
    }
    // Only the first missing id, in lookup order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form, such as daldelio.pk:id/authTitle, so the
    // message names the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
