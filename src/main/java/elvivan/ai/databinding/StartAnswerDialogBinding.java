/*
 * Gives typed access to the start_answer_dialog layout, whose RelativeLayout root doubles as
 * dismissLayout. bind needs conter_layout and img_gold inside the root; inflate creates the tree
 * and delegates to bind, so both paths share the same checks.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

public final class StartAnswerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout conterLayout;

  /**
   * Holds the root view itself, so getRoot() and dismissLayout return one object.
   */
  @NonNull
  public final RelativeLayout dismissLayout;

  @NonNull
  public final GifImageView imgGold;

  private StartAnswerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout conterLayout, @NonNull RelativeLayout dismissLayout,
      @NonNull GifImageView imgGold) {
    this.rootView = rootView;
    this.conterLayout = conterLayout;
    this.dismissLayout = dismissLayout;
    this.imgGold = imgGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartAnswerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartAnswerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.start_answer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartAnswerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing conter_layout is reported before img_gold is searched, because the break leaves id
    // at the first failing lookup.
    missingId: {
      id = R.id.conter_layout;
      LinearLayout conterLayout = rootView.findViewById(id);
      if (conterLayout == null) {
        break missingId;
      }

      // No lookup here: the root is reused, so this step cannot fail, but the cast throws if the
      // root is not a RelativeLayout.
      RelativeLayout dismissLayout = (RelativeLayout) rootView;

      id = R.id.img_gold;
      GifImageView imgGold = rootView.findViewById(id);
      if (imgGold == null) {
        break missingId;
      }

      return new StartAnswerDialogBinding((RelativeLayout) rootView, conterLayout, dismissLayout,
          imgGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
