/*
 * Holds the views of the help_feedback_dialog layout behind a RelativeLayout root: two TextView
 * and ImageView children, a GifImageView and a RecyclerView. Callers either inflate the layout
 * through this class or pass an already inflated tree to bind. bind looks up each of the four
 * children and throws if one is absent, so every field of a returned instance refers to a live
 * view in that tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

public final class HelpFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cjwnTv;

  @NonNull
  public final ImageView closImg;

  @NonNull
  public final GifImageView customerService;

  @NonNull
  public final RecyclerView recList;

  private HelpFeedbackDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cjwnTv,
      @NonNull ImageView closImg, @NonNull GifImageView customerService,
      @NonNull RecyclerView recList) {
    this.rootView = rootView;
    this.cjwnTv = cjwnTv;
    this.closImg = closImg;
    this.customerService = customerService;
    this.recList = recList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params; adding the root to it is
    // decided separately by attachToParent.
    View root = inflater.inflate(R.layout.help_feedback_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before any view
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so the throw below can name whichever view was missing. The
    // order is cjwn_tv, clos_img, customer_service, rec_list.
    missingId: {
      id = R.id.cjwn_tv;
      TextView cjwnTv = rootView.findViewById(id);
      if (cjwnTv == null) {
        break missingId;
      }

      id = R.id.clos_img;
      ImageView closImg = rootView.findViewById(id);
      if (closImg == null) {
        break missingId;
      }

      // findViewById infers GifImageView from the assignment. A view with this id of another type
      // fails with ClassCastException, not with the missing-view message.
      id = R.id.customer_service;
      GifImageView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      // The root cast comes only after all four children were found, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point.
      return new HelpFeedbackDialogBinding((RelativeLayout) rootView, cjwnTv, closImg,
          customerService, recList);
    }
    // The message carries the resource name of the first missing child in lookup order; for
    // example, if only rec_list is absent, it names rec_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
