/*
 * Gives typed access to the activity_clock_in_rule layout: an ImageView, a RecyclerView, and the
 * RelativeLayout root itself, which also serves as the backView field. inflate creates the tree
 * and passes it to bind. bind looks up the two child ids and throws a NullPointerException naming
 * the first one it cannot find.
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

public final class ActivityClockInRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * Same object as rootView; bind sets it from the root without an id lookup.
   */
  @NonNull
  public final RelativeLayout backView;

  @NonNull
  public final RecyclerView listContent;

  private ActivityClockInRuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIcon,
      @NonNull RelativeLayout backView, @NonNull RecyclerView listContent) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backView = backView;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clock_in_rule, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      // Taken from the root by cast, not looked up, so it cannot cause the missing-id error. A
      // root that is not a RelativeLayout throws a ClassCastException here.
      RelativeLayout backView = (RelativeLayout) rootView;

      id = R.id.list_content;
      RecyclerView listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }

      return new ActivityClockInRuleBinding((RelativeLayout) rootView, backIcon, backView,
          listContent);
    }
    // id holds back_icon or list_content, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
