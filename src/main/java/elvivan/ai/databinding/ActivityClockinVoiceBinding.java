/*
 * Binds R.layout.activity_clockin_voice, a LinearLayout root, to eight children: two EditText
 * inputs, a page label, a play icon, a ProgressBar, two cards and an inner LinearLayout. inflate
 * creates the tree and bind resolves every child by id. bind either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityClockinVoiceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bookPageViewVoice;

  public final EditText mediaNoteEdtVoice;

  public final CardView musicLayout;

  public final EditText pageEdtVoice;

  public final ImageView playViewOne;

  public final ProgressBar progView;

  public final LinearLayout tet9920LlVoice;

  public final CardView uploadImgR;

  private ActivityClockinVoiceBinding(LinearLayout rootView, TextView bookPageViewVoice,
      EditText mediaNoteEdtVoice, CardView musicLayout, EditText pageEdtVoice, ImageView playViewOne,
      ProgressBar progView, LinearLayout tet9920LlVoice, CardView uploadImgR) {
    this.rootView = rootView;
    this.bookPageViewVoice = bookPageViewVoice;
    this.mediaNoteEdtVoice = mediaNoteEdtVoice;
    this.musicLayout = musicLayout;
    this.pageEdtVoice = pageEdtVoice;
    this.playViewOne = playViewOne;
    this.progView = progView;
    this.tet9920LlVoice = tet9920LlVoice;
    this.uploadImgR = uploadImgR;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityClockinVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done with addView after inflation, so the returned root is the layout's own
   * view; with attachToParent true, a null parent throws at addView.
   */
  public static ActivityClockinVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clockin_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be non-null and must itself be a LinearLayout; children are found through
   * findViewById on its subtree, so the tree need not be attached to a window.
   */
  public static ActivityClockinVoiceBinding bind(View rootView) {
    int id;
    // The labelled block is the single exit for failures: each null result breaks out with id
    // still set. If mediaNote_edt_voice is missing, the error names it and music_layout and the
    // ids after it are not looked up.
    missingId: {
      id = R.id.book_page_view_voice;
      TextView bookPageViewVoice = rootView.findViewById(id);
      if (bookPageViewVoice == null) {
        break missingId;
      }

      id = R.id.mediaNote_edt_voice;
      EditText mediaNoteEdtVoice = rootView.findViewById(id);
      if (mediaNoteEdtVoice == null) {
        break missingId;
      }

      id = R.id.music_layout;
      CardView musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.page_edt_voice;
      EditText pageEdtVoice = rootView.findViewById(id);
      if (pageEdtVoice == null) {
        break missingId;
      }

      id = R.id.play_view_one;
      ImageView playViewOne = rootView.findViewById(id);
      if (playViewOne == null) {
        break missingId;
      }

      id = R.id.prog_view;
      ProgressBar progView = rootView.findViewById(id);
      if (progView == null) {
        break missingId;
      }

      id = R.id.tet_9920_ll_voice;
      LinearLayout tet9920LlVoice = rootView.findViewById(id);
      if (tet9920LlVoice == null) {
        break missingId;
      }

      id = R.id.upload_img_r;
      CardView uploadImgR = rootView.findViewById(id);
      if (uploadImgR == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every public field of the
      // binding is non-null.
      return new ActivityClockinVoiceBinding((LinearLayout) rootView, bookPageViewVoice,
          mediaNoteEdtVoice, musicLayout, pageEdtVoice, playViewOne, progView, tet9920LlVoice,
          uploadImgR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
