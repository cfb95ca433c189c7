/*
 * Binds the item_help_feedback layout: inflate builds the tree, then bind checks that its two
 * required children exist and stores them with the root, throwing if either is absent.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemHelpFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgRlView;

  @NonNull
  public final TextView tvTips;

  private ItemHelpFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgRlView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.bgRlView = bgRlView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_help_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this labeled block other than the return is a break after a failed
    // lookup, and id then still holds that lookup's id for the message below.
    missingId: {
      id = R.id.bg_rl_view;
      RelativeLayout bgRlView = rootView.findViewById(id);
      if (bgRlView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // both children were found.
      return new ItemHelpFeedbackBinding((RelativeLayout) rootView, bgRlView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
