/*
 * Binds item_logistics by checking eleven required children under a RelativeLayout root: eight
 * TextViews and three CardViews. inflate creates the tree and defers to bind, which searches the
 * ids in a fixed order. bind throws on the first id not found and otherwise passes every view to
 * the private constructor, so the public fields are all set together or not at all.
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

public final class ItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so only TextView APIs are available without a cast; a Button in the
   * layout still satisfies this type, since Button extends TextView.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final CardView copyCarview;

  @NonNull
  public final TextView deliverStatusNameTv;

  @NonNull
  public final CardView fillInAddress;

  @NonNull
  public final TextView fillInAddressTv;

  @NonNull
  public final CardView lookLogistics;

  @NonNull
  public final TextView lookLogisticsTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView receiverAddrTv;

  @NonNull
  public final TextView receiverPhoneTv;

  @NonNull
  public final TextView receiverTv;

  /**
   * Being private, the constructor can only be reached through bind, which has already confirmed
   * each argument is non-null.
   */
  private ItemLogisticsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAction,
      @NonNull CardView copyCarview, @NonNull TextView deliverStatusNameTv,
      @NonNull CardView fillInAddress, @NonNull TextView fillInAddressTv,
      @NonNull CardView lookLogistics, @NonNull TextView lookLogisticsTv,
      @NonNull TextView orderIdTv, @NonNull TextView receiverAddrTv,
      @NonNull TextView receiverPhoneTv, @NonNull TextView receiverTv) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.copyCarview = copyCarview;
    this.deliverStatusNameTv = deliverStatusNameTv;
    this.fillInAddress = fillInAddress;
    this.fillInAddressTv = fillInAddressTv;
    this.lookLogistics = lookLogistics;
    this.lookLogisticsTv = lookLogisticsTv;
    this.orderIdTv = orderIdTv;
    this.receiverAddrTv = receiverAddrTv;
    this.receiverPhoneTv = receiverPhoneTv;
    this.receiverTv = receiverTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsBinding bind(@NonNull View rootView) {
    int id;
    // Eleven ids are searched in this order. If receiver_tv, the last, is missing, all ten earlier
    // lookups run first and the error names receiver_tv.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.copy_carview;
      CardView copyCarview = rootView.findViewById(id);
      if (copyCarview == null) {
        break missingId;
      }

      id = R.id.deliver_status_name_tv;
      TextView deliverStatusNameTv = rootView.findViewById(id);
      if (deliverStatusNameTv == null) {
        break missingId;
      }

      id = R.id.fill_in_address;
      CardView fillInAddress = rootView.findViewById(id);
      if (fillInAddress == null) {
        break missingId;
      }

      id = R.id.fill_in_address_tv;
      TextView fillInAddressTv = rootView.findViewById(id);
      if (fillInAddressTv == null) {
        break missingId;
      }

      id = R.id.look_logistics;
      CardView lookLogistics = rootView.findViewById(id);
      if (lookLogistics == null) {
        break missingId;
      }

      id = R.id.look_logistics_tv;
      TextView lookLogisticsTv = rootView.findViewById(id);
      if (lookLogisticsTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      // receiverAddr_tv mixes camel case with an underscore; R field names copy layout ids
      // exactly, so renaming it in the layout requires this reference to change too.
      id = R.id.receiverAddr_tv;
      TextView receiverAddrTv = rootView.findViewById(id);
      if (receiverAddrTv == null) {
        break missingId;
      }

      id = R.id.receiver_phone_tv;
      TextView receiverPhoneTv = rootView.findViewById(id);
      if (receiverPhoneTv == null) {
        break missingId;
      }

      id = R.id.receiver_tv;
      TextView receiverTv = rootView.findViewById(id);
      if (receiverTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eleven lookups succeed, so a wrong root
      // class surfaces as ClassCastException only when no id is missing.
      return new ItemLogisticsBinding((RelativeLayout) rootView, btnAction, copyCarview, deliverStatusNameTv, fillInAddress, fillInAddressTv, lookLogistics, lookLogisticsTv, orderIdTv, receiverAddrTv, receiverPhoneTv, receiverTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
