/*
 * Wraps the activity_show_homework layout so callers get typed references to its thirteen child
 * views and its LinearLayout root without repeated lookups. Both inflate overloads turn the layout
 * resource into a view tree and pass it to bind. Bind finds every required child by id and stops
 * at the first one that is absent. Bind can also be called on its own for a tree that was inflated
 * elsewhere. Each instance holds only final references, so it stays tied to one view tree, and
 * inflating again gives a new instance with different views.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * Only bind creates instances, because the constructor is private. When construction succeeds,
 * every field has been assigned once and none is null.
 */
public final class ActivityShowHomeworkBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, narrowed to LinearLayout. Outside code reaches it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dianZan;

  @NonNull
  public final TextView fileTimeTv;

  @NonNull
  public final TextView ftDispName;

  @NonNull
  public final TextView ftNote;

  @NonNull
  public final ImageView onePlayIamge;

  @NonNull
  public final LinearLayout originalLl;

  @NonNull
  public final ImageView playIamgeLayout;

  @NonNull
  public final ImageView playIamgeTwo;

  @NonNull
  public final LinearLayout sharLl;

  @NonNull
  public final LinearLayout startLl;

  @NonNull
  public final ImageView twoPlayIamge;

  @NonNull
  public final RecyclerView wrListVuew;

  @NonNull
  public final ImageView yuanIamge;

  /**
   * Stores the views without checking them. Bind has already done the null checks, which is why
   * this constructor stays private.
   */
  private ActivityShowHomeworkBinding(@NonNull LinearLayout rootView, @NonNull TextView dianZan,
      @NonNull TextView fileTimeTv, @NonNull TextView ftDispName, @NonNull TextView ftNote,
      @NonNull ImageView onePlayIamge, @NonNull LinearLayout originalLl,
      @NonNull ImageView playIamgeLayout, @NonNull ImageView playIamgeTwo,
      @NonNull LinearLayout sharLl, @NonNull LinearLayout startLl, @NonNull ImageView twoPlayIamge,
      @NonNull RecyclerView wrListVuew, @NonNull ImageView yuanIamge) {
    this.rootView = rootView;
    this.dianZan = dianZan;
    this.fileTimeTv = fileTimeTv;
    this.ftDispName = ftDispName;
    this.ftNote = ftNote;
    this.onePlayIamge = onePlayIamge;
    this.originalLl = originalLl;
    this.playIamgeLayout = playIamgeLayout;
    this.playIamgeTwo = playIamgeTwo;
    this.sharLl = sharLl;
    this.startLl = startLl;
    this.twoPlayIamge = twoPlayIamge;
    this.wrListVuew = wrListVuew;
    this.yuanIamge = yuanIamge;
  }

  /**
   * The covariant LinearLayout return type lets callers use LinearLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and nothing
   * is attached, so the caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityShowHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * When it is false, parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static ActivityShowHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for the root. The return value stays the layout's own
    // root rather than parent, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.activity_show_homework, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the last child of parent.
      parent.addView(root);
    }
    // Both entry points share bind, so a missing view fails the same way whichever way the tree
    // was obtained.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a LinearLayout and which contains all thirteen ids at any
   * depth. findViewById searches the root and all its descendants. A root of another type fails
   * with ClassCastException at the final cast, and only after all lookups succeed.
   */
  @NonNull
  public static ActivityShowHomeworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a forward jump. Each break skips the constructor call and lands at
    // the error code below, with id still holding the id that was just not found.
    missingId: {
      // id is set before each lookup so that, on a break, it names the missing view. Lookups run
      // in this fixed order and stop at the first absence: if fileTime_tv and ftNote are both
      // absent, only fileTime_tv is reported.
      id = R.id.dian_zan;
      TextView dianZan = rootView.findViewById(id);
      if (dianZan == null) {
        break missingId;
      }

      id = R.id.fileTime_tv;
      TextView fileTimeTv = rootView.findViewById(id);
      if (fileTimeTv == null) {
        break missingId;
      }

      id = R.id.ftDispName;
      TextView ftDispName = rootView.findViewById(id);
      if (ftDispName == null) {
        break missingId;
      }

      id = R.id.ftNote;
      TextView ftNote = rootView.findViewById(id);
      if (ftNote == null) {
        break missingId;
      }

      id = R.id.one_play_iamge;
      ImageView onePlayIamge = rootView.findViewById(id);
      if (onePlayIamge == null) {
        break missingId;
      }

      id = R.id.original_ll;
      LinearLayout originalLl = rootView.findViewById(id);
      if (originalLl == null) {
        break missingId;
      }

      id = R.id.play_iamge_layout;
      ImageView playIamgeLayout = rootView.findViewById(id);
      if (playIamgeLayout == null) {
        break missingId;
      }

      id = R.id.play_iamge_two;
      ImageView playIamgeTwo = rootView.findViewById(id);
      if (playIamgeTwo == null) {
        break missingId;
      }

      id = R.id.shar_ll;
      LinearLayout sharLl = rootView.findViewById(id);
      if (sharLl == null) {
        break missingId;
      }

      id = R.id.start_ll;
      LinearLayout startLl = rootView.findViewById(id);
      if (startLl == null) {
        break missingId;
      }

      id = R.id.two_play_iamge;
      ImageView twoPlayIamge = rootView.findViewById(id);
      if (twoPlayIamge == null) {
        break missingId;
      }

      id = R.id.wr_list_vuew;
      RecyclerView wrListVuew = rootView.findViewById(id);
      if (wrListVuew == null) {
        break missingId;
      }

      id = R.id.yuan_iamge;
      ImageView yuanIamge = rootView.findViewById(id);
      if (yuanIamge == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityShowHomeworkBinding((LinearLayout) rootView, dianZan, fileTimeTv,
          ftDispName, ftNote, onePlayIamge, originalLl, playIamgeLayout, playIamgeTwo, sharLl,
          startLl, twoPlayIamge, wrListVuew, yuanIamge);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the absent view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception leaves bind, and both inflate overloads, unchanged. No partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
