/*
 * Binds the activity_f_task layout: a ConstraintLayout root plus thirty-four required children.
 * Among them are two RecyclerViews, a ZzHorizontalProgressBar, a GifImageView and one included
 * sub-layout wrapped in its own IncloudHeardBinding. Both inflate overloads create the root and
 * delegate to bind, which walks the IDs in a fixed order, records each ID before looking it up and
 * stops at the first one missing. Only when every lookup succeeds does bind call the private
 * constructor, which stores each view in a public final field. Otherwise bind throws a
 * NullPointerException naming the missing resource.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

public final class ActivityFTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow their layout IDs, so AnswerContentList and TeacherComments keep a leading
   * capital. Snake_case IDs such as background_imgg become camel case, like backgroundImgg.
   */
  @NonNull
  public final RecyclerView AnswerContentList;

  @NonNull
  public final ImageView TeacherComments;

  @NonNull
  public final ImageView backgroundImgg;

  @NonNull
  public final TextView balladView;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final TextView comment3Tv;

  @NonNull
  public final TextView comment4Text;

  @NonNull
  public final TextView comment5;

  @NonNull
  public final TextView comment6;

  @NonNull
  public final TextView comment7;

  @NonNull
  public final TextView comment8;

  /**
   * Four LinearLayout fields here (commentLayout, layout300330, layout330View,
   * titleSubTitleLayout) are containers; the other plain widgets are twenty-two TextViews and
   * three ImageViews.
   */
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView dialogueTv;

  /**
   * Holds the IncloudHeardBinding built from the view with ID heard_incloud, not that view itself.
   */
  @NonNull
  public final IncloudHeardBinding heardIncloud;

  @NonNull
  public final TextView keyStatementTv;

  @NonNull
  public final TextView keyWordsTv;

  @NonNull
  public final LinearLayout layout300330;

  @NonNull
  public final LinearLayout layout330View;

  @NonNull
  public final ImageView learnIcon;

  @NonNull
  public final TextView letterView;

  @NonNull
  public final TextView matchingTv;

  @NonNull
  public final TextView openMouth;

  @NonNull
  public final TextView operationView;

  /**
   * bind requires the view at pb_progress_view to be a ZzHorizontalProgressBar; another widget
   * type there fails the assignment with ClassCastException.
   */
  @NonNull
  public final ZzHorizontalProgressBar pbProgressView;

  @NonNull
  public final TextView percenTv;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif package, so the layout must declare that
   * class at shar_gif_btn.
   */
  @NonNull
  public final GifImageView sharGifBtn;

  @NonNull
  public final TextView studyMinuteTv;

  @NonNull
  public final TextView subTitleTvView;

  @NonNull
  public final TextView teacherCommentsTv;

  @NonNull
  public final RecyclerView testResult;

  @NonNull
  public final TextView three301Tv;

  @NonNull
  public final LinearLayout titleSubTitleLayout;

  @NonNull
  public final TextView titleTvView;

  @NonNull
  public final TextView zhongdianyuju;

  /**
   * Private, so bind, which null-checks every argument first, is the only caller, and no field of
   * this class is left null.
   */
  private ActivityFTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView AnswerContentList, @NonNull ImageView TeacherComments,
      @NonNull ImageView backgroundImgg, @NonNull TextView balladView, @NonNull TextView coinTv,
      @NonNull TextView comment3Tv, @NonNull TextView comment4Text, @NonNull TextView comment5,
      @NonNull TextView comment6, @NonNull TextView comment7, @NonNull TextView comment8,
      @NonNull LinearLayout commentLayout, @NonNull TextView dialogueTv,
      @NonNull IncloudHeardBinding heardIncloud, @NonNull TextView keyStatementTv,
      @NonNull TextView keyWordsTv, @NonNull LinearLayout layout300330,
      @NonNull LinearLayout layout330View, @NonNull ImageView learnIcon,
      @NonNull TextView letterView, @NonNull TextView matchingTv, @NonNull TextView openMouth,
      @NonNull TextView operationView, @NonNull ZzHorizontalProgressBar pbProgressView,
      @NonNull TextView percenTv, @NonNull GifImageView sharGifBtn, @NonNull TextView studyMinuteTv,
      @NonNull TextView subTitleTvView, @NonNull TextView teacherCommentsTv,
      @NonNull RecyclerView testResult, @NonNull TextView three301Tv,
      @NonNull LinearLayout titleSubTitleLayout, @NonNull TextView titleTvView,
      @NonNull TextView zhongdianyuju) {
    this.rootView = rootView;
    this.AnswerContentList = AnswerContentList;
    this.TeacherComments = TeacherComments;
    this.backgroundImgg = backgroundImgg;
    this.balladView = balladView;
    this.coinTv = coinTv;
    this.comment3Tv = comment3Tv;
    this.comment4Text = comment4Text;
    this.comment5 = comment5;
    this.comment6 = comment6;
    this.comment7 = comment7;
    this.comment8 = comment8;
    this.commentLayout = commentLayout;
    this.dialogueTv = dialogueTv;
    this.heardIncloud = heardIncloud;
    this.keyStatementTv = keyStatementTv;
    this.keyWordsTv = keyWordsTv;
    this.layout300330 = layout300330;
    this.layout330View = layout330View;
    this.learnIcon = learnIcon;
    this.letterView = letterView;
    this.matchingTv = matchingTv;
    this.openMouth = openMouth;
    this.operationView = operationView;
    this.pbProgressView = pbProgressView;
    this.percenTv = percenTv;
    this.sharGifBtn = sharGifBtn;
    this.studyMinuteTv = studyMinuteTv;
    this.subTitleTvView = subTitleTvView;
    this.teacherCommentsTv = teacherCommentsTv;
    this.testResult = testResult;
    this.three301Tv = three301Tv;
    this.titleSubTitleLayout = titleSubTitleLayout;
    this.titleTvView = titleTvView;
    this.zhongdianyuju = zhongdianyuju;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflate with attachToRoot true would return parent instead of the
    // ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.activity_f_task, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFTaskBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so when a lookup fails, id identifies exactly that view for
    // the error message.
    int id;
    // Every break jumps past the return at the end of this block to the exception code below, so a
    // partial binding is never built.
    missingId: {
      id = R.id.AnswerContentList;
      RecyclerView AnswerContentList = rootView.findViewById(id);
      if (AnswerContentList == null) {
        break missingId;
      }

      id = R.id.TeacherComments;
      ImageView TeacherComments = rootView.findViewById(id);
      if (TeacherComments == null) {
        break missingId;
      }

      id = R.id.background_imgg;
      ImageView backgroundImgg = rootView.findViewById(id);
      if (backgroundImgg == null) {
        break missingId;
      }

      id = R.id.ballad_view;
      TextView balladView = rootView.findViewById(id);
      if (balladView == null) {
        break missingId;
      }

      id = R.id.coin_tv;
      TextView coinTv = rootView.findViewById(id);
      if (coinTv == null) {
        break missingId;
      }

      id = R.id.comment3_tv;
      TextView comment3Tv = rootView.findViewById(id);
      if (comment3Tv == null) {
        break missingId;
      }

      id = R.id.comment4_text;
      TextView comment4Text = rootView.findViewById(id);
      if (comment4Text == null) {
        break missingId;
      }

      id = R.id.comment5;
      TextView comment5 = rootView.findViewById(id);
      if (comment5 == null) {
        break missingId;
      }

      id = R.id.comment6;
      TextView comment6 = rootView.findViewById(id);
      if (comment6 == null) {
        break missingId;
      }

      id = R.id.comment7;
      TextView comment7 = rootView.findViewById(id);
      if (comment7 == null) {
        break missingId;
      }

      id = R.id.comment8;
      TextView comment8 = rootView.findViewById(id);
      if (comment8 == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      LinearLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.dialogue_tv;
      TextView dialogueTv = rootView.findViewById(id);
      if (dialogueTv == null) {
        break missingId;
      }

      id = R.id.heard_incloud;
      // Fetched as a plain View and only null-checked here; the nested binding decides how to
      // treat it.
      View heardIncloud = rootView.findViewById(id);
      if (heardIncloud == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if a later view such as key_statement_tv is missing,
      // this nested binding is built and then dropped when the exception is thrown.
      IncloudHeardBinding binding_heardIncloud = IncloudHeardBinding.bind(heardIncloud);

      id = R.id.key_statement_tv;
      TextView keyStatementTv = rootView.findViewById(id);
      if (keyStatementTv == null) {
        break missingId;
      }

      id = R.id.key_words_tv;
      TextView keyWordsTv = rootView.findViewById(id);
      if (keyWordsTv == null) {
        break missingId;
      }

      id = R.id.layout_300_330;
      LinearLayout layout300330 = rootView.findViewById(id);
      if (layout300330 == null) {
        break missingId;
      }

      id = R.id.layout_330_view;
      LinearLayout layout330View = rootView.findViewById(id);
      if (layout330View == null) {
        break missingId;
      }

      id = R.id.learn_icon;
      ImageView learnIcon = rootView.findViewById(id);
      if (learnIcon == null) {
        break missingId;
      }

      id = R.id.letter_view;
      TextView letterView = rootView.findViewById(id);
      if (letterView == null) {
        break missingId;
      }

      id = R.id.matching_tv;
      TextView matchingTv = rootView.findViewById(id);
      if (matchingTv == null) {
        break missingId;
      }

      id = R.id.open_mouth;
      TextView openMouth = rootView.findViewById(id);
      if (openMouth == null) {
        break missingId;
      }

      id = R.id.operation_view;
      TextView operationView = rootView.findViewById(id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.pb_progress_view;
      ZzHorizontalProgressBar pbProgressView = rootView.findViewById(id);
      if (pbProgressView == null) {
        break missingId;
      }

      id = R.id.percen_tv;
      TextView percenTv = rootView.findViewById(id);
      if (percenTv == null) {
        break missingId;
      }

      id = R.id.shar_gif_btn;
      GifImageView sharGifBtn = rootView.findViewById(id);
      if (sharGifBtn == null) {
        break missingId;
      }

      id = R.id.studyMinute_tv;
      TextView studyMinuteTv = rootView.findViewById(id);
      if (studyMinuteTv == null) {
        break missingId;
      }

      id = R.id.subTitle_tv_view;
      TextView subTitleTvView = rootView.findViewById(id);
      if (subTitleTvView == null) {
        break missingId;
      }

      id = R.id.teacher_comments_tv;
      TextView teacherCommentsTv = rootView.findViewById(id);
      if (teacherCommentsTv == null) {
        break missingId;
      }

      id = R.id.test_result;
      RecyclerView testResult = rootView.findViewById(id);
      if (testResult == null) {
        break missingId;
      }

      id = R.id.three_301_tv;
      TextView three301Tv = rootView.findViewById(id);
      if (three301Tv == null) {
        break missingId;
      }

      id = R.id.title_subTitle_layout;
      LinearLayout titleSubTitleLayout = rootView.findViewById(id);
      if (titleSubTitleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv_view;
      TextView titleTvView = rootView.findViewById(id);
      if (titleTvView == null) {
        break missingId;
      }

      id = R.id.zhongdianyuju;
      TextView zhongdianyuju = rootView.findViewById(id);
      if (zhongdianyuju == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. The included layout is
      // passed as its binding object, not as the raw view found above.
      return new ActivityFTaskBinding((ConstraintLayout) rootView, AnswerContentList,
          TeacherComments, backgroundImgg, balladView, coinTv, comment3Tv, comment4Text, comment5,
          comment6, comment7, comment8, commentLayout, dialogueTv, binding_heardIncloud,
          keyStatementTv, keyWordsTv, layout300330, layout330View, learnIcon, letterView,
          matchingTv, openMouth, operationView, pbProgressView, percenTv, sharGifBtn,
          studyMinuteTv, subTitleTvView, teacherCommentsTv, testResult, three301Tv,
          titleSubTitleLayout, titleTvView, zhongdianyuju);
    }
    // Example: if heard_incloud is absent, id equals R.id.heard_incloud and getResourceName
    // returns the package:id/heard_incloud form. The message then ends with that name, and none of
    // the views after it are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
