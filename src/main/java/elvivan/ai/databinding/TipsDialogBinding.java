/*
 * Gives typed access to the tips_dialog layout: a LinearLayout btn_layout_view and four TextViews
 * under a LinearLayout root. Both inflate overloads create the tree and funnel into bind, which
 * verifies all five children before the private constructor stores them in final public fields, so
 * a built instance never holds a null view.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class TipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayoutView;

  @NonNull
  public final TextView btnMain;

  @NonNull
  public final TextView btnSecond;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private TipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLayoutView, @NonNull TextView btnMain, @NonNull TextView btnSecond,
      @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLayoutView = btnLayoutView;
    this.btnMain = btnMain;
    this.btnSecond = btnSecond;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is created without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView step below does that, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run btn_layout_view, btnMain, btnSecond, txtMessage, txtTitle; a break keeps id at
    // the first one absent, which is the ID reported.
    missingId: {
      id = R.id.btn_layout_view;
      LinearLayout btnLayoutView = rootView.findViewById(id);
      if (btnLayoutView == null) {
        break missingId;
      }

      id = R.id.btnMain;
      TextView btnMain = rootView.findViewById(id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      TextView btnSecond = rootView.findViewById(id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new TipsDialogBinding((LinearLayout) rootView, btnLayoutView, btnMain, btnSecond,
          txtMessage, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
