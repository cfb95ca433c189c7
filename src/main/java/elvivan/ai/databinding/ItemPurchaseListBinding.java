/*
 * Resolves the six child views of layout item_purchase_list once and keeps them in final fields
 * beside the RelativeLayout root. The inflate overloads build the tree and then call bind, which
 * looks up each child by id in a fixed order and stops at the first one absent. Bind also works on
 * a tree inflated elsewhere. ItemTestreportListBinding also looks up the ids car_view_test_one,
 * efficient_tv and jump_Attend_class, which is harmless because each lookup searches only below
 * the root it is given.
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

public final class ItemPurchaseListBinding implements ViewBinding {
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
  public final CardView jumpAttendClass;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemPurchaseListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookNameTv,
      @NonNull CardView carViewTestOne, @NonNull TextView contentDet,
      @NonNull ImageView coverImage, @NonNull TextView efficientTv,
      @NonNull CardView jumpAttendClass) {
    this.rootView = rootView;
    this.bookNameTv = bookNameTv;
    this.carViewTestOne = carViewTestOne;
    this.contentDet = contentDet;
    this.coverImage = coverImage;
    this.efficientTv = efficientTv;
    this.jumpAttendClass = jumpAttendClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent,
    // which is the view bind needs as its argument.
    View root = inflater.inflate(R.layout.item_purchase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseListBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its resource name.
    int id;
    // The id variable is reassigned before each lookup, so a break leaves it naming the view that
    // was missing. For example, if contentDet is absent, bookNameTv and carViewTestOne are found,
    // the third check breaks, and the message names the contentDet resource.
    missingId: {
      id = R.id.bookNameTv;
      TextView bookNameTv = rootView.findViewById(id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.car_view_test_one;
      CardView carViewTestOne = rootView.findViewById(id);
      if (carViewTestOne == null) {
        break missingId;
      }

      id = R.id.contentDet;
      TextView contentDet = rootView.findViewById(id);
      if (contentDet == null) {
        break missingId;
      }

      // This lookup uses the R.id constant, so it follows the cover ImageView id in every build.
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

      id = R.id.jump_Attend_class;
      CardView jumpAttendClass = rootView.findViewById(id);
      if (jumpAttendClass == null) {
        break missingId;
      }

      return new ItemPurchaseListBinding((RelativeLayout) rootView, bookNameTv, carViewTestOne,
          contentDet, coverImage, efficientTv, jumpAttendClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
