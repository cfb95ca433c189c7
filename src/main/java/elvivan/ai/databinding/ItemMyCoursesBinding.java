/*
 * Binds item_my_courses to an image view and a text view under a RelativeLayout root, failing with
 * a named exception if either child is absent.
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

public final class ItemMyCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textviewTv;

  private ItemMyCoursesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCover,
      @NonNull TextView textviewTv) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.textviewTv = textviewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately so the returned
    // view stays the layout root.
    View root = inflater.inflate(R.layout.item_my_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_cover is the same id name used by item_main_aireadbook. Each lookup searches only
      // this root's tree, so the shared name causes no conflict between the two layouts.
      id = R.id.image_cover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textview_tv;
      TextView textviewTv = rootView.findViewById(id);
      if (textviewTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is then cast to RelativeLayout.
      return new ItemMyCoursesBinding((RelativeLayout) rootView, imageCover, textviewTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
