/*
 * Wraps the item_bg_scorl layout, whose RelativeLayout root has no children looked up by id, so
 * the holder exposes only that root. inflate builds the tree and bind wraps it.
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

public final class ItemBgScorlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemBgScorlBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBgScorlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBgScorlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has no parent, even when a parent was passed.
    View root = inflater.inflate(R.layout.item_bg_scorl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBgScorlBinding bind(@NonNull View rootView) {
    // This is the only null check on rootView in these binders. A null here raises an exception
    // carrying just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without any child lookup, the only failure left is a ClassCastException for a root that is
    // not a RelativeLayout.
    return new ItemBgScorlBinding((RelativeLayout) rootView);
  }
}
