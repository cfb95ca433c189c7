/*
 * Binds a view tree built from heard_layout_two to typed fields: the same back_layout,
 * basetop_view and title_name lookups as HeardLayoutBinding, plus a baseright_tv TextView. The
 * inflate overloads create the tree and hand it to bind. bind checks each child in a fixed order
 * and constructs the holder only when all are present, so a built instance has no null fields.
 * heardInView and the private root are the same LinearLayout object.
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

public final class HeardLayoutTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backLayout;

  @NonNull
  public final TextView baserightTv;

  @NonNull
  public final RelativeLayout basetopView;

  @NonNull
  public final LinearLayout heardInView;

  @NonNull
  public final TextView titleName;

  private HeardLayoutTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backLayout,
      @NonNull TextView baserightTv, @NonNull RelativeLayout basetopView,
      @NonNull LinearLayout heardInView, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.baserightTv = baserightTv;
    this.basetopView = basetopView;
    this.heardInView = heardInView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeardLayoutTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeardLayoutTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added by addView below. For that
    // reason a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.heard_layout_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeardLayoutTwoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this labeled block, which skips the constructor and
    // falls through to the throw. Lookups run in the order back_layout, baseright_tv,
    // basetop_view, title_name, so if both baseright_tv and title_name are missing, the message
    // names baseright_tv.
    missingId: {
      id = R.id.back_layout;
      ImageView backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.baseright_tv;
      TextView baserightTv = rootView.findViewById(id);
      if (baserightTv == null) {
        break missingId;
      }

      id = R.id.basetop_view;
      RelativeLayout basetopView = rootView.findViewById(id);
      if (basetopView == null) {
        break missingId;
      }

      // No lookup is done for heardInView: the root is reused, and a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view exception.
      LinearLayout heardInView = (LinearLayout) rootView;

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      return new HeardLayoutTwoBinding((LinearLayout) rootView, backLayout, baserightTv,
          basetopView, heardInView, titleName);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
