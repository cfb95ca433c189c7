/*
 * Binds the item_curriculum_book layout: a RelativeLayout root holding seven required views. Three
 * of these carry jiang ids: two ImageViews and a LinearLayout. inflate creates the tree and hands
 * it to bind, which finds each view by id in a set order. It builds the instance only when all
 * seven exist. The first missing id produces a NullPointerException carrying that id's resource
 * name.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemCurriculumBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aHIcon;

  @NonNull
  public final RelativeLayout itemBgRl;

  @NonNull
  public final ImageView jiangIconOne;

  @NonNull
  public final ImageView jiangIconTwo;

  @NonNull
  public final LinearLayout jiangLayout;

  @NonNull
  public final ImageView lockIconImage;

  @NonNull
  public final TextView moduleName;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private ItemCurriculumBookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aHIcon,
      @NonNull RelativeLayout itemBgRl, @NonNull ImageView jiangIconOne,
      @NonNull ImageView jiangIconTwo, @NonNull LinearLayout jiangLayout,
      @NonNull ImageView lockIconImage, @NonNull TextView moduleName) {
    this.rootView = rootView;
    this.aHIcon = aHIcon;
    this.itemBgRl = itemBgRl;
    this.jiangIconOne = jiangIconOne;
    this.jiangIconTwo = jiangIconTwo;
    this.jiangLayout = jiangLayout;
    this.lockIconImage = lockIconImage;
    this.moduleName = moduleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurriculumBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurriculumBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. Because attachToRoot is
    // false, the returned value is the inflated root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_curriculum_book, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurriculumBookBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failing lookup, skipping the constructor
    // call.
    missingId: {
      // a_h_icon is checked first. If the tree holds none of these ids, the message names
      // a_h_icon.
      id = R.id.a_h_icon;
      ImageView aHIcon = rootView.findViewById(id);
      if (aHIcon == null) {
        break missingId;
      }

      id = R.id.item_bg_rl;
      RelativeLayout itemBgRl = rootView.findViewById(id);
      if (itemBgRl == null) {
        break missingId;
      }

      id = R.id.jiang_icon_one;
      ImageView jiangIconOne = rootView.findViewById(id);
      if (jiangIconOne == null) {
        break missingId;
      }

      id = R.id.jiang_icon_two;
      ImageView jiangIconTwo = rootView.findViewById(id);
      if (jiangIconTwo == null) {
        break missingId;
      }

      id = R.id.jiang_layout;
      LinearLayout jiangLayout = rootView.findViewById(id);
      if (jiangLayout == null) {
        break missingId;
      }

      id = R.id.lock_icon_image;
      ImageView lockIconImage = rootView.findViewById(id);
      if (lockIconImage == null) {
        break missingId;
      }

      id = R.id.moduleName;
      TextView moduleName = rootView.findViewById(id);
      if (moduleName == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here. A root of another type throws
      // ClassCastException after all seven lookups pass.
      return new ItemCurriculumBookBinding((RelativeLayout) rootView, aHIcon, itemBgRl,
          jiangIconOne, jiangIconTwo, jiangLayout, lockIconImage, moduleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
