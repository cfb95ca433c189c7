/*
 * Binds the eight required views of the activity_downone_load_data layout, among them the EditText
 * emailEdt and the buttons sendMessage and sendView, to typed final fields under a LinearLayout
 * root. The inflate methods create the tree and hand it to bind. bind checks each ID in turn,
 * throws naming the first absent one, and otherwise builds an instance whose fields are final. Its
 * tit_bg ID is also bound by ActivityDownLoadDataBinding, both times as an ImageView.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityDownoneLoadDataBinding implements ViewBinding {
  /**
   * The tree passed to bind, typed as LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookSampNameTv;

  @NonNull
  public final TextView chapterNameTv;

  @NonNull
  public final ImageView closImgDowntwo;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextView itemNameTvView;

  @NonNull
  public final Button sendMessage;

  @NonNull
  public final Button sendView;

  @NonNull
  public final ImageView titBg;

  /**
   * Private; every argument arrives from bind after its null check, so no field is ever null.
   */
  private ActivityDownoneLoadDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookSampNameTv, @NonNull TextView chapterNameTv,
      @NonNull ImageView closImgDowntwo, @NonNull EditText emailEdt,
      @NonNull TextView itemNameTvView, @NonNull Button sendMessage, @NonNull Button sendView,
      @NonNull ImageView titBg) {
    this.rootView = rootView;
    this.bookSampNameTv = bookSampNameTv;
    this.chapterNameTv = chapterNameTv;
    this.closImgDowntwo = closImgDowntwo;
    this.emailEdt = emailEdt;
    this.itemNameTvView = itemNameTvView;
    this.sendMessage = sendMessage;
    this.sendView = sendView;
    this.titBg = titBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the layout parameters declared on the root element.
   */
  @NonNull
  public static ActivityDownoneLoadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownoneLoadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only uses parent for layout parameters;
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_downone_load_data, parent, false);
    // When attachToParent is true, parent must be non-null, and the root is added before bind
    // runs. A missing ID therefore throws with the view already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownoneLoadDataBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup, and breaking out leaves it at the failing ID. For
    // example, when the EditText is absent it holds R.id.email_edt, and the message ends with
    // id/email_edt.
    missingId: {
      id = R.id.book_samp_name_tv;
      // findViewById infers TextView from the variable, so an element of an unrelated class with
      // this ID throws ClassCastException instead of being reported as missing.
      TextView bookSampNameTv = rootView.findViewById(id);
      if (bookSampNameTv == null) {
        break missingId;
      }

      id = R.id.chapterName_tv;
      TextView chapterNameTv = rootView.findViewById(id);
      if (chapterNameTv == null) {
        break missingId;
      }

      id = R.id.clos_img_downtwo;
      ImageView closImgDowntwo = rootView.findViewById(id);
      if (closImgDowntwo == null) {
        break missingId;
      }

      id = R.id.email_edt;
      EditText emailEdt = rootView.findViewById(id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.itemName_tv_view;
      TextView itemNameTvView = rootView.findViewById(id);
      if (itemNameTvView == null) {
        break missingId;
      }

      id = R.id.send_message;
      Button sendMessage = rootView.findViewById(id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.send_view;
      Button sendView = rootView.findViewById(id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.tit_bg;
      ImageView titBg = rootView.findViewById(id);
      if (titBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires a LinearLayout as the
      // layout's top element.
      return new ActivityDownoneLoadDataBinding((LinearLayout) rootView, bookSampNameTv,
          chapterNameTv, closImgDowntwo, emailEdt, itemNameTvView, sendMessage, sendView, titBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
