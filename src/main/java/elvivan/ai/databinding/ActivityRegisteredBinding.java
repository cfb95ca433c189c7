package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_registered.xml}.
 * <p>
 * This class is generated, do not edit.
 */
public final class ActivityRegisteredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view binding {@code add_wa_tv_time}.
   */
  @NonNull
  public final TextView addWaTvTime;

  /**
   * The view binding {@code ed_verification_code}.
   */
  @NonNull
  public final EditText edVerificationCode;

  /**
   * The view binding {@code edt_phone}.
   */
  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final CardView obtainCardBtnTime;

  /**
   * The view binding {@code password_one}.
   */
  @NonNull
  public final EditText passwordOne;

  /**
   * The view binding {@code password_two}.
   */
  @NonNull
  public final EditText passwordTwo;

  @NonNull
  public final CardView restBtnCar;

  private ActivityRegisteredBinding(@NonNull RelativeLayout rootView, @NonNull TextView addWaTvTime,
      @NonNull EditText edVerificationCode, @NonNull EditText edtPhone,
      @NonNull CardView obtainCardBtnTime, @NonNull EditText passwordOne,
      @NonNull EditText passwordTwo, @NonNull CardView restBtnCar) {
    this.rootView = rootView;
    this.addWaTvTime = addWaTvTime;
    this.edVerificationCode = edVerificationCode;
    this.edtPhone = edtPhone;
    this.obtainCardBtnTime = obtainCardBtnTime;
    this.passwordOne = passwordOne;
    this.passwordTwo = passwordTwo;
    this.restBtnCar = restBtnCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @returns a new {@link ActivityRegisteredBinding} instance.
   */
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Programmatic inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @param parent an optional parent group, or {@code null} if none is available.
   * @param attachToParent whether the inflated layout should be attached to the {@code parent}.
   * @returns a new {@link ActivityRegisteredBinding} instance.
   */
  @NonNull
  public static ActivityRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registered, parent, false);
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
   * @returns a new {@link ActivityRegisteredBinding} instance.
   */
  @NonNull
  public static ActivityRegisteredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_wa_tv_time;
      TextView addWaTvTime = rootView.findViewById(id);
      if (addWaTvTime == null) {
        break missingId;
      }

      id = R.id.ed_verification_code;
      EditText edVerificationCode = rootView.findViewById(id);
      if (edVerificationCode == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.obtain_card_btn_time;
      CardView obtainCardBtnTime = rootView.findViewById(id);
      if (obtainCardBtnTime == null) {
        break missingId;
      }

      id = R.id.password_one;
      EditText passwordOne = rootView.findViewById(id);
      if (passwordOne == null) {
        break missingId;
      }

      id = R.id.password_two;
      EditText passwordTwo = rootView.findViewById(id);
      if (passwordTwo == null) {
        break missingId;
      }

      id = R.id.rest_btn_car;
      CardView restBtnCar = rootView.findViewById(id);
      if (restBtnCar == null) {
        break missingId;
      }

      return new ActivityRegisteredBinding((RelativeLayout) rootView, addWaTvTime, edVerificationCode,
          edtPhone, obtainCardBtnTime, passwordOne, passwordTwo, restBtnCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
