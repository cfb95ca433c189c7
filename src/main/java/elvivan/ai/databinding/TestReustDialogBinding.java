/*
 * Gives typed access to the test_reust_dialog layout under a LinearLayout root: a RelativeLayout
 * field okBtn, two TextViews and an ImageView. Callers either inflate it or bind an existing tree;
 * either way bind checks all four children, and the instance keeps them in final fields.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class TestReustDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a RelativeLayout, so the ok_btn element must be that class or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout okBtn;

  @NonNull
  public final TextView readyTvView;

  @NonNull
  public final TextView resuleTvView;

  @NonNull
  public final ImageView titleImg;

  private TestReustDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout okBtn,
      @NonNull TextView readyTvView, @NonNull TextView resuleTvView, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.readyTvView = readyTvView;
    this.resuleTvView = resuleTvView;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestReustDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestReustDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view is added to parent only once, by addView below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.test_reust_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestReustDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ok_btn, ready_tv_view, resule_tv_view, title_img; id keeps the last attempted
    // ID, so a break names the first one not found.
    missingId: {
      id = R.id.ok_btn;
      RelativeLayout okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.ready_tv_view;
      TextView readyTvView = rootView.findViewById(id);
      if (readyTvView == null) {
        break missingId;
      }

      id = R.id.resule_tv_view;
      TextView resuleTvView = rootView.findViewById(id);
      if (resuleTvView == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = rootView.findViewById(id);
      if (titleImg == null) {
        break missingId;
      }

      return new TestReustDialogBinding((LinearLayout) rootView, okBtn, readyTvView, resuleTvView,
          titleImg);
    }
    // Converts the ID to its full resource name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
