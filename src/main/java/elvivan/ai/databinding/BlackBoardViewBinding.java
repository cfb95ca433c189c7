/*
 * Wraps the black_board_view layout, whose only bound view is its RelativeLayout root. bind does
 * no child lookups, so it cannot fail for a missing id; it only checks for a null root and casts
 * it.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class BlackBoardViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allLayoutView;

  private BlackBoardViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allLayoutView) {
    this.rootView = rootView;
    this.allLayoutView = allLayoutView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackBoardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackBoardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.black_board_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackBoardViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below unchanged and be stored, because
    // casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // allLayoutView and rootView are the same object; the cast throws ClassCastException if the
    // layout root is not a RelativeLayout.
    RelativeLayout allLayoutView = (RelativeLayout) rootView;

    return new BlackBoardViewBinding((RelativeLayout) rootView, allLayoutView);
  }
}
