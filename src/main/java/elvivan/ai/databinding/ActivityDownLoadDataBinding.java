/*
 * Binds the three required views of the activity_down_load_data layout, clos_img_down,
 * recy_list_view_rc and tit_bg, to typed final fields under a LinearLayout root. inflate builds
 * the tree and passes it to bind. bind can also take a tree inflated elsewhere, and throws naming
 * the first of the three IDs it cannot find.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityDownLoadDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closImgDown;

  @NonNull
  public final RecyclerView recyListViewRc;

  @NonNull
  public final ImageView titBg;

  private ActivityDownLoadDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closImgDown, @NonNull RecyclerView recyListViewRc,
      @NonNull ImageView titBg) {
    this.rootView = rootView;
    this.closImgDown = closImgDown;
    this.recyListViewRc = recyListViewRc;
    this.titBg = titBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownLoadDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownLoadDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching is done by hand below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_down_load_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownLoadDataBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // IDs are checked in the order clos_img_down, recy_list_view_rc, tit_bg; if both of the last
    // two are absent, only recy_list_view_rc is named in the exception.
    missingId: {
      id = R.id.clos_img_down;
      ImageView closImgDown = rootView.findViewById(id);
      if (closImgDown == null) {
        break missingId;
      }

      id = R.id.recy_list_view_rc;
      RecyclerView recyListViewRc = rootView.findViewById(id);
      if (recyListViewRc == null) {
        break missingId;
      }

      id = R.id.tit_bg;
      ImageView titBg = rootView.findViewById(id);
      if (titBg == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ActivityDownLoadDataBinding((LinearLayout) rootView, closImgDown, recyListViewRc,
          titBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
