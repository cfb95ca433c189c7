/*
 * Binds the activity_test_report layout: a LinearLayout root holding a TextView, a RecyclerView
 * and a SmartRefreshLayout. The inflate overloads produce the view tree and hand it to bind, which
 * resolves the three ids in order and throws for the first missing one.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elvivan.ai.R;

/**
 * Instances exist only after bind has found all three views.
 */
public final class ActivityTestReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  /**
   * This class sets no adapter or layout manager on it. Whoever holds the binding attaches them.
   */
  @NonNull
  public final RecyclerView recLsitWiget;

  /**
   * Typed as the SmartRefreshLayout library class, so the view under this id must be that class or
   * a subclass.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshlayoutView;

  private ActivityTestReportBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull RecyclerView recLsitWiget, @NonNull SmartRefreshLayout smartRefreshlayoutView) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.recLsitWiget = recLsitWiget;
    this.smartRefreshlayoutView = smartRefreshlayoutView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.activity_test_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and its tree must contain all three ids.
   */
  @NonNull
  public static ActivityTestReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the view that was not found.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.rec_lsit_wiget;
      RecyclerView recLsitWiget = rootView.findViewById(id);
      if (recLsitWiget == null) {
        break missingId;
      }

      id = R.id.smart_refreshlayout_view;
      SmartRefreshLayout smartRefreshlayoutView = rootView.findViewById(id);
      if (smartRefreshlayoutView == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded.
      return new ActivityTestReportBinding((LinearLayout) rootView, btnAction, recLsitWiget,
          smartRefreshlayoutView);
    }
    // The exception names the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
