/*
 * Gives typed access to the activity_level_test layout, a RelativeLayout root with an ImageView, a
 * TextView and a second RelativeLayout found by ID. The inflate overloads build the view tree and
 * pass it to bind. bind finds the three children by ID and builds the binding only when all of
 * them exist.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityLevelTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView contentOver;

  /**
   * Same class as rootView but found by the start_test_view ID, so it is a distinct reference
   * unless the root itself carries that ID, since findViewById also checks the view it is called
   * on.
   */
  @NonNull
  public final RelativeLayout startTestView;

  private ActivityLevelTestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull TextView contentOver, @NonNull RelativeLayout startTestView) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.contentOver = contentOver;
    this.startTestView = startTestView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelTestBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller is responsible for placing getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_level_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelTestBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Checks bg_image, content_over and start_test_view in that order. If only content_over is
    // absent, id is R.id.content_over at the break and start_test_view is never looked up.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.content_over;
      TextView contentOver = rootView.findViewById(id);
      if (contentOver == null) {
        break missingId;
      }

      id = R.id.start_test_view;
      RelativeLayout startTestView = rootView.findViewById(id);
      if (startTestView == null) {
        break missingId;
      }

      return new ActivityLevelTestBinding((RelativeLayout) rootView, bgImage, contentOver,
          startTestView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
