/*
 * Wraps qr_dialog, a RelativeLayout root holding two ImageViews, closImg and qrImg. bind finds
 * clos_img then qr_img and returns the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the missing ID.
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

public final class QrDialogBinding implements ViewBinding{
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final ImageView qrImg;

  private QrDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closImg,
      @NonNull ImageView qrImg) {
      this.rootView = rootView;
      this.closImg = closImg;
      this.qrImg = qrImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static QrDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static QrDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qr_dialog, parent, false);
    if (attachToParent) {
        // Only reached when attaching; a null parent here would throw, so attaching callers must
        // supply one.
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static QrDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
    id = R.id.clos_img;
    ImageView closImg = rootView.findViewById(id);
        if (closImg == null) {
        break missingId;
          }

    // Example: if clos_img is present but qr_img is not, id is R.id.qr_img at the break and the
    // message ends with that resource's name.
    id = R.id.qr_img;
    ImageView qrImg = rootView.findViewById(id);
        if (qrImg == null) {
      break missingId;
      }

      return new QrDialogBinding((RelativeLayout) rootView, closImg, qrImg);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
