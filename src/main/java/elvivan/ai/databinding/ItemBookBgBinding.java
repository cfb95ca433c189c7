/*
 * Binds the item_book_bg layout. inflate builds the view tree and passes it to bind, which casts
 * the root to a RelativeLayout and looks up the single cover image by ID. The root is stored
 * twice, as rootView and as bookViewTitle, so both fields refer to the same view. If the image
 * cannot be found, bind throws a NullPointerException naming its resource ID.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemBookBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bookViewTitle;

  @NonNull
  public final ImageView coverPicImg;

  private ItemBookBgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookViewTitle, @NonNull ImageView coverPicImg) {
    this.rootView = rootView;
    this.bookViewTitle = bookViewTitle;
    this.coverPicImg = coverPicImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the inflater size the root from the
    // parent's layout params without adding it. The addView branch below does the attaching when
    // it is requested.
    View root = inflater.inflate(R.layout.item_book_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBgBinding bind(@NonNull View rootView) {
    // The root view itself is the title container.
    RelativeLayout bookViewTitle = (RelativeLayout) rootView;

    // The cast on the line above runs before any lookup. A root that is not a RelativeLayout
    // therefore throws a ClassCastException even when the cover image is present.
    int id;
    missingId: {
      id = R.id.coverPic_img;
      ImageView coverPicImg = rootView.findViewById(id);
      if (coverPicImg == null) {
        break missingId;
      }

      // Only one child is required, so reaching this line means coverPic_img was found somewhere
      // in the tree under rootView.
      return new ItemBookBgBinding((RelativeLayout) rootView, bookViewTitle, coverPicImg);
    }
    // The only way to reach this line is the break, so id is always coverPic_img here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
