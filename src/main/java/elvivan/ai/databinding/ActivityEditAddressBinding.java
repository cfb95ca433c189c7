/*
 * Binds the activity_edit_address layout to a LinearLayout root and ten required child views,
 * exposed as public final fields next to getRoot(). Both inflate overloads produce the root and
 * delegate to bind. bind resolves each ID in a fixed order and constructs the binding only after
 * all ten are found. If any lookup returns null, bind reports the first missing ID by resource
 * name in a NullPointerException instead of returning a partial binding.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once by the private constructor, from a lookup that bind
   * has already null-checked.
   */
  @NonNull
  public final EditText addrTv;

  @NonNull
  public final CheckBox checkBoxView;

  @NonNull
  public final CardView deleteBtn;

  @NonNull
  public final Button deleteBtnView;

  @NonNull
  public final EditText phoneTvView;

  @NonNull
  public final EditText receiverUserTv;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final CardView saveBtnCardview;

  @NonNull
  public final TextView streetv;

  @NonNull
  public final TextView textBtn;

  private ActivityEditAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText addrTv,
      @NonNull CheckBox checkBoxView, @NonNull CardView deleteBtn, @NonNull Button deleteBtnView,
      @NonNull EditText phoneTvView, @NonNull EditText receiverUserTv, @NonNull Button saveBtn,
      @NonNull CardView saveBtnCardview, @NonNull TextView streetv, @NonNull TextView textBtn) {
    this.rootView = rootView;
    this.addrTv = addrTv;
    this.checkBoxView = checkBoxView;
    this.deleteBtn = deleteBtn;
    this.deleteBtnView = deleteBtnView;
    this.phoneTvView = phoneTvView;
    this.receiverUserTv = receiverUserTv;
    this.saveBtn = saveBtn;
    this.saveBtnCardview = saveBtnCardview;
    this.streetv = streetv;
    this.textBtn = textBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return parent instead of the new root, so false is
    // passed and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it still holds the ID of the view
    // that was not found.
    int id;
    // A break leaves this labeled block and falls through to the error code below it. The only
    // normal exit is the return at the end of the block.
    missingId: {
      id = R.id.addr_tv;
      EditText addrTv = rootView.findViewById(id);
      if (addrTv == null) {
        break missingId;
      }

      id = R.id.check_box_view;
      CheckBox checkBoxView = rootView.findViewById(id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      CardView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn_view;
      Button deleteBtnView = rootView.findViewById(id);
      if (deleteBtnView == null) {
        break missingId;
      }

      id = R.id.phone_tv_view;
      EditText phoneTvView = rootView.findViewById(id);
      if (phoneTvView == null) {
        break missingId;
      }

      id = R.id.receiver_user_tv;
      EditText receiverUserTv = rootView.findViewById(id);
      if (receiverUserTv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_btn_cardview;
      CardView saveBtnCardview = rootView.findViewById(id);
      if (saveBtnCardview == null) {
        break missingId;
      }

      id = R.id.streetv;
      TextView streetv = rootView.findViewById(id);
      if (streetv == null) {
        break missingId;
      }

      id = R.id.text_btn;
      TextView textBtn = rootView.findViewById(id);
      if (textBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityEditAddressBinding((LinearLayout) rootView, addrTv, checkBoxView,
          deleteBtn, deleteBtnView, phoneTvView, receiverUserTv, saveBtn, saveBtnCardview, streetv,
          textBtn);
    }
    // Example: if only check_box_view is absent, id still equals R.id.check_box_view and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
