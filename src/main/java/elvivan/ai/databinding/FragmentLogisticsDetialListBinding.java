/*
 * Binds the fragment_logistics_detial_list layout, whose RelativeLayout root holds a RecyclerView
 * and a SmartRefreshLayout, both required. Either inflate overload ends in bind, which checks
 * recy_list first and smart_view_ll second. A layout lacking both therefore reports recy_list.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elvivan.ai.R;

public final class FragmentLogisticsDetialListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyList;

  /**
   * The view under smart_view_ll must be a SmartRefreshLayout or a subclass; otherwise the typed
   * lookup in bind throws ClassCastException before the null check.
   */
  @NonNull
  public final SmartRefreshLayout smartViewLl;

  private FragmentLogisticsDetialListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyList, @NonNull SmartRefreshLayout smartViewLl) {
    this.rootView = rootView;
    this.recyList = recyList;
    this.smartViewLl = smartViewLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticsDetialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent-derived layout params, so
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticsDetialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logistics_detial_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticsDetialListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recy_list;
      RecyclerView recyList = rootView.findViewById(id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.smart_view_ll;
      SmartRefreshLayout smartViewLl = rootView.findViewById(id);
      if (smartViewLl == null) {
        break missingId;
      }

      return new FragmentLogisticsDetialListBinding((RelativeLayout) rootView, recyList,
          smartViewLl);
    }
    // getResourceName turns the stored ID back into its package:type/entry name for the message,
    // for example one ending in id/smart_view_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
