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

/**
 * A view binding for the layout {@code activity_reward_query.xml}. This class implements {@link androidx.viewbinding.ViewBinding} to provide type-safe access to the views in the layout.
 */
public final class ActivityRewardQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityDateOne;

  @NonNull
  public final TextView activityDateThree;

  @NonNull
  public final TextView activityDateTwo;

  @NonNull
  public final CardView month1layout;

  @NonNull
  public final CardView month2layout;

  @NonNull
  public final CardView month3layout;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final LinearLayout monthOneLayout;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final TextView monthTitleOne;

  @NonNull
  public final TextView monthTitleTwo;

  @NonNull
  public final LinearLayout monthTwoLayout;

  @NonNull
  public final CardView serarch1;

  @NonNull
  public final CardView serarch2;

  @NonNull
  public final CardView serarch3;

  /**
   * The constructor is private so that every instance comes from bind, which has already checked
   * each view for null.
   */
  private ActivityRewardQueryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityDateOne, @NonNull TextView activityDateThree,
      @NonNull TextView activityDateTwo, @NonNull CardView month1layout,
      @NonNull CardView month2layout, @NonNull CardView month3layout,
      @NonNull LinearLayout monthLayout, @NonNull LinearLayout monthOneLayout,
      @NonNull TextView monthTitle, @NonNull TextView monthTitleOne,
      @NonNull TextView monthTitleTwo, @NonNull LinearLayout monthTwoLayout,
      @NonNull CardView serarch1, @NonNull CardView serarch2, @NonNull CardView serarch3) {
    this.rootView = rootView;
    this.activityDateOne = activityDateOne;
    this.activityDateThree = activityDateThree;
    this.activityDateTwo = activityDateTwo;
    this.month1layout = month1layout;
    this.month2layout = month2layout;
    this.month3layout = month3layout;
    this.monthLayout = monthLayout;
    this.monthOneLayout = monthOneLayout;
    this.monthTitle = monthTitle;
    this.monthTitleOne = monthTitleOne;
    this.monthTitleTwo = monthTitleTwo;
    this.monthTwoLayout = monthTwoLayout;
    this.serarch1 = serarch1;
    this.serarch2 = serarch2;
    this.serarch3 = serarch3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActivityRewardQueryBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @return A new instance of ActivityRewardQueryBinding for the given LayoutInflater.
   */
  @NonNull
  public static ActivityRewardQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and adds a new instance of ActivityRewardQueryBinding to the parent.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent The ViewGroup to add this view to.
   * @return A new instance of ActivityRewardQueryBinding for the given LayoutInflater and ViewGroup.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ActivityRewardQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true: inflation still reads the
    // parent's layout params, and attaching is done separately below so that bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_reward_query, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views to this view binding.
   *
   * @param rootView The root view of the layout file.
   * @return A new ActivityRewardQueryBinding binding object.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityRewardQueryBinding bind(@NonNull View rootView) {
    // The id variable is declared outside the labelled block so that, after a break, it still
    // holds the id of the view that was not found.
    int id;
    // Every lookup breaks out to the same error path, so the first missing view stops binding and
    // no partial binding is ever returned.
    missingId: {
      // Views are looked up in alphabetical order of their ids, so the error always names the
      // first missing id in that order, even when several are missing.
      id = R.id.activity_date_one;
      TextView activityDateOne = rootView.findViewById(id);
      if (activityDateOne == null) {
        break missingId;
      }

      id = R.id.activity_date_three;
      TextView activityDateThree = rootView.findViewById(id);
      if (activityDateThree == null) {
        break missingId;
      }

      id = R.id.activity_date_two;
      TextView activityDateTwo = rootView.findViewById(id);
      if (activityDateTwo == null) {
        break missingId;
      }

      id = R.id.month_1layout;
      CardView month1layout = rootView.findViewById(id);
      if (month1layout == null) {
        break missingId;
      }

      id = R.id.month_2layout;
      CardView month2layout = rootView.findViewById(id);
      if (month2layout == null) {
        break missingId;
      }

      id = R.id.month_3layout;
      CardView month3layout = rootView.findViewById(id);
      if (month3layout == null) {
        break missingId;
      }

      id = R.id.month_layout;
      LinearLayout monthLayout = rootView.findViewById(id);
      if (monthLayout == null) {
        break missingId;
      }

      id = R.id.month_one_layout;
      LinearLayout monthOneLayout = rootView.findViewById(id);
      if (monthOneLayout == null) {
        break missingId;
      }

      id = R.id.month_title;
      TextView monthTitle = rootView.findViewById(id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.month_title_one;
      TextView monthTitleOne = rootView.findViewById(id);
      if (monthTitleOne == null) {
        break missingId;
      }

      id = R.id.month_title_two;
      TextView monthTitleTwo = rootView.findViewById(id);
      if (monthTitleTwo == null) {
        break missingId;
      }

      id = R.id.month_two_layout;
      LinearLayout monthTwoLayout = rootView.findViewById(id);
      if (monthTwoLayout == null) {
        break missingId;
      }

      id = R.id.serarch_1;
      CardView serarch1 = rootView.findViewById(id);
      if (serarch1 == null) {
        break missingId;
      }

      id = R.id.serarch_2;
      CardView serarch2 = rootView.findViewById(id);
      if (serarch2 == null) {
        break missingId;
      }

      id = R.id.serarch_3;
      CardView serarch3 = rootView.findViewById(id);
      if (serarch3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding any other view throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ActivityRewardQueryBinding((LinearLayout) rootView, activityDateOne,
          activityDateThree, activityDateTwo, month1layout, month2layout, month3layout, monthLayout,
          monthOneLayout, monthTitle, monthTitleOne, monthTitleTwo, monthTwoLayout, serarch1,
          serarch2, serarch3);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, matching the throws clause above, so callers catching
    // it keep working.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
