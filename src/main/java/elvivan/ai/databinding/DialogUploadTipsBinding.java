/*
 * Binds four views of the dialog_upload_tips layout under a RelativeLayout root: two ImageViews, a
 * CardView and a TextView. The two inflate overloads build the tree and hand it to bind. bind
 * resolves each ID in order and produces a binding only when all four exist. getRoot returns the
 * root for use as dialog content, and the public fields give direct access to each child.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class DialogUploadTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closBtn;

  @NonNull
  public final CardView comfirmBtn;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView titBgView;

  /**
   * Every reference is stored once and never reassigned, so the binding stays tied to the view
   * tree it was bound from.
   */
  private DialogUploadTipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closBtn,
      @NonNull CardView comfirmBtn, @NonNull TextView contentView, @NonNull ImageView titBgView) {
    this.rootView = rootView;
    this.closBtn = closBtn;
    this.comfirmBtn = comfirmBtn;
    this.contentView = contentView;
    this.titBgView = titBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are inherited and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; the addView step requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadTipsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.clos_btn;
      ImageView closBtn = rootView.findViewById(id);
      if (closBtn == null) {
        break missingId;
      }

      // Here comfirm_btn is read as a CardView, while the comment-dialog binding reads the same ID
      // as a TextView. Each binding's field type only has to match its own layout, and a mismatch
      // fails with ClassCastException at this assignment.
      id = R.id.comfirm_btn;
      CardView comfirmBtn = rootView.findViewById(id);
      if (comfirmBtn == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tit_bg_view;
      ImageView titBgView = rootView.findViewById(id);
      if (titBgView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, and only if the root is a RelativeLayout.
      return new DialogUploadTipsBinding((RelativeLayout) rootView, closBtn, comfirmBtn, contentView,
          titBgView);
    }
    // The message carries the resource name, for example the content_view entry when the close
    // image and confirm card were found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
