/*
 * Gives typed access to the activity_home layout: a RelativeLayout root with a RadioGroup, three
 * RadioButtons, a plain View and a ViewPager. The inflate overloads build the tree and pass it to
 * bind. bind looks up all six children and constructs the binding only if each was found;
 * otherwise it throws with the name of the missing ID.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import elvivan.ai.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioIndex;

  @NonNull
  public final RadioButton radioInfo;

  @NonNull
  public final RadioButton radioMe;

  /**
   * Typed as View, so any widget under that ID satisfies the lookup; only its presence is checked.
   */
  @NonNull
  public final View spaceLine;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioIndex, @NonNull RadioButton radioInfo, @NonNull RadioButton radioMe,
      @NonNull View spaceLine, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioIndex = radioIndex;
    this.radioInfo = radioInfo;
    this.radioMe = radioMe;
    this.spaceLine = spaceLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only shapes the root's layout params during inflation. With attachToParent
   * true it must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookup order is radioGroup, radioIndex, radioInfo, radioMe, spaceLine, viewPager. If
    // radioInfo and viewPager are both missing, id is R.id.radioInfo at the break and only that
    // name is reported.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioIndex;
      RadioButton radioIndex = rootView.findViewById(id);
      if (radioIndex == null) {
        break missingId;
      }

      id = R.id.radioInfo;
      RadioButton radioInfo = rootView.findViewById(id);
      if (radioInfo == null) {
        break missingId;
      }

      id = R.id.radioMe;
      RadioButton radioMe = rootView.findViewById(id);
      if (radioMe == null) {
        break missingId;
      }

      id = R.id.spaceLine;
      View spaceLine = rootView.findViewById(id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a RelativeLayout. Any other root class throws
      // ClassCastException here, even after all children were found.
      return new ActivityHomeBinding((RelativeLayout) rootView, radioGroup, radioIndex, radioInfo,
          radioMe, spaceLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
