/*
 * Binds the fragment_clock_in_two layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up the four required child views by ID and
 * passes them, with the root, to the private constructor. A caller may instead call bind on a tree
 * inflated elsewhere; both paths end in bind, so the same lookups and failure message apply. The
 * result only holds references and keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elvivan.ai.R;

public final class FragmentClockInTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView heardView;

  @NonNull
  public final TextView nikeNameView;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView wechatMomentsList;

  private FragmentClockInTwoBinding(@NonNull LinearLayout rootView, @NonNull ImageView heardView,
      @NonNull TextView nikeNameView, @NonNull SmartRefreshLayout smartLayout,
      @NonNull RecyclerView wechatMomentsList) {
    this.rootView = rootView;
    this.heardView = heardView;
    this.nikeNameView = nikeNameView;
    this.smartLayout = smartLayout;
    this.wechatMomentsList = wechatMomentsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from the parent without adding it. The addView call below then attaches the root,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clock_in_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.heard_view;
      ImageView heardView = rootView.findViewById(id);
      if (heardView == null) {
        break missingId;
      }

      id = R.id.nike_name_view;
      TextView nikeNameView = rootView.findViewById(id);
      if (nikeNameView == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = rootView.findViewById(id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.wechat_moments_list;
      RecyclerView wechatMomentsList = rootView.findViewById(id);
      if (wechatMomentsList == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a LinearLayout. Any other root type
      // ends in a ClassCastException here instead of the missing-ID message.
      return new FragmentClockInTwoBinding((LinearLayout) rootView, heardView, nikeNameView,
          smartLayout, wechatMomentsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
