/*
 * Binds the course_consultation_dialog layout: a close image and a GifImageView from the
 * pl.droidsonroids.gif library, under a RelativeLayout root. bind resolves both children in order
 * and builds the instance only if both are found.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

public final class CourseConsultationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final GifImageView contactCustomergif;

  private CourseConsultationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closImg, @NonNull GifImageView contactCustomergif) {
    this.rootView = rootView;
    this.closImg = closImg;
    this.contactCustomergif = contactCustomergif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseConsultationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseConsultationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_consultation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseConsultationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      id = R.id.contact_customergif;
      // The field type is GifImageView, so if the view under contact_customergif is a plain
      // ImageView, this assignment throws ClassCastException instead of the missing-view
      // exception.
      GifImageView contactCustomergif = rootView.findViewById(id);
      if (contactCustomergif == null) {
        break missingId;
      }

      return new CourseConsultationDialogBinding((RelativeLayout) rootView, closImg,
          contactCustomergif);
    }
    // Runs only after a break left id set to the absent view, clos_img or contact_customergif, and
    // names that resource in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
