/*
 * Wraps the item_b_list_task layout, a RelativeLayout root with a TextView, an ImageView and a
 * nested RelativeLayout, in a typed holder. inflate creates the tree and always hands it to bind.
 * bind finds each child by id, in the order content_vie3w, correct_icon, list_bg_rl, and throws on
 * the first one missing. Otherwise it returns a holder whose fields all point into that same tree.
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

public final class ItemBListTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentVie3w;

  @NonNull
  public final ImageView correctIcon;

  @NonNull
  public final RelativeLayout listBgRl;

  private ItemBListTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentVie3w, @NonNull ImageView correctIcon,
      @NonNull RelativeLayout listBgRl) {
    this.rootView = rootView;
    this.contentVie3w = contentVie3w;
    this.correctIcon = correctIcon;
    this.listBgRl = listBgRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBListTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBListTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached. A non-null parent contributes layout params, and attachment is
    // done by the addView below only when requested.
    View root = inflater.inflate(R.layout.item_b_list_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBListTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is written as content_vie3w and the field as contentVie3w; both are used as they
      // stand.
      id = R.id.content_vie3w;
      TextView contentVie3w = rootView.findViewById(id);
      if (contentVie3w == null) {
        break missingId;
      }

      id = R.id.correct_icon;
      ImageView correctIcon = rootView.findViewById(id);
      if (correctIcon == null) {
        break missingId;
      }

      id = R.id.list_bg_rl;
      // listBgRl comes from a lookup, not from the root. findViewById also matches the view it is
      // called on, so it is the root only if the root itself carries the id list_bg_rl.
      RelativeLayout listBgRl = rootView.findViewById(id);
      if (listBgRl == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children were found.
      return new ItemBListTaskBinding((RelativeLayout) rootView,
          contentVie3w, correctIcon, listBgRl);
    }
    // The message names whichever of the three ids failed first; for example, a missing
    // correct_icon is reported even if list_bg_rl is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
