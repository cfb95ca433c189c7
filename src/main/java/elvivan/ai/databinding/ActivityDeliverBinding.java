/*
 * Holds typed references to the views of the activity_deliver layout, so callers reach them
 * through fields instead of repeated lookups. A caller either inflates the layout with one of the
 * inflate methods, which pass the new tree to bind, or hands a tree inflated elsewhere straight to
 * bind. bind looks up twenty-three required IDs in a fixed order and stops at the first one that
 * is absent, throwing with its resource name. Otherwise it builds an instance whose final fields
 * then never change. The top element of the tree must be a LinearLayout, since bind casts it to
 * one.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityDeliverBinding implements ViewBinding {
  /**
   * The tree handed to bind, returned by getRoot; it is the same object as bind's View argument,
   * only typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addAddressBtn;

  @NonNull
  public final TextView copyOne;

  @NonNull
  public final TextView copyTwo;

  @NonNull
  public final TextView courierCompanyTv;

  @NonNull
  public final LinearLayout courierInformationLayout;

  @NonNull
  public final TextView expressCorpPhoneTv;

  @NonNull
  public final TextView expressTidTv;

  @NonNull
  public final TextView itemInformationTv;

  @NonNull
  public final LinearLayout logisticsLayout;

  /**
   * logisticsList and scheduleList are bound as bare RecyclerViews; bind sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView logisticsList;

  @NonNull
  public final Button lookViewLogistics;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final EditText remakeEdit;

  @NonNull
  public final LinearLayout remakeLlView;

  @NonNull
  public final CardView saveBtnCardview;

  @NonNull
  public final Button saveDataBtn;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final Button selectBtnView;

  @NonNull
  public final TextView staruType;

  @NonNull
  public final LinearLayout suohuoLlLayout;

  @NonNull
  public final TextView tvReceiverAddr;

  @NonNull
  public final TextView tvReceiverPhone;

  /**
   * Private, so instances come only from bind, which has already null-checked every view it
   * passes; the constructor stores them without further checks.
   */
  private ActivityDeliverBinding(@NonNull LinearLayout rootView, @NonNull Button addAddressBtn,
      @NonNull TextView copyOne, @NonNull TextView copyTwo, @NonNull TextView courierCompanyTv,
      @NonNull LinearLayout courierInformationLayout, @NonNull TextView expressCorpPhoneTv,
      @NonNull TextView expressTidTv, @NonNull TextView itemInformationTv,
      @NonNull LinearLayout logisticsLayout, @NonNull RecyclerView logisticsList,
      @NonNull Button lookViewLogistics, @NonNull TextView orderIdTv, @NonNull TextView receiverName,
      @NonNull EditText remakeEdit, @NonNull LinearLayout remakeLlView,
      @NonNull CardView saveBtnCardview, @NonNull Button saveDataBtn,
      @NonNull RecyclerView scheduleList, @NonNull Button selectBtnView,
      @NonNull TextView staruType, @NonNull LinearLayout suohuoLlLayout,
      @NonNull TextView tvReceiverAddr, @NonNull TextView tvReceiverPhone) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.copyOne = copyOne;
    this.copyTwo = copyTwo;
    this.courierCompanyTv = courierCompanyTv;
    this.courierInformationLayout = courierInformationLayout;
    this.expressCorpPhoneTv = expressCorpPhoneTv;
    this.expressTidTv = expressTidTv;
    this.itemInformationTv = itemInformationTv;
    this.logisticsLayout = logisticsLayout;
    this.logisticsList = logisticsList;
    this.lookViewLogistics = lookViewLogistics;
    this.orderIdTv = orderIdTv;
    this.receiverName = receiverName;
    this.remakeEdit = remakeEdit;
    this.remakeLlView = remakeLlView;
    this.saveBtnCardview = saveBtnCardview;
    this.saveDataBtn = saveDataBtn;
    this.scheduleList = scheduleList;
    this.selectBtnView = selectBtnView;
    this.staruType = staruType;
    this.suohuoLlLayout = suohuoLlLayout;
    this.tvReceiverAddr = tvReceiverAddr;
    this.tvReceiverPhone = tvReceiverPhone;
  }

  /**
   * The covariant LinearLayout return type lets callers use LinearLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout parameters declared on the root
   * element are dropped; use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied by hand below. parent is still given, so
    // the inflater can build layout parameters for root from the parent's type and the layout's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.activity_deliver, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the new view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup below assigns id first and breaks out of this block at the first null result.
    // Only that first missing view is reported, and later IDs are not checked.
    missingId: {
      id = R.id.add_address_btn;
      // findViewById searches rootView and all its descendants and infers the result type from the
      // variable. A view with this ID but of another class fails with ClassCastException rather
      // than reaching the null check.
      Button addAddressBtn = rootView.findViewById(id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.copy_one;
      TextView copyOne = rootView.findViewById(id);
      if (copyOne == null) {
        break missingId;
      }

      id = R.id.copy_two;
      TextView copyTwo = rootView.findViewById(id);
      if (copyTwo == null) {
        break missingId;
      }

      id = R.id.courier_company_tv;
      TextView courierCompanyTv = rootView.findViewById(id);
      if (courierCompanyTv == null) {
        break missingId;
      }

      id = R.id.courier_information_layout;
      LinearLayout courierInformationLayout = rootView.findViewById(id);
      if (courierInformationLayout == null) {
        break missingId;
      }

      id = R.id.expressCorpPhone_tv;
      TextView expressCorpPhoneTv = rootView.findViewById(id);
      if (expressCorpPhoneTv == null) {
        break missingId;
      }

      id = R.id.expressTid_tv;
      TextView expressTidTv = rootView.findViewById(id);
      if (expressTidTv == null) {
        break missingId;
      }

      id = R.id.item_information_tv;
      TextView itemInformationTv = rootView.findViewById(id);
      if (itemInformationTv == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      LinearLayout logisticsLayout = rootView.findViewById(id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.logistics_list;
      RecyclerView logisticsList = rootView.findViewById(id);
      if (logisticsList == null) {
        break missingId;
      }

      id = R.id.look_view_logistics;
      Button lookViewLogistics = rootView.findViewById(id);
      if (lookViewLogistics == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      TextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.remake_edit;
      EditText remakeEdit = rootView.findViewById(id);
      if (remakeEdit == null) {
        break missingId;
      }

      id = R.id.remake_ll_view;
      LinearLayout remakeLlView = rootView.findViewById(id);
      if (remakeLlView == null) {
        break missingId;
      }

      id = R.id.save_btn_cardview;
      CardView saveBtnCardview = rootView.findViewById(id);
      if (saveBtnCardview == null) {
        break missingId;
      }

      id = R.id.save_data_btn;
      Button saveDataBtn = rootView.findViewById(id);
      if (saveDataBtn == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleList = rootView.findViewById(id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.select_btn_view;
      Button selectBtnView = rootView.findViewById(id);
      if (selectBtnView == null) {
        break missingId;
      }

      id = R.id.staru_type;
      TextView staruType = rootView.findViewById(id);
      if (staruType == null) {
        break missingId;
      }

      id = R.id.suohuo_ll_layout;
      LinearLayout suohuoLlLayout = rootView.findViewById(id);
      if (suohuoLlLayout == null) {
        break missingId;
      }

      id = R.id.tv_receiverAddr;
      TextView tvReceiverAddr = rootView.findViewById(id);
      if (tvReceiverAddr == null) {
        break missingId;
      }

      id = R.id.tv_receiverPhone;
      TextView tvReceiverPhone = rootView.findViewById(id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the layout's top
      // element to be a LinearLayout; otherwise ClassCastException is thrown here.
      return new ActivityDeliverBinding((LinearLayout) rootView, addAddressBtn, copyOne, copyTwo,
          courierCompanyTv, courierInformationLayout, expressCorpPhoneTv, expressTidTv,
          itemInformationTv, logisticsLayout, logisticsList, lookViewLogistics, orderIdTv,
          receiverName, remakeEdit, remakeLlView, saveBtnCardview, saveDataBtn, scheduleList,
          selectBtnView, staruType, suohuoLlLayout, tvReceiverAddr, tvReceiverPhone);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. For example, if
    // copy_two is absent, id still holds R.id.copy_two and the message ends with id/copy_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
