/*
 * Holds the views of the item_written layout: a RecyclerView and a TextView under a RelativeLayout
 * root. inflate creates the tree and hands it to bind. bind looks each view up by ID in order and
 * either returns the finished binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ItemWrittenBinding implements ViewBinding{
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listItemImage;

  @NonNull
  public final TextView userDispName;

  private ItemWrittenBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listItemImage, @NonNull TextView userDispName) {
      this.rootView = rootView;
      this.listItemImage = listItemImage;
      this.userDispName = userDispName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static ItemWrittenBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static ItemWrittenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_written, parent, false);
    if (attachToParent) {
        // With attachToParent true and parent null this dereference throws, so callers that attach
        // must pass a parent.
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static ItemWrittenBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
    id = R.id.list_item_image;
    RecyclerView listItemImage = rootView.findViewById(id);
        if (listItemImage == null) {
        break missingId;
          }

    id = R.id.userDispName;
    TextView userDispName = rootView.findViewById(id);
        if (userDispName == null) {
      break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ItemWrittenBinding((RelativeLayout) rootView, listItemImage, userDispName);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
