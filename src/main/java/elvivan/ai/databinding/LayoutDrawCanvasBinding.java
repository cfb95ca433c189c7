/*
 * Binds the layout_draw_canvas tree, a LinearLayout root holding the top, content and bottom
 * sections, the user info container, two ImageViews and three TextViews. bind resolves nine child
 * views by ID in a fixed order and reuses the root itself as llShareContainer. It builds the
 * binding only after that, so all ten public fields point at live views. Callers either inflate
 * the layout through one of the two inflate overloads or pass an existing root to bind. getRoot
 * and llShareContainer return the same object.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class LayoutDrawCanvasBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final RelativeLayout rlUserInfoContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  private LayoutDrawCanvasBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQrCode,
      @NonNull ImageView imgUserIcon, @NonNull LinearLayout llBottomView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llShareContainer,
      @NonNull LinearLayout llTopView, @NonNull RelativeLayout rlUserInfoContainer,
      @NonNull TextView tvContent, @NonNull TextView tvUserDes, @NonNull TextView tvUserName) {
      this.rootView = rootView;
      this.imgQrCode = imgQrCode;
      this.imgUserIcon = imgUserIcon;
      this.llBottomView = llBottomView;
      this.llContent = llContent;
      this.llShareContainer = llShareContainer;
      this.llTopView = llTopView;
      this.rlUserInfoContainer = rlUserInfoContainer;
      this.tvContent = tvContent;
      this.tvUserDes = tvUserDes;
      this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static LayoutDrawCanvasBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static LayoutDrawCanvasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root. When parent is
    // given, it only shapes layout params here.
    View root = inflater.inflate(R.layout.layout_draw_canvas, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static LayoutDrawCanvasBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path after the labeled block can name the
    // missing view.
    int id;
    missingId:
    {
    id = R.id.imgQrCode;
    ImageView imgQrCode = rootView.findViewById(id);
        if (imgQrCode == null) {
        break missingId;
          }

    id = R.id.imgUserIcon;
    ImageView imgUserIcon = rootView.findViewById(id);
        if (imgUserIcon == null) {
        break missingId;
          }

    id = R.id.llBottomView;
    LinearLayout llBottomView = rootView.findViewById(id);
        if (llBottomView == null) {
        break missingId;
          }

    id = R.id.llContent;
    LinearLayout llContent = rootView.findViewById(id);
        if (llContent == null) {
        break missingId;
          }

    // The share container is the root view, so no lookup or null check is needed and id keeps
    // R.id.llContent. A failure at llTopView then reassigns id before breaking.
    LinearLayout llShareContainer = (LinearLayout) rootView;

    id = R.id.llTopView;
    LinearLayout llTopView = rootView.findViewById(id);
        if (llTopView == null) {
        break missingId;
          }

    id = R.id.rlUserInfoContainer;
    RelativeLayout rlUserInfoContainer = rootView.findViewById(id);
        if (rlUserInfoContainer == null) {
        break missingId;
          }

    id = R.id.tvContent;
    TextView tvContent = rootView.findViewById(id);
        if (tvContent == null) {
        break missingId;
          }

    id = R.id.tvUserDes;
    TextView tvUserDes = rootView.findViewById(id);
        if (tvUserDes == null) {
        break missingId;
          }

    id = R.id.tvUserName;
    TextView tvUserName = rootView.findViewById(id);
        if (tvUserName == null) {
      break missingId;
      }

      // rootView and llShareContainer are the same LinearLayout instance. A root of another type
      // already throws ClassCastException at the earlier cast for llShareContainer, so this cast
      // is never the first to fail.
      return new LayoutDrawCanvasBinding((LinearLayout) rootView, imgQrCode, imgUserIcon,
          llBottomView, llContent, llShareContainer, llTopView, rlUserInfoContainer, tvContent,
          tvUserDes, tvUserName);
    }
      // getResourceName gives the full package:type/entry form of the ID, which becomes the
      // exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
