/*
 * Collects six views from the dialog_interstell layout into one object: two LinearLayouts, two
 * Buttons, an EditText and a TextView under a RelativeLayout root. inflate builds the tree and
 * delegates to bind. bind looks up each ID, stops at the first null, and turns that ID into an
 * exception message. A returned binding therefore always has all six fields set, and getRoot
 * exposes the root view for attaching or showing.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class DialogInterstellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addViewV;

  @NonNull
  public final Button closBtnB;

  @NonNull
  public final EditText parentSignTvV;

  @NonNull
  public final Button saveBenV;

  @NonNull
  public final LinearLayout startLl;

  @NonNull
  public final TextView titleV;

  /**
   * Fields are assigned once here and are final, so a binding always refers to the same views as
   * the tree it was created from.
   */
  private DialogInterstellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addViewV, @NonNull Button closBtnB, @NonNull EditText parentSignTvV,
      @NonNull Button saveBenV, @NonNull LinearLayout startLl, @NonNull TextView titleV) {
    this.rootView = rootView;
    this.addViewV = addViewV;
    this.closBtnB = closBtnB;
    this.parentSignTvV = parentSignTvV;
    this.saveBenV = saveBenV;
    this.startLl = startLl;
    this.titleV = titleV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterstellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterstellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an explicit addView; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_interstell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterstellBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before searching. For example, if add_view_v and clos_btn_b are
      // found but parentSign_tv_v is not, the loop breaks with id equal to parentSign_tv_v, and
      // that name appears in the exception.
      id = R.id.add_view_v;
      LinearLayout addViewV = rootView.findViewById(id);
      if (addViewV == null) {
        break missingId;
      }

      id = R.id.clos_btn_b;
      Button closBtnB = rootView.findViewById(id);
      if (closBtnB == null) {
        break missingId;
      }

      id = R.id.parentSign_tv_v;
      EditText parentSignTvV = rootView.findViewById(id);
      if (parentSignTvV == null) {
        break missingId;
      }

      id = R.id.save_ben_v;
      Button saveBenV = rootView.findViewById(id);
      if (saveBenV == null) {
        break missingId;
      }

      id = R.id.start_ll;
      LinearLayout startLl = rootView.findViewById(id);
      if (startLl == null) {
        break missingId;
      }

      id = R.id.title_v;
      TextView titleV = rootView.findViewById(id);
      if (titleV == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null; the cast still requires the
      // root view to be a RelativeLayout.
      return new DialogInterstellBinding((RelativeLayout) rootView, addViewV, closBtnB,
          parentSignTvV, saveBenV, startLl, titleV);
    }
    // The thrown type is NullPointerException carrying the resource name, not a null return, so
    // callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
