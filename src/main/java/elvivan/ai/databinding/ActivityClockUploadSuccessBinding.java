/*
 * Wraps the ConstraintLayout root of R.layout.activity_clock_upload_success in a ViewBinding; both
 * inflate overloads end in bind, and the binding keeps only that root, with no child views.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityClockUploadSuccessBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private ActivityClockUploadSuccessBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityClockUploadSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClockUploadSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clock_upload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Without this check a null root would cast without error and give a binding whose getRoot
   * returns null; a root that is not a ConstraintLayout throws ClassCastException instead.
   */
  public static ActivityClockUploadSuccessBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityClockUploadSuccessBinding((ConstraintLayout) rootView);
  }
}
