/*
 * Gives typed access to the activity_clock_in layout: a LinearLayout root with an ImageView under
 * Screenshots_image and a GifImageView under poster_llayout. inflate creates the tree and hands it
 * to bind. bind returns an instance only if both ids resolve, and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

public final class ActivityClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ScreenshotsImage;

  @NonNull
  public final GifImageView posterLlayout;

  private ActivityClockInBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ScreenshotsImage, @NonNull GifImageView posterLlayout) {
    this.rootView = rootView;
    this.ScreenshotsImage = ScreenshotsImage;
    this.posterLlayout = posterLlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Screenshots_image is checked before poster_llayout, so it is the one named when both are
    // missing.
    missingId: {
      id = R.id.Screenshots_image;
      ImageView ScreenshotsImage = rootView.findViewById(id);
      if (ScreenshotsImage == null) {
        break missingId;
      }

      id = R.id.poster_llayout;
      GifImageView posterLlayout = rootView.findViewById(id);
      if (posterLlayout == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityClockInBinding((LinearLayout) rootView, ScreenshotsImage, posterLlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
