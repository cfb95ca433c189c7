/*
 * Holds typed references to the twenty-six required views of the activity_deliver_phone layout,
 * built the same way as ActivityDeliverBinding: inflate creates the tree and passes it to bind,
 * and bind checks each ID in order and throws naming the first absent one. Most IDs match those of
 * activity_deliver, but several are typed differently here, mainly CardView where the other
 * binding has Button, TextView or LinearLayout. It also adds Order_information,
 * express_information_content and look_logistics_tv. The top element must be a LinearLayout for
 * the cast in bind.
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

public final class ActivityDeliverPhoneBinding implements ViewBinding {
  /**
   * The tree passed to bind, typed as LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID Order_information; the capital letter in the ID carries into the field name
   * unchanged.
   */
  @NonNull
  public final TextView OrderInformation;

  /**
   * A CardView here, whereas ActivityDeliverBinding types the same ID as a Button. Code written
   * against one binding's field can only take the other's through a common View type.
   */
  @NonNull
  public final CardView addAddressBtn;

  /**
   * copyOne and copyTwo are CardViews in this layout but TextViews in activity_deliver, so
   * TextView methods such as setText are not available on them here.
   */
  @NonNull
  public final CardView copyOne;

  @NonNull
  public final CardView copyTwo;

  @NonNull
  public final TextView courierCompanyTv;

  /**
   * courierInformationLayout and logisticsLayout are CardViews here rather than the LinearLayouts
   * used by ActivityDeliverBinding.
   */
  @NonNull
  public final CardView courierInformationLayout;

  @NonNull
  public final TextView expressCorpPhoneTv;

  @NonNull
  public final TextView expressInformationContent;

  @NonNull
  public final TextView expressTidTv;

  @NonNull
  public final TextView itemInformationTv;

  @NonNull
  public final CardView logisticsLayout;

  @NonNull
  public final RecyclerView logisticsList;

  @NonNull
  public final TextView lookLogisticsTv;

  /**
   * lookViewLogistics is a CardView here but a Button in ActivityDeliverBinding; the text shown
   * for it comes from the separate lookLogisticsTv field.
   */
  @NonNull
  public final CardView lookViewLogistics;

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
   * Private; only bind calls it, after every view has passed its null check.
   */
  private ActivityDeliverPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView OrderInformation, @NonNull CardView addAddressBtn,
      @NonNull CardView copyOne, @NonNull CardView copyTwo, @NonNull TextView courierCompanyTv,
      @NonNull CardView courierInformationLayout, @NonNull TextView expressCorpPhoneTv,
      @NonNull TextView expressInformationContent, @NonNull TextView expressTidTv,
      @NonNull TextView itemInformationTv, @NonNull CardView logisticsLayout,
      @NonNull RecyclerView logisticsList, @NonNull TextView lookLogisticsTv,
      @NonNull CardView lookViewLogistics, @NonNull TextView orderIdTv,
      @NonNull TextView receiverName, @NonNull EditText remakeEdit,
      @NonNull LinearLayout remakeLlView, @NonNull CardView saveBtnCardview,
      @NonNull Button saveDataBtn, @NonNull RecyclerView scheduleList,
      @NonNull Button selectBtnView, @NonNull TextView staruType,
      @NonNull LinearLayout suohuoLlLayout, @NonNull TextView tvReceiverAddr,
      @NonNull TextView tvReceiverPhone) {
    this.rootView = rootView;
    this.OrderInformation = OrderInformation;
    this.addAddressBtn = addAddressBtn;
    this.copyOne = copyOne;
    this.copyTwo = copyTwo;
    this.courierCompanyTv = courierCompanyTv;
    this.courierInformationLayout = courierInformationLayout;
    this.expressCorpPhoneTv = expressCorpPhoneTv;
    this.expressInformationContent = expressInformationContent;
    this.expressTidTv = expressTidTv;
    this.itemInformationTv = itemInformationTv;
    this.logisticsLayout = logisticsLayout;
    this.logisticsList = logisticsList;
    this.lookLogisticsTv = lookLogisticsTv;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters declared on the root element are dropped during
   * inflation.
   */
  @NonNull
  public static ActivityDeliverPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for root while attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.activity_deliver_phone, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverPhoneBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still holding that view's ID, so only
    // the first missing view in the order below is reported.
    missingId: {
      // Lookups start with Order_information, so in a layout missing several IDs this one is named
      // before add_address_btn.
      id = R.id.Order_information;
      TextView OrderInformation = rootView.findViewById(id);
      if (OrderInformation == null) {
        break missingId;
      }

      id = R.id.add_address_btn;
      // The inferred type must match the layout's element: if add_address_btn were a Button in
      // this layout, this line would throw ClassCastException instead of the missing-view error.
      CardView addAddressBtn = rootView.findViewById(id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.copy_one;
      CardView copyOne = rootView.findViewById(id);
      if (copyOne == null) {
        break missingId;
      }

      id = R.id.copy_two;
      CardView copyTwo = rootView.findViewById(id);
      if (copyTwo == null) {
        break missingId;
      }

      id = R.id.courier_company_tv;
      TextView courierCompanyTv = rootView.findViewById(id);
      if (courierCompanyTv == null) {
        break missingId;
      }

      id = R.id.courier_information_layout;
      CardView courierInformationLayout = rootView.findViewById(id);
      if (courierInformationLayout == null) {
        break missingId;
      }

      id = R.id.expressCorpPhone_tv;
      TextView expressCorpPhoneTv = rootView.findViewById(id);
      if (expressCorpPhoneTv == null) {
        break missingId;
      }

      id = R.id.express_information_content;
      TextView expressInformationContent = rootView.findViewById(id);
      if (expressInformationContent == null) {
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
      CardView logisticsLayout = rootView.findViewById(id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.logistics_list;
      RecyclerView logisticsList = rootView.findViewById(id);
      if (logisticsList == null) {
        break missingId;
      }

      id = R.id.look_logistics_tv;
      TextView lookLogisticsTv = rootView.findViewById(id);
      if (lookLogisticsTv == null) {
        break missingId;
      }

      id = R.id.look_view_logistics;
      CardView lookViewLogistics = rootView.findViewById(id);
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

      // Reached only after all twenty-six lookups succeeded; the cast throws ClassCastException if
      // the top element is not a LinearLayout.
      return new ActivityDeliverPhoneBinding((LinearLayout) rootView, OrderInformation,
          addAddressBtn, copyOne, copyTwo, courierCompanyTv, courierInformationLayout,
          expressCorpPhoneTv, expressInformationContent, expressTidTv, itemInformationTv,
          logisticsLayout, logisticsList, lookLogisticsTv, lookViewLogistics, orderIdTv,
          receiverName, remakeEdit, remakeLlView, saveBtnCardview, saveDataBtn, scheduleList,
          selectBtnView, staruType, suohuoLlLayout, tvReceiverAddr, tvReceiverPhone);
    }
    // For example, a layout without look_logistics_tv leaves id at R.id.look_logistics_tv, and the
    // message ends with id/look_logistics_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
