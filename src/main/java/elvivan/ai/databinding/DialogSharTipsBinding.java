/*
 * Binds the two ImageViews of the dialog_shar_tips layout, under a RelativeLayout root, to final
 * public fields. inflate builds the tree and hands it to bind. bind looks up both IDs and throws
 * on the first that is missing, so a returned binding never holds a null view.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class DialogSharTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closBtn;

  @NonNull
  public final ImageView sharImgView;

  /**
   * Private constructor reached only from bind, with both views already located.
   */
  private DialogSharTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closBtn,
      @NonNull ImageView sharImgView) {
    this.rootView = rootView;
    this.closBtn = closBtn;
    this.sharImgView = sharImgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first and attaches only on request, so bind always receives the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_shar_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharTipsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // findViewById searches only rootView and its descendants, so reusing the clos_btn ID in
      // other layouts does not clash with this lookup.
      id = R.id.clos_btn;
      ImageView closBtn = rootView.findViewById(id);
      if (closBtn == null) {
        break missingId;
      }

      id = R.id.shar_img_view;
      ImageView sharImgView = rootView.findViewById(id);
      if (sharImgView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; otherwise the cast throws.
      return new DialogSharTipsBinding((RelativeLayout) rootView, closBtn, sharImgView);
    }
    // The exception names the first absent view, for example the shar_img_view entry when only the
    // close image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
