/*
 * Holds the root of layout item_poupwindows and its TextView poupName, found once by id. Inflating
 * goes through the three-argument inflate, which builds the tree without attaching it, optionally
 * adds it to the parent, then calls bind to resolve the view.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemPoupwindowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView poupName;

  private ItemPoupwindowsBinding(@NonNull RelativeLayout rootView, @NonNull TextView poupName) {
    this.rootView = rootView;
    this.poupName = poupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoupwindowsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoupwindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poupwindows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoupwindowsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.poup_name;
      TextView poupName = rootView.findViewById(id);
      if (poupName == null) {
        break missingId;
      }

      return new ItemPoupwindowsBinding((RelativeLayout) rootView, poupName);
    }
    // Reached only after a break, so id holds the lookup that failed, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
