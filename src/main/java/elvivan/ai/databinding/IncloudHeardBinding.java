/*
 * Gives typed access to the three children of the incloud_heard layout, whose root is a
 * ConstraintLayout. Callers inflate it here or bind an already built tree; bind finds the
 * ImageView, the TextView and the LinearLayout by id and throws naming the first one absent. Each
 * field is final and set once in the private constructor, so a binding reflects a single view
 * tree.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class IncloudHeardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvHeard;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final LinearLayout userinfoLayout;

  private IncloudHeardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvHeard,
      @NonNull TextView userNameTv, @NonNull LinearLayout userinfoLayout) {
    this.rootView = rootView;
    this.imvHeard = imvHeard;
    this.userNameTv = userNameTv;
    this.userinfoLayout = userinfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncloudHeardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncloudHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root itself, which bind
    // needs. With true, it would return the parent instead.
    View root = inflater.inflate(R.layout.incloud_heard, parent, false);
    // The manual add takes the place of the inflater's attach step; a null parent here ends in
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncloudHeardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_heard;
      ImageView imvHeard = rootView.findViewById(id);
      if (imvHeard == null) {
        break missingId;
      }

      // The resource id is userName_tv while the field is userNameTv. Renaming the field does not
      // change which view is looked up.
      id = R.id.userName_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userinfo_layout;
      LinearLayout userinfoLayout = rootView.findViewById(id);
      if (userinfoLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException once all three children were found.
      return new IncloudHeardBinding((ConstraintLayout) rootView, imvHeard, userNameTv,
          userinfoLayout);
    }
    // id holds whichever of imv_heard, userName_tv or userinfo_layout was tried last, which is the
    // one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
