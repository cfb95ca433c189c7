/*
 * Binds the activity_start_test layout, whose LinearLayout root holds seven required children:
 * text inputs, one TextView and a submit Button. The inflate overloads build the view tree and
 * then call bind. Bind resolves each child by id in a fixed order and returns an instance only if
 * all seven exist. On the first missing id it throws, naming that id.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * Instances come only from bind. Each public field is a final, non-null reference into the tree
 * returned by getRoot.
 */
public final class ActivityStartTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText OriginalEdt;

  @NonNull
  public final TextView birthdayEdt;

  @NonNull
  public final EditText chinaName;

  @NonNull
  public final EditText enName;

  @NonNull
  public final EditText gradeEt;

  @NonNull
  public final EditText phoneViewEdit;

  @NonNull
  public final Button submitBtn;

  /**
   * The parameter order matches the lookup order in bind.
   */
  private ActivityStartTestBinding(@NonNull LinearLayout rootView, @NonNull EditText OriginalEdt,
      @NonNull TextView birthdayEdt, @NonNull EditText chinaName, @NonNull EditText enName,
      @NonNull EditText gradeEt, @NonNull EditText phoneViewEdit, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.OriginalEdt = OriginalEdt;
    this.birthdayEdt = birthdayEdt;
    this.chinaName = chinaName;
    this.enName = enName;
    this.gradeEt = gradeEt;
    this.phoneViewEdit = phoneViewEdit;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityStartTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root and not parent. The
    // attachToParent flag is applied by hand just below.
    View root = inflater.inflate(R.layout.activity_start_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * birthday_edt is held as a TextView although the other inputs are EditText. findViewById's
   * generic return is cast to the declared type, so a view of an unrelated class under any of
   * these ids fails with ClassCastException at assignment.
   */
  @NonNull
  public static ActivityStartTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is recorded before each lookup, so a break reports the view that was not found.
      // Only the first missing view in this order is reported.
      id = R.id.Original_edt;
      EditText OriginalEdt = rootView.findViewById(id);
      if (OriginalEdt == null) {
        break missingId;
      }

      id = R.id.birthday_edt;
      TextView birthdayEdt = rootView.findViewById(id);
      if (birthdayEdt == null) {
        break missingId;
      }

      id = R.id.china_name;
      EditText chinaName = rootView.findViewById(id);
      if (chinaName == null) {
        break missingId;
      }

      id = R.id.en_name;
      EditText enName = rootView.findViewById(id);
      if (enName == null) {
        break missingId;
      }

      id = R.id.grade_et;
      EditText gradeEt = rootView.findViewById(id);
      if (gradeEt == null) {
        break missingId;
      }

      id = R.id.phone_view_edit;
      EditText phoneViewEdit = rootView.findViewById(id);
      if (phoneViewEdit == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityStartTestBinding((LinearLayout) rootView, OriginalEdt, birthdayEdt,
          chinaName, enName, gradeEt, phoneViewEdit, submitBtn);
    }
    // The message carries the full resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
