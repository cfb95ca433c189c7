/*
 * Binds the fragment_clock_in_one layout, a RecyclerView and an ImageView under a RelativeLayout
 * root, into final public fields. inflate builds the tree and passes it to bind. bind looks up the
 * two IDs in order and throws on the first that is missing, so callers always get both views or an
 * exception.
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

public final class FragmentClockInOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView clockIneList;

  @NonNull
  public final ImageView rankList;

  /**
   * Private, so instances come only from bind, with both views confirmed non-null.
   */
  private FragmentClockInOneBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView clockIneList, @NonNull ImageView rankList) {
    this.rootView = rootView;
    this.clockIneList = clockIneList;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, then addView only on request; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_clock_in_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInOneBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // If both views are missing, this lookup fails first, so the exception reports
      // clock_ine_list.
      id = R.id.clock_ine_list;
      RecyclerView clockIneList = rootView.findViewById(id);
      if (clockIneList == null) {
        break missingId;
      }

      // Runs only after the list was found; a failure here reports rank_list.
      id = R.id.rank_list;
      ImageView rankList = rootView.findViewById(id);
      if (rankList == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout.
      return new FragmentClockInOneBinding((RelativeLayout) rootView, clockIneList, rankList);
    }
    // The exception carries the full resource name of whichever of the two IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
