package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for use in {@link android.app.Activity} classes.
 */
public final class ActivityAddBookShelIfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bookNameView;

  @NonNull
  public final EditText infiTv;

  @NonNull
  public final EditText infoTv2;

  @NonNull
  public final EditText pageNo;

  @NonNull
  public final ImageView selectImg;

  @NonNull
  public final CardView uploadImgCar;

  private ActivityAddBookShelIfBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bookNameView, @NonNull EditText infiTv, @NonNull EditText infoTv2,
      @NonNull EditText pageNo, @NonNull ImageView selectImg, @NonNull CardView uploadImgCar) {
    this.rootView = rootView;
    this.bookNameView = bookNameView;
    this.infiTv = infiTv;
    this.infoTv2 = infoTv2;
    this.pageNo = pageNo;
    this.selectImg = selectImg;
    this.uploadImgCar = uploadImgCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view to set this binding's content view.
   *
   * @param inflater the LayoutInflater used to inflate the binding layout
   * @return the new binding instance
   */
  @NonNull
  public static ActivityAddBookShelIfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the view to be used as a sub-view of a parent view.
   *
   * @param inflater the LayoutInflater used to inflate the binding layout
   * @param parent if {@code attachToParent} is true, the parent view of the inflated binding layout;
   *     otherwise, a view parent that can be used to resolve layout parameters
   * @param attachToParent whether the inflated view should be attached to the {@code parent}
   * @return the new binding instance
   */
  @NonNull
  public static ActivityAddBookShelIfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens separately below, so the value
    // returned is always the layout root.
    View root = inflater.inflate(R.layout.activity_add_book_shel_if, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view with a previous result.
   *
   * @param rootView the root view to bind
   * @return the new binding instance
   */
  @NonNull
  public static ActivityAddBookShelIfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The six lookups stop at the first absent id, and only that one is named; later views are not
    // checked once one fails.
    missingId: {
      id = R.id.book_Name_view;
      EditText bookNameView = rootView.findViewById(id);
      if (bookNameView == null) {
        break missingId;
      }

      id = R.id.infi_tv;
      EditText infiTv = rootView.findViewById(id);
      if (infiTv == null) {
        break missingId;
      }

      id = R.id.info_tv_2;
      EditText infoTv2 = rootView.findViewById(id);
      if (infoTv2 == null) {
        break missingId;
      }

      id = R.id.page_no;
      // Looked up as an EditText, so a view of another type under this id throws
      // ClassCastException rather than reporting a missing view.
      EditText pageNo = rootView.findViewById(id);
      if (pageNo == null) {
        break missingId;
      }

      id = R.id.select_img;
      ImageView selectImg = rootView.findViewById(id);
      if (selectImg == null) {
        break missingId;
      }

      id = R.id.upload_img_car;
      CardView uploadImgCar = rootView.findViewById(id);
      if (uploadImgCar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws after every child was found.
      return new ActivityAddBookShelIfBinding((LinearLayout) rootView, bookNameView, infiTv,
          infoTv2, pageNo, selectImg, uploadImgCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
