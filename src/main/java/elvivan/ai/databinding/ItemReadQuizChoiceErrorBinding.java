/*
 * Binds layout item_read_quiz_choice_error, keeping its RelativeLayout root, a TextView and a
 * nested RelativeLayout, each resolved once by id. Inflation and binding share one path: inflate
 * creates the tree, optionally adds it to the parent, then bind finds both views in order and
 * builds the holder.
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

public final class ItemReadQuizChoiceErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentView;

  /**
   * This is a distinct field from rootView even though both are RelativeLayouts; getRoot returns
   * only rootView.
   */
  @NonNull
  public final RelativeLayout rlBagkBg;

  private ItemReadQuizChoiceErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentView, @NonNull RelativeLayout rlBagkBg) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rlBagkBg = rlBagkBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadQuizChoiceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadQuizChoiceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_quiz_choice_error, parent, false);
    // When true, addView appends the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadQuizChoiceErrorBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.content_view;
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rl_bagk_bg;
      RelativeLayout rlBagkBg = rootView.findViewById(id);
      if (rlBagkBg == null) {
        break missingId;
      }

      return new ItemReadQuizChoiceErrorBinding((RelativeLayout) rootView, contentView, rlBagkBg);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message. The
    // error raised is a NullPointerException, not a resource lookup failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
