/*
 * Binds the answer_success_d_task_dialog layout under a RelativeLayout root: eight children are
 * found by ID, and dismissLayout is the root itself. The inflate overloads create the tree and
 * delegate to bind, which builds the binding only after all eight lookups succeed. Otherwise it
 * throws a NullPointerException naming the first missing ID. Callers then reach the retry and next
 * buttons, score text and the rest through public final fields.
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

public final class AnswerSuccessDTaskDialogBinding implements ViewBinding {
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
  public final LinearLayout startIamge;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ImageView tvTestNote;

  private AnswerSuccessDTaskDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRetry, @NonNull ImageView closImg, @NonNull LinearLayout conterLayout,
      @NonNull RelativeLayout dismissLayout, @NonNull ImageView imgGold, @NonNull Button nextBtn,
      @NonNull LinearLayout startIamge, @NonNull TextView tvScore, @NonNull ImageView tvTestNote) {
    // Only bind calls this constructor, and only once every looked-up view is non-null and the
    // root has been cast.
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.closImg = closImg;
    this.conterLayout = conterLayout;
    this.dismissLayout = dismissLayout;
    this.imgGold = imgGold;
    this.nextBtn = nextBtn;
    this.startIamge = startIamge;
    this.tvScore = tvScore;
    this.tvTestNote = tvTestNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerSuccessDTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerSuccessDTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root comes back; the attach request is honored by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.answer_success_d_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerSuccessDTaskDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before each lookup so it names the failing view after a break.
      id = R.id.btn_retry;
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

      // Casts the root without a lookup, so a wrong root type throws ClassCastException rather
      // than the missing-view error, and id keeps its last value.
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

      id = R.id.start_iamge;
      LinearLayout startIamge = rootView.findViewById(id);
      if (startIamge == null) {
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

      // rootView and dismissLayout receive the same object.
      return new AnswerSuccessDTaskDialogBinding((RelativeLayout) rootView, btnRetry, closImg,
          conterLayout, dismissLayout, imgGold, nextBtn, startIamge, tvScore, tvTestNote);
    }
    // Example: if btn_retry through next_btn are found but start_iamge is missing, the message
    // names start_iamge, and tv_score and tv_testNote are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
