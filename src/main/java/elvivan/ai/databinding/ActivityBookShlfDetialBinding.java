/*
 * Gives typed access to seven views of the activity_book_shlf_detial layout, whose root is a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up each id in
 * turn and constructs the object only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityBookShlfDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookPageNo;

  @NonNull
  public final TextView info2Tv;

  @NonNull
  public final TextView infoNum;

  @NonNull
  public final LinearLayout photoAlbumLl;

  @NonNull
  public final CardView recordingCar;

  @NonNull
  public final CardView shootCar;

  @NonNull
  public final TextView userExtBookName;

  /**
   * Private: only bind calls it, so each field holds a view that was found under the root.
   */
  private ActivityBookShlfDetialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookPageNo, @NonNull TextView info2Tv, @NonNull TextView infoNum,
      @NonNull LinearLayout photoAlbumLl, @NonNull CardView recordingCar,
      @NonNull CardView shootCar, @NonNull TextView userExtBookName) {
    this.rootView = rootView;
    this.bookPageNo = bookPageNo;
    this.info2Tv = info2Tv;
    this.infoNum = infoNum;
    this.photoAlbumLl = photoAlbumLl;
    this.recordingCar = recordingCar;
    this.shootCar = shootCar;
    this.userExtBookName = userExtBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookShlfDetialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookShlfDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, is done by addView, so the
    // inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_book_shlf_detial, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookShlfDetialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control breaks out of this block with id still set to the failing
    // id. For example, if photo_album_ll is absent, bookPageNo, info2_tv and info_num are found,
    // and recording_car, shoot_car and userExtBookName are never checked.
    missingId: {
      id = R.id.bookPageNo;
      TextView bookPageNo = rootView.findViewById(id);
      if (bookPageNo == null) {
        break missingId;
      }

      id = R.id.info2_tv;
      TextView info2Tv = rootView.findViewById(id);
      if (info2Tv == null) {
        break missingId;
      }

      id = R.id.info_num;
      TextView infoNum = rootView.findViewById(id);
      if (infoNum == null) {
        break missingId;
      }

      id = R.id.photo_album_ll;
      LinearLayout photoAlbumLl = rootView.findViewById(id);
      if (photoAlbumLl == null) {
        break missingId;
      }

      id = R.id.recording_car;
      CardView recordingCar = rootView.findViewById(id);
      if (recordingCar == null) {
        break missingId;
      }

      id = R.id.shoot_car;
      CardView shootCar = rootView.findViewById(id);
      if (shootCar == null) {
        break missingId;
      }

      id = R.id.userExtBookName;
      TextView userExtBookName = rootView.findViewById(id);
      if (userExtBookName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // even though all seven views exist.
      return new ActivityBookShlfDetialBinding((LinearLayout) rootView, bookPageNo, info2Tv,
          infoNum, photoAlbumLl, recordingCar, shootCar, userExtBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
