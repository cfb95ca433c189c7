package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import core.library.com.widget.player.IjkVideoView;

import elvivan.ai.R;

/**
 * A view binding for use in {@link android.app.Activity} classes.
 */
public final class ActivityATaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverImagePlay;

  @NonNull
  public final TextView doubSpeedTv;

  @NonNull
  public final LinearLayout dounSeep;

  @NonNull
  public final IjkVideoView player;

  @NonNull
  public final TextView switchResolution;

  @NonNull
  public final LinearLayout switchResolutionLayout;

  @NonNull
  public final Button testBtn;

  private ActivityATaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull ImageView coverImagePlay, @NonNull TextView doubSpeedTv,
      @NonNull LinearLayout dounSeep, @NonNull IjkVideoView player,
      @NonNull TextView switchResolution, @NonNull LinearLayout switchResolutionLayout,
      @NonNull Button testBtn) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.coverImagePlay = coverImagePlay;
    this.doubSpeedTv = doubSpeedTv;
    this.dounSeep = dounSeep;
    this.player = player;
    this.switchResolution = switchResolution;
    this.switchResolutionLayout = switchResolutionLayout;
    this.testBtn = testBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view to set this binding's content view.
   *
   * @param inflater the LayoutInflater used to inflate the binding layout
   * @return the new binding instance
   */
  @NonNull
  public static ActivityATaskBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityATaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, which keeps the returned view
    // the layout root whatever attachToParent is.
    View root = inflater.inflate(R.layout.activity_a_task, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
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
  public static ActivityATaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup records its id before searching, so on a miss the break leaves the id of the
    // view that failed; views are checked in this order and only the first missing one is
    // reported.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_play;
      ImageView coverImagePlay = rootView.findViewById(id);
      if (coverImagePlay == null) {
        break missingId;
      }

      id = R.id.doub_speed_tv;
      TextView doubSpeedTv = rootView.findViewById(id);
      if (doubSpeedTv == null) {
        break missingId;
      }

      id = R.id.doun_seep;
      LinearLayout dounSeep = rootView.findViewById(id);
      if (dounSeep == null) {
        break missingId;
      }

      id = R.id.player;
      // findViewById is generic here, so a view of a different class under this id fails with
      // ClassCastException instead of taking the missing-view path.
      IjkVideoView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.switch_resolution;
      TextView switchResolution = rootView.findViewById(id);
      if (switchResolution == null) {
        break missingId;
      }

      id = R.id.switch_resolution_layout;
      LinearLayout switchResolutionLayout = rootView.findViewById(id);
      if (switchResolutionLayout == null) {
        break missingId;
      }

      id = R.id.test_btn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      // Requires a LinearLayout root; all eight child views must exist for the binding to be
      // built.
      return new ActivityATaskBinding((LinearLayout) rootView, coverImage, coverImagePlay,
          doubSpeedTv, dounSeep, player, switchResolution, switchResolutionLayout, testBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching only resource errors will not see a
    // missing-view failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
