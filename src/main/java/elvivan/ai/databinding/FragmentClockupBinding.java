/*
 * Gives typed access to the views of the fragment_clockup layout. inflate builds the view tree
 * from the resource and passes its root to bind. bind finds two text views, two card views and one
 * frame layout by ID and stores them with the root. Every public field is final and set once in
 * the private constructor, so a binding stays tied to the tree it was made from, and re-inflating
 * yields a new instance.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentClockupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addWaTv;

  @NonNull
  public final CardView clockCarBtnOne;

  @NonNull
  public final CardView clockCarBtnTwo;

  @NonNull
  public final TextView decWaTv;

  @NonNull
  public final FrameLayout replyLayoutClockin;

  private FragmentClockupBinding(@NonNull LinearLayout rootView, @NonNull TextView addWaTv,
      @NonNull CardView clockCarBtnOne, @NonNull CardView clockCarBtnTwo,
      @NonNull TextView decWaTv, @NonNull FrameLayout replyLayoutClockin) {
    this.rootView = rootView;
    this.addWaTv = addWaTv;
    this.clockCarBtnOne = clockCarBtnOne;
    this.clockCarBtnTwo = clockCarBtnTwo;
    this.decWaTv = decWaTv;
    this.replyLayoutClockin = replyLayoutClockin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and leaves it
    // unattached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clockup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_wa_tv;
      // findViewById is generic, so the value is cast to TextView on assignment. A view with this
      // ID but of another type throws ClassCastException rather than reaching the null check.
      TextView addWaTv = rootView.findViewById(id);
      if (addWaTv == null) {
        break missingId;
      }

      id = R.id.clock_car_btn_one;
      CardView clockCarBtnOne = rootView.findViewById(id);
      if (clockCarBtnOne == null) {
        break missingId;
      }

      id = R.id.clock_car_btn_two;
      CardView clockCarBtnTwo = rootView.findViewById(id);
      if (clockCarBtnTwo == null) {
        break missingId;
      }

      id = R.id.dec_wa_tv;
      TextView decWaTv = rootView.findViewById(id);
      if (decWaTv == null) {
        break missingId;
      }

      id = R.id.reply_layout_clockin;
      FrameLayout replyLayoutClockin = rootView.findViewById(id);
      if (replyLayoutClockin == null) {
        break missingId;
      }

      return new FragmentClockupBinding((LinearLayout) rootView, addWaTv, clockCarBtnOne,
          clockCarBtnTwo, decWaTv, replyLayoutClockin);
    }
    // This is reached only through a break, so id still holds the first missing ID in lookup
    // order. For example, with both dec_wa_tv and reply_layout_clockin absent, the message names
    // dec_wa_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
