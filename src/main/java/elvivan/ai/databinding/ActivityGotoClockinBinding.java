/*
 * Wraps the view tree of the activity_goto_clockin layout in one object that holds the root
 * LinearLayout and typed references to seventeen child views found by ID. Callers either inflate
 * the layout through one of the two inflate overloads or hand an existing tree to bind. Both paths
 * end in bind, which resolves every child by ID and only then calls the private constructor. A
 * binding therefore exists only when every listed view was found, and its fields never change
 * afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elvivan.ai.R;

public final class ActivityGotoClockinBinding implements ViewBinding {
  /**
   * The view that getRoot returns. bind casts the view it receives to LinearLayout, so a tree
   * whose root is any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWaTv;

  @NonNull
  public final TextView bookCount;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final CardView clockCarOne;

  @NonNull
  public final CardView clockCarTwo;

  @NonNull
  public final ImageView clockOneImg;

  @NonNull
  public final TextView contentDet;

  @NonNull
  public final RelativeLayout contentFragment;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView decWaTv;

  @NonNull
  public final RecyclerView draryListView;

  @NonNull
  public final TextView efficientTv;

  @NonNull
  public final LinearLayout fandu;

  @NonNull
  public final CardView jumpAttendclassView;

  @NonNull
  public final LinearLayout myBookLl;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final SmartRefreshLayout smartRefash;

  private ActivityGotoClockinBinding(@NonNull LinearLayout rootView, @NonNull TextView addWaTv,
      @NonNull TextView bookCount, @NonNull TextView bookNameTv, @NonNull CardView clockCarOne,
      @NonNull CardView clockCarTwo, @NonNull ImageView clockOneImg, @NonNull TextView contentDet,
      @NonNull RelativeLayout contentFragment, @NonNull ImageView coverImage,
      @NonNull TextView decWaTv, @NonNull RecyclerView draryListView,
      @NonNull TextView efficientTv, @NonNull LinearLayout fandu,
      @NonNull CardView jumpAttendclassView, @NonNull LinearLayout myBookLl,
      @NonNull NestedScrollView nestedView, @NonNull SmartRefreshLayout smartRefash) {
    this.rootView = rootView;
    this.addWaTv = addWaTv;
    this.bookCount = bookCount;
    this.bookNameTv = bookNameTv;
    this.clockCarOne = clockCarOne;
    this.clockCarTwo = clockCarTwo;
    this.clockOneImg = clockOneImg;
    this.contentDet = contentDet;
    this.contentFragment = contentFragment;
    this.coverImage = coverImage;
    this.decWaTv = decWaTv;
    this.draryListView = draryListView;
    this.efficientTv = efficientTv;
    this.fandu = fandu;
    this.jumpAttendclassView = jumpAttendclassView;
    this.myBookLl = myBookLl;
    this.nestedView = nestedView;
    this.smartRefash = smartRefash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The root gets no
   * layout params from a container, and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityGotoClockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is only used by the inflater to build the root's layout params; attaching is
   * done separately afterwards. With attachToParent true, a null parent makes the addView call
   * throw NullPointerException.
   */
  @NonNull
  public static ActivityGotoClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goto_clockin, parent, false);
    // Adding happens before bind, so if a required child is missing, the root has already been
    // added to parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched with findViewById, which covers the root and all its descendants. Each
   * result is assigned to a typed local, so a view found under the right ID but of another class
   * fails with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static ActivityGotoClockinBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups run in alphabetical order of field name, and id always holds the ID of the most
    // recent attempt, so when several views are absent only the first in that order is reported.
    // For example, if add_wa_tv is present but book_count and cover_image are both missing, the
    // break happens with id equal to R.id.book_count.
    missingId: {
      id = R.id.add_wa_tv;
      TextView addWaTv = rootView.findViewById(id);
      if (addWaTv == null) {
        break missingId;
      }

      id = R.id.book_count;
      TextView bookCount = rootView.findViewById(id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.book_Name_tv;
      TextView bookNameTv = rootView.findViewById(id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.clock_car_one;
      CardView clockCarOne = rootView.findViewById(id);
      if (clockCarOne == null) {
        break missingId;
      }

      id = R.id.clock_car_two;
      CardView clockCarTwo = rootView.findViewById(id);
      if (clockCarTwo == null) {
        break missingId;
      }

      id = R.id.clock_one_img;
      ImageView clockOneImg = rootView.findViewById(id);
      if (clockOneImg == null) {
        break missingId;
      }

      id = R.id.content_det;
      TextView contentDet = rootView.findViewById(id);
      if (contentDet == null) {
        break missingId;
      }

      id = R.id.content_fragment;
      RelativeLayout contentFragment = rootView.findViewById(id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.dec_wa_tv;
      TextView decWaTv = rootView.findViewById(id);
      if (decWaTv == null) {
        break missingId;
      }

      id = R.id.drary_list_view;
      RecyclerView draryListView = rootView.findViewById(id);
      if (draryListView == null) {
        break missingId;
      }

      id = R.id.efficient_tv;
      TextView efficientTv = rootView.findViewById(id);
      if (efficientTv == null) {
        break missingId;
      }

      id = R.id.fandu;
      LinearLayout fandu = rootView.findViewById(id);
      if (fandu == null) {
        break missingId;
      }

      id = R.id.jumpAttendclass_view;
      CardView jumpAttendclassView = rootView.findViewById(id);
      if (jumpAttendclassView == null) {
        break missingId;
      }

      id = R.id.my_book_ll;
      LinearLayout myBookLl = rootView.findViewById(id);
      if (myBookLl == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.smart_refash;
      SmartRefreshLayout smartRefash = rootView.findViewById(id);
      if (smartRefash == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new ActivityGotoClockinBinding((LinearLayout) rootView, addWaTv, bookCount,
          bookNameTv, clockCarOne, clockCarTwo, clockOneImg, contentDet, contentFragment,
          coverImage, decWaTv, draryListView, efficientTv, fandu, jumpAttendclassView, myBookLl,
          nestedView, smartRefash);
    }
    // getResourceName returns the full package:type/entry name, so the book_count case above
    // produces a message ending in id/book_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
