/*
 * Gives typed access to the voce_home_dialog layout: an ImageView, a TextView and a CardView named
 * unknow under a RelativeLayout root. bind finds and checks each child; the inflate overloads only
 * create the tree and delegate to it.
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

public final class VoceHomeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final CardView unknow;

  private VoceHomeDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closImg,
      @NonNull TextView messageTv, @NonNull CardView unknow) {
    this.rootView = rootView;
    this.closImg = closImg;
    this.messageTv = messageTv;
    this.unknow = unknow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoceHomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout parameters until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoceHomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.voce_home_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoceHomeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // clos_img, message_tv and unknow are checked in that order; the first absent one leaves its
    // ID in id and is named in the exception.
    missingId: {
      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.unknow;
      CardView unknow = rootView.findViewById(id);
      if (unknow == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new VoceHomeDialogBinding((RelativeLayout) rootView, closImg, messageTv, unknow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
