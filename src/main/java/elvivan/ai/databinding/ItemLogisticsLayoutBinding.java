/*
 * Binds item_logistics_layout, rooted at a LinearLayout, to seven required children: four
 * TextViews, one ImageView and two containers of different layout classes. inflate builds the tree
 * and passes its root to bind. bind validates each id in order and throws, naming the first absent
 * one, before any binding exists.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemLogisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptAddressTv;

  @NonNull
  public final TextView acceptTimeTv;

  @NonNull
  public final ImageView circleViewIcon;

  /**
   * Declared a TextView, so the layout must place a TextView or a subclass under this id, or
   * bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final TextView lineView;

  /**
   * The two containers differ in type: the left is a RelativeLayout and the right a LinearLayout.
   * Changing either widget class in the layout breaks bind unless the field type changes with it.
   */
  @NonNull
  public final RelativeLayout llLeftLay;

  @NonNull
  public final LinearLayout llRightLay;

  @NonNull
  public final TextView remarkTv;

  private ItemLogisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptAddressTv, @NonNull TextView acceptTimeTv,
      @NonNull ImageView circleViewIcon, @NonNull TextView lineView,
      @NonNull RelativeLayout llLeftLay, @NonNull LinearLayout llRightLay,
      @NonNull TextView remarkTv) {
    this.rootView = rootView;
    this.acceptAddressTv = acceptAddressTv;
    this.acceptTimeTv = acceptTimeTv;
    this.circleViewIcon = circleViewIcon;
    this.lineView = lineView;
    this.llLeftLay = llLeftLay;
    this.llRightLay = llRightLay;
    this.remarkTv = remarkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sizes the root for that container but returns the root,
    // which bind then needs.
    View root = inflater.inflate(R.layout.item_logistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If lineView is missing, the three lookups before it have succeeded, id holds lineView's id,
    // and the message names it; the last three ids are not searched.
    missingId: {
      id = R.id.accept_address_tv;
      TextView acceptAddressTv = rootView.findViewById(id);
      if (acceptAddressTv == null) {
        break missingId;
      }

      id = R.id.accept_time_tv;
      TextView acceptTimeTv = rootView.findViewById(id);
      if (acceptTimeTv == null) {
        break missingId;
      }

      id = R.id.circleView_icon;
      ImageView circleViewIcon = rootView.findViewById(id);
      if (circleViewIcon == null) {
        break missingId;
      }

      id = R.id.lineView;
      TextView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llLeftLay;
      RelativeLayout llLeftLay = rootView.findViewById(id);
      if (llLeftLay == null) {
        break missingId;
      }

      id = R.id.llRightLay;
      LinearLayout llRightLay = rootView.findViewById(id);
      if (llRightLay == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = rootView.findViewById(id);
      if (remarkTv == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all seven children are found.
      return new ItemLogisticsLayoutBinding((LinearLayout) rootView, acceptAddressTv,
          acceptTimeTv, circleViewIcon, lineView, llLeftLay, llRightLay, remarkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
