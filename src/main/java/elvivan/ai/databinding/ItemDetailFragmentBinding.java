/*
 * Gives typed access to the item_detail_fragment layout: two TextViews and two CardViews under a
 * RelativeLayout root. Callers go through inflate or bind. bind checks the four ids in the order
 * add_wa_tv, dec_wa_tv, obtain_card_btn, use_card_btn. It throws a NullPointerException naming the
 * first id that is absent.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addWaTv;

  @NonNull
  public final TextView decWaTv;

  @NonNull
  public final CardView obtainCardBtn;

  @NonNull
  public final CardView useCardBtn;

  /**
   * Private, so the four views always arrive already checked by bind.
   */
  private ItemDetailFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView addWaTv,
      @NonNull TextView decWaTv, @NonNull CardView obtainCardBtn, @NonNull CardView useCardBtn) {
    this.rootView = rootView;
    this.addWaTv = addWaTv;
    this.decWaTv = decWaTv;
    this.obtainCardBtn = obtainCardBtn;
    this.useCardBtn = useCardBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent.
    // Attaching happens next, only on request.
    View root = inflater.inflate(R.layout.item_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_wa_tv;
      TextView addWaTv = rootView.findViewById(id);
      if (addWaTv == null) {
        break missingId;
      }

      id = R.id.dec_wa_tv;
      TextView decWaTv = rootView.findViewById(id);
      if (decWaTv == null) {
        break missingId;
      }

      id = R.id.obtain_card_btn;
      // Declared as CardView, so the view under obtain_card_btn must be a CardView or a subclass.
      // Otherwise the assignment throws ClassCastException.
      CardView obtainCardBtn = rootView.findViewById(id);
      if (obtainCardBtn == null) {
        break missingId;
      }

      id = R.id.use_card_btn;
      CardView useCardBtn = rootView.findViewById(id);
      if (useCardBtn == null) {
        break missingId;
      }

      return new ItemDetailFragmentBinding((RelativeLayout) rootView, addWaTv, decWaTv,
          obtainCardBtn, useCardBtn);
    }
    // id holds whichever of the four ids failed. Its resource name, in package:id/entry form, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
