/*
 * Wraps the fragment_detail layout, whose root is a FrameLayout, in an object holding ten required
 * child views: four text views, two recycler views, three card views and one linear layout. Both
 * inflate overloads route to bind, which resolves each ID under the given root in a fixed order.
 * It either builds the binding or throws for the first absent ID. Callers read the public fields
 * directly, and nothing is looked up again later, so views added to the tree after bind are not
 * reflected.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addWaTv;

  @NonNull
  public final TextView allTvView;

  @NonNull
  public final RecyclerView bottleImageLsit;

  @NonNull
  public final RecyclerView calendarImageLsit;

  @NonNull
  public final CardView cardViewDetial;

  @NonNull
  public final TextView contextContView;

  @NonNull
  public final CardView decCarBtn;

  @NonNull
  public final TextView decWaTv;

  @NonNull
  public final CardView huodeCarBtn;

  @NonNull
  public final LinearLayout otherLl;

  private FragmentDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView addWaTv,
      @NonNull TextView allTvView, @NonNull RecyclerView bottleImageLsit,
      @NonNull RecyclerView calendarImageLsit, @NonNull CardView cardViewDetial,
      @NonNull TextView contextContView, @NonNull CardView decCarBtn, @NonNull TextView decWaTv,
      @NonNull CardView huodeCarBtn, @NonNull LinearLayout otherLl) {
    this.rootView = rootView;
    this.addWaTv = addWaTv;
    this.allTvView = allTvView;
    this.bottleImageLsit = bottleImageLsit;
    this.calendarImageLsit = calendarImageLsit;
    this.cardViewDetial = cardViewDetial;
    this.contextContView = contextContView;
    this.decCarBtn = decCarBtn;
    this.decWaTv = decWaTv;
    this.huodeCarBtn = huodeCarBtn;
    this.otherLl = otherLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here. parent only supplies layout params, and attachment is
    // left to the addView call so it happens once, after inflation completes.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_wa_tv;
      TextView addWaTv = rootView.findViewById(id);
      if (addWaTv == null) {
        break missingId;
      }

      id = R.id.all_tv_view;
      TextView allTvView = rootView.findViewById(id);
      if (allTvView == null) {
        break missingId;
      }

      id = R.id.bottle_image_lsit;
      // Lookups are not limited to direct children: findViewById searches the root and its whole
      // subtree, so these lists may sit at any depth in the layout.
      RecyclerView bottleImageLsit = rootView.findViewById(id);
      if (bottleImageLsit == null) {
        break missingId;
      }

      id = R.id.calendar_image_lsit;
      RecyclerView calendarImageLsit = rootView.findViewById(id);
      if (calendarImageLsit == null) {
        break missingId;
      }

      id = R.id.card_view_detial;
      CardView cardViewDetial = rootView.findViewById(id);
      if (cardViewDetial == null) {
        break missingId;
      }

      id = R.id.context_cont_view;
      TextView contextContView = rootView.findViewById(id);
      if (contextContView == null) {
        break missingId;
      }

      id = R.id.dec_car_btn;
      CardView decCarBtn = rootView.findViewById(id);
      if (decCarBtn == null) {
        break missingId;
      }

      id = R.id.dec_wa_tv;
      TextView decWaTv = rootView.findViewById(id);
      if (decWaTv == null) {
        break missingId;
      }

      id = R.id.huode_car_btn;
      CardView huodeCarBtn = rootView.findViewById(id);
      if (huodeCarBtn == null) {
        break missingId;
      }

      id = R.id.other_ll;
      LinearLayout otherLl = rootView.findViewById(id);
      if (otherLl == null) {
        break missingId;
      }

      // Constructor arguments must follow the parameter order exactly. Several neighbours share a
      // type (four TextViews, three CardViews, two RecyclerViews), so a swap would compile and
      // bind the wrong view without any error.
      return new FragmentDetailBinding((FrameLayout) rootView, addWaTv, allTvView, bottleImageLsit,
          calendarImageLsit, cardViewDetial, contextContView, decCarBtn, decWaTv, huodeCarBtn,
          otherLl);
    }
    // getResourceName yields the full package:type/entry form, so a missing other_ll shows up as a
    // name ending in id/other_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
