/*
 * Wraps the root ConstraintLayout of the activity_e_task layout and exposes no child views, so
 * getRoot() is the binding's only accessor. Instances come only through inflate or bind, because
 * the constructor is private, and both inflate overloads end in bind.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityETaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityETaskBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityETaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityETaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attachToRoot true would return parent
    // rather than the new root; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_e_task, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityETaskBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast raises ClassCastException.
    return new ActivityETaskBinding((ConstraintLayout) rootView);
  }
}
