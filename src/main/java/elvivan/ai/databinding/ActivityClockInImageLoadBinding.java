/*
 * Gives typed access to the activity_clock_in_image_load layout: a RelativeLayout root with a
 * TextView, an ImageView and two CardViews. inflate creates the tree and delegates to bind. bind
 * resolves the four ids in order and returns an instance only when all are found; otherwise it
 * throws a NullPointerException naming the first missing one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityClockInImageLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentClickView;

  @NonNull
  public final ImageView coverIamge;

  @NonNull
  public final CardView retryBtn;

  @NonNull
  public final CardView submitBtn;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ActivityClockInImageLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentClickView, @NonNull ImageView coverIamge,
      @NonNull CardView retryBtn, @NonNull CardView submitBtn) {
    this.rootView = rootView;
    this.contentClickView = contentClickView;
    this.coverIamge = coverIamge;
    this.retryBtn = retryBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInImageLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInImageLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root, not the parent, is returned. Attaching, when asked
    // for, uses addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clock_in_image_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInImageLoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the last lookup tried, and a null result breaks out of this block with it.
    // For example, if retry_btn is absent, content_click_view and cover_iamge are found and
    // submit_btn is never checked.
    missingId: {
      id = R.id.content_click_view;
      TextView contentClickView = rootView.findViewById(id);
      if (contentClickView == null) {
        break missingId;
      }

      id = R.id.cover_iamge;
      ImageView coverIamge = rootView.findViewById(id);
      if (coverIamge == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      CardView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      CardView submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a RelativeLayout.
      return new ActivityClockInImageLoadBinding((RelativeLayout) rootView, contentClickView,
          coverIamge, retryBtn, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
