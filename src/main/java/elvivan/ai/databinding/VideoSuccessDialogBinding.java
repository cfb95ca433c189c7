/*
 * Gives typed access to the video_success_dialog layout: a RelativeLayout root holding two
 * Buttons, a CardView and two ImageViews. inflate builds the tree and passes it to bind, which
 * finds each child in turn and throws on the first missing one. The root itself is stored twice,
 * as rootView and as dismissLayout.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class VideoSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closImg;

  /**
   * Set from the root in bind rather than found by ID, so it cannot be missing and is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout dismissLayout;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final Button nextBtn;

  private VideoSuccessDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull CardView cardView, @NonNull ImageView closImg,
      @NonNull RelativeLayout dismissLayout, @NonNull ImageView imgGold,
      @NonNull Button nextBtn) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.cardView = cardView;
    this.closImg = closImg;
    this.dismissLayout = dismissLayout;
    this.imgGold = imgGold;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.video_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSuccessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order btn_retry, card_view, clos_img, img_gold, next_btn decides which ID is reported;
    // with card_view and next_btn both absent, card_view is named.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a RelativeLayout; otherwise ClassCastException
      // escapes before any message is built.
      RelativeLayout dismissLayout = (RelativeLayout) rootView;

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

      return new VideoSuccessDialogBinding((RelativeLayout) rootView, btnRetry, cardView, closImg,
          dismissLayout, imgGold, nextBtn);
    }
    // id holds the failed lookup's ID when control reaches here, since the return ends the block
    // on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
