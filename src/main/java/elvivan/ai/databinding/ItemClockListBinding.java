/*
 * Binds one entry of the item_clock_list layout, which holds two CardViews, three TextViews and
 * one ImageView under a RelativeLayout root. inflate creates the view tree and passes it to bind.
 * bind looks up the six views by ID in a fixed order and keeps each one in a final public field.
 * The first lookup that returns null stops bind, which throws a NullPointerException with that
 * ID's resource name; views after it are not searched. A returned binding therefore holds all six
 * views, so callers can set them without more lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemClockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final CardView carViewTestOne;

  @NonNull
  public final TextView contentDet;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView efficientTv;

  @NonNull
  public final CardView jumpAttendclassView;

  private ItemClockListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookNameTv,
      @NonNull CardView carViewTestOne, @NonNull TextView contentDet,
      @NonNull ImageView coverImage, @NonNull TextView efficientTv,
      @NonNull CardView jumpAttendclassView) {
    this.rootView = rootView;
    this.bookNameTv = bookNameTv;
    this.carViewTestOne = carViewTestOne;
    this.contentDet = contentDet;
    this.coverImage = coverImage;
    this.efficientTv = efficientTv;
    this.jumpAttendclassView = jumpAttendclassView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater sizes the root from the parent's layout params but
    // leaves it detached. The branch below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in can come from inflate or from any tree whose RelativeLayout root contains
   * all six IDs.
   */
  @NonNull
  public static ItemClockListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookup order is bookName_tv, car_view_test_one, content_det, cover_image,
      // efficient_tv, jump_attendclass_view. For example, a layout missing both cover_image and
      // efficient_tv reports only cover_image.
      id = R.id.bookName_tv;
      TextView bookNameTv = rootView.findViewById(id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.car_view_test_one;
      // Both CardView IDs are required. Dropping either one from the layout makes every bind on it
      // throw.
      CardView carViewTestOne = rootView.findViewById(id);
      if (carViewTestOne == null) {
        break missingId;
      }

      id = R.id.content_det;
      TextView contentDet = rootView.findViewById(id);
      if (contentDet == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.efficient_tv;
      TextView efficientTv = rootView.findViewById(id);
      if (efficientTv == null) {
        break missingId;
      }

      id = R.id.jump_attendclass_view;
      CardView jumpAttendclassView = rootView.findViewById(id);
      if (jumpAttendclassView == null) {
        break missingId;
      }

      // The six views are passed to the constructor in field order. The root cast to
      // RelativeLayout throws a ClassCastException if the layout's root is of another type.
      return new ItemClockListBinding((RelativeLayout) rootView, bookNameTv, carViewTestOne,
          contentDet, coverImage, efficientTv, jumpAttendclassView);
    }
    // This line is reached only after a break, and id holds the first ID in the lookup order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
