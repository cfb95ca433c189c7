package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wynsbin.vciv.VerificationCodeInputView;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_security_settings.xml}. This class implements {@link androidx.viewbinding.ViewBinding} to provide type-safe access to the views in the layout.
 */
public final class ActivitySecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText pasdOne;

  @NonNull
  public final EditText pasdTwo;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final CardView setpaswordView;

  @NonNull
  public final TextView tipsTvCode;

  @NonNull
  public final CardView vcivBtnView;

  @NonNull
  public final VerificationCodeInputView vcivCodeView;

  @NonNull
  public final TextView vecBtnTv;

  /**
   * The constructor is private; bind is the only way in, and it supplies a checked view for every
   * argument.
   */
  private ActivitySecuritySettingsBinding(@NonNull LinearLayout rootView, @NonNull EditText pasdOne,
      @NonNull EditText pasdTwo, @NonNull TextView phoneNumber, @NonNull CardView setpaswordView,
      @NonNull TextView tipsTvCode, @NonNull CardView vcivBtnView,
      @NonNull VerificationCodeInputView vcivCodeView, @NonNull TextView vecBtnTv) {
    this.rootView = rootView;
    this.pasdOne = pasdOne;
    this.pasdTwo = pasdTwo;
    this.phoneNumber = phoneNumber;
    this.setpaswordView = setpaswordView;
    this.tipsTvCode = tipsTvCode;
    this.vcivBtnView = vcivBtnView;
    this.vcivCodeView = vcivCodeView;
    this.vecBtnTv = vecBtnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActivitySecuritySettingsBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @return A new instance of ActivitySecuritySettingsBinding for the given LayoutInflater.
   */
  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and adds a new instance of ActivitySecuritySettingsBinding to the parent.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent The ViewGroup to add this view to.
   * @return A new instance of ActivitySecuritySettingsBinding for the given LayoutInflater and ViewGroup.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; the view is added to it only when
    // attachToParent asks for that.
    View root = inflater.inflate(R.layout.activity_security_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views to this view binding.
   *
   * @param rootView The root view of the layout file.
   * @return A new ActivitySecuritySettingsBinding binding object.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivitySecuritySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks with id set to the view it just searched for, so the error names exactly
    // that view.
    missingId: {
      id = R.id.pasd_one;
      EditText pasdOne = rootView.findViewById(id);
      if (pasdOne == null) {
        break missingId;
      }

      id = R.id.pasd_two;
      EditText pasdTwo = rootView.findViewById(id);
      if (pasdTwo == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = rootView.findViewById(id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.setpasword_view;
      CardView setpaswordView = rootView.findViewById(id);
      if (setpaswordView == null) {
        break missingId;
      }

      id = R.id.tips_tv_code;
      TextView tipsTvCode = rootView.findViewById(id);
      if (tipsTvCode == null) {
        break missingId;
      }

      id = R.id.vciv_btn_view;
      CardView vcivBtnView = rootView.findViewById(id);
      if (vcivBtnView == null) {
        break missingId;
      }

      id = R.id.vciv_code_view;
      // VerificationCodeInputView comes from an external library; the lookup only succeeds if the
      // layout declares that class or a subclass under this id.
      VerificationCodeInputView vcivCodeView = rootView.findViewById(id);
      if (vcivCodeView == null) {
        break missingId;
      }

      id = R.id.vec_btn_tv;
      TextView vecBtnTv = rootView.findViewById(id);
      if (vecBtnTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after all eight lookups have
      // succeeded.
      return new ActivitySecuritySettingsBinding((LinearLayout) rootView, pasdOne, pasdTwo,
          phoneNumber, setpaswordView, tipsTvCode, vcivBtnView, vcivCodeView, vecBtnTv);
    }
    // This point is reached only through a break, so id is always assigned before it is used here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
