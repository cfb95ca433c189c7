/*
 * Holds typed references to the views of the item_clock_two_list layout: a LinearLayout root and
 * 28 required child views, among them a FriendsCircleImageLayout, an IjkVideoView and a CardView.
 * Callers get an instance from either inflate overload, which inflates the layout and hands the
 * root to bind, or they call bind directly on a tree that is already inflated. bind looks up each
 * child by id in a fixed order. It builds the instance only when every child is present, and
 * otherwise throws a NullPointerException that names the first missing id. Every field is final
 * and points into the single tree returned by getRoot.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import core.library.com.widget.player.IjkVideoView;

import elvivan.ai.R;
import elvivan.ai.weigit.FriendsCircleImageLayout;

public final class ItemClockTwoListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookNameView;

  @NonNull
  public final LinearLayout commentLl;

  @NonNull
  public final LinearLayout commentLlView;

  @NonNull
  public final TextView contentDetStart;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView coverImagePlay;

  @NonNull
  public final ImageView deepChooseIcon;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView diffTimeStrTv;

  @NonNull
  public final TextView extInfo;

  @NonNull
  public final TextView friendsCircleItemContentTv;

  @NonNull
  public final TextView friendsCircleItemNameTv;

  @NonNull
  public final TextView generateTv;

  @NonNull
  public final FriendsCircleImageLayout itemImageLayout;

  @NonNull
  public final TextView likeNoteNumTv;

  @NonNull
  public final TextView likeNumTv;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView mediaNote;

  @NonNull
  public final CardView musicLayout;

  @NonNull
  public final ImageView playView;

  /**
   * Typed as IjkVideoView, so the view under player_view must be that class or a subclass. Any
   * other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final IjkVideoView playerView;

  @NonNull
  public final LinearLayout praiseLl;

  @NonNull
  public final ProgressBar progView;

  @NonNull
  public final TextView proveView;

  @NonNull
  public final LinearLayout sharLl;

  @NonNull
  public final RelativeLayout videoPlayView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor stores the references without further checks.
   */
  private ItemClockTwoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull ImageView bookCover, @NonNull TextView bookNameView,
      @NonNull LinearLayout commentLl, @NonNull LinearLayout commentLlView,
      @NonNull TextView contentDetStart, @NonNull ImageView coverImage,
      @NonNull ImageView coverImagePlay, @NonNull ImageView deepChooseIcon,
      @NonNull TextView deleteTv, @NonNull TextView diffTimeStrTv, @NonNull TextView extInfo,
      @NonNull TextView friendsCircleItemContentTv, @NonNull TextView friendsCircleItemNameTv,
      @NonNull TextView generateTv, @NonNull FriendsCircleImageLayout itemImageLayout,
      @NonNull TextView likeNoteNumTv, @NonNull TextView likeNumTv, @NonNull ImageView linkIcon,
      @NonNull TextView mediaNote, @NonNull CardView musicLayout, @NonNull ImageView playView,
      @NonNull IjkVideoView playerView, @NonNull LinearLayout praiseLl,
      @NonNull ProgressBar progView, @NonNull TextView proveView, @NonNull LinearLayout sharLl,
      @NonNull RelativeLayout videoPlayView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bookCover = bookCover;
    this.bookNameView = bookNameView;
    this.commentLl = commentLl;
    this.commentLlView = commentLlView;
    this.contentDetStart = contentDetStart;
    this.coverImage = coverImage;
    this.coverImagePlay = coverImagePlay;
    this.deepChooseIcon = deepChooseIcon;
    this.deleteTv = deleteTv;
    this.diffTimeStrTv = diffTimeStrTv;
    this.extInfo = extInfo;
    this.friendsCircleItemContentTv = friendsCircleItemContentTv;
    this.friendsCircleItemNameTv = friendsCircleItemNameTv;
    this.generateTv = generateTv;
    this.itemImageLayout = itemImageLayout;
    this.likeNoteNumTv = likeNoteNumTv;
    this.likeNumTv = likeNumTv;
    this.linkIcon = linkIcon;
    this.mediaNote = mediaNote;
    this.musicLayout = musicLayout;
    this.playView = playView;
    this.playerView = playerView;
    this.praiseLl = praiseLl;
    this.progView = progView;
    this.proveView = proveView;
    this.sharLl = sharLl;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockTwoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockTwoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // that parent type. Because nothing is attached yet, inflate returns the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_clock_two_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing-view exception from bind therefore leaves the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemClockTwoListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. A break jumps past the return to
    // the error-building code, so only a complete set of views ever reaches the constructor.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both delete_tv
      // and mediaNote were absent, only delete_tv would be reported.
      id = R.id.avatar_view;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.bookName_view;
      TextView bookNameView = rootView.findViewById(id);
      if (bookNameView == null) {
        break missingId;
      }

      id = R.id.comment_ll;
      LinearLayout commentLl = rootView.findViewById(id);
      if (commentLl == null) {
        break missingId;
      }

      id = R.id.comment_ll_view;
      LinearLayout commentLlView = rootView.findViewById(id);
      if (commentLlView == null) {
        break missingId;
      }

      id = R.id.content_det_start;
      TextView contentDetStart = rootView.findViewById(id);
      if (contentDetStart == null) {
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

      id = R.id.deep_choose_icon;
      ImageView deepChooseIcon = rootView.findViewById(id);
      if (deepChooseIcon == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.diffTimeStr_tv;
      TextView diffTimeStrTv = rootView.findViewById(id);
      if (diffTimeStrTv == null) {
        break missingId;
      }

      id = R.id.extInfo;
      TextView extInfo = rootView.findViewById(id);
      if (extInfo == null) {
        break missingId;
      }

      id = R.id.friends_circle_item_content_tv;
      TextView friendsCircleItemContentTv = rootView.findViewById(id);
      if (friendsCircleItemContentTv == null) {
        break missingId;
      }

      id = R.id.friends_circle_item_name_tv;
      TextView friendsCircleItemNameTv = rootView.findViewById(id);
      if (friendsCircleItemNameTv == null) {
        break missingId;
      }

      id = R.id.generate_tv;
      TextView generateTv = rootView.findViewById(id);
      if (generateTv == null) {
        break missingId;
      }

      id = R.id.item_image_layout;
      FriendsCircleImageLayout itemImageLayout = rootView.findViewById(id);
      if (itemImageLayout == null) {
        break missingId;
      }

      id = R.id.likeNoteNum_tv;
      TextView likeNoteNumTv = rootView.findViewById(id);
      if (likeNoteNumTv == null) {
        break missingId;
      }

      id = R.id.likeNum_tv;
      TextView likeNumTv = rootView.findViewById(id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.link_icon;
      ImageView linkIcon = rootView.findViewById(id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.mediaNote;
      TextView mediaNote = rootView.findViewById(id);
      if (mediaNote == null) {
        break missingId;
      }

      id = R.id.music_layout;
      CardView musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.player_view;
      IjkVideoView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.praise_ll;
      LinearLayout praiseLl = rootView.findViewById(id);
      if (praiseLl == null) {
        break missingId;
      }

      id = R.id.prog_view;
      ProgressBar progView = rootView.findViewById(id);
      if (progView == null) {
        break missingId;
      }

      id = R.id.prove_view;
      TextView proveView = rootView.findViewById(id);
      if (proveView == null) {
        break missingId;
      }

      id = R.id.shar_ll;
      LinearLayout sharLl = rootView.findViewById(id);
      if (sharLl == null) {
        break missingId;
      }

      id = R.id.video_play_view;
      RelativeLayout videoPlayView = rootView.findViewById(id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The root is cast only after all 28 lookups succeed. A root of the wrong type therefore
      // shows up as a ClassCastException here, not as a missing-view error.
      return new ItemClockTwoListBinding((LinearLayout) rootView, avatarView, bookCover,
          bookNameView, commentLl, commentLlView, contentDetStart, coverImage, coverImagePlay,
          deepChooseIcon, deleteTv, diffTimeStrTv, extInfo, friendsCircleItemContentTv,
          friendsCircleItemNameTv, generateTv, itemImageLayout, likeNoteNumTv, likeNumTv, linkIcon,
          mediaNote, musicLayout, playView, playerView, praiseLl, progView, proveView, sharLl,
          videoPlayView);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into a package:type/entry string ending in, for example, id/delete_tv. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
