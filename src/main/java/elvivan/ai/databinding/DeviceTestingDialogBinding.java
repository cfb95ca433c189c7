/*
 * Binds the device_testing_dialog layout: a RelativeLayout root holding image buttons,
 * LinearLayout sections, three image views and a MediaRecorderView. inflate builds the tree, and
 * bind resolves every child by id in a fixed order, stopping at the first absent one. Only when
 * all resolve does the private constructor store them in final fields, which stay set for the life
 * of the binding.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;
import elvivan.ai.weigit.MediaRecorderView;

/**
 * Binds device_testing_dialog: nineteen required child views, including a MediaRecorderView from
 * elvivan.ai.weigit. All of them must exist in the layout, or bind throws on the first one
 * missing.
 */
public final class DeviceTestingDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field's name differs from its resource id: the view is looked up under preview_view, so
   * an error for it names preview_view.
   */
  @NonNull
  public final MediaRecorderView amrRecordview;

  @NonNull
  public final ImageButton btnCheckOutAgain;

  @NonNull
  public final ImageButton btnInvisible;

  @NonNull
  public final ImageButton btnSee;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final LinearLayout headphoneDetectionLl;

  @NonNull
  public final ImageButton headphoneDetectionNoBtn;

  @NonNull
  public final ImageButton headphoneDetectionYesBtn;

  @NonNull
  public final LinearLayout lookVideoLayout;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final LinearLayout replayLl;

  @NonNull
  public final ImageButton replayNoListen;

  @NonNull
  public final ImageButton replayYesListen;

  @NonNull
  public final LinearLayout startDetect;

  @NonNull
  public final ImageButton startDetectBtn;

  @NonNull
  public final ImageView testLookCamer;

  @NonNull
  public final ImageView testLookEar;

  @NonNull
  public final ImageView testLookMike;

  @NonNull
  public final LinearLayout testingResultLl;

  /**
   * Takes the root plus all nineteen children in the order bind finds them; the call must keep the
   * same argument order, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private DeviceTestingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaRecorderView amrRecordview, @NonNull ImageButton btnCheckOutAgain,
      @NonNull ImageButton btnInvisible, @NonNull ImageButton btnSee, @NonNull ImageView closImg,
      @NonNull LinearLayout headphoneDetectionLl,
      @NonNull ImageButton headphoneDetectionNoBtn,
      @NonNull ImageButton headphoneDetectionYesBtn, @NonNull LinearLayout lookVideoLayout,
      @NonNull LinearLayout recordingLayout, @NonNull LinearLayout replayLl,
      @NonNull ImageButton replayNoListen, @NonNull ImageButton replayYesListen,
      @NonNull LinearLayout startDetect, @NonNull ImageButton startDetectBtn,
      @NonNull ImageView testLookCamer, @NonNull ImageView testLookEar,
      @NonNull ImageView testLookMike, @NonNull LinearLayout testingResultLl) {
    this.rootView = rootView;
    this.amrRecordview = amrRecordview;
    this.btnCheckOutAgain = btnCheckOutAgain;
    this.btnInvisible = btnInvisible;
    this.btnSee = btnSee;
    this.closImg = closImg;
    this.headphoneDetectionLl = headphoneDetectionLl;
    this.headphoneDetectionNoBtn = headphoneDetectionNoBtn;
    this.headphoneDetectionYesBtn = headphoneDetectionYesBtn;
    this.lookVideoLayout = lookVideoLayout;
    this.recordingLayout = recordingLayout;
    this.replayLl = replayLl;
    this.replayNoListen = replayNoListen;
    this.replayYesListen = replayYesListen;
    this.startDetect = startDetect;
    this.startDetectBtn = startDetectBtn;
    this.testLookCamer = testLookCamer;
    this.testLookEar = testLookEar;
    this.testLookMike = testLookMike;
    this.testingResultLl = testingResultLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to the constructor, the same object bind received, so
    // placing it in a container or dialog shows the whole inflated tree.
    return rootView;
  }

  @NonNull
  public static DeviceTestingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root has no parent layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTestingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterward means the method returns this layout's
    // root, not the parent, whatever value attachToParent has.
    View root = inflater.inflate(R.layout.device_testing_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument inflate never reaches this line because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTestingDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope on the error path after a break.
    int id;
    missingId: {
      id = R.id.preview_view;
      // The view under preview_view must be a MediaRecorderView from elvivan.ai.weigit; any other
      // type fails this assignment with ClassCastException rather than the missing-view exception.
      MediaRecorderView amrRecordview = rootView.findViewById(id);
      if (amrRecordview == null) {
        break missingId;
      }

      id = R.id.btn_check_out_again;
      ImageButton btnCheckOutAgain = rootView.findViewById(id);
      if (btnCheckOutAgain == null) {
        break missingId;
      }

      id = R.id.btn_invisible;
      ImageButton btnInvisible = rootView.findViewById(id);
      if (btnInvisible == null) {
        break missingId;
      }

      id = R.id.btn_see;
      ImageButton btnSee = rootView.findViewById(id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      id = R.id.headphone_detection_ll;
      LinearLayout headphoneDetectionLl = rootView.findViewById(id);
      if (headphoneDetectionLl == null) {
        break missingId;
      }

      id = R.id.headphone_detection_no_btn;
      ImageButton headphoneDetectionNoBtn = rootView.findViewById(id);
      if (headphoneDetectionNoBtn == null) {
        break missingId;
      }

      id = R.id.headphone_detection_yes_btn;
      ImageButton headphoneDetectionYesBtn = rootView.findViewById(id);
      if (headphoneDetectionYesBtn == null) {
        break missingId;
      }

      id = R.id.look_video_layout;
      LinearLayout lookVideoLayout = rootView.findViewById(id);
      if (lookVideoLayout == null) {
        break missingId;
      }

      id = R.id.recording_layout;
      LinearLayout recordingLayout = rootView.findViewById(id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.replay_ll;
      LinearLayout replayLl = rootView.findViewById(id);
      if (replayLl == null) {
        break missingId;
      }

      id = R.id.replay_no_listen;
      ImageButton replayNoListen = rootView.findViewById(id);
      if (replayNoListen == null) {
        break missingId;
      }

      id = R.id.replay_yes_listen;
      ImageButton replayYesListen = rootView.findViewById(id);
      if (replayYesListen == null) {
        break missingId;
      }

      id = R.id.start_detect;
      LinearLayout startDetect = rootView.findViewById(id);
      if (startDetect == null) {
        break missingId;
      }

      id = R.id.start_detect_btn;
      ImageButton startDetectBtn = rootView.findViewById(id);
      if (startDetectBtn == null) {
        break missingId;
      }

      id = R.id.test_look_camer;
      ImageView testLookCamer = rootView.findViewById(id);
      if (testLookCamer == null) {
        break missingId;
      }

      id = R.id.test_look_ear;
      ImageView testLookEar = rootView.findViewById(id);
      if (testLookEar == null) {
        break missingId;
      }

      id = R.id.test_look_mike;
      ImageView testLookMike = rootView.findViewById(id);
      if (testLookMike == null) {
        break missingId;
      }

      id = R.id.testing_result_ll;
      LinearLayout testingResultLl = rootView.findViewById(id);
      if (testingResultLl == null) {
        break missingId;
      }

      // The root cast comes after all nineteen lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only once every child has been found.
      return new DeviceTestingDialogBinding((RelativeLayout) rootView, amrRecordview,
          btnCheckOutAgain, btnInvisible, btnSee, closImg, headphoneDetectionLl,
          headphoneDetectionNoBtn, headphoneDetectionYesBtn, lookVideoLayout, recordingLayout,
          replayLl, replayNoListen, replayYesListen, startDetect, startDetectBtn, testLookCamer,
          testLookEar, testLookMike, testingResultLl);
    }
    // Reached only by a break; with start_detect present and start_detect_btn absent, for example,
    // id holds start_detect_btn and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the exception propagates out of both inflate overloads as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
