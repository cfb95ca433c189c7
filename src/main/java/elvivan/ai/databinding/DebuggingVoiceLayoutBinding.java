/*
 * Binds the debugging_voice_layout: one button and four text views under a RelativeLayout root.
 * Callers get an instance only through inflate or bind. bind looks each child up by id in
 * declaration order and hands them to the private constructor, so every public field is non-null
 * and fixed once built.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class DebuggingVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final TextView fractionTv;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final TextView recognitionResultTv;

  @NonNull
  public final TextView starRatingTv;

  private DebuggingVoiceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPlay,
      @NonNull TextView fractionTv, @NonNull TextView originalTv,
      @NonNull TextView recognitionResultTv, @NonNull TextView starRatingTv) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.fractionTv = fractionTv;
    this.originalTv = originalTv;
    this.recognitionResultTv = recognitionResultTv;
    this.starRatingTv = starRatingTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebuggingVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller gets a detached root with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebuggingVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching through addView below keeps the
    // returned root the inflated layout itself, since an inflater told to attach would return the
    // parent instead.
    View root = inflater.inflate(R.layout.debugging_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebuggingVoiceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Falling through to the return means all five lookups succeeded; any break leaves id at the
    // failed lookup for the message below.
    missingId: {
      id = R.id.btn_play;
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.fraction_tv;
      TextView fractionTv = rootView.findViewById(id);
      if (fractionTv == null) {
        break missingId;
      }

      id = R.id.original_tv;
      TextView originalTv = rootView.findViewById(id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.recognition_result_tv;
      TextView recognitionResultTv = rootView.findViewById(id);
      if (recognitionResultTv == null) {
        break missingId;
      }

      id = R.id.star_rating_tv;
      TextView starRatingTv = rootView.findViewById(id);
      if (starRatingTv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; getRoot later returns this same
      // RelativeLayout.
      return new DebuggingVoiceLayoutBinding((RelativeLayout) rootView, btnPlay, fractionTv,
          originalTv, recognitionResultTv, starRatingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
