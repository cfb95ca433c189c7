/*
 * Gives typed access to the activity_clock_select_type layout: a RelativeLayout root with three
 * CardViews under pic_view, recording_car_view and video_play_car. inflate creates the tree and
 * hands its root to bind. bind resolves the ids in that order and either returns an instance with
 * all three set or throws a NullPointerException naming the first id not found.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityClockSelectTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView picView;

  @NonNull
  public final CardView recordingCarView;

  @NonNull
  public final CardView videoPlayCar;

  /**
   * Private, so instances exist only after bind has found all three cards.
   */
  private ActivityClockSelectTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView picView, @NonNull CardView recordingCarView,
      @NonNull CardView videoPlayCar) {
    this.rootView = rootView;
    this.picView = picView;
    this.recordingCarView = recordingCarView;
    this.videoPlayCar = videoPlayCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below with addView rather than by the inflater, so the returned binding
    // always wraps the layout root. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_clock_select_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockSelectTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If recording_car_view is missing, pic_view is found, the break leaves id at
    // recording_car_view, and video_play_car is never checked.
    missingId: {
      id = R.id.pic_view;
      CardView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.recording_car_view;
      CardView recordingCarView = rootView.findViewById(id);
      if (recordingCarView == null) {
        break missingId;
      }

      id = R.id.video_play_car;
      CardView videoPlayCar = rootView.findViewById(id);
      if (videoPlayCar == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout and throws a ClassCastException otherwise.
      return new ActivityClockSelectTypeBinding((RelativeLayout) rootView, picView,
          recordingCarView, videoPlayCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
