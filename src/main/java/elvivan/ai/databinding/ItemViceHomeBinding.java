/*
 * Builds a typed handle on the item_vice_home layout. Either inflate creates the view tree or bind
 * accepts one already built. bind then finds the time text, the image and the name text by ID and
 * stores them with the RelativeLayout root. The private constructor runs only after all three
 * lookups succeed, so every public field is non-null.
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

public final class ItemViceHomeBinding implements ViewBinding{
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTime;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView nameItem;

  private ItemViceHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTime, @NonNull ImageView imageItem, @NonNull TextView nameItem) {
      this.rootView = rootView;
      this.contentTime = contentTime;
      this.imageItem = imageItem;
      this.nameItem = nameItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static ItemViceHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static ItemViceHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the result is the layout root itself. parent
    // still supplies layout params, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_vice_home, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static ItemViceHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out of this block leaves id on the view that was
    // not found. For example, a missing image_item reports that name, and name_item is never
    // searched.
    missingId:
    {
    id = R.id.content_time;
    TextView contentTime = rootView.findViewById(id);
        if (contentTime == null) {
        break missingId;
          }

    id = R.id.image_item;
    ImageView imageItem = rootView.findViewById(id);
        if (imageItem == null) {
        break missingId;
          }

    id = R.id.name_item;
    TextView nameItem = rootView.findViewById(id);
        if (nameItem == null) {
      break missingId;
      }

      return new ItemViceHomeBinding((RelativeLayout) rootView, contentTime, imageItem,
          nameItem);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
