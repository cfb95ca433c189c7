/*
 * Binds the item_b_task layout to a holder with a RelativeLayout root and two required ImageView
 * children, correct_icon and cover_image: the same ids ItemBNewtaskBinding uses, but from a
 * different layout resource. inflate creates the tree and always ends in bind, which checks both
 * children and returns the holder or throws.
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

public final class ItemBTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView correctIcon;

  @NonNull
  public final ImageView coverImage;

  private ItemBTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView correctIcon,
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
  public static ItemBTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes only layout params; attaching is a separate step below that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_b_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order. If correct_icon is absent, cover_image is never searched, and
      // the message names correct_icon.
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

      // Casting the root last means a wrong root type surfaces only after both children were
      // found.
      return new ItemBTaskBinding((RelativeLayout) rootView, correctIcon, coverImage);
    }
    // The id left in place names the missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
