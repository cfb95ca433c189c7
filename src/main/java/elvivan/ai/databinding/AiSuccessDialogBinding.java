/*
 * Binds the ai_success_dialog layout under a RelativeLayout root: six children are found by ID,
 * and a seventh field, dismissLayout, is the root view itself. The inflate overloads create the
 * tree and pass it to bind, which returns a binding only when all six lookups succeed. Otherwise
 * it throws a NullPointerException naming the first ID that was not found.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class AiSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final LinearLayout conterLayout;

  @NonNull
  public final RelativeLayout dismissLayout;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ImageView tvTestNote;

  private AiSuccessDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closImg,
      @NonNull LinearLayout conterLayout, @NonNull RelativeLayout dismissLayout,
      @NonNull ImageView imgGold, @NonNull Button nextBtn, @NonNull TextView tvScore,
      @NonNull ImageView tvTestNote) {
    this.rootView = rootView;
    this.closImg = closImg;
    this.conterLayout = conterLayout;
    this.dismissLayout = dismissLayout;
    this.imgGold = imgGold;
    this.nextBtn = nextBtn;
    this.tvScore = tvScore;
    this.tvTestNote = tvTestNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the result is the layout's own root; attaching is done below,
    // and it requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSuccessDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      id = R.id.conter_layout;
      LinearLayout conterLayout = rootView.findViewById(id);
      if (conterLayout == null) {
        break missingId;
      }

      // The root is not looked up, so this step has no ID and cannot break out; a root that is not
      // a RelativeLayout throws ClassCastException here instead.
      RelativeLayout dismissLayout = (RelativeLayout) rootView;

      // Because the root step leaves id unchanged, a miss is always reported under one of the six
      // looked-up IDs.
      id = R.id.img_gold;
      ImageView imgGold = rootView.findViewById(id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_testNote;
      ImageView tvTestNote = rootView.findViewById(id);
      if (tvTestNote == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as dismissLayout.
      return new AiSuccessDialogBinding((RelativeLayout) rootView, closImg, conterLayout,
          dismissLayout, imgGold, nextBtn, tvScore, tvTestNote);
    }
    // Example: if clos_img, conter_layout and img_gold are found but next_btn is not, id holds
    // R.id.next_btn, and the message gives its resource name; tv_score and tv_testNote are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
