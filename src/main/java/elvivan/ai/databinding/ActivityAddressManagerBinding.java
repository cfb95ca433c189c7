package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for use in {@link android.app.Activity} classes.
 */
public final class ActivityAddressManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView NewAddress;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView lookLogisticsTv;

  private ActivityAddressManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CardView NewAddress, @NonNull RecyclerView addressList,
      @NonNull TextView lookLogisticsTv) {
    this.rootView = rootView;
    this.NewAddress = NewAddress;
    this.addressList = addressList;
    this.lookLogisticsTv = lookLogisticsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view to set this binding's content view.
   *
   * @param inflater the LayoutInflater used to inflate the binding layout
   * @return the new binding instance
   */
  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view to be used as a sub-view of a parent view.
   *
   * @param inflater the LayoutInflater used to inflate the binding layout
   * @param parent if {@code attachToParent} is true, the parent view of the inflated binding layout;
   *     otherwise, a view parent that can be used to resolve layout parameters
   * @param attachToParent whether the inflated view should be attached to the {@code parent}
   * @return the new binding instance
   */
  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root, not the parent it would be
    // added to.
    View root = inflater.inflate(R.layout.activity_address_manager, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, gives a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view with a previous result.
   *
   * @param rootView the root view to bind
   * @return the new binding instance
   */
  @NonNull
  public static ActivityAddressManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and the first miss ends the block with its id still set, so the
    // error names that view alone.
    missingId: {
      id = R.id.New_address;
      CardView NewAddress = rootView.findViewById(id);
      if (NewAddress == null) {
        break missingId;
      }

      id = R.id.address_list;
      RecyclerView addressList = rootView.findViewById(id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.look_logistics_tv;
      TextView lookLogisticsTv = rootView.findViewById(id);
      if (lookLogisticsTv == null) {
        break missingId;
      }

      // Only reached when all three views exist; the root is cast to LinearLayout and fails with
      // ClassCastException if the layout root is of another type.
      return new ActivityAddressManagerBinding((LinearLayout) rootView, NewAddress, addressList,
          lookLogisticsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
