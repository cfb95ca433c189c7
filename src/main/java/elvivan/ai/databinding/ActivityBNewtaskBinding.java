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
public final class ActivityBNewtaskBinding implements ViewBinding {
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
  public final LinearLayout mediLl;

  @NonNull
  public final TextView mediTv;

  @NonNull
  public final ZzHorizontalProgressBar pbProgress;

  @NonNull
  public final ImageView playerImg;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final Button upMention;

  private ActivityBNewtaskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout PreviousQuestionNextQuestion, @NonNull TextView choiceTitleTv,
      @NonNull TextView countTv, @NonNull ImageView coverIamge, @NonNull Button downMention,
      @NonNull LinearLayout mediLl, @NonNull TextView mediTv,
      @NonNull ZzHorizontalProgressBar pbProgress, @NonNull ImageView playerImg,
      @NonNull RecyclerView topicList, @NonNull Button upMention) {
    this.rootView = rootView;
    this.PreviousQuestionNextQuestion = PreviousQuestionNextQuestion;
    this.choiceTitleTv = choiceTitleTv;
    this.countTv = countTv;
    this.coverIamge = coverIamge;
    this.downMention = downMention;
    this.mediLl = mediLl;
    this.mediTv = mediTv;
    this.pbProgress = pbProgress;
    this.playerImg = playerImg;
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
  public static ActivityBNewtaskBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityBNewtaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind always receives the inflated root; the
    // optional attach is done by hand next.
    View root = inflater.inflate(R.layout.activity_b_newtask, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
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
  public static ActivityBNewtaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Twelve views are checked in field order; the break carries out the id of the first one not
    // found, and the rest are not looked up.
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

      id = R.id.medi_ll;
      LinearLayout mediLl = rootView.findViewById(id);
      if (mediLl == null) {
        break missingId;
      }

      id = R.id.medi_tv;
      TextView mediTv = rootView.findViewById(id);
      if (mediTv == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      // The progress bar comes from an outside library; findViewById casts to its class, so a
      // different view type under this id throws ClassCastException instead of taking the
      // missing-view path.
      ZzHorizontalProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.player_img;
      ImageView playerImg = rootView.findViewById(id);
      if (playerImg == null) {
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

      // Requires a RelativeLayout root and all twelve child views; any absent one ends in the
      // exception below instead.
      return new ActivityBNewtaskBinding((RelativeLayout) rootView, PreviousQuestionNextQuestion,
          choiceTitleTv, countTv, coverIamge, downMention, mediLl, mediTv, pbProgress, playerImg,
          topicList, upMention);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name from getResourceName, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
