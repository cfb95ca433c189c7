package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_product_details.xml}.
 * <p>
 * This class is generated, do not edit.
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view binding {@code coin_price_tv}.
   */
  @NonNull
  public final TextView coinPriceTv;

  /**
   * The view binding {@code cover_iamge}.
   */
  @NonNull
  public final ImageView coverIamge;

  @NonNull
  public final TextView priceTv;

  /**
   * The view binding {@code redeem_now_btn}.
   */
  @NonNull
  public final Button redeemNowBtn;

  /**
   * The view binding {@code second_title}.
   */
  @NonNull
  public final TextView secondTitle;

  /**
   * The view binding {@code title_one}.
   */
  @NonNull
  public final TextView titleOne;

  /**
   * The view binding {@code webview_load}.
   */
  @NonNull
  public final WebView webviewLoad;

  private ActivityProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinPriceTv, @NonNull ImageView coverIamge, @NonNull TextView priceTv,
      @NonNull Button redeemNowBtn, @NonNull TextView secondTitle, @NonNull TextView titleOne,
      @NonNull WebView webviewLoad) {
    this.rootView = rootView;
    this.coinPriceTv = coinPriceTv;
    this.coverIamge = coverIamge;
    this.priceTv = priceTv;
    this.redeemNowBtn = redeemNowBtn;
    this.secondTitle = secondTitle;
    this.titleOne = titleOne;
    this.webviewLoad = webviewLoad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @returns a new {@link ActivityProductDetailsBinding} instance.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Programmatic inflater for this view binding.
   *
   * @param inflater the layout inflater.
   * @param parent an optional parent group, or {@code null} if none is available.
   * @param attachToParent whether the inflated layout should be attached to the {@code parent}.
   * @returns a new {@link ActivityProductDetailsBinding} instance.
   */
  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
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
   * @returns a new {@link ActivityProductDetailsBinding} instance.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coinPrice_tv;
      TextView coinPriceTv = rootView.findViewById(id);
      if (coinPriceTv == null) {
        break missingId;
      }

      id = R.id.cover_iamge;
      ImageView coverIamge = rootView.findViewById(id);
      if (coverIamge == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.redeem_now_btn;
      Button redeemNowBtn = rootView.findViewById(id);
      if (redeemNowBtn == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = rootView.findViewById(id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.webview_load;
      WebView webviewLoad = rootView.findViewById(id);
      if (webviewLoad == null) {
        break missingId;
      }

      return new ActivityProductDetailsBinding((RelativeLayout) rootView, coinPriceTv, coverIamge,
          priceTv, redeemNowBtn, secondTitle, titleOne, webviewLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
