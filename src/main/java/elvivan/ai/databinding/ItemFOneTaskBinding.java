/*
 * Binds the item_f_one_task layout, a RelativeLayout root with three TextViews found by id.
 * inflate delegates to bind after optionally attaching the root. bind returns an instance only
 * when item_name_view, look_topic and testScore_tv all exist. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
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

public final class ItemFOneTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemNameView;

  @NonNull
  public final TextView lookTopic;

  @NonNull
  public final TextView testScoreTv;

  private ItemFOneTaskBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemNameView,
      @NonNull TextView lookTopic, @NonNull TextView testScoreTv) {
    this.rootView = rootView;
    this.itemNameView = itemNameView;
    this.lookTopic = lookTopic;
    this.testScoreTv = testScoreTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFOneTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied to any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFOneTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_f_one_task, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFOneTaskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_name_view;
      TextView itemNameView = rootView.findViewById(id);
      if (itemNameView == null) {
        break missingId;
      }

      id = R.id.look_topic;
      TextView lookTopic = rootView.findViewById(id);
      if (lookTopic == null) {
        break missingId;
      }

      // testScore_tv is checked last. It is reported only when item_name_view and look_topic were
      // both found.
      id = R.id.testScore_tv;
      TextView testScoreTv = rootView.findViewById(id);
      if (testScoreTv == null) {
        break missingId;
      }

      return new ItemFOneTaskBinding((RelativeLayout) rootView, itemNameView, lookTopic,
          testScoreTv);
    }
    // Reached only through a break, so id is one of the three ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
