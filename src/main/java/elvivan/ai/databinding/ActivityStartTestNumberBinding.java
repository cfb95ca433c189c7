/*
 * Binds the activity_start_test_number layout: a LinearLayout root and five required TextViews.
 * The inflate overloads inflate the layout detached from any parent, attach it to parent only when
 * asked, and pass the root to bind. Bind looks up the five ids in order and either returns a
 * filled instance or throws for the first one missing.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * Every field is final and non-null once bind returns. The object never changes which views it
 * references.
 */
public final class ActivityStartTestNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView browseT;

  @NonNull
  public final TextView copyOne;

  @NonNull
  public final TextView copyTwo;

  @NonNull
  public final TextView testAcc;

  @NonNull
  public final TextView testPass;

  private ActivityStartTestNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView browseT,
      @NonNull TextView copyOne, @NonNull TextView copyTwo, @NonNull TextView testAcc,
      @NonNull TextView testPass) {
    this.rootView = rootView;
    this.browseT = browseT;
    this.copyOne = copyOne;
    this.copyTwo = copyTwo;
    this.testAcc = testAcc;
    this.testPass = testPass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityStartTestNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartTestNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_start_test_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks the root itself and all nested descendants. If an id appears twice in
   * the tree, the first view that findViewById finds is the one kept.
   */
  @NonNull
  public static ActivityStartTestNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the constructor call to the error path. id then holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.browse_t;
      TextView browseT = rootView.findViewById(id);
      if (browseT == null) {
        break missingId;
      }

      id = R.id.copy_one;
      TextView copyOne = rootView.findViewById(id);
      if (copyOne == null) {
        break missingId;
      }

      id = R.id.copy_two;
      TextView copyTwo = rootView.findViewById(id);
      if (copyTwo == null) {
        break missingId;
      }

      id = R.id.testAcc;
      TextView testAcc = rootView.findViewById(id);
      if (testAcc == null) {
        break missingId;
      }

      id = R.id.testPass;
      TextView testPass = rootView.findViewById(id);
      if (testPass == null) {
        break missingId;
      }

      // Reached only after all five TextViews were found.
      return new ActivityStartTestNumberBinding((LinearLayout) rootView, browseT, copyOne, copyTwo,
          testAcc, testPass);
    }
    // Turns the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
