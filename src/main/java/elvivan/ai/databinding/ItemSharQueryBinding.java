/*
 * Binds layout item_shar_query: a RelativeLayout root with one ImageView and four TextViews, each
 * resolved once by id into a public final field. Inflation always ends in bind, which runs the
 * five lookups in a fixed order. Bind either returns a complete holder or throws for the first
 * missing view, so no instance ever has a null field.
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

public final class ItemSharQueryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView heardImg;

  @NonNull
  public final TextView niceName;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTime;

  /**
   * Takes the views in the same order as bind finds them.
   */
  private ItemSharQueryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView heardImg,
      @NonNull TextView niceName, @NonNull TextView orderId, @NonNull TextView orderNumber,
      @NonNull TextView orderTime) {
    this.rootView = rootView;
    this.heardImg = heardImg;
    this.niceName = niceName;
    this.orderId = orderId;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ItemSharQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.item_shar_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharQueryBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view and reports its resource name.
    int id;
    // On a miss the break skips the constructor. For instance, with order_number absent,
    // heard_img, nice_name and order_id resolve, the fourth check breaks, and id still holds
    // R.id.order_number for the message.
    missingId: {
      id = R.id.heard_img;
      ImageView heardImg = rootView.findViewById(id);
      if (heardImg == null) {
        break missingId;
      }

      id = R.id.nice_name;
      TextView niceName = rootView.findViewById(id);
      if (niceName == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = rootView.findViewById(id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      return new ItemSharQueryBinding((RelativeLayout) rootView, heardImg, niceName, orderId,
          orderNumber, orderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
