/*
 * Wraps the layout_title_banner_item layout, a FrameLayout root with one ImageView. inflate builds
 * the tree and passes it to bind. bind finds iv_image and returns the binding, or throws a
 * NullPointerException naming iv_image when it is absent.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class LayoutTitleBannerItemBinding implements ViewBinding{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private LayoutTitleBannerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
      this.rootView = rootView;
      this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static LayoutTitleBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static LayoutTitleBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout itself comes back. Adding it to parent afterwards
    // is done only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_title_banner_item, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static LayoutTitleBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
    id = R.id.iv_image;
    ImageView ivImage = rootView.findViewById(id);
        if (ivImage == null) {
      break missingId;
      }

      // findViewById searches the root and its descendants, so iv_image may sit at any depth. The
      // root must be a FrameLayout or this cast throws.
      return new LayoutTitleBannerItemBinding((FrameLayout) rootView, ivImage);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
