/*
 * Binds the fragment_advisory layout's single GifImageView, from the android-gif-drawable library,
 * together with its RelativeLayout root. inflate builds the tree and passes it to bind, which
 * fails with the resource name if the view is missing. The result gives typed access to the GIF
 * view plus the root for the host to display.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

public final class FragmentAdvisoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView contactCustomerImg;

  /**
   * Called only from bind after the GIF view lookup has succeeded.
   */
  private FragmentAdvisoryBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView contactCustomerImg) {
    this.rootView = rootView;
    this.contactCustomerImg = contactCustomerImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_advisory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvisoryBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    // With a single required view, the labeled block can exit only on this lookup, so a failure
    // always reports contact_customer_img.
    missingId: {
      id = R.id.contact_customer_img;
      GifImageView contactCustomerImg = rootView.findViewById(id);
      if (contactCustomerImg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new FragmentAdvisoryBinding((RelativeLayout) rootView, contactCustomerImg);
    }
    // Turns the failed ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
