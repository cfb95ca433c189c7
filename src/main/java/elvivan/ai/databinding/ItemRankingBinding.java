/*
 * Binds layout item_ranking: its LinearLayout root plus two ImageViews and two TextViews, each
 * resolved once by id. Both inflate overloads create the tree and route it through bind, so every
 * path to an instance runs the same lookups in the same order.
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
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goneImg;

  @NonNull
  public final ImageView heardHed;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView userDispNameV;

  private ItemRankingBinding(@NonNull LinearLayout rootView, @NonNull ImageView goneImg,
      @NonNull ImageView heardHed, @NonNull TextView numTv, @NonNull TextView userDispNameV) {
    this.rootView = rootView;
    this.goneImg = goneImg;
    this.heardHed = heardHed;
    this.numTv = numTv;
    this.userDispNameV = userDispNameV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since the root is added by addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its resource name.
    int id;
    // Lookups run in the order gone_img, heard_hed, num_tv, userDispName_v. The first null jumps
    // past the constructor call with id still set to that lookup, so only one missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.gone_img;
      ImageView goneImg = rootView.findViewById(id);
      if (goneImg == null) {
        break missingId;
      }

      id = R.id.heard_hed;
      ImageView heardHed = rootView.findViewById(id);
      if (heardHed == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.userDispName_v;
      TextView userDispNameV = rootView.findViewById(id);
      if (userDispNameV == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new ItemRankingBinding((LinearLayout) rootView, goneImg, heardHed, numTv,
          userDispNameV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
