/*
 * Binds message_detial_dialog, a RelativeLayout root whose five looked-up children are the closImg
 * image and four text views: contentTv, requirement, templateNameTv and title2View. bind resolves
 * them in that order and stops at the first absent one. The private constructor then stores them,
 * so every public field is non-null once a binding exists. Field names follow the IDs with
 * underscores dropped and the next letter capitalised; for example, title_2_view becomes
 * title2View.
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

public final class MessageDetialDialogBinding implements ViewBinding{
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView requirement;

  @NonNull
  public final TextView templateNameTv;

  @NonNull
  public final TextView title2View;

  private MessageDetialDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closImg,
      @NonNull TextView contentTv, @NonNull TextView requirement, @NonNull TextView templateNameTv,
      @NonNull TextView title2View) {
      this.rootView = rootView;
      this.closImg = closImg;
      this.contentTv = contentTv;
      this.requirement = requirement;
      this.templateNameTv = templateNameTv;
      this.title2View = title2View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static MessageDetialDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static MessageDetialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater apply the root's declared
    // layout params against that parent. This method keeps control of attachment.
    View root = inflater.inflate(R.layout.message_detial_dialog, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static MessageDetialDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
    id = R.id.clos_img;
    ImageView closImg = rootView.findViewById(id);
        if (closImg == null) {
        break missingId;
          }

    id = R.id.content_tv;
    TextView contentTv = rootView.findViewById(id);
        if (contentTv == null) {
        break missingId;
          }

    id = R.id.requirement;
    TextView requirement = rootView.findViewById(id);
        if (requirement == null) {
        break missingId;
          }

    id = R.id.templateName_tv;
    TextView templateNameTv = rootView.findViewById(id);
        if (templateNameTv == null) {
        break missingId;
          }

    // Last lookup; reaching the return means all five views were found. For example, a layout
    // missing only requirement throws before templateName_tv and title_2_view are searched.
    id = R.id.title_2_view;
    TextView title2View = rootView.findViewById(id);
        if (title2View == null) {
      break missingId;
      }

      return new MessageDetialDialogBinding((RelativeLayout) rootView, closImg, contentTv,
          requirement, templateNameTv, title2View);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
