/*
 * Wraps a view tree built from heard_layout so callers reach its children through typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which resolves each required
 * child by id and either builds the holder or throws, so a constructed instance never holds a null
 * view. The root must be a LinearLayout, and it is exposed both privately through getRoot and
 * publicly as heardInView.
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

/**
 * Instances come only from bind, because the constructor is private; call inflate or bind once,
 * then keep the instance rather than looking the views up again.
 */
public final class HeardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backLayout;

  @NonNull
  public final RelativeLayout basetopView;

  @NonNull
  public final LinearLayout heardInView;

  @NonNull
  public final TextView titleName;

  private HeardLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backLayout,
      @NonNull RelativeLayout basetopView, @NonNull LinearLayout heardInView,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backLayout = backLayout;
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
  public static HeardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // that parent without adding it. Attaching is done explicitly below, so attachToParent true
    // with a null parent fails with a NullPointerException from addView.
    View root = inflater.inflate(R.layout.heard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_layout;
      ImageView backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.basetop_view;
      RelativeLayout basetopView = rootView.findViewById(id);
      if (basetopView == null) {
        break missingId;
      }

      // heardInView is the root itself, cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, but only after back_layout and basetop_view
      // were found.
      LinearLayout heardInView = (LinearLayout) rootView;

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      return new HeardLayoutBinding((LinearLayout) rootView, backLayout, basetopView, heardInView,
          titleName);
    }
    // Reached only through a break; id still holds the lookup that failed. For example, a missing
    // basetop_view yields its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
