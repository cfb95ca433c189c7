/*
 * Holds typed references to the views of the activity_book_menu layout, so callers reach them
 * without repeated lookups. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a view that is already inflated. bind looks
 * up twelve views by id in a fixed order and calls the private constructor only after all of them
 * are found, so every public field of a returned instance is non-null. The root must be a
 * RelativeLayout, and getRoot returns it with that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityBookMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookNameT;

  @NonNull
  public final CardView carThree;

  @NonNull
  public final TextView chapterNameOne;

  @NonNull
  public final TextView chapterNameThree;

  @NonNull
  public final TextView chapterNameTwo;

  @NonNull
  public final ImageView chapterPicOne;

  @NonNull
  public final ImageView chapterPicThree;

  @NonNull
  public final ImageView chapterPicTwo;

  @NonNull
  public final RecyclerView imgViewList;

  @NonNull
  public final CardView oneCar;

  @NonNull
  public final TextView rightsNoteV;

  @NonNull
  public final CardView twoCar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given, without checks.
   */
  private ActivityBookMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookNameT,
      @NonNull CardView carThree, @NonNull TextView chapterNameOne,
      @NonNull TextView chapterNameThree, @NonNull TextView chapterNameTwo,
      @NonNull ImageView chapterPicOne, @NonNull ImageView chapterPicThree,
      @NonNull ImageView chapterPicTwo, @NonNull RecyclerView imgViewList,
      @NonNull CardView oneCar, @NonNull TextView rightsNoteV, @NonNull CardView twoCar) {
    this.rootView = rootView;
    this.bookNameT = bookNameT;
    this.carThree = carThree;
    this.chapterNameOne = chapterNameOne;
    this.chapterNameThree = chapterNameThree;
    this.chapterNameTwo = chapterNameTwo;
    this.chapterPicOne = chapterPicOne;
    this.chapterPicThree = chapterPicThree;
    this.chapterPicTwo = chapterPicTwo;
    this.imgViewList = imgViewList;
    this.oneCar = oneCar;
    this.rightsNoteV = rightsNoteV;
    this.twoCar = twoCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached. With no parent,
    // LayoutInflater does not turn the layout_ attributes on the root element into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent only supplies layout
    // params, and attaching is done below by addView, so the inflater returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_book_menu, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id of the last lookup tried, which is the one that failed.
    missingId: {
      id = R.id.bookName_t;
      // findViewById searches rootView and its descendants, and lookups stop at the first null. If
      // chapterName_three is absent, the first three lookups succeed and the eight after it are
      // never tried.
      TextView bookNameT = rootView.findViewById(id);
      if (bookNameT == null) {
        break missingId;
      }

      id = R.id.car_three;
      CardView carThree = rootView.findViewById(id);
      if (carThree == null) {
        break missingId;
      }

      id = R.id.chapterName_one;
      TextView chapterNameOne = rootView.findViewById(id);
      if (chapterNameOne == null) {
        break missingId;
      }

      id = R.id.chapterName_three;
      TextView chapterNameThree = rootView.findViewById(id);
      if (chapterNameThree == null) {
        break missingId;
      }

      id = R.id.chapterName_two;
      TextView chapterNameTwo = rootView.findViewById(id);
      if (chapterNameTwo == null) {
        break missingId;
      }

      id = R.id.chapterPic_one;
      ImageView chapterPicOne = rootView.findViewById(id);
      if (chapterPicOne == null) {
        break missingId;
      }

      id = R.id.chapterPic_three;
      ImageView chapterPicThree = rootView.findViewById(id);
      if (chapterPicThree == null) {
        break missingId;
      }

      id = R.id.chapterPic_two;
      ImageView chapterPicTwo = rootView.findViewById(id);
      if (chapterPicTwo == null) {
        break missingId;
      }

      id = R.id.img_view_list;
      RecyclerView imgViewList = rootView.findViewById(id);
      if (imgViewList == null) {
        break missingId;
      }

      id = R.id.one_car;
      CardView oneCar = rootView.findViewById(id);
      if (oneCar == null) {
        break missingId;
      }

      id = R.id.rightsNote_v;
      TextView rightsNoteV = rootView.findViewById(id);
      if (rightsNoteV == null) {
        break missingId;
      }

      id = R.id.two_car;
      CardView twoCar = rootView.findViewById(id);
      if (twoCar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws a ClassCastException
      // if rootView is not a RelativeLayout.
      return new ActivityBookMenuBinding((RelativeLayout) rootView, bookNameT, carThree,
          chapterNameOne, chapterNameThree, chapterNameTwo, chapterPicOne, chapterPicThree,
          chapterPicTwo, imgViewList, oneCar, rightsNoteV, twoCar);
    }
    // Turns the failing numeric id into its full resource name, so the message names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
