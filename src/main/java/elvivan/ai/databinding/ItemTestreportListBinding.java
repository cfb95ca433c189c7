/*
 * Binds layout item_testreport_list, a RelativeLayout root with nine children: two CardViews, one
 * ImageView and six TextViews, each found once by id. Inflation creates the tree, adds it to the
 * parent only on request, then calls bind, which checks the nine ids in a fixed order and throws
 * for the first one absent. ItemPurchaseListBinding also uses several of these ids, such as
 * car_view_test_one and efficient_tv. The lookups do not collide because each searches only below
 * its own root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemTestreportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookNameT;

  @NonNull
  public final CardView carViewTestOne;

  @NonNull
  public final TextView chapterNameNameTv;

  @NonNull
  public final TextView contentDetItemName;

  @NonNull
  public final ImageView coverImage1;

  @NonNull
  public final TextView durationStrView;

  @NonNull
  public final TextView efficientTv;

  @NonNull
  public final CardView jumpAttendClass;

  @NonNull
  public final TextView testScoreStr;

  /**
   * Parameter order follows the lookup order in bind. Many parameters share a view type, so
   * swapping two TextView arguments would compile and silently mix up the fields.
   */
  private ItemTestreportListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookNameT,
      @NonNull CardView carViewTestOne, @NonNull TextView chapterNameNameTv,
      @NonNull TextView contentDetItemName, @NonNull ImageView coverImage1,
      @NonNull TextView durationStrView, @NonNull TextView efficientTv,
      @NonNull CardView jumpAttendClass, @NonNull TextView testScoreStr) {
    this.rootView = rootView;
    this.bookNameT = bookNameT;
    this.carViewTestOne = carViewTestOne;
    this.chapterNameNameTv = chapterNameNameTv;
    this.contentDetItemName = contentDetItemName;
    this.coverImage1 = coverImage1;
    this.durationStrView = durationStrView;
    this.efficientTv = efficientTv;
    this.jumpAttendClass = jumpAttendClass;
    this.testScoreStr = testScoreStr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored; the child fields are descendants
    // of it.
    return rootView;
  }

  @NonNull
  public static ItemTestreportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestreportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. The inflater returns the layout root, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.item_testreport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestreportListBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its resource name.
    int id;
    // id is overwritten before every lookup, so a break leaves it at the failed one. For example,
    // if durationStr_view is absent, the first five lookups succeed, the sixth breaks, and the
    // message names durationStr_view. The later views are never searched.
    missingId: {
      id = R.id.bookNameT;
      TextView bookNameT = rootView.findViewById(id);
      if (bookNameT == null) {
        break missingId;
      }

      id = R.id.car_view_test_one;
      CardView carViewTestOne = rootView.findViewById(id);
      if (carViewTestOne == null) {
        break missingId;
      }

      id = R.id.chapterName_Name_tv;
      TextView chapterNameNameTv = rootView.findViewById(id);
      if (chapterNameNameTv == null) {
        break missingId;
      }

      id = R.id.content_det_itemName;
      TextView contentDetItemName = rootView.findViewById(id);
      if (contentDetItemName == null) {
        break missingId;
      }

      id = R.id.cover_image1;
      ImageView coverImage1 = rootView.findViewById(id);
      if (coverImage1 == null) {
        break missingId;
      }

      id = R.id.durationStr_view;
      TextView durationStrView = rootView.findViewById(id);
      if (durationStrView == null) {
        break missingId;
      }

      id = R.id.efficient_tv;
      TextView efficientTv = rootView.findViewById(id);
      if (efficientTv == null) {
        break missingId;
      }

      id = R.id.jump_Attend_class;
      CardView jumpAttendClass = rootView.findViewById(id);
      if (jumpAttendClass == null) {
        break missingId;
      }

      id = R.id.testScoreStr;
      TextView testScoreStr = rootView.findViewById(id);
      if (testScoreStr == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the tree's root is not a RelativeLayout.
      return new ItemTestreportListBinding((RelativeLayout) rootView, bookNameT, carViewTestOne,
          chapterNameNameTv, contentDetItemName, coverImage1, durationStrView, efficientTv,
          jumpAttendClass, testScoreStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
