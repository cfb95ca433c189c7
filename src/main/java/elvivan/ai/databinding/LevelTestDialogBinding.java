/*
 * Binds the level_test_dialog layout, a LinearLayout root with a single RelativeLayout looked up
 * as go_btn. Both inflate and bind end in that one lookup. The binding is returned when go_btn
 * exists, and a NullPointerException naming it is thrown when it does not.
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

import elvivan.ai.R;

public final class LevelTestDialogBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout goBtn;

  private LevelTestDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout goBtn) {
      this.rootView = rootView;
      this.goBtn = goBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static LevelTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static LevelTestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value equal to the layout root, which bind expects as
    // its argument.
    View root = inflater.inflate(R.layout.level_test_dialog, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static LevelTestDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
    id = R.id.go_btn;
    RelativeLayout goBtn = rootView.findViewById(id);
        if (goBtn == null) {
      break missingId;
      }

      return new LevelTestDialogBinding((LinearLayout) rootView, goBtn);
    }
      // Only R.id.go_btn can be in id here, since it is the only lookup in the block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
