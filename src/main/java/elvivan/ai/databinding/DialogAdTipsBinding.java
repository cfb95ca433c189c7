/*
 * Inflates the dialog_ad_tips layout, or wraps a view tree that is already inflated, and looks up
 * five child views by ID into final public fields. Callers then reach those views directly instead
 * of searching for them again. Both inflate overloads end in bind, which checks the IDs in a fixed
 * order and builds the object only when every view is found. getRoot returns the top-level
 * RelativeLayout so the whole tree can be shown as dialog content.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class DialogAdTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chectBox;

  @NonNull
  public final ImageView closBtn;

  @NonNull
  public final CardView closDialig;

  @NonNull
  public final CardView gotoUrl;

  @NonNull
  public final ImageView titBgView;

  /**
   * Private, so the only way to get an instance here is through bind, which passes only views it
   * has already found and null-checked.
   */
  private DialogAdTipsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chectBox,
      @NonNull ImageView closBtn, @NonNull CardView closDialig, @NonNull CardView gotoUrl,
      @NonNull ImageView titBgView) {
    this.rootView = rootView;
    this.chectBox = chectBox;
    this.closBtn = closBtn;
    this.closDialig = closDialig;
    this.gotoUrl = gotoUrl;
    this.titBgView = titBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and has no container from
    // which to take layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means inflation never attaches; the view is added by hand afterwards. This
    // requires parent to be non-null whenever attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_ad_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdTipsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.chect_box;
      CheckBox chectBox = rootView.findViewById(id);
      if (chectBox == null) {
        break missingId;
      }

      id = R.id.clos_btn;
      ImageView closBtn = rootView.findViewById(id);
      if (closBtn == null) {
        break missingId;
      }

      id = R.id.clos_dialig;
      CardView closDialig = rootView.findViewById(id);
      if (closDialig == null) {
        break missingId;
      }

      id = R.id.goto_url;
      CardView gotoUrl = rootView.findViewById(id);
      if (gotoUrl == null) {
        break missingId;
      }

      id = R.id.tit_bg_view;
      ImageView titBgView = rootView.findViewById(id);
      if (titBgView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here, after all the lookups have succeeded.
      return new DialogAdTipsBinding((RelativeLayout) rootView, chectBox, closBtn, closDialig,
          gotoUrl, titBgView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, for example the chect_box entry when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
