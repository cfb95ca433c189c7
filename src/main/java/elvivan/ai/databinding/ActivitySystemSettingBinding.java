/*
 * Binds the activity_system_setting layout: a LinearLayout root with eleven required children,
 * which are four ImageViews, two Buttons, three RelativeLayouts, a nested LinearLayout and a
 * FrameLayout. Either inflate overload inflates the layout and delegates to bind. Bind looks up
 * each child by id in declaration order, fails on the first absent one, and otherwise builds the
 * instance. The binding only gathers references. It sets no listeners or content on any view.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * Created only through bind, so an existing instance guarantees all eleven views were present in
 * the tree it was bound to.
 */
public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addImage0 through addImage3 are four distinct ImageViews, each found by its own id.
   */
  @NonNull
  public final ImageView addImage0;

  @NonNull
  public final ImageView addImage1;

  @NonNull
  public final ImageView addImage2;

  @NonNull
  public final ImageView addImage3;

  @NonNull
  public final Button attentionBtn;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout heardIamgeLayout;

  @NonNull
  public final LinearLayout llGetviewWidth;

  /**
   * Only the FrameLayout itself is referenced. This class adds no child view or fragment to it.
   */
  @NonNull
  public final FrameLayout replayFragment;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final RelativeLayout tableView;

  /**
   * Assigns references only. All validation happened in bind before this is called.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addImage0, @NonNull ImageView addImage1, @NonNull ImageView addImage2,
      @NonNull ImageView addImage3, @NonNull Button attentionBtn,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout heardIamgeLayout,
      @NonNull LinearLayout llGetviewWidth, @NonNull FrameLayout replayFragment,
      @NonNull Button shareBtn, @NonNull RelativeLayout tableView) {
    this.rootView = rootView;
    this.addImage0 = addImage0;
    this.addImage1 = addImage1;
    this.addImage2 = addImage2;
    this.addImage3 = addImage3;
    this.attentionBtn = attentionBtn;
    this.backLayout = backLayout;
    this.heardIamgeLayout = heardIamgeLayout;
    this.llGetviewWidth = llGetviewWidth;
    this.replayFragment = replayFragment;
    this.shareBtn = shareBtn;
    this.tableView = tableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no container-derived layout params and stays unattached.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent shape the root's layout params while the call
    // still returns the root, not parent.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts findViewById's generic result to the declared type. A view of an unrelated
   * class under one of these ids fails with ClassCastException, while a missing one takes the
   * break path.
   */
  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any of the eleven null checks jump straight to the shared error code
    // after it.
    missingId: {
      // id is updated before every lookup. When add_image2 is the first absent view, the exception
      // names add_image2 even if later ids are also absent.
      id = R.id.add_image0;
      ImageView addImage0 = rootView.findViewById(id);
      if (addImage0 == null) {
        break missingId;
      }

      id = R.id.add_image1;
      ImageView addImage1 = rootView.findViewById(id);
      if (addImage1 == null) {
        break missingId;
      }

      id = R.id.add_image2;
      ImageView addImage2 = rootView.findViewById(id);
      if (addImage2 == null) {
        break missingId;
      }

      id = R.id.add_image3;
      ImageView addImage3 = rootView.findViewById(id);
      if (addImage3 == null) {
        break missingId;
      }

      id = R.id.attention_btn;
      Button attentionBtn = rootView.findViewById(id);
      if (attentionBtn == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.heard_iamge_layout;
      RelativeLayout heardIamgeLayout = rootView.findViewById(id);
      if (heardIamgeLayout == null) {
        break missingId;
      }

      id = R.id.ll_getview_width;
      LinearLayout llGetviewWidth = rootView.findViewById(id);
      if (llGetviewWidth == null) {
        break missingId;
      }

      id = R.id.replay_fragment;
      FrameLayout replayFragment = rootView.findViewById(id);
      if (replayFragment == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.table_view;
      RelativeLayout tableView = rootView.findViewById(id);
      if (tableView == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a LinearLayout. This runs after all eleven
      // lookups have passed.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, addImage0, addImage1,
          addImage2, addImage3, attentionBtn, backLayout, heardIamgeLayout, llGetviewWidth,
          replayFragment, shareBtn, tableView);
    }
    // Resolves the absent id to its full resource name so the failure shows which view the layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
