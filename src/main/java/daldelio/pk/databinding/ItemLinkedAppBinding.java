/*
 * Gives typed, non-null references to the three views of the item_linked_app layout, whose root is
 * a MaterialCardView. inflate hands the inflated root to bind, which looks up the logo image and
 * the two text views by id. It builds the holder only when all three are present and otherwise
 * throws with the resource name of the first missing id.
 */
package daldelio.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import daldelio.pk.R;

public final class ItemLinkedAppBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewAppLogo;

  @NonNull
  public final TextView textViewAppName;

  @NonNull
  public final TextView textViewLinkedDate;

  /**
   * Private; instances come only from bind, so every field holds a view that was actually found.
   */
  private ItemLinkedAppBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageViewAppLogo, @NonNull TextView textViewAppName,
      @NonNull TextView textViewLinkedDate) {
    this.rootView = rootView;
    this.imageViewAppLogo = imageViewAppLogo;
    this.textViewAppName = textViewAppName;
    this.textViewLinkedDate = textViewLinkedDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkedAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinkedAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the card take its layout params from parent yet
    // keeps the returned binding wrapping the card itself; attachToParent true adds it by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_linked_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkedAppBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.imageViewAppLogo;
      ImageView imageViewAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAppLogo == null) {
        break missingId;
      }

      id = R.id.textViewAppName;
      TextView textViewAppName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppName == null) {
        break missingId;
      }

      id = R.id.textViewLinkedDate;
      TextView textViewLinkedDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewLinkedDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView, even though all
      // three children were found.
      return new ItemLinkedAppBinding((MaterialCardView) rootView, imageViewAppLogo,
          textViewAppName, textViewLinkedDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
