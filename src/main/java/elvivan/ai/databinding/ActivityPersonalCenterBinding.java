package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_personal_center.xml}.
 * <p>
 * This class is generated, do not edit.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view binding {@code birthday_tv_view}.
   */
  @NonNull
  public final TextView birthdayTvView;

  @NonNull
  public final EditText cityEdit;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final RadioButton femaleRadBtn;

  @NonNull
  public final EditText fullName;

  /**
   * The view binding {@code head_icon_view}.
   */
  @NonNull
  public final ImageView headIconView;

  @NonNull
  public final RadioButton maleRadBtn;

  @NonNull
  public final EditText phone2View;

  /**
   * The view binding {@code phone_view}.
   */
  @NonNull
  public final TextView phoneView;

  /**
   * The view binding {@code save_car_btn}.
   */
  @NonNull
  public final Button saveCarBtn;

  /**
   * The view binding {@code tv_user_name}.
   */
  @NonNull
  public final EditText tvUserName;

  /**
   * The view binding {@code user_en_name_tv}.
   */
  @NonNull
  public final EditText userEnNameTv;

  private ActivityPersonalCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView birthdayTvView, @NonNull EditText cityEdit, @NonNull EditText emailView,
      @NonNull RadioButton femaleRadBtn, @NonNull EditText fullName,
      @NonNull ImageView headIconView, @NonNull RadioButton maleRadBtn,
      @NonNull EditText phone2View, @NonNull TextView phoneView, @NonNull Button saveCarBtn,
      @NonNull EditText tvUserName, @NonNull EditText userEnNameTv) {
    this.rootView = rootView;
    this.birthdayTvView = birthdayTvView;
    this.cityEdit = cityEdit;
    this.emailView = emailView;
    this.femaleRadBtn = femaleRadBtn;
    this.fullName = fullName;
    this.headIconView = headIconView;
    this.maleRadBtn = maleRadBtn;
    this.phone2View = phone2View;
    this.phoneView = phoneView;
    this.saveCarBtn = saveCarBtn;
    this.tvUserName = tvUserName;
    this.userEnNameTv = userEnNameTv;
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
   * @returns a new {@link ActivityPersonalCenterBinding} instance.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Programmatic inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @param parent an optional parent group, or {@code null} if none is available.
   * @param attachToParent whether the inflated layout should be attached to the {@code parent}.
   * @returns a new {@link ActivityPersonalCenterBinding} instance.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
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
   * @returns a new {@link ActivityPersonalCenterBinding} instance.
   */
  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.birthday_tv_view;
      TextView birthdayTvView = rootView.findViewById(id);
      if (birthdayTvView == null) {
        break missingId;
      }

      id = R.id.city_edit;
      EditText cityEdit = rootView.findViewById(id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.email_view;
      EditText emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.female_rad_btn;
      RadioButton femaleRadBtn = rootView.findViewById(id);
      if (femaleRadBtn == null) {
        break missingId;
      }

      id = R.id.full_name;
      EditText fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.head_icon_view;
      ImageView headIconView = rootView.findViewById(id);
      if (headIconView == null) {
        break missingId;
      }

      id = R.id.male_rad_btn;
      RadioButton maleRadBtn = rootView.findViewById(id);
      if (maleRadBtn == null) {
        break missingId;
      }

      id = R.id.phone2_view;
      EditText phone2View = rootView.findViewById(id);
      if (phone2View == null) {
        break missingId;
      }

      id = R.id.phone_view;
      TextView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.save_car_btn;
      Button saveCarBtn = rootView.findViewById(id);
      if (saveCarBtn == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      EditText tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userEnName_tv;
      EditText userEnNameTv = rootView.findViewById(id);
      if (userEnNameTv == null) {
        break missingId;
      }

      return new ActivityPersonalCenterBinding((RelativeLayout) rootView, birthdayTvView, cityEdit,
          emailView, femaleRadBtn, fullName, headIconView, maleRadBtn, phone2View, phoneView,
          saveCarBtn, tvUserName, userEnNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
