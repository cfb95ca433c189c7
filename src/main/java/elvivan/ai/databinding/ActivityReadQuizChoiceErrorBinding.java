package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_read_quiz_choice_error.xml}.
 * <p>
 * This class is generated, do not edit.
 */
public final class ActivityReadQuizChoiceErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view binding {@code rec_list_view}.
   */
  @NonNull
  public final RecyclerView recListView;

  private ActivityReadQuizChoiceErrorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recListView) {
    this.rootView = rootView;
    this.recListView = recListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @returns a new {@link ActivityReadQuizChoiceErrorBinding} instance.
   */
  @NonNull
  public static ActivityReadQuizChoiceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Programmatic inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @param parent an optional parent group, or {@code null} if none is available.
   * @param attachToParent whether the inflated layout should be attached to the {@code parent}.
   * @returns a new {@link ActivityReadQuizChoiceErrorBinding} instance.
   */
  @NonNull
  public static ActivityReadQuizChoiceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read_quiz_choice_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The binder for this view binding.
   * This method is intended for advanced users like library developers and should be used
   * with care. For the common use case use the inflate method.
   * @param rootView The root of the inflated hierarchy. This view will have LayoutParams
   * that match the ones provided in the layout file.
   * @returns a new {@link ActivityReadQuizChoiceErrorBinding} instance.
   */
  @NonNull
  public static ActivityReadQuizChoiceErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rec_list_view;
      RecyclerView recListView = rootView.findViewById(id);
      if (recListView == null) {
        break missingId;
      }

      return new ActivityReadQuizChoiceErrorBinding((LinearLayout) rootView, recListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
