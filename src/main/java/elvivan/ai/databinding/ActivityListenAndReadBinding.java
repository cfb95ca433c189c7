/*
 * Gives typed access to the activity_listen_and_read layout, a LinearLayout root with twelve
 * identified children: six ImageButtons, three TextViews, an ImageView, a SeekBar and a
 * RelativeLayout. Either inflate overload hands the new tree to bind, which resolves every child
 * by ID before the private constructor runs, so a returned binding never has an unset field. The
 * first ID found missing aborts with a NullPointerException naming it.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityListenAndReadBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view given to bind, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageButton cycleBtn;

  @NonNull
  public final ImageButton downImg;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageButton iconBackImage;

  @NonNull
  public final ImageButton playImg;

  @NonNull
  public final SeekBar seekBarIamge;

  @NonNull
  public final TextView startTiem;

  @NonNull
  public final RelativeLayout titleNameLl;

  @NonNull
  public final TextView titleNameN;

  @NonNull
  public final ImageButton upImg;

  @NonNull
  public final ImageButton volumeBtn;

  /**
   * Private constructor: callers get instances only through bind or inflate, and each argument
   * arrives already checked for null.
   */
  private ActivityListenAndReadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentImage, @NonNull ImageButton cycleBtn,
      @NonNull ImageButton downImg, @NonNull TextView endTime, @NonNull ImageButton iconBackImage,
      @NonNull ImageButton playImg, @NonNull SeekBar seekBarIamge, @NonNull TextView startTiem,
      @NonNull RelativeLayout titleNameLl, @NonNull TextView titleNameN,
      @NonNull ImageButton upImg, @NonNull ImageButton volumeBtn) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.cycleBtn = cycleBtn;
    this.downImg = downImg;
    this.endTime = endTime;
    this.iconBackImage = iconBackImage;
    this.playImg = playImg;
    this.seekBarIamge = seekBarIamge;
    this.startTiem = startTiem;
    this.titleNameLl = titleNameLl;
    this.titleNameN = titleNameN;
    this.upImg = upImg;
    this.volumeBtn = volumeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenAndReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater derive the root's layout params from it without attaching.
   * Attachment, if requested, is a separate addView call that needs parent to be non-null.
   */
  @NonNull
  public static ActivityListenAndReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listen_and_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenAndReadBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Twelve lookups, alphabetical by field name. For a layout lacking both play_img and
    // volume_btn, the lookups pass content_image through icon_back_image and break at play_img, so
    // the message names play_img and volume_btn is never checked.
    missingId: {
      id = R.id.content_image;
      ImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.cycle_btn;
      ImageButton cycleBtn = rootView.findViewById(id);
      if (cycleBtn == null) {
        break missingId;
      }

      id = R.id.down_img;
      ImageButton downImg = rootView.findViewById(id);
      if (downImg == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.icon_back_image;
      ImageButton iconBackImage = rootView.findViewById(id);
      if (iconBackImage == null) {
        break missingId;
      }

      id = R.id.play_img;
      ImageButton playImg = rootView.findViewById(id);
      if (playImg == null) {
        break missingId;
      }

      // Assigned to a SeekBar local, so a view of another class under seekBar_iamge throws
      // ClassCastException here rather than being reported as missing.
      id = R.id.seekBar_iamge;
      SeekBar seekBarIamge = rootView.findViewById(id);
      if (seekBarIamge == null) {
        break missingId;
      }

      id = R.id.start_tiem;
      TextView startTiem = rootView.findViewById(id);
      if (startTiem == null) {
        break missingId;
      }

      id = R.id.title_name_ll;
      RelativeLayout titleNameLl = rootView.findViewById(id);
      if (titleNameLl == null) {
        break missingId;
      }

      id = R.id.title_name_n;
      TextView titleNameN = rootView.findViewById(id);
      if (titleNameN == null) {
        break missingId;
      }

      id = R.id.up_img;
      ImageButton upImg = rootView.findViewById(id);
      if (upImg == null) {
        break missingId;
      }

      id = R.id.volume_btn;
      ImageButton volumeBtn = rootView.findViewById(id);
      if (volumeBtn == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityListenAndReadBinding((LinearLayout) rootView, contentImage, cycleBtn,
          downImg, endTime, iconBackImage, playImg, seekBarIamge, startTiem, titleNameLl,
          titleNameN, upImg, volumeBtn);
    }
    // id holds the ID of the lookup that broke out. getResourceName gives its package:type/entry
    // form, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
