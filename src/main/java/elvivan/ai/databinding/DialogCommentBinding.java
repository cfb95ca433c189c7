/*
 * Binds the views of the dialog_comment layout, whose root is a LinearLayout, to four typed
 * fields, one of them an EditText for text input. Either inflate overload creates the tree and
 * passes it to bind, or a caller hands bind an existing tree. bind resolves each ID in turn and
 * either returns a fully populated binding or throws with the resource name of the first view it
 * could not find.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayoutView;

  @NonNull
  public final TextView closBtn;

  @NonNull
  public final TextView comfirmBtn;

  @NonNull
  public final EditText txtMessage;

  private DialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnLayoutView, @NonNull TextView closBtn, @NonNull TextView comfirmBtn,
      @NonNull EditText txtMessage) {
    this.rootView = rootView;
    this.btnLayoutView = btnLayoutView;
    this.closBtn = closBtn;
    this.comfirmBtn = comfirmBtn;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false still lets a non-null parent supply layout
    // parameters. Attaching is then done separately, so the same path serves both the attached and
    // the detached case.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so if btn_layout_view and txtMessage are both absent, the
      // exception names btn_layout_view.
      id = R.id.btn_layout_view;
      LinearLayout btnLayoutView = rootView.findViewById(id);
      if (btnLayoutView == null) {
        break missingId;
      }

      id = R.id.clos_btn;
      TextView closBtn = rootView.findViewById(id);
      if (closBtn == null) {
        break missingId;
      }

      id = R.id.comfirm_btn;
      TextView comfirmBtn = rootView.findViewById(id);
      if (comfirmBtn == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      EditText txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws before any binding is returned.
      return new DialogCommentBinding((LinearLayout) rootView, btnLayoutView, closBtn, comfirmBtn,
          txtMessage);
    }
    // This runs only after a break, so id always holds a resource ID that was actually looked up
    // and came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
