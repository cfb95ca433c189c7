/*
 * Binds the fragment_class_diary layout, a RecyclerView inside a FrameLayout root, to typed
 * fields. inflate creates the tree and hands it to bind, which throws with the resource name if
 * the list view is missing. getRoot returns the FrameLayout for the host to display.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentClassDiaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView draryListView;

  /**
   * Reached only from bind, so draryListView is never null.
   */
  private FragmentClassDiaryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView draryListView) {
    this.rootView = rootView;
    this.draryListView = draryListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument form with no parent, so the tree is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_class_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassDiaryBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      // findViewById may return any View with this ID; the assignment casts it to RecyclerView.
      id = R.id.drary_list_view;
      RecyclerView draryListView = rootView.findViewById(id);
      if (draryListView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout's root element must be that type.
      return new FragmentClassDiaryBinding((FrameLayout) rootView, draryListView);
    }
    // Only one lookup exists, so this message always names drary_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
