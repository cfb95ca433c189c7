/*
 * Binds the item_clock_in_rule layout: a RelativeLayout root holding one image and one text view.
 * inflate creates the tree and passes it to bind, which looks up heard_img and then itemName_t by
 * ID. A missing view stops the lookups, and bind throws a NullPointerException carrying that
 * view's resource name. Otherwise it returns a binding with final, non-null references to the root
 * and both children.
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

public final class ItemClockInRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView heardImg;

  @NonNull
  public final TextView itemNameT;

  private ItemClockInRuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView heardImg,
      @NonNull TextView itemNameT) {
    this.rootView = rootView;
    this.heardImg = heardImg;
    this.itemNameT = itemNameT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The attachToParent flag decides separately
    // whether the view is added to it.
    View root = inflater.inflate(R.layout.item_clock_in_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInRuleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // heard_img is checked first, so if both views are missing, the reported ID is heard_img.
      id = R.id.heard_img;
      ImageView heardImg = rootView.findViewById(id);
      if (heardImg == null) {
        break missingId;
      }

      id = R.id.itemName_t;
      TextView itemNameT = rootView.findViewById(id);
      if (itemNameT == null) {
        break missingId;
      }

      // Root cast to RelativeLayout happens only after both lookups succeed. A root of another
      // type then fails with a ClassCastException.
      return new ItemClockInRuleBinding((RelativeLayout) rootView, heardImg, itemNameT);
    }
    // id names the first of the two lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
