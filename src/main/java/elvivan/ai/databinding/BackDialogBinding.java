/*
 * Binds the back_dialog layout into typed view fields plus the root, following an
 * inflate-then-bind path. inflate creates the view tree from the layout, and bind checks each
 * required child in a fixed order, building the instance only when all are present. dismissLayout
 * is the root itself rather than a looked-up child, so it and getRoot return the same
 * RelativeLayout.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class BackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final RelativeLayout dismissLayout;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final Button nextContinueIcon;

  private BackDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeave,
      @NonNull CardView cardView, @NonNull ImageView closImg,
      @NonNull RelativeLayout dismissLayout, @NonNull ImageView imgGold,
      @NonNull Button nextContinueIcon) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.cardView = cardView;
    this.closImg = closImg;
    this.dismissLayout = dismissLayout;
    this.imgGold = imgGold;
    this.nextContinueIcon = nextContinueIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached even when attachToParent is true; addView below does the
    // attaching, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out to the throw below with id still holding that
    // view's id, and falling through to the return means all five looked-up views were found.
    missingId: {
      id = R.id.btn_leave;
      Button btnLeave = rootView.findViewById(id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, before img_gold is checked.
      RelativeLayout dismissLayout = (RelativeLayout) rootView;

      id = R.id.img_gold;
      ImageView imgGold = rootView.findViewById(id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.next_continue_icon;
      Button nextContinueIcon = rootView.findViewById(id);
      if (nextContinueIcon == null) {
        break missingId;
      }

      return new BackDialogBinding((RelativeLayout) rootView, btnLeave, cardView, closImg,
          dismissLayout, imgGold, nextContinueIcon);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
