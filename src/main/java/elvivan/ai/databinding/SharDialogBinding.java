/*
 * Gives typed access to the views of the shar_dialog layout under a RelativeLayout root: an
 * ImageView, a TextView and a GifImageView from the pl.droidsonroids.gif library. Inflating and
 * binding follow one path, since inflate creates the tree and then delegates to bind.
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

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

public final class SharDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final TextView contentViewTip;

  @NonNull
  public final GifImageView gifImageShar;

  private SharDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closImg,
      @NonNull TextView contentViewTip, @NonNull GifImageView gifImageShar) {
    this.rootView = rootView;
    this.closImg = closImg;
    this.contentViewTip = contentViewTip;
    this.gifImageShar = gifImageShar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout parameters without adding the view, so
    // addView below runs at most once.
    View root = inflater.inflate(R.layout.shar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run clos_img, content_view_tip, gif_image_shar; the first absent one is the one named
    // in the exception.
    missingId: {
      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      id = R.id.content_view_tip;
      TextView contentViewTip = rootView.findViewById(id);
      if (contentViewTip == null) {
        break missingId;
      }

      id = R.id.gif_image_shar;
      // The found view must be a GifImageView, since the result of findViewById is cast to the
      // variable's type.
      GifImageView gifImageShar = rootView.findViewById(id);
      if (gifImageShar == null) {
        break missingId;
      }

      return new SharDialogBinding((RelativeLayout) rootView, closImg, contentViewTip,
          gifImageShar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
