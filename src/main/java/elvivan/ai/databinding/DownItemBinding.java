/*
 * Binds the down_item layout, an ImageView and a TextView under a RelativeLayout root, to final
 * fields. inflate creates the tree and delegates to bind. bind looks up both IDs and throws on the
 * first one missing. The three-argument inflate lets a parent container supply layout parameters
 * without being attached to, which suits rows that another component attaches later.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class DownItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Only bind calls this, once both views have been found.
   */
  private DownItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCover,
      @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a stand-alone tree with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the layout parameters even when attachToParent is false; with true,
    // the view is also added to that parent.
    View root = inflater.inflate(R.layout.down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.image_cover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      // This lookup runs only when image_cover was found, so a layout missing both views reports
      // image_cover.
      id = R.id.itemName_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws.
      return new DownItemBinding((RelativeLayout) rootView, imageCover, itemNameTv);
    }
    // The message is built from the resource name, not the raw number, which identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
