/*
 * Binds the views of the activity_voice_homework layout to fourteen typed public fields under a
 * LinearLayout root. Each inflate overload builds the view tree from that layout and passes its
 * root to bind. bind finds each child by ID in a fixed order and calls the private constructor
 * only once all fourteen are present. Because the fields are final and are set once, a binding
 * always refers to the views of the tree it was built from; inflating again yields a separate
 * binding over new views.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityVoiceHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button CountdownTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView deleteSatartReting;

  @NonNull
  public final TextView dynamicText;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final ImageView myVoice;

  @NonNull
  public final LinearLayout myVoiceLl;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final RelativeLayout recordingLayout;

  @NonNull
  public final SeekBar seekBarIamgeView;

  @NonNull
  public final TextView startTiemView;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final LinearLayout uploadImageLl;

  private ActivityVoiceHomeworkBinding(@NonNull LinearLayout rootView, @NonNull Button CountdownTv,
      @NonNull LinearLayout contentLayout, @NonNull ImageView deleteSatartReting,
      @NonNull TextView dynamicText, @NonNull TextView endTimeView, @NonNull ImageView myVoice,
      @NonNull LinearLayout myVoiceLl, @NonNull ImageView playImageView,
      @NonNull RelativeLayout recordingLayout, @NonNull SeekBar seekBarIamgeView,
      @NonNull TextView startTiemView, @NonNull TextView tipsView, @NonNull ImageView uploadImage,
      @NonNull LinearLayout uploadImageLl) {
    // Assignment order does not matter here because every argument has already been checked for
    // null in bind.
    this.rootView = rootView;
    this.CountdownTv = CountdownTv;
    this.contentLayout = contentLayout;
    this.deleteSatartReting = deleteSatartReting;
    this.dynamicText = dynamicText;
    this.endTimeView = endTimeView;
    this.myVoice = myVoice;
    this.myVoiceLl = myVoiceLl;
    this.playImageView = playImageView;
    this.recordingLayout = recordingLayout;
    this.seekBarIamgeView = seekBarIamgeView;
    this.startTiemView = startTiemView;
    this.tipsView = tipsView;
    this.uploadImage = uploadImage;
    this.uploadImageLl = uploadImageLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent for layout parameters nor attaches the
    // result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually below means root is always the layout's own top
    // view, which bind requires for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_voice_homework, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException rather than
      // being ignored.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceHomeworkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null breaks out of this block; only the full success path reaches
    // the return inside it.
    missingId: {
      // findViewById searches rootView and its descendants, so a view nested at any depth is
      // found, and the first match wins when an ID repeats.
      id = R.id.Countdown_tv;
      Button CountdownTv = rootView.findViewById(id);
      if (CountdownTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_satartReting;
      ImageView deleteSatartReting = rootView.findViewById(id);
      if (deleteSatartReting == null) {
        break missingId;
      }

      id = R.id.dynamic_text;
      TextView dynamicText = rootView.findViewById(id);
      if (dynamicText == null) {
        break missingId;
      }

      id = R.id.end_time_view;
      TextView endTimeView = rootView.findViewById(id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.my_voice;
      ImageView myVoice = rootView.findViewById(id);
      if (myVoice == null) {
        break missingId;
      }

      id = R.id.my_voice_ll;
      LinearLayout myVoiceLl = rootView.findViewById(id);
      if (myVoiceLl == null) {
        break missingId;
      }

      id = R.id.play_image_view;
      ImageView playImageView = rootView.findViewById(id);
      if (playImageView == null) {
        break missingId;
      }

      id = R.id.recordingLayout;
      RelativeLayout recordingLayout = rootView.findViewById(id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.seekBar_iamge_view;
      SeekBar seekBarIamgeView = rootView.findViewById(id);
      if (seekBarIamgeView == null) {
        break missingId;
      }

      id = R.id.start_tiem_view;
      TextView startTiemView = rootView.findViewById(id);
      if (startTiemView == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = rootView.findViewById(id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.upload_image_ll;
      LinearLayout uploadImageLl = rootView.findViewById(id);
      if (uploadImageLl == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even though every
      // child was found.
      return new ActivityVoiceHomeworkBinding((LinearLayout) rootView, CountdownTv, contentLayout,
          deleteSatartReting, dynamicText, endTimeView, myVoice, myVoiceLl, playImageView,
          recordingLayout, seekBarIamgeView, startTiemView, tipsView, uploadImage, uploadImageLl);
    }
    // Reached only after a break, so id is the first ID in lookup order that was not found; later
    // IDs are not checked, even if they are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
