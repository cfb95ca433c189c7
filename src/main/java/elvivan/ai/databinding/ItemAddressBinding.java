/*
 * Binds the item_address layout, a RelativeLayout root with seven required children: three
 * TextView fields, a CheckBox, two CardView fields and a LinearLayout. inflate builds the tree and
 * hands it to bind. bind looks up every child by id in a fixed order, stops at the first absent
 * one with an exception naming it, and otherwise builds a holder whose final fields all point into
 * that tree. A caller that keeps one instance per root can update the fields directly without
 * further lookups.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addreddDetial;

  @NonNull
  public final CheckBox checkBoxView;

  @NonNull
  public final CardView llDelete;

  @NonNull
  public final CardView llEdit;

  @NonNull
  public final TextView nameUser;

  @NonNull
  public final TextView receiverPhoneTv;

  @NonNull
  public final LinearLayout resuleBackLl;

  /**
   * The parameter order matches the constructor call in bind; adding a view means changing the
   * field list, this signature and that call together.
   */
  private ItemAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView addreddDetial,
      @NonNull CheckBox checkBoxView, @NonNull CardView llDelete, @NonNull CardView llEdit,
      @NonNull TextView nameUser, @NonNull TextView receiverPhoneTv,
      @NonNull LinearLayout resuleBackLl) {
    this.rootView = rootView;
    this.addreddDetial = addreddDetial;
    this.checkBoxView = checkBoxView;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.nameUser = nameUser;
    this.receiverPhoneTv = receiverPhoneTv;
    this.resuleBackLl = resuleBackLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: a given parent supplies only layout params here, and attaching happens
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addredd_detial;
      TextView addreddDetial = rootView.findViewById(id);
      if (addreddDetial == null) {
        break missingId;
      }

      // The field checkBoxView is bound to the id moren, not to an id matching its name. Changing
      // the field name leaves this lookup unchanged, and the error message for a missing checkbox
      // names moren.
      id = R.id.moren;
      CheckBox checkBoxView = rootView.findViewById(id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      // The lookup assigns to a CardView variable, so a view with this id of another type throws
      // ClassCastException rather than the missing-view message.
      CardView llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      CardView llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.name_user;
      TextView nameUser = rootView.findViewById(id);
      if (nameUser == null) {
        break missingId;
      }

      id = R.id.receiverPhone_tv;
      TextView receiverPhoneTv = rootView.findViewById(id);
      if (receiverPhoneTv == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every required child has been found.
      id = R.id.resule_back_ll;
      LinearLayout resuleBackLl = rootView.findViewById(id);
      if (resuleBackLl == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a root that is not a RelativeLayout fails
      // with ClassCastException here.
      return new ItemAddressBinding((RelativeLayout) rootView, addreddDetial, checkBoxView,
          llDelete, llEdit, nameUser, receiverPhoneTv, resuleBackLl);
    }
    // id was updated before each lookup, so it names the failing one; for example, if only
    // name_user is missing, the message carries the resource name of name_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
