/*
 * Wraps the logistics_details_dialog layout, keeping its RecyclerView addressList and ImageView
 * closImg beside the RelativeLayout root. Either inflate path ends in bind. bind checks
 * address_list and then clos_img and builds the binding only when both are present.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class LogisticsDetailsDialogBinding implements ViewBinding{
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final ImageView closImg;

  private LogisticsDetailsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressList, @NonNull ImageView closImg) {
      this.rootView = rootView;
      this.addressList = addressList;
      this.closImg = closImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static LogisticsDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static LogisticsDetailsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.logistics_details_dialog, parent, false);
    // parent must be non-null on this branch. addView without an index appends, so the view is
    // added after parent's existing children.
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static LogisticsDetailsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
    id = R.id.address_list;
    RecyclerView addressList = rootView.findViewById(id);
        if (addressList == null) {
        break missingId;
          }

    // clos_img is checked only after address_list succeeded, so a layout lacking both reports
    // address_list.
    id = R.id.clos_img;
    ImageView closImg = rootView.findViewById(id);
        if (closImg == null) {
      break missingId;
      }

      return new LogisticsDetailsDialogBinding((RelativeLayout) rootView, addressList, closImg);
    }
      // Resolving the name needs the root's Resources, and getResourceName throws if the ID has no
      // resource entry.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
