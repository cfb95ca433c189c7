/*
 * Holds references to the ten required views of item_homelist, among them two card containers of
 * different classes. inflate creates the tree under an optional parent and hands the root to bind.
 * bind looks up every view in a fixed order and either constructs the binding or throws on the
 * first missing id. All fields are final and set only once every lookup has succeeded, so a
 * binding never refers to a partial layout.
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

import core.library.com.widget.view.RadiusCardView;

import elvivan.ai.R;

public final class ItemHomelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final TextView bookNameTvOne;

  @NonNull
  public final TextView boughtTv;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View boughtView;

  @NonNull
  public final CardView carViewTestOne;

  /**
   * findViewById's generic result is cast to the declared type. A layout holding a different
   * widget class under this id makes bind fail with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final RadiusCardView carViewTestTwo;

  @NonNull
  public final TextView contentDet;

  @NonNull
  public final TextView contentDetOne;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverImageOne;

  private ItemHomelistBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookNameTv,
      @NonNull TextView bookNameTvOne, @NonNull TextView boughtTv, @NonNull View boughtView,
      @NonNull CardView carViewTestOne, @NonNull RadiusCardView carViewTestTwo,
      @NonNull TextView contentDet, @NonNull TextView contentDetOne, @NonNull ImageView coverImage,
      @NonNull ImageView coverImageOne) {
    this.rootView = rootView;
    this.bookNameTv = bookNameTv;
    this.bookNameTvOne = bookNameTvOne;
    this.boughtTv = boughtTv;
    this.boughtView = boughtView;
    this.carViewTestOne = carViewTestOne;
    this.carViewTestTwo = carViewTestTwo;
    this.contentDet = contentDet;
    this.contentDetOne = contentDetOne;
    this.coverImage = coverImage;
    this.coverImageOne = coverImageOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root itself if it needs to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root even when it was attached, so the binding always wraps the layout
    // root, not the parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomelistBinding bind(@NonNull View rootView) {
    int id;
    // The ten ids are checked in the order listed. If cover_image is missing, the nine lookups
    // before it succeed, the exception names cover_image, and cover_image_one is never searched.
    missingId: {
      id = R.id.book_Name_tv;
      TextView bookNameTv = rootView.findViewById(id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.book_Name_tv_one;
      TextView bookNameTvOne = rootView.findViewById(id);
      if (bookNameTvOne == null) {
        break missingId;
      }

      id = R.id.bought_tv;
      TextView boughtTv = rootView.findViewById(id);
      if (boughtTv == null) {
        break missingId;
      }

      id = R.id.bought_view;
      View boughtView = rootView.findViewById(id);
      if (boughtView == null) {
        break missingId;
      }

      id = R.id.car_view_test_one;
      CardView carViewTestOne = rootView.findViewById(id);
      if (carViewTestOne == null) {
        break missingId;
      }

      id = R.id.car_view_test_two;
      RadiusCardView carViewTestTwo = rootView.findViewById(id);
      if (carViewTestTwo == null) {
        break missingId;
      }

      id = R.id.content_det;
      TextView contentDet = rootView.findViewById(id);
      if (contentDet == null) {
        break missingId;
      }

      id = R.id.content_det_one;
      TextView contentDetOne = rootView.findViewById(id);
      if (contentDetOne == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_one;
      ImageView coverImageOne = rootView.findViewById(id);
      if (coverImageOne == null) {
        break missingId;
      }

      return new ItemHomelistBinding((RelativeLayout) rootView, bookNameTv, bookNameTvOne,
          boughtTv, boughtView, carViewTestOne, carViewTestTwo, contentDet, contentDetOne,
          coverImage, coverImageOne);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
