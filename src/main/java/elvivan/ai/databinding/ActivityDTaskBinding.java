/*
 * Binds R.layout.activity_d_task, a RelativeLayout root, to twelve children: three GifImageView
 * views, a CircleTextProgressbar, four image views, a text view, two LinearLayouts and one
 * included layout held as its own DebuggingVoiceLayoutBinding. bind resolves them in a fixed order
 * and makes a nested bind call for the included layout. It throws a NullPointerException naming
 * the first id it does not find.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;
import elvivan.ai.weigit.CircleTextProgressbar;

public final class ActivityDTaskBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout RatingImageLayout;

  public final ImageView contentImage;

  public final TextView countTvT;

  /**
   * Holds a nested binding object for the view at debugging_ttss_layout_view, not the view itself.
   */
  public final DebuggingVoiceLayoutBinding debuggingTtssLayoutView;

  public final GifImageView gifPlayGifImageview;

  public final GifImageView gifTipIcon;

  public final GifImageView gitRecoundImage;

  public final LinearLayout llViewLayout;

  public final CircleTextProgressbar roundProgressBar2;

  public final ImageView start1;

  public final ImageView start2;

  public final ImageView start3;

  private ActivityDTaskBinding(RelativeLayout rootView, LinearLayout RatingImageLayout,
      ImageView contentImage, TextView countTvT, DebuggingVoiceLayoutBinding debuggingTtssLayoutView,
      GifImageView gifPlayGifImageview, GifImageView gifTipIcon, GifImageView gitRecoundImage,
      LinearLayout llViewLayout, CircleTextProgressbar roundProgressBar2, ImageView start1,
      ImageView start2, ImageView start3) {
    this.rootView = rootView;
    this.RatingImageLayout = RatingImageLayout;
    this.contentImage = contentImage;
    this.countTvT = countTvT;
    this.debuggingTtssLayoutView = debuggingTtssLayoutView;
    this.gifPlayGifImageview = gifPlayGifImageview;
    this.gifTipIcon = gifTipIcon;
    this.gitRecoundImage = gitRecoundImage;
    this.llViewLayout = llViewLayout;
    this.roundProgressBar2 = roundProgressBar2;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDTaskBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDTaskBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_d_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDTaskBinding bind(View rootView) {
    // id tracks the id searched last, so a break leaves it naming the missing child; e.g. if
    // count_tv_t is absent, the message names count_tv_t and the nested binding is never created.
    int id;
    missingId: {
      id = R.id.Rating_image_layout;
      LinearLayout RatingImageLayout = rootView.findViewById(id);
      if (RatingImageLayout == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.count_tv_t;
      TextView countTvT = rootView.findViewById(id);
      if (countTvT == null) {
        break missingId;
      }

      id = R.id.debugging_ttss_layout_view;
      // Typed only as View, so no cast happens here; the view is passed as is to
      // DebuggingVoiceLayoutBinding.bind.
      View debuggingTtssLayoutView = rootView.findViewById(id);
      if (debuggingTtssLayoutView == null) {
        break missingId;
      }
      // This nested call runs before gif_play_gifImageview and the later ids are searched, and
      // nothing here catches what it throws, so a failure inside the included layout surfaces
      // before any later missing id is reported.
      DebuggingVoiceLayoutBinding binding_debuggingTtssLayoutView = DebuggingVoiceLayoutBinding.bind(debuggingTtssLayoutView);

      id = R.id.gif_play_gifImageview;
      GifImageView gifPlayGifImageview = rootView.findViewById(id);
      if (gifPlayGifImageview == null) {
        break missingId;
      }

      id = R.id.gif_tip_icon;
      GifImageView gifTipIcon = rootView.findViewById(id);
      if (gifTipIcon == null) {
        break missingId;
      }

      id = R.id.git_recound_image;
      GifImageView gitRecoundImage = rootView.findViewById(id);
      if (gitRecoundImage == null) {
        break missingId;
      }

      id = R.id.ll_view_layout;
      LinearLayout llViewLayout = rootView.findViewById(id);
      if (llViewLayout == null) {
        break missingId;
      }

      // A view with this id that is not a CircleTextProgressbar fails the implicit generic cast
      // with ClassCastException instead of breaking out of the block.
      id = R.id.roundProgressBar2;
      CircleTextProgressbar roundProgressBar2 = rootView.findViewById(id);
      if (roundProgressBar2 == null) {
        break missingId;
      }

      id = R.id.start1;
      ImageView start1 = rootView.findViewById(id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start2;
      ImageView start2 = rootView.findViewById(id);
      if (start2 == null) {
        break missingId;
      }

      id = R.id.start3;
      ImageView start3 = rootView.findViewById(id);
      if (start3 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded and the nested bind returned.
      return new ActivityDTaskBinding((RelativeLayout) rootView, RatingImageLayout, contentImage,
          countTvT, binding_debuggingTtssLayoutView, gifPlayGifImageview, gifTipIcon, gitRecoundImage,
          llViewLayout, roundProgressBar2, start1, start2, start3);
    }
    // getResourceName yields package:id/entry, so the message ends in id/start3 when start3 is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
