/*
 * Binds the item_interstellar layout, whose root is a LinearLayout, and exposes five required
 * children. bind checks each id in turn and builds the binding only when all are present;
 * otherwise it throws, naming the first one absent.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import core.library.com.widget.view.RadiusCardView;

import elvivan.ai.R;

public final class ItemInterstellarBinding implements ViewBinding {
  /**
   * Held as a LinearLayout; bind casts the given root to that type, so a root of another class
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addViewLl;

  @NonNull
  public final RelativeLayout bgV;

  @NonNull
  public final RadiusCardView carV;

  /**
   * Bound as a TextView; an EditText in the layout also satisfies this type, since EditText
   * extends TextView.
   */
  @NonNull
  public final TextView hintEdt;

  @NonNull
  public final TextView starNumView;

  private ItemInterstellarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addViewLl, @NonNull RelativeLayout bgV,
      @NonNull RadiusCardView carV, @NonNull TextView hintEdt, @NonNull TextView starNumView) {
    this.rootView = rootView;
    this.addViewLl = addViewLl;
    this.bgV = bgV;
    this.carV = carV;
    this.hintEdt = hintEdt;
    this.starNumView = starNumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterstellarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterstellarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.item_interstellar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterstellarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.add_view_ll;
      LinearLayout addViewLl = rootView.findViewById(id);
      if (addViewLl == null) {
        break missingId;
      }

      id = R.id.bg_v;
      RelativeLayout bgV = rootView.findViewById(id);
      if (bgV == null) {
        break missingId;
      }

      id = R.id.car_v;
      RadiusCardView carV = rootView.findViewById(id);
      if (carV == null) {
        break missingId;
      }

      id = R.id.hint_edt;
      TextView hintEdt = rootView.findViewById(id);
      if (hintEdt == null) {
        break missingId;
      }

      id = R.id.starNum_view;
      TextView starNumView = rootView.findViewById(id);
      if (starNumView == null) {
        break missingId;
      }

      return new ItemInterstellarBinding((LinearLayout) rootView, addViewLl, bgV, carV, hintEdt,
          starNumView);
    }
    // For example, if starNum_view is the missing one, the message is "Missing required view with
    // ID: " followed by a resource name ending in id/starNum_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
