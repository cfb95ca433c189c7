/*
 * Binds R.layout.activity_clockin_apprive, a LinearLayout root holding an image, a text view and a
 * card, into final public fields. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by id in a fixed order, then either returns a filled binding or throws
 * naming the first id not found.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityClockinAppriveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView coverIamgeView;

  public final TextView fileTimeTvView;

  public final CardView reUpload;

  private ActivityClockinAppriveBinding(LinearLayout rootView, ImageView coverIamgeView,
      TextView fileTimeTvView, CardView reUpload) {
    this.rootView = rootView;
    this.coverIamgeView = coverIamgeView;
    this.fileTimeTvView = fileTimeTvView;
    this.reUpload = reUpload;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityClockinAppriveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClockinAppriveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // bind needs that root; parent must be non-null when attachToParent is true, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.activity_clockin_apprive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClockinAppriveBinding bind(View rootView) {
    int id;
    // id always holds the id searched last, so a break from this labelled block leaves it on the
    // missing view; e.g. with cover_iamge_view found but fileTime_tv_view absent, the exception
    // names fileTime_tv_view and re_upload is never searched.
    missingId: {
      id = R.id.cover_iamge_view;
      ImageView coverIamgeView = rootView.findViewById(id);
      if (coverIamgeView == null) {
        break missingId;
      }

      id = R.id.fileTime_tv_view;
      TextView fileTimeTvView = rootView.findViewById(id);
      if (fileTimeTvView == null) {
        break missingId;
      }

      id = R.id.re_upload;
      CardView reUpload = rootView.findViewById(id);
      if (reUpload == null) {
        break missingId;
      }

      return new ActivityClockinAppriveBinding((LinearLayout) rootView, coverIamgeView,
          fileTimeTvView, reUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
