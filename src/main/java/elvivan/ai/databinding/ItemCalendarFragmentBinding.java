/*
 * Binds the item_calendar_fragment layout. inflate creates the view tree, and bind checks it for
 * one CardView and two TextViews, looked up by ID in a fixed order. The first lookup that returns
 * null stops the search, and the thrown NullPointerException names that ID; views after it are not
 * checked. On success, the root and the three views are held in final fields so callers can fill
 * them in without further lookups.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView bgCarView;

  @NonNull
  public final TextView dayCountTv;

  @NonNull
  public final TextView waNumberTv;

  private ItemCalendarFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView bgCarView, @NonNull TextView dayCountTv, @NonNull TextView waNumberTv) {
    this.rootView = rootView;
    this.bgCarView = bgCarView;
    this.dayCountTv = dayCountTv;
    this.waNumberTv = waNumberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attachment is handled by the attachToParent
    // branch, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order bg_car_view, day_count_tv, wa_number_tv. For example, if both
      // text views were missing, the error would report only day_count_tv.
      id = R.id.bg_car_view;
      CardView bgCarView = rootView.findViewById(id);
      if (bgCarView == null) {
        break missingId;
      }

      id = R.id.day_count_tv;
      TextView dayCountTv = rootView.findViewById(id);
      if (dayCountTv == null) {
        break missingId;
      }

      id = R.id.wa_number_tv;
      TextView waNumberTv = rootView.findViewById(id);
      if (waNumberTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the return type of getRoot. A root of another type
      // fails here with a ClassCastException after all three lookups have succeeded.
      return new ItemCalendarFragmentBinding((RelativeLayout) rootView, bgCarView, dayCountTv,
          waNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
