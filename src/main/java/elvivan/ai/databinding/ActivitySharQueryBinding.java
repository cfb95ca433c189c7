package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_shar_query.xml}. This class implements {@link androidx.viewbinding.ViewBinding} to provide type-safe access to the views in the layout.
 */
public final class ActivitySharQueryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView activityTime;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TextView fansNumber;

  /**
   * The constructor is private; the root is a NestedScrollView here, unlike the LinearLayout roots
   * of the other bindings.
   */
  private ActivitySharQueryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView activityName, @NonNull TextView activityTime,
      @NonNull RecyclerView contentList, @NonNull TextView fansNumber) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.activityTime = activityTime;
    this.contentList = contentList;
    this.fansNumber = fansNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActivitySharQueryBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @return A new instance of ActivitySharQueryBinding for the given LayoutInflater.
   */
  @NonNull
  public static ActivitySharQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and adds a new instance of ActivitySharQueryBinding to the parent.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent The ViewGroup to add this view to.
   * @return A new instance of ActivitySharQueryBinding for the given LayoutInflater and ViewGroup.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ActivitySharQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the NestedScrollView root that bind
    // casts.
    View root = inflater.inflate(R.layout.activity_shar_query, parent, false);
    // A null parent here throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views to this view binding.
   *
   * @param rootView The root view of the layout file.
   * @return A new ActivitySharQueryBinding binding object.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivitySharQueryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical id order, and the first null ends the block with id left set
    // to it.
    missingId: {
      id = R.id.activity_name;
      TextView activityName = rootView.findViewById(id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.activity_time;
      TextView activityTime = rootView.findViewById(id);
      if (activityTime == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.fans_number;
      TextView fansNumber = rootView.findViewById(id);
      if (fansNumber == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type fails this cast.
      return new ActivitySharQueryBinding((NestedScrollView) rootView, activityName, activityTime,
          contentList, fansNumber);
    }
    // Reached only through a break, so the message names the first of the four ids that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
