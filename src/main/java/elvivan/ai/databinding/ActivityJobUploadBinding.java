/*
 * Gives typed access to the activity_job_upload layout: a LinearLayout root with an ImageView, two
 * Buttons, a RecyclerView, a CardView and a TextView. Inflating goes through bind, which resolves
 * all six children by ID, so any binding returned has every field set. A missing child aborts
 * creation with a NullPointerException naming its ID.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityJobUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addOneIamge;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final RecyclerView glidIamgeList;

  @NonNull
  public final Button submitBtn;

  /**
   * Held separately from submitBtn. Both IDs are looked up, so the layout must contain both
   * submit_btn and submit_btn_carview.
   */
  @NonNull
  public final CardView submitBtnCarview;

  @NonNull
  public final TextView tipsView;

  private ActivityJobUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addOneIamge, @NonNull Button deleteBtn,
      @NonNull RecyclerView glidIamgeList, @NonNull Button submitBtn,
      @NonNull CardView submitBtnCarview, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.addOneIamge = addOneIamge;
    this.deleteBtn = deleteBtn;
    this.glidIamgeList = glidIamgeList;
    this.submitBtn = submitBtn;
    this.submitBtnCarview = submitBtnCarview;
    this.tipsView = tipsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach. addView is called here instead, before bind runs, so a
   * failing bind leaves the root already inside parent.
   */
  @NonNull
  public static ActivityJobUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobUploadBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Six lookups run in order. A view present under the ID but of a different class, such as a
    // non-Button under delete_btn, fails its typed assignment with ClassCastException instead of
    // reaching the missing-ID path.
    missingId: {
      id = R.id.add_one_iamge;
      ImageView addOneIamge = rootView.findViewById(id);
      if (addOneIamge == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      Button deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.glid_iamge_list;
      RecyclerView glidIamgeList = rootView.findViewById(id);
      if (glidIamgeList == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn_carview;
      CardView submitBtnCarview = rootView.findViewById(id);
      if (submitBtnCarview == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      return new ActivityJobUploadBinding((LinearLayout) rootView, addOneIamge, deleteBtn,
          glidIamgeList, submitBtn, submitBtnCarview, tipsView);
    }
    // Only reached through break, so id is the one ID whose lookup returned null. getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
