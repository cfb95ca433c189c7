/*
 * Gives typed access to thirteen members of the activity_c_task layout. They mix platform widgets
 * with MediaRecorderView, BlackBoardView, an IjkVideoView and a GifImageButton. One member is not
 * a view but a DebuggingVoiceLayoutBinding built from an included sub-view. inflate creates the
 * view tree and passes it to bind. bind checks ids in a fixed order, binds the nested layout when
 * its container is reached, and calls the private constructor only after every step succeeds. A
 * missing id ends binding with a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import core.library.com.widget.player.IjkVideoView;

import pl.droidsonroids.gif.GifImageButton;

import elvivan.ai.R;
import elvivan.ai.weigit.BlackBoardView;
import elvivan.ai.weigit.MediaRecorderView;

public final class ActivityCTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaRecorderView amrRecordview;

  @NonNull
  public final RelativeLayout backLayoutLl;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final CardView cardVideoView;

  @NonNull
  public final TextView classroomName;

  /**
   * Holds the result of DebuggingVoiceLayoutBinding.bind on the view with id
   * debugging_voice_layout_view, not that view itself.
   */
  @NonNull
  public final DebuggingVoiceLayoutBinding debuggingVoiceLayoutView;

  @NonNull
  public final BlackBoardView iamgeCourse;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final IjkVideoView playerCurriculum;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final GifImageButton submitImageBtn;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final LinearLayout titleNameLl;

  /**
   * Private and reached only from bind, so every argument, including the nested binding, has been
   * found or built before the object exists.
   */
  private ActivityCTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaRecorderView amrRecordview, @NonNull RelativeLayout backLayoutLl,
      @NonNull Button btnTest, @NonNull CardView cardVideoView, @NonNull TextView classroomName,
      @NonNull DebuggingVoiceLayoutBinding debuggingVoiceLayoutView,
      @NonNull BlackBoardView iamgeCourse, @NonNull ImageView openImage,
      @NonNull IjkVideoView playerCurriculum, @NonNull TextView startTv,
      @NonNull GifImageButton submitImageBtn, @NonNull TextView teacherName,
      @NonNull LinearLayout titleNameLl) {
    this.rootView = rootView;
    this.amrRecordview = amrRecordview;
    this.backLayoutLl = backLayoutLl;
    this.btnTest = btnTest;
    this.cardVideoView = cardVideoView;
    this.classroomName = classroomName;
    this.debuggingVoiceLayoutView = debuggingVoiceLayoutView;
    this.iamgeCourse = iamgeCourse;
    this.openImage = openImage;
    this.playerCurriculum = playerCurriculum;
    this.startTv = startTv;
    this.submitImageBtn = submitImageBtn;
    this.teacherName = teacherName;
    this.titleNameLl = titleNameLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is returned detached, and the root element's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. The parent, if any, only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_c_task, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, which the code
    // after the block reports.
    missingId: {
      id = R.id.amr_recordview;
      // findViewById is generic, so each result is cast to the declared type. A view of the wrong
      // class under this id throws a ClassCastException here rather than returning null.
      MediaRecorderView amrRecordview = rootView.findViewById(id);
      if (amrRecordview == null) {
        break missingId;
      }

      id = R.id.back_layout_ll;
      RelativeLayout backLayoutLl = rootView.findViewById(id);
      if (backLayoutLl == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.card_video_view;
      CardView cardVideoView = rootView.findViewById(id);
      if (cardVideoView == null) {
        break missingId;
      }

      id = R.id.classroom_name;
      TextView classroomName = rootView.findViewById(id);
      if (classroomName == null) {
        break missingId;
      }

      id = R.id.debugging_voice_layout_view;
      // Found as a plain View because only its id is needed here; it is handed to the nested
      // binding below.
      View debuggingVoiceLayoutView = rootView.findViewById(id);
      if (debuggingVoiceLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before the lookups for iamge_course onward, so any failure it raises
      // surfaces before those ids are checked.
      DebuggingVoiceLayoutBinding binding_debuggingVoiceLayoutView = DebuggingVoiceLayoutBinding.bind(debuggingVoiceLayoutView);

      id = R.id.iamge_course;
      BlackBoardView iamgeCourse = rootView.findViewById(id);
      if (iamgeCourse == null) {
        break missingId;
      }

      id = R.id.open_image;
      ImageView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.player_curriculum;
      IjkVideoView playerCurriculum = rootView.findViewById(id);
      if (playerCurriculum == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = rootView.findViewById(id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.submit_image_btn;
      GifImageButton submitImageBtn = rootView.findViewById(id);
      if (submitImageBtn == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.title_name_ll;
      LinearLayout titleNameLl = rootView.findViewById(id);
      if (titleNameLl == null) {
        break missingId;
      }

      // Reached only after all thirteen steps succeed; the root cast requires a RelativeLayout.
      return new ActivityCTaskBinding((RelativeLayout) rootView, amrRecordview, backLayoutLl,
          btnTest, cardVideoView, classroomName, binding_debuggingVoiceLayoutView, iamgeCourse,
          openImage, playerCurriculum, startTv, submitImageBtn, teacherName, titleNameLl);
    }
    // Example: if start_tv is missing, the nine earlier steps succeed and the message names
    // start_tv by its resource name. submit_image_btn, teacher_name and title_name_ll are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
