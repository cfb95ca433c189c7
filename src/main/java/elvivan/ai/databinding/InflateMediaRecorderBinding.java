/*
 * Binds the inflate_media_recorder layout, a RelativeLayout root holding one required SurfaceView,
 * to a typed holder. inflate creates the tree and passes it to bind, which either returns the
 * holder or throws naming surface_view.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class InflateMediaRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  private InflateMediaRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateMediaRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateMediaRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent, if any, only shapes its layout params until
    // addView below.
    View root = inflater.inflate(R.layout.inflate_media_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateMediaRecorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child: if it is missing, the message always names surface_view.
      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root cast happens only after the SurfaceView was found; a non-RelativeLayout root
      // throws ClassCastException here.
      return new InflateMediaRecorderBinding((RelativeLayout) rootView, surfaceView);
    }
    // Only a break reaches this point, and then id is surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
