/*
 * Binds the activity_edit_bookshle_detial layout to a LinearLayout root and seven required
 * children: four EditTexts, two CardViews and one ImageView. The inflate overloads create the root
 * and pass it to bind. bind looks each child up by ID in a fixed order and builds the binding only
 * when all seven are non-null. Otherwise it throws a NullPointerException that names the first
 * absent ID.
 */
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

public final class ActivityEditBookshleDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public final and set only by the private constructor, so they always refer to the
   * views found during bind.
   */
  @NonNull
  public final EditText bookPageNo;

  @NonNull
  public final CardView changeCar;

  @NonNull
  public final ImageView coverPicOss;

  @NonNull
  public final EditText info2Tv;

  @NonNull
  public final EditText infoNum;

  @NonNull
  public final CardView saveCar;

  @NonNull
  public final EditText userExtBookName;

  private ActivityEditBookshleDetialBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bookPageNo, @NonNull CardView changeCar, @NonNull ImageView coverPicOss,
      @NonNull EditText info2Tv, @NonNull EditText infoNum, @NonNull CardView saveCar,
      @NonNull EditText userExtBookName) {
    this.rootView = rootView;
    this.bookPageNo = bookPageNo;
    this.changeCar = changeCar;
    this.coverPicOss = coverPicOss;
    this.info2Tv = info2Tv;
    this.infoNum = infoNum;
    this.saveCar = saveCar;
    this.userExtBookName = userExtBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBookshleDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookshleDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root, since true would make inflate return
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_edit_bookshle_detial, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookshleDetialBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the error path below can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.bookPageNo;
      EditText bookPageNo = rootView.findViewById(id);
      if (bookPageNo == null) {
        break missingId;
      }

      id = R.id.change_car;
      CardView changeCar = rootView.findViewById(id);
      if (changeCar == null) {
        break missingId;
      }

      id = R.id.coverPic_oss;
      ImageView coverPicOss = rootView.findViewById(id);
      if (coverPicOss == null) {
        break missingId;
      }

      id = R.id.info2_tv;
      EditText info2Tv = rootView.findViewById(id);
      if (info2Tv == null) {
        break missingId;
      }

      id = R.id.info_num;
      EditText infoNum = rootView.findViewById(id);
      if (infoNum == null) {
        break missingId;
      }

      id = R.id.save_car;
      CardView saveCar = rootView.findViewById(id);
      if (saveCar == null) {
        break missingId;
      }

      id = R.id.userExtBookName;
      EditText userExtBookName = rootView.findViewById(id);
      if (userExtBookName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityEditBookshleDetialBinding((LinearLayout) rootView, bookPageNo, changeCar,
          coverPicOss, info2Tv, infoNum, saveCar, userExtBookName);
    }
    // Example: with info2_tv absent, bookPageNo, change_car and coverPic_oss are found first, then
    // id stays at R.id.info2_tv and the later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
