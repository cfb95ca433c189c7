/*
 * Gives typed access to the wring_question_dialog layout under a RelativeLayout root: a
 * RelativeLayout go_unknow and two TextViews. Both inflation and binding run through bind, which
 * checks each child and builds the instance only when all are present.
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

public final class WringQuestionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout, so the go_unknow element must be one for bind to succeed.
   */
  @NonNull
  public final RelativeLayout goUnknow;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final TextView tipsView;

  private WringQuestionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout goUnknow, @NonNull TextView tipsContent, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.goUnknow = goUnknow;
    this.tipsContent = tipsContent;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WringQuestionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WringQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from adding the view, so addView below adds it once; a null
    // parent there throws.
    View root = inflater.inflate(R.layout.wring_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WringQuestionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is go_unknow, tips_content, tips_view; the first missing one stops the search with
    // its ID in id.
    missingId: {
      id = R.id.go_unknow;
      RelativeLayout goUnknow = rootView.findViewById(id);
      if (goUnknow == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      return new WringQuestionDialogBinding((RelativeLayout) rootView, goUnknow, tipsContent,
          tipsView);
    }
    // Only reached by a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
