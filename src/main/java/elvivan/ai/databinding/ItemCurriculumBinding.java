/*
 * Binds the item_curriculum layout to typed fields: a RelativeLayout root plus four views found by
 * id. Either inflate overload inflates the layout and delegates to bind. bind fails with a
 * NullPointerException naming the first id it cannot find. Unlike the other fields, bgRelayout is
 * not looked up; it is the root view itself.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemCurriculumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the cast root instead of
   * from an id lookup.
   */
  @NonNull
  public final RelativeLayout bgRelayout;

  @NonNull
  public final RelativeLayout itemBgRl;

  @NonNull
  public final TextView moduleDateStrTv;

  @NonNull
  public final TextView moduleName;

  @NonNull
  public final ImageView overFlagImage;

  private ItemCurriculumBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgRelayout, @NonNull RelativeLayout itemBgRl,
      @NonNull TextView moduleDateStrTv, @NonNull TextView moduleName,
      @NonNull ImageView overFlagImage) {
    this.rootView = rootView;
    this.bgRelayout = bgRelayout;
    this.itemBgRl = itemBgRl;
    this.moduleDateStrTv = moduleDateStrTv;
    this.moduleName = moduleName;
    this.overFlagImage = overFlagImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurriculumBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast comes first, so a root that is not a RelativeLayout throws ClassCastException
      // before any id is checked.
      RelativeLayout bgRelayout = (RelativeLayout) rootView;

      // The four lookups run in order, and the first null one decides which id is reported. For
      // example, a missing moduleName is reported even if over_flag_image is also absent.
      id = R.id.item_bg_rl;
      RelativeLayout itemBgRl = rootView.findViewById(id);
      if (itemBgRl == null) {
        break missingId;
      }

      id = R.id.moduleDateStr_tv;
      TextView moduleDateStrTv = rootView.findViewById(id);
      if (moduleDateStrTv == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = rootView.findViewById(id);
      if (moduleName == null) {
        break missingId;
      }

      id = R.id.over_flag_image;
      ImageView overFlagImage = rootView.findViewById(id);
      if (overFlagImage == null) {
        break missingId;
      }

      return new ItemCurriculumBinding((RelativeLayout) rootView, bgRelayout, itemBgRl,
          moduleDateStrTv, moduleName, overFlagImage);
    }
    // Reached only through a break, so id always holds one of the four ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
