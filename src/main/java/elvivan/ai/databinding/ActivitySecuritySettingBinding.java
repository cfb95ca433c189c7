package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_security_setting.xml}. This class implements {@link androidx.viewbinding.ViewBinding} to provide type-safe access to the views in the layout.
 */
public final class ActivitySecuritySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView logOut;

  @NonNull
  public final CardView passwordCarview;

  /**
   * Only bind calls this constructor, and it does so after both cards have been found.
   */
  private ActivitySecuritySettingBinding(@NonNull LinearLayout rootView, @NonNull CardView logOut,
      @NonNull CardView passwordCarview) {
    this.rootView = rootView;
    this.logOut = logOut;
    this.passwordCarview = passwordCarview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActivitySecuritySettingBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @return A new instance of ActivitySecuritySettingBinding for the given LayoutInflater.
   */
  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and adds a new instance of ActivitySecuritySettingBinding to the parent.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent The ViewGroup to add this view to.
   * @return A new instance of ActivitySecuritySettingBinding for the given LayoutInflater and ViewGroup.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root equal to the layout root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
    // If parent is null while this flag is true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views to this view binding.
   *
   * @param rootView The root view of the layout file.
   * @return A new ActivitySecuritySettingBinding binding object.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
    int id;
    // The first card that findViewById cannot locate ends the block, and id is left holding that
    // card's id.
    missingId: {
      id = R.id.log_out;
      CardView logOut = rootView.findViewById(id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.password_carview;
      CardView passwordCarview = rootView.findViewById(id);
      if (passwordCarview == null) {
        break missingId;
      }

      // If the root passed in is not a LinearLayout, this cast throws ClassCastException.
      return new ActivitySecuritySettingBinding((LinearLayout) rootView, logOut, passwordCarview);
    }
    // The resource name is looked up only on failure, so a successful bind never touches the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
