/*
 * Binds the item_b_newtask layout to a holder with a RelativeLayout root and two required
 * ImageView children, correct_icon and cover_image. inflate builds the tree and passes it to bind.
 * bind looks up both images and throws naming the first one absent; otherwise it returns a holder
 * whose fields point into that tree.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemBNewtaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView correctIcon;

  @NonNull
  public final ImageView coverImage;

  private ItemBNewtaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView correctIcon,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.correctIcon = correctIcon;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBNewtaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBNewtaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches the root only when asked, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_b_newtask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBNewtaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // correct_icon is checked before cover_image, so when both are missing, the message names
      // correct_icon.
      id = R.id.correct_icon;
      ImageView correctIcon = rootView.findViewById(id);
      if (correctIcon == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // The root cast runs only after both images were found; a root of another type throws
      // ClassCastException here.
      return new ItemBNewtaskBinding((RelativeLayout) rootView, correctIcon, coverImage);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
