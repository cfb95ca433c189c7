/*
 * Binds the activity_wrong_question layout, a LinearLayout root holding two ImageViews that bind
 * finds by ID. The inflate overloads create the tree and delegate to bind, which throws a
 * NullPointerException naming the first absent ID.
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

import elvivan.ai.R;

public final class ActivityWrongQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonErrorImg;

  @NonNull
  public final ImageView stubbornErrorImg;

  /**
   * Called only by bind, after both image lookups have succeeded.
   */
  private ActivityWrongQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonErrorImg, @NonNull ImageView stubbornErrorImg) {
    this.rootView = rootView;
    this.commonErrorImg = commonErrorImg;
    this.stubbornErrorImg = stubbornErrorImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrongQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrongQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when the caller asks to attach, addView below does it, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wrong_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrongQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If common_error_img is missing, binding stops here and stubborn_error_img is never looked
      // up, so only the first missing ID is reported.
      id = R.id.common_error_img;
      ImageView commonErrorImg = rootView.findViewById(id);
      if (commonErrorImg == null) {
        break missingId;
      }

      id = R.id.stubborn_error_img;
      ImageView stubbornErrorImg = rootView.findViewById(id);
      if (stubbornErrorImg == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityWrongQuestionBinding((LinearLayout) rootView, commonErrorImg,
          stubbornErrorImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
