/*
 * Binds the clock_in_dialog layout to one close image and four text views, all resolved by bind
 * under a RelativeLayout root. Both inflate overloads end in bind, which checks the views in a
 * fixed order and throws on the first missing one. The resulting fields are final, so a newly
 * inflated layout needs a new binding.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ClockInDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView studyPlanTv;

  @NonNull
  public final TextView studyTimeTv;

  @NonNull
  public final TextView templateNameTv;

  private ClockInDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closImg,
      @NonNull TextView contentTv, @NonNull TextView studyPlanTv, @NonNull TextView studyTimeTv,
      @NonNull TextView templateNameTv) {
    this.rootView = rootView;
    this.closImg = closImg;
    this.contentTv = contentTv;
    this.studyPlanTv = studyPlanTv;
    this.studyTimeTv = studyTimeTv;
    this.templateNameTv = templateNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied to the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clock_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, clos_img first and templateName_tv last, decides which id the exception
    // names when several views are missing.
    missingId: {
      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      // Each id constant must match a view in this layout; if the layout has no view with that id,
      // the lookup yields null and bind throws.
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.study_plan_tv;
      TextView studyPlanTv = rootView.findViewById(id);
      if (studyPlanTv == null) {
        break missingId;
      }

      id = R.id.study_time_tv;
      TextView studyTimeTv = rootView.findViewById(id);
      if (studyTimeTv == null) {
        break missingId;
      }

      id = R.id.templateName_tv;
      TextView templateNameTv = rootView.findViewById(id);
      if (templateNameTv == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException rather than the missing-view exception.
      return new ClockInDialogBinding((RelativeLayout) rootView, closImg, contentTv, studyPlanTv,
          studyTimeTv, templateNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
