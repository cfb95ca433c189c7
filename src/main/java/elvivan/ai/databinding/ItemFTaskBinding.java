/*
 * Wraps the views of the item_f_task layout in final fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id and stops at the first one absent with an exception. When all
 * seven are found, it hands the root and the children to the private constructor.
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

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;

public final class ItemFTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView babyPronunciation;

  @NonNull
  public final LinearLayout ratingImageLayout;

  @NonNull
  public final ImageView start1;

  @NonNull
  public final ImageView start2;

  @NonNull
  public final ImageView start3;

  @NonNull
  public final TextView summaryTv;

  @NonNull
  public final GifImageView teacherPronunciation;

  private ItemFTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView babyPronunciation, @NonNull LinearLayout ratingImageLayout,
      @NonNull ImageView start1, @NonNull ImageView start2, @NonNull ImageView start3,
      @NonNull TextView summaryTv, @NonNull GifImageView teacherPronunciation) {
    this.rootView = rootView;
    this.babyPronunciation = babyPronunciation;
    this.ratingImageLayout = ratingImageLayout;
    this.start1 = start1;
    this.start2 = start2;
    this.start3 = start3;
    this.summaryTv = summaryTv;
    this.teacherPronunciation = teacherPronunciation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params matching it. Attaching
    // is left to the next step, which keeps the returned view the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_f_task, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the first view not found. For example, if rating_image_layout is absent,
    // baby_pronunciation has already been found, the search stops there, and the later ids are
    // never checked.
    missingId: {
      id = R.id.baby_pronunciation;
      GifImageView babyPronunciation = rootView.findViewById(id);
      if (babyPronunciation == null) {
        break missingId;
      }

      id = R.id.rating_image_layout;
      LinearLayout ratingImageLayout = rootView.findViewById(id);
      if (ratingImageLayout == null) {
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

      id = R.id.summary_tv;
      TextView summaryTv = rootView.findViewById(id);
      if (summaryTv == null) {
        break missingId;
      }

      id = R.id.teacher_pronunciation;
      GifImageView teacherPronunciation = rootView.findViewById(id);
      if (teacherPronunciation == null) {
        break missingId;
      }

      return new ItemFTaskBinding((RelativeLayout) rootView, babyPronunciation, ratingImageLayout,
          start1, start2, start3, summaryTv, teacherPronunciation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
