/*
 * Binds R.layout.activity_curriculum, rooted in a RelativeLayout, to a back layout, two
 * RecyclerView lists, three text views and an image. inflate builds the tree and bind resolves
 * each child by id in a fixed order, throwing on the first one that is absent.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityCurriculumBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout backLayout;

  public final RecyclerView bookList;

  public final TextView btnCharpt;

  public final RecyclerView courseList;

  public final TextView downLoadFlag;

  public final ImageView tbleImage;

  public final TextView tvBookSampName;

  private ActivityCurriculumBinding(RelativeLayout rootView, RelativeLayout backLayout,
      RecyclerView bookList, TextView btnCharpt, RecyclerView courseList, TextView downLoadFlag,
      ImageView tbleImage, TextView tvBookSampName) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.bookList = bookList;
    this.btnCharpt = btnCharpt;
    this.courseList = courseList;
    this.downLoadFlag = downLoadFlag;
    this.tbleImage = tbleImage;
    this.tvBookSampName = tvBookSampName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams.
   */
  public static ActivityCurriculumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCurriculumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the result is the inflated RelativeLayout, not parent; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCurriculumBinding bind(View rootView) {
    int id;
    // bookList and courseList share a type and are told apart only by id; if book_list and
    // course_list were swapped in the layout, they would bind the other way round with no error.
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.book_list;
      RecyclerView bookList = rootView.findViewById(id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.btn_charpt;
      TextView btnCharpt = rootView.findViewById(id);
      if (btnCharpt == null) {
        break missingId;
      }

      id = R.id.course_list;
      RecyclerView courseList = rootView.findViewById(id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.downLoad_flag;
      TextView downLoadFlag = rootView.findViewById(id);
      if (downLoadFlag == null) {
        break missingId;
      }

      id = R.id.tble_image;
      ImageView tbleImage = rootView.findViewById(id);
      if (tbleImage == null) {
        break missingId;
      }

      id = R.id.tv_bookSampName;
      TextView tvBookSampName = rootView.findViewById(id);
      if (tvBookSampName == null) {
        break missingId;
      }

      return new ActivityCurriculumBinding((RelativeLayout) rootView, backLayout, bookList, btnCharpt,
          courseList, downLoadFlag, tbleImage, tvBookSampName);
    }
    // Runs only after a break, with id naming the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
