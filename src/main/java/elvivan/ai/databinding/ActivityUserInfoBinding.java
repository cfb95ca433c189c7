/*
 * Binds the views of the activity_user_info layout to typed public fields so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass it to bind,
 * which finds eleven child views by ID under a LinearLayout root and hands them, with the root, to
 * the private constructor. A missing view stops binding with a NullPointerException, so any
 * instance that exists holds a non-null view in every field.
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

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage0;

  @NonNull
  public final ImageView addImage1;

  @NonNull
  public final RelativeLayout backLayoutView;

  @NonNull
  public final RelativeLayout contentRlView;

  @NonNull
  public final ImageView imvHeard;

  @NonNull
  public final LinearLayout labLayout;

  @NonNull
  public final FrameLayout myUserinfo;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final Button stopBtn;

  @NonNull
  public final RelativeLayout tableView;

  @NonNull
  public final RelativeLayout titleheardView;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImage0,
      @NonNull ImageView addImage1, @NonNull RelativeLayout backLayoutView,
      @NonNull RelativeLayout contentRlView, @NonNull ImageView imvHeard,
      @NonNull LinearLayout labLayout, @NonNull FrameLayout myUserinfo, @NonNull Button startBtn,
      @NonNull Button stopBtn, @NonNull RelativeLayout tableView,
      @NonNull RelativeLayout titleheardView) {
    // Only bind calls this constructor, and only after every lookup has succeeded, so none of
    // these assignments receives null.
    this.rootView = rootView;
    this.addImage0 = addImage0;
    this.addImage1 = addImage1;
    this.backLayoutView = backLayoutView;
    this.contentRlView = contentRlView;
    this.imvHeard = imvHeard;
    this.labLayout = labLayout;
    this.myUserinfo = myUserinfo;
    this.startBtn = startBtn;
    this.stopBtn = stopBtn;
    this.tableView = tableView;
    this.titleheardView = titleheardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout parameters, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path, so
    // the code after the block runs only on a miss.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that
      // failed.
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

      id = R.id.back_layout_view;
      RelativeLayout backLayoutView = rootView.findViewById(id);
      if (backLayoutView == null) {
        break missingId;
      }

      id = R.id.content_rl_view;
      RelativeLayout contentRlView = rootView.findViewById(id);
      if (contentRlView == null) {
        break missingId;
      }

      id = R.id.imv_heard;
      ImageView imvHeard = rootView.findViewById(id);
      if (imvHeard == null) {
        break missingId;
      }

      id = R.id.lab_layout;
      LinearLayout labLayout = rootView.findViewById(id);
      if (labLayout == null) {
        break missingId;
      }

      id = R.id.my_userinfo;
      FrameLayout myUserinfo = rootView.findViewById(id);
      if (myUserinfo == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      Button stopBtn = rootView.findViewById(id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.table_view;
      RelativeLayout tableView = rootView.findViewById(id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.titleheard_view;
      RelativeLayout titleheardView = rootView.findViewById(id);
      if (titleheardView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityUserInfoBinding((LinearLayout) rootView, addImage0, addImage1,
          backLayoutView, contentRlView, imvHeard, labLayout, myUserinfo, startBtn, stopBtn,
          tableView, titleheardView);
    }
    // Example: if add_image0 and add_image1 are found but back_layout_view is not, id still holds
    // R.id.back_layout_view, and getResourceName turns it into a name of the form
    // package:id/back_layout_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
