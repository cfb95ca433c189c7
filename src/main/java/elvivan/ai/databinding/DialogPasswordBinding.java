/*
 * Binds the dialog_password layout: a RelativeLayout root holding an ImageView, a TextView and a
 * custom VerificationCodeInputNewView from the app's own widget package. inflate creates the tree
 * and bind resolves the three IDs in order, throwing on the first that is missing. The custom view
 * type shows that a binding field can be any View subclass the layout declares.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;
import elvivan.ai.weigit.VerificationCodeInputNewView;

public final class DialogPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closV;

  @NonNull
  public final VerificationCodeInputNewView pasdCode;

  @NonNull
  public final TextView waNumber;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored views is null.
   */
  private DialogPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closV,
      @NonNull VerificationCodeInputNewView pasdCode, @NonNull TextView waNumber) {
    this.rootView = rootView;
    this.closV = closV;
    this.pasdCode = pasdCode;
    this.waNumber = waNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, affects only layout parameters during inflation; the view joins the
    // parent only through the addView call below.
    View root = inflater.inflate(R.layout.dialog_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.clos_v;
      ImageView closV = rootView.findViewById(id);
      if (closV == null) {
        break missingId;
      }

      id = R.id.pasd_code;
      // findViewById is generic, so the result is cast to VerificationCodeInputNewView at this
      // assignment. If the view with this id has some other class, a ClassCastException is thrown
      // here rather than the missing-view exception.
      VerificationCodeInputNewView pasdCode = rootView.findViewById(id);
      if (pasdCode == null) {
        break missingId;
      }

      id = R.id.wa_number;
      TextView waNumber = rootView.findViewById(id);
      if (waNumber == null) {
        break missingId;
      }

      // Requires a RelativeLayout root. With three views found, this is the single success exit of
      // bind.
      return new DialogPasswordBinding((RelativeLayout) rootView, closV, pasdCode, waNumber);
    }
    // For example, a layout without wa_number gets past the first two checks and throws with that
    // entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
