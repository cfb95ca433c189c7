/*
 * Binds one chat row built from item_chat_msg_list_left. inflate creates the row, and bind finds
 * five child views by ID: an image, a head background, a head image, the message text and the
 * nickname. The lookups stop at the first missing view, and that view's resource name goes into
 * the thrown NullPointerException. The returned object keeps the root LinearLayout and the five
 * views, so callers can set each part of the row without repeating findViewById.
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

public final class ItemChatMsgListLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentImg;

  @NonNull
  public final RelativeLayout headBg;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final TextView itemMsg;

  @NonNull
  public final TextView nicknameId;

  private ItemChatMsgListLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentImg, @NonNull RelativeLayout headBg, @NonNull ImageView headImg,
      @NonNull TextView itemMsg, @NonNull TextView nicknameId) {
    this.rootView = rootView;
    this.contentImg = contentImg;
    this.headBg = headBg;
    this.headImg = headImg;
    this.itemMsg = itemMsg;
    this.nicknameId = nicknameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMsgListLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMsgListLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, because attachToRoot is false. The row
    // joins the parent only through the addView branch below.
    View root = inflater.inflate(R.layout.item_chat_msg_list_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ItemChatMsgListRightBinding looks up the same five IDs, so each of the two row layouts must
   * contain all of them for its own bind to succeed.
   */
  @NonNull
  public static ItemChatMsgListLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // findViewById searches rootView and all of its descendants, so the order of the children in
      // the layout does not matter, only their IDs.
      id = R.id.content_img;
      ImageView contentImg = rootView.findViewById(id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.head_bg;
      RelativeLayout headBg = rootView.findViewById(id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.item_msg;
      TextView itemMsg = rootView.findViewById(id);
      if (itemMsg == null) {
        break missingId;
      }

      id = R.id.nickname_id;
      TextView nicknameId = rootView.findViewById(id);
      if (nicknameId == null) {
        break missingId;
      }

      // Unlike the RelativeLayout bindings, this row's root is cast to a LinearLayout. A root of
      // any other type throws a ClassCastException here.
      return new ItemChatMsgListLeftBinding((LinearLayout) rootView, contentImg, headBg, headImg,
          itemMsg, nicknameId);
    }
    // id still holds the ID that was tried last before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
