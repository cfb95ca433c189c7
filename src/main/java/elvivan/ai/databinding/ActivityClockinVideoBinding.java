/*
 * Binds R.layout.activity_clockin_video, whose root is a RelativeLayout, to ten child views, among
 * them an IjkVideoView, two EditText fields and a CardView. Each inflate overload builds the tree
 * and passes its root to bind, and bind can also be called on a tree inflated elsewhere. Every
 * field is final and set once in the private constructor, so a binding exists only when all ten
 * children were found.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import core.library.com.widget.player.IjkVideoView;

import elvivan.ai.R;

public final class ActivityClockinVideoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView bookPageViewVideo;

  public final ImageView coverImage;

  public final ImageView coverImagePlay;

  public final EditText mediaNoteEdt;

  public final EditText pageEdtVideo;

  public final IjkVideoView playerView;

  public final TextView selectTv;

  public final LinearLayout tet9920LlVideo;

  public final CardView uploadBtnSelect;

  public final LinearLayout videoLl;

  private ActivityClockinVideoBinding(RelativeLayout rootView, TextView bookPageViewVideo,
      ImageView coverImage, ImageView coverImagePlay, EditText mediaNoteEdt, EditText pageEdtVideo,
      IjkVideoView playerView, TextView selectTv, LinearLayout tet9920LlVideo,
      CardView uploadBtnSelect, LinearLayout videoLl) {
    this.rootView = rootView;
    this.bookPageViewVideo = bookPageViewVideo;
    this.coverImage = coverImage;
    this.coverImagePlay = coverImagePlay;
    this.mediaNoteEdt = mediaNoteEdt;
    this.pageEdtVideo = pageEdtVideo;
    this.playerView = playerView;
    this.selectTv = selectTv;
    this.tet9920LlVideo = tet9920LlVideo;
    this.uploadBtnSelect = uploadBtnSelect;
    this.videoLl = videoLl;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityClockinVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClockinVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // but still return the layout root that bind casts; if attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_clockin_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails with a NullPointerException at the first findViewById call; a root that
   * is not a RelativeLayout passes every lookup and only then fails the cast with
   * ClassCastException.
   */
  public static ActivityClockinVideoBinding bind(View rootView) {
    int id;
    // Lookups run in alphabetical id order and stop at the first null; id then still holds that
    // child's id, and the code after the block turns it into a readable name.
    missingId: {
      id = R.id.book_page_view_video;
      TextView bookPageViewVideo = rootView.findViewById(id);
      if (bookPageViewVideo == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cover_image_play;
      ImageView coverImagePlay = rootView.findViewById(id);
      if (coverImagePlay == null) {
        break missingId;
      }

      id = R.id.mediaNote_edt;
      EditText mediaNoteEdt = rootView.findViewById(id);
      if (mediaNoteEdt == null) {
        break missingId;
      }

      id = R.id.page_edt_video;
      EditText pageEdtVideo = rootView.findViewById(id);
      if (pageEdtVideo == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The cast to IjkVideoView is implicit in the generic findViewById, so a view with this id
      // but of another type throws ClassCastException here rather than breaking out.
      IjkVideoView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.tet_9920_ll_video;
      LinearLayout tet9920LlVideo = rootView.findViewById(id);
      if (tet9920LlVideo == null) {
        break missingId;
      }

      id = R.id.upload_btn_select;
      CardView uploadBtnSelect = rootView.findViewById(id);
      if (uploadBtnSelect == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = rootView.findViewById(id);
      if (videoLl == null) {
        break missingId;
      }

      return new ActivityClockinVideoBinding((RelativeLayout) rootView, bookPageViewVideo,
          coverImage, coverImagePlay, mediaNoteEdt, pageEdtVideo, playerView, selectTv,
          tet9920LlVideo, uploadBtnSelect, videoLl);
    }
    // getResourceName returns a string of the form package:id/entry, so for a missing player_view
    // the message ends with id/player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
