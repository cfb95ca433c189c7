/*
 * Binds the activity_upload_image layout: a LinearLayout root with six required children, which
 * are a TextView, two EditTexts, a nested LinearLayout, a CardView and a RecyclerView. The inflate
 * overloads inflate the layout detached, optionally append it to parent, and pass it to bind. Bind
 * looks up each id in order and returns the instance, or throws naming the first id it could not
 * find.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * Every public field is final and non-null, fixed to the tree bound when the instance was created.
 */
public final class ActivityUploadImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookPageView;

  @NonNull
  public final EditText mediaNoteEdt;

  @NonNull
  public final EditText pageEdt;

  @NonNull
  public final LinearLayout tet9920Ll;

  /**
   * Held as a CardView, not a Button type. Any click handling must be attached through the general
   * View listener methods.
   */
  @NonNull
  public final CardView uploadBtn;

  @NonNull
  public final RecyclerView uploadList;

  /**
   * The constructor is private, so bind's null checks cannot be bypassed.
   */
  private ActivityUploadImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookPageView, @NonNull EditText mediaNoteEdt, @NonNull EditText pageEdt,
      @NonNull LinearLayout tet9920Ll, @NonNull CardView uploadBtn,
      @NonNull RecyclerView uploadList) {
    this.rootView = rootView;
    this.bookPageView = bookPageView;
    this.mediaNoteEdt = mediaNoteEdt;
    this.pageEdt = pageEdt;
    this.tet9920Ll = tet9920Ll;
    this.uploadBtn = uploadBtn;
    this.uploadList = uploadList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root unattached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so inflate
    // returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so the six views may be nested at any
   * depth.
   */
  @NonNull
  public static ActivityUploadImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks out of this block to the error path, with id holding the id that was
    // just looked up.
    missingId: {
      id = R.id.book_page_view;
      TextView bookPageView = rootView.findViewById(id);
      if (bookPageView == null) {
        break missingId;
      }

      id = R.id.mediaNote_edt;
      EditText mediaNoteEdt = rootView.findViewById(id);
      if (mediaNoteEdt == null) {
        break missingId;
      }

      id = R.id.page_edt;
      EditText pageEdt = rootView.findViewById(id);
      if (pageEdt == null) {
        break missingId;
      }

      id = R.id.tet_9920_ll;
      LinearLayout tet9920Ll = rootView.findViewById(id);
      if (tet9920Ll == null) {
        break missingId;
      }

      id = R.id.upload_btn;
      CardView uploadBtn = rootView.findViewById(id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.upload_list;
      RecyclerView uploadList = rootView.findViewById(id);
      if (uploadList == null) {
        break missingId;
      }

      // The cast of rootView requires the layout root to be a LinearLayout.
      return new ActivityUploadImageBinding((LinearLayout) rootView, bookPageView, mediaNoteEdt,
          pageEdt, tet9920Ll, uploadBtn, uploadList);
    }
    // Converts the missing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
