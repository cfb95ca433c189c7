/*
 * Binds the inter_cation_dialog layout to a holder with a RelativeLayout root and three required
 * ImageView children. inflate creates the tree and always finishes in bind, which casts the root
 * first and then looks up iamge_A, iamge_B and iamge_C in that order. Any missing image ends in an
 * exception naming it; otherwise all fields are set. bgView and the private root are the same
 * object.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class InterCationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgView;

  @NonNull
  public final ImageView iamgeA;

  @NonNull
  public final ImageView iamgeB;

  @NonNull
  public final ImageView iamgeC;

  private InterCationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgView, @NonNull ImageView iamgeA, @NonNull ImageView iamgeB,
      @NonNull ImageView iamgeC) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.iamgeA = iamgeA;
    this.iamgeB = iamgeB;
    this.iamgeC = iamgeC;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterCationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterCationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies the root's layout params only; attaching is left to
    // attachToParent below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inter_cation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterCationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bgView is the root itself, and this cast runs before any lookup. So a root that is not a
      // RelativeLayout throws ClassCastException even when every image is present, and no
      // missing-view message can come first.
      RelativeLayout bgView = (RelativeLayout) rootView;

      // id is assigned only from here on. Every break follows an assignment, so the throw always
      // has a defined id to name.
      id = R.id.iamge_A;
      ImageView iamgeA = rootView.findViewById(id);
      if (iamgeA == null) {
        break missingId;
      }

      id = R.id.iamge_B;
      ImageView iamgeB = rootView.findViewById(id);
      if (iamgeB == null) {
        break missingId;
      }

      id = R.id.iamge_C;
      ImageView iamgeC = rootView.findViewById(id);
      if (iamgeC == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; it is the same object as bgView.
      return new InterCationDialogBinding((RelativeLayout) rootView, bgView, iamgeA, iamgeB,
          iamgeC);
    }
    // The message names the first missing image in lookup order; with iamge_B and iamge_C both
    // absent, it names iamge_B.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
