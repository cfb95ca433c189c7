/*
 * Gives typed access to the activity_bookshelf layout: a RelativeLayout root holding two
 * RecyclerViews, found by the ids bg_rc and book_list_view. inflate creates the tree and delegates
 * to bind. bind either returns an instance with both fields set or throws an exception naming the
 * missing id.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityBookshelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bgRc;

  @NonNull
  public final RecyclerView bookListView;

  private ActivityBookshelfBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView bgRc,
      @NonNull RecyclerView bookListView) {
    this.rootView = rootView;
    this.bgRc = bgRc;
    this.bookListView = bookListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bookshelf, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookshelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bg_rc is looked up first, so when both ids are absent the error names bg_rc.
    missingId: {
      id = R.id.bg_rc;
      RecyclerView bgRc = rootView.findViewById(id);
      if (bgRc == null) {
        break missingId;
      }

      id = R.id.book_list_view;
      RecyclerView bookListView = rootView.findViewById(id);
      if (bookListView == null) {
        break missingId;
      }

      return new ActivityBookshelfBinding((RelativeLayout) rootView, bgRc, bookListView);
    }
    // Only reached after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
