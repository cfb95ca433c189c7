/*
 * Resolves three views of the dialog_shar layout, an ImageView and two LinearLayouts under a
 * RelativeLayout root, into public final fields. inflate produces the view tree and passes it to
 * bind. bind either returns a complete binding or throws naming the first absent ID. getRoot
 * returns the RelativeLayout for the caller to display.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class DialogSharBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closView;

  @NonNull
  public final LinearLayout wxFries;

  @NonNull
  public final LinearLayout wxFriesOne;

  /**
   * Keeps the root privately and exposes it only through getRoot, typed as RelativeLayout instead
   * of a plain View.
   */
  private DialogSharBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closView,
      @NonNull LinearLayout wxFries, @NonNull LinearLayout wxFriesOne) {
    this.rootView = rootView;
    this.closView = closView;
    this.wxFries = wxFries;
    this.wxFriesOne = wxFriesOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the attach step calls addView
    // on it directly.
    View root = inflater.inflate(R.layout.dialog_shar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.clos_view;
      ImageView closView = rootView.findViewById(id);
      if (closView == null) {
        break missingId;
      }

      // wx_fries and wx_fries_one are separate IDs, each with its own required lookup. Two views
      // of the same type are told apart only by ID, and both must be present.
      id = R.id.wx_fries;
      LinearLayout wxFries = rootView.findViewById(id);
      if (wxFries == null) {
        break missingId;
      }

      id = R.id.wx_fries_one;
      LinearLayout wxFriesOne = rootView.findViewById(id);
      if (wxFriesOne == null) {
        break missingId;
      }

      // All three lookups have succeeded at this point. The cast fails if the layout's root is not
      // a RelativeLayout.
      return new DialogSharBinding((RelativeLayout) rootView, closView, wxFries, wxFriesOne);
    }
    // id still holds the value from the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
