/*
 * Binds the views of the activity_written_assignment_showoff layout: nine children found by ID
 * under a LinearLayout root, including two RecyclerViews. The inflate overloads create the tree
 * and delegate to bind. bind checks each ID in turn and either returns a complete binding or
 * throws a NullPointerException naming the first missing ID. Callers then work through the public
 * final fields and getRoot.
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

public final class ActivityWrittenAssignmentShowoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentIvew;

  @NonNull
  public final TextView dispName;

  @NonNull
  public final TextView ftDispName;

  @NonNull
  public final TextView ftNote;

  @NonNull
  public final RecyclerView recListV;

  @NonNull
  public final LinearLayout sharRl;

  @NonNull
  public final LinearLayout startLl;

  @NonNull
  public final RecyclerView wrListVuew;

  @NonNull
  public final ImageView yuanIamge;

  private ActivityWrittenAssignmentShowoffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentIvew, @NonNull TextView dispName, @NonNull TextView ftDispName,
      @NonNull TextView ftNote, @NonNull RecyclerView recListV, @NonNull LinearLayout sharRl,
      @NonNull LinearLayout startLl, @NonNull RecyclerView wrListVuew,
      @NonNull ImageView yuanIamge) {
    // Reached only from bind, once all nine lookups have returned non-null views.
    this.rootView = rootView;
    this.commentIvew = commentIvew;
    this.dispName = dispName;
    this.ftDispName = ftDispName;
    this.ftNote = ftNote;
    this.recListV = recListV;
    this.sharRl = sharRl;
    this.startLl = startLl;
    this.wrListVuew = wrListVuew;
    this.yuanIamge = yuanIamge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWrittenAssignmentShowoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrittenAssignmentShowoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout root; the caller's
    // attach request is honored by the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_written_assignment_showoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWrittenAssignmentShowoffBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before the lookup so a break leaves it pointing at the view that was not found.
      id = R.id.comment_ivew;
      TextView commentIvew = rootView.findViewById(id);
      if (commentIvew == null) {
        break missingId;
      }

      id = R.id.dispName;
      TextView dispName = rootView.findViewById(id);
      if (dispName == null) {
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

      id = R.id.rec_list_v;
      RecyclerView recListV = rootView.findViewById(id);
      if (recListV == null) {
        break missingId;
      }

      id = R.id.shar_rl;
      LinearLayout sharRl = rootView.findViewById(id);
      if (sharRl == null) {
        break missingId;
      }

      id = R.id.start_ll;
      LinearLayout startLl = rootView.findViewById(id);
      if (startLl == null) {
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

      // The layout root is cast to LinearLayout here; a different root type throws
      // ClassCastException after every lookup has passed.
      return new ActivityWrittenAssignmentShowoffBinding((LinearLayout) rootView, commentIvew,
          dispName, ftDispName, ftNote, recListV, sharRl, startLl, wrListVuew, yuanIamge);
    }
    // Example: if comment_ivew through rec_list_v are found but shar_rl is missing, the message
    // names shar_rl as a resource name, and the remaining IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
