/*
 * Binds layout item_schedule: a LinearLayout root holding a RelativeLayout, an ImageView and a
 * TextView, each found once by id and kept in a public final field. Callers either inflate through
 * this class, which then calls bind, or pass an existing tree straight to bind. Both paths end
 * with the same checks.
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

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final ImageView pointImg;

  @NonNull
  public final TextView tipsTvV;

  private ItemScheduleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bgLayout,
      @NonNull ImageView pointImg, @NonNull TextView tipsTvV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.pointImg = pointImg;
    this.tipsTvV = tipsTvV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its resource name.
    int id;
    // Lookups run in the order bg_layout, point_img, tips_tv_v. If point_img alone is missing,
    // bg_layout is found first, then the second check breaks and the exception names point_img.
    missingId: {
      id = R.id.bg_layout;
      RelativeLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.point_img;
      ImageView pointImg = rootView.findViewById(id);
      if (pointImg == null) {
        break missingId;
      }

      id = R.id.tips_tv_v;
      TextView tipsTvV = rootView.findViewById(id);
      if (tipsTvV == null) {
        break missingId;
      }

      return new ItemScheduleBinding((LinearLayout) rootView, bgLayout, pointImg, tipsTvV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
