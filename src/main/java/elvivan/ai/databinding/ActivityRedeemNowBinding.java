package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_redeem_now.xml}.
 * <p>
 * This class is generated, do not edit.
 */
public final class ActivityRedeemNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view binding {@code add_address_car}.
   */
  @NonNull
  public final CardView addAddressCar;

  /**
   * The view binding {@code address_tv}.
   */
  @NonNull
  public final TextView addressTv;

  /**
   * The view binding {@code coin_price_tv_now}.
   */
  @NonNull
  public final TextView coinPriceTvNow;

  @NonNull
  public final CardView comfirmBtn;

  /**
   * The view binding {@code cover_iamge}.
   */
  @NonNull
  public final ImageView coverIamge;

  /**
   * The view binding {@code detailed_address_ll}.
   */
  @NonNull
  public final LinearLayout detailedAddressLl;

  /**
   * The view binding {@code detailed_address_tv}.
   */
  @NonNull
  public final TextView detailedAddressTv;

  @NonNull
  public final TextView priceTvNow;

  /**
   * The view binding {@code receiver_name_tv}.
   */
  @NonNull
  public final TextView receiverNameTv;

  /**
   * The view binding {@code redeem_now_btn_v}.
   */
  @NonNull
  public final Button redeemNowBtnV;

  /**
   * The view binding {@code second_title_tv}.
   */
  @NonNull
  public final TextView secondTitleTv;

  /**
   * The view binding {@code tel}.
   */
  @NonNull
  public final TextView tel;

  /**
   * The view binding {@code title_one_tv}.
   */
  @NonNull
  public final TextView titleOneTv;

  private ActivityRedeemNowBinding(@NonNull LinearLayout rootView, @NonNull CardView addAddressCar,
      @NonNull TextView addressTv, @NonNull TextView coinPriceTvNow,
      @NonNull CardView comfirmBtn, @NonNull ImageView coverIamge,
      @NonNull LinearLayout detailedAddressLl, @NonNull TextView detailedAddressTv,
      @NonNull TextView priceTvNow, @NonNull TextView receiverNameTv,
      @NonNull Button redeemNowBtnV, @NonNull TextView secondTitleTv, @NonNull TextView tel,
      @NonNull TextView titleOneTv) {
    this.rootView = rootView;
    this.addAddressCar = addAddressCar;
    this.addressTv = addressTv;
    this.coinPriceTvNow = coinPriceTvNow;
    this.comfirmBtn = comfirmBtn;
    this.coverIamge = coverIamge;
    this.detailedAddressLl = detailedAddressLl;
    this.detailedAddressTv = detailedAddressTv;
    this.priceTvNow = priceTvNow;
    this.receiverNameTv = receiverNameTv;
    this.redeemNowBtnV = redeemNowBtnV;
    this.secondTitleTv = secondTitleTv;
    this.tel = tel;
    this.titleOneTv = titleOneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @returns a new {@link ActivityRedeemNowBinding} instance.
   */
  @NonNull
  public static ActivityRedeemNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Programmatic inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @param parent an optional parent group, or {@code null} if none is available.
   * @param attachToParent whether the inflated layout should be attached to the {@code parent}.
   * @returns a new {@link ActivityRedeemNowBinding} instance.
   */
  @NonNull
  public static ActivityRedeemNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeem_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binder for this view binding.
   * This method is intended for advanced users like library developers and should be used
   * with care. For the common use case use the inflate method.
   * @param rootView The root of the inflated hierarchy. This view will have LayoutParams
   * that match the ones provided in the layout file.
   * @returns a new {@link ActivityRedeemNowBinding} instance.
   */
  @NonNull
  public static ActivityRedeemNowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_address_car;
      CardView addAddressCar = rootView.findViewById(id);
      if (addAddressCar == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.coinPrice_tv_now;
      TextView coinPriceTvNow = rootView.findViewById(id);
      if (coinPriceTvNow == null) {
        break missingId;
      }

      id = R.id.comfirm_btn;
      CardView comfirmBtn = rootView.findViewById(id);
      if (comfirmBtn == null) {
        break missingId;
      }

      id = R.id.cover_iamge;
      ImageView coverIamge = rootView.findViewById(id);
      if (coverIamge == null) {
        break missingId;
      }

      id = R.id.detailed_address_ll;
      LinearLayout detailedAddressLl = rootView.findViewById(id);
      if (detailedAddressLl == null) {
        break missingId;
      }

      id = R.id.detailed_address_tv;
      TextView detailedAddressTv = rootView.findViewById(id);
      if (detailedAddressTv == null) {
        break missingId;
      }

      id = R.id.price_tv_now;
      TextView priceTvNow = rootView.findViewById(id);
      if (priceTvNow == null) {
        break missingId;
      }

      id = R.id.receiver_name_tv;
      TextView receiverNameTv = rootView.findViewById(id);
      if (receiverNameTv == null) {
        break missingId;
      }

      id = R.id.redeem_now_btn_v;
      Button redeemNowBtnV = rootView.findViewById(id);
      if (redeemNowBtnV == null) {
        break missingId;
      }

      id = R.id.second_title_tv;
      TextView secondTitleTv = rootView.findViewById(id);
      if (secondTitleTv == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.title_one_tv;
      TextView titleOneTv = rootView.findViewById(id);
      if (titleOneTv == null) {
        break missingId;
      }

      return new ActivityRedeemNowBinding((LinearLayout) rootView, addAddressCar, addressTv,
          coinPriceTvNow, comfirmBtn, coverIamge, detailedAddressLl, detailedAddressTv, priceTvNow,
          receiverNameTv, redeemNowBtnV, secondTitleTv, tel, titleOneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
