/*
 * Binds layout item_shopping_layout, a LinearLayout root with one ImageView and four TextViews,
 * resolving each child once by id. The inflate overloads create the tree, attach it to the parent
 * only on request, and pass it to bind. Bind checks the five ids in order and constructs the
 * holder only when all are present.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemShoppingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final TextView priceV;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView soldNumTv;

  @NonNull
  public final TextView titleV;

  /**
   * The constructor is private, so instances come only from bind and every field has passed a null
   * check.
   */
  private ItemShoppingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgList,
      @NonNull TextView priceV, @NonNull TextView secondTitle, @NonNull TextView soldNumTv,
      @NonNull TextView titleV) {
    this.rootView = rootView;
    this.imgList = imgList;
    this.priceV = priceV;
    this.secondTitle = secondTitle;
    this.soldNumTv = soldNumTv;
    this.titleV = titleV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both overloads end here. The one-argument form passes a null parent, which is allowed
    // because attachment is then false.
    View root = inflater.inflate(R.layout.item_shopping_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its resource name.
    int id;
    // Lookups run in the order img_list, price_v, second_title, soldNum_tv, title_v. The checks
    // stop at the first null, so a layout missing both price_v and title_v reports only price_v.
    missingId: {
      id = R.id.img_list;
      ImageView imgList = rootView.findViewById(id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.price_v;
      TextView priceV = rootView.findViewById(id);
      if (priceV == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.soldNum_tv;
      TextView soldNumTv = rootView.findViewById(id);
      if (soldNumTv == null) {
        break missingId;
      }

      id = R.id.title_v;
      TextView titleV = rootView.findViewById(id);
      if (titleV == null) {
        break missingId;
      }

      return new ItemShoppingLayoutBinding((LinearLayout) rootView, imgList, priceV, secondTitle,
          soldNumTv, titleV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
