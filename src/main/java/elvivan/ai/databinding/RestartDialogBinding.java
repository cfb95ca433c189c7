/*
 * Gives typed access to the views of the restart_dialog layout, rooted at a RelativeLayout. Both
 * inflate overloads create the layout and hand its root to bind, which looks up each required
 * child by ID and either builds the instance or throws. bind also works on a view that already
 * holds this layout.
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

public final class RestartDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closImg;

  /**
   * Same object as the root: bind assigns it from the cast root view instead of looking it up.
   */
  @NonNull
  public final RelativeLayout dismissLayout;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final Button nextContinueIcon;

  private RestartDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeave,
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
  public static RestartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.restart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestartDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and the first null breaks out with id still set to that view's ID, so
    // if btn_leave and img_gold were both absent, only btn_leave is reported.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RestartDialogBinding((RelativeLayout) rootView, btnLeave, cardView, closImg,
          dismissLayout, imgGold, nextContinueIcon);
    }
    // Maps the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
