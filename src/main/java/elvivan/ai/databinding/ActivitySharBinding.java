package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_shar.xml}. This class implements {@link androidx.viewbinding.ViewBinding} to provide type-safe access to the views in the layout.
 */
public final class ActivitySharBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final GifImageView gifShareBtn;

  @NonNull
  public final ImageView huodonBtn;

  @NonNull
  public final ImageView rewardQuery;

  /**
   * The constructor is private; bind supplies all four views only after checking each one for
   * null.
   */
  private ActivitySharBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage,
      @NonNull GifImageView gifShareBtn, @NonNull ImageView huodonBtn,
      @NonNull ImageView rewardQuery) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.gifShareBtn = gifShareBtn;
    this.huodonBtn = huodonBtn;
    this.rewardQuery = rewardQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActivitySharBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @return A new instance of ActivitySharBinding for the given LayoutInflater.
   */
  @NonNull
  public static ActivitySharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and adds a new instance of ActivitySharBinding to the parent.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent The ViewGroup to add this view to.
   * @return A new instance of ActivitySharBinding for the given LayoutInflater and ViewGroup.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ActivitySharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root equal to the layout root rather than the
    // parent, which bind depends on.
    View root = inflater.inflate(R.layout.activity_shar, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views to this view binding.
   *
   * @param rootView The root view of the layout file.
   * @return A new ActivitySharBinding binding object.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivitySharBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups must succeed; the first null leaves the block with id set to that view.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.gif_share_btn;
      // GifImageView comes from an external GIF library; the layout must declare it under this id
      // or the lookup returns null.
      GifImageView gifShareBtn = rootView.findViewById(id);
      if (gifShareBtn == null) {
        break missingId;
      }

      id = R.id.huodon_btn;
      ImageView huodonBtn = rootView.findViewById(id);
      if (huodonBtn == null) {
        break missingId;
      }

      id = R.id.reward_query;
      ImageView rewardQuery = rootView.findViewById(id);
      if (rewardQuery == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is changed to anything other than a
      // LinearLayout.
      return new ActivitySharBinding((LinearLayout) rootView, coverImage, gifShareBtn, huodonBtn,
          rewardQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
