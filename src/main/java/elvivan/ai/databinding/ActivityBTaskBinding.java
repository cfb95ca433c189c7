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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import elvivan.ai.R;

/**
 * A view binding for use in {@link android.app.Activity} classes.
 */
public final class ActivityBTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout PreviousQuestionNextQuestion;

  @NonNull
  public final TextView choiceTitleTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView coverIamge;

  @NonNull
  public final Button downMention;

  @NonNull
  public final RelativeLayout errorLl;

  @NonNull
  public final ZzHorizontalProgressBar pbProgress;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final TextView quizTitle;

  @NonNull
  public final TextView quizTitle2;

  @NonNull
  public final TextView remainingTv;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final Button upMention;

  private ActivityBTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout PreviousQuestionNextQuestion, @NonNull TextView choiceTitleTv,
      @NonNull TextView countTv, @NonNull ImageView coverIamge, @NonNull Button downMention,
      @NonNull RelativeLayout errorLl, @NonNull ZzHorizontalProgressBar pbProgress,
      @NonNull ImageView playerImg, @NonNull TextView quizTitle, @NonNull TextView quizTitle2,
      @NonNull TextView remainingTv, @NonNull RecyclerView topicList, @NonNull Button upMention) {
    this.rootView = rootView;
    this.PreviousQuestionNextQuestion = PreviousQuestionNextQuestion;
    this.choiceTitleTv = choiceTitleTv;
    this.countTv = countTv;
    this.coverIamge = coverIamge;
    this.downMention = downMention;
    this.errorLl = errorLl;
    this.pbProgress = pbProgress;
    this.playerImg = playerImg;
    this.quizTitle = quizTitle;
    this.quizTitle2 = quizTitle2;
    this.remainingTv = remainingTv;
    this.topicList = topicList;
    this.upMention = upMention;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view to set this binding's content view.
   *
   * @param inflater the LayoutInflater used to inflate the binding layout
   * @return the new binding instance
   */
  @NonNull
  public static ActivityBTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view to be used as a sub-view of a parent view.
   *
   * @param inflater the LayoutInflater used to inflate the binding layout
   * @param parent if {@code attachToParent} is true, the parent view of the inflated binding layout;
   *     otherwise, a view parent that can be used to resolve layout parameters
   * @param attachToParent whether the inflated view should be attached to the {@code parent}
   * @return the new binding instance
   */
  @NonNull
  public static ActivityBTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_b_task, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view with a previous result.
   *
   * @param rootView the root view to bind
   * @return the new binding instance
   */
  @NonNull
  public static ActivityBTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Fourteen lookups run in field order, each storing its id first, so the exception names only
    // the first absent view.
    missingId: {
      id = R.id.Previous_question_next_question;
      LinearLayout PreviousQuestionNextQuestion = rootView.findViewById(id);
      if (PreviousQuestionNextQuestion == null) {
        break missingId;
      }

      id = R.id.choiceTitle_tv;
      TextView choiceTitleTv = rootView.findViewById(id);
      if (choiceTitleTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.cover_iamge;
      ImageView coverIamge = rootView.findViewById(id);
      if (coverIamge == null) {
        break missingId;
      }

      id = R.id.down_mention;
      Button downMention = rootView.findViewById(id);
      if (downMention == null) {
        break missingId;
      }

      id = R.id.error_ll;
      // The error area is expected to be a RelativeLayout; a view of another type under this id
      // throws ClassCastException, not the missing-view error.
      RelativeLayout errorLl = rootView.findViewById(id);
      if (errorLl == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ZzHorizontalProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.player_img;
      ImageView playerImg = rootView.findViewById(id);
      if (playerImg == null) {
        break missingId;
      }

      id = R.id.quizTitle;
      TextView quizTitle = rootView.findViewById(id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.quizTitle2;
      TextView quizTitle2 = rootView.findViewById(id);
      if (quizTitle2 == null) {
        break missingId;
      }

      id = R.id.remaining_tv;
      TextView remainingTv = rootView.findViewById(id);
      if (remainingTv == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = rootView.findViewById(id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.up_mention;
      Button upMention = rootView.findViewById(id);
      if (upMention == null) {
        break missingId;
      }

      // Built only when all fourteen views were found; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityBTaskBinding((RelativeLayout) rootView, PreviousQuestionNextQuestion,
          choiceTitleTv, countTv, coverIamge, downMention, errorLl, pbProgress, playerImg,
          quizTitle, quizTitle2, remainingTv, topicList, upMention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views end up here as NullPointerException carrying the resource name of the first
    // failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
