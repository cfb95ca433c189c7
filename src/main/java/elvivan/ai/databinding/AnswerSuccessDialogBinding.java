/*
 * Holds typed references to the views of the answer_success_dialog layout, so callers read fields
 * instead of calling findViewById themselves. Both inflate overloads lead into bind, which
 * resolves each required child by id once and passes them all to the private constructor. After
 * that the fields are final and never change. The root must be a RelativeLayout, and the same root
 * object backs both getRoot and dismissLayout.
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

public final class AnswerSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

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
  public final RelativeLayout trayBtnRl;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTestNote;

  @NonNull
  public final TextView userName;

  /**
   * Private, so bind is the only way to build an instance, and every field has been checked
   * non-null before it gets here.
   */
  private AnswerSuccessDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull ImageView closImg, @NonNull LinearLayout conterLayout,
      @NonNull RelativeLayout dismissLayout, @NonNull ImageView imgGold, @NonNull Button nextBtn,
      @NonNull RelativeLayout trayBtnRl, @NonNull TextView tvScore, @NonNull TextView tvTestNote,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.closImg = closImg;
    this.conterLayout = conterLayout;
    this.dismissLayout = dismissLayout;
    this.imgGold = imgGold;
    this.nextBtn = nextBtn;
    this.trayBtnRl = trayBtnRl;
    this.tvScore = tvScore;
    this.tvTestNote = tvTestNote;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no parent layout params and
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent, and attaching is done explicitly below; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.answer_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerSuccessDialogBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that after a break it still names the missing view; with
    // btn_retry present but clos_img absent, the message names clos_img.
    int id;
    missingId: {
      id = R.id.btn_retry;
      // findViewById searches the root and its descendants; a view of the wrong type under this id
      // fails the assignment with ClassCastException instead of being reported as missing.
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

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

      // No lookup here: dismissLayout is the root itself, and the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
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

      id = R.id.tray_btn_rl;
      RelativeLayout trayBtnRl = rootView.findViewById(id);
      if (trayBtnRl == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_testNote;
      TextView tvTestNote = rootView.findViewById(id);
      if (tvTestNote == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new AnswerSuccessDialogBinding((RelativeLayout) rootView, btnRetry, closImg,
          conterLayout, dismissLayout, imgGold, nextBtn, trayBtnRl, tvScore, tvTestNote, userName);
    }
    // Reached only through a break, so only the first absent view in lookup order is reported,
    // even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
