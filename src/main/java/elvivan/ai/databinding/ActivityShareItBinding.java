package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_share_it.xml}. This class implements {@link androidx.viewbinding.ViewBinding} to provide type-safe access to the views in the layout.
 */
public final class ActivityShareItBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changImageBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView copyImageBtn;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final RelativeLayout saveIconBtn;

  @NonNull
  public final FrameLayout sharFragment;

  @NonNull
  public final ImageView sharLauncher;

  @NonNull
  public final RelativeLayout wxPyView;

  @NonNull
  public final RelativeLayout wxSharView;

  /**
   * The constructor is private; bind passes in nine views it has already checked for null.
   */
  private ActivityShareItBinding(@NonNull LinearLayout rootView, @NonNull ImageView changImageBtn,
      @NonNull TextView contentTv, @NonNull ImageView copyImageBtn,
      @NonNull ImageView coverImageView, @NonNull RelativeLayout saveIconBtn,
      @NonNull FrameLayout sharFragment, @NonNull ImageView sharLauncher,
      @NonNull RelativeLayout wxPyView, @NonNull RelativeLayout wxSharView) {
    this.rootView = rootView;
    this.changImageBtn = changImageBtn;
    this.contentTv = contentTv;
    this.copyImageBtn = copyImageBtn;
    this.coverImageView = coverImageView;
    this.saveIconBtn = saveIconBtn;
    this.sharFragment = sharFragment;
    this.sharLauncher = sharLauncher;
    this.wxPyView = wxPyView;
    this.wxSharView = wxSharView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActivityShareItBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @return A new instance of ActivityShareItBinding for the given LayoutInflater.
   */
  @NonNull
  public static ActivityShareItBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and adds a new instance of ActivityShareItBinding to the parent.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent The ViewGroup to add this view to.
   * @return A new instance of ActivityShareItBinding for the given LayoutInflater and ViewGroup.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ActivityShareItBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root equal to the LinearLayout root of this
    // layout.
    View root = inflater.inflate(R.layout.activity_share_it, parent, false);
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views to this view binding.
   *
   * @param rootView The root view of the layout file.
   * @return A new ActivityShareItBinding binding object.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityShareItBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups share one exit, and id records which view was missing.
    missingId: {
      id = R.id.chang_image_btn;
      ImageView changImageBtn = rootView.findViewById(id);
      if (changImageBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.copy_image_btn;
      ImageView copyImageBtn = rootView.findViewById(id);
      if (copyImageBtn == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = rootView.findViewById(id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.save_icon_btn;
      RelativeLayout saveIconBtn = rootView.findViewById(id);
      if (saveIconBtn == null) {
        break missingId;
      }

      id = R.id.shar_fragment;
      // The field has the declared FrameLayout type; a different type under this id would fail the
      // assignment at runtime.
      FrameLayout sharFragment = rootView.findViewById(id);
      if (sharFragment == null) {
        break missingId;
      }

      id = R.id.shar_launcher;
      ImageView sharLauncher = rootView.findViewById(id);
      if (sharLauncher == null) {
        break missingId;
      }

      id = R.id.wx_py_view;
      RelativeLayout wxPyView = rootView.findViewById(id);
      if (wxPyView == null) {
        break missingId;
      }

      id = R.id.wx_shar_view;
      RelativeLayout wxSharView = rootView.findViewById(id);
      if (wxSharView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityShareItBinding((LinearLayout) rootView, changImageBtn, contentTv,
          copyImageBtn, coverImageView, saveIconBtn, sharFragment, sharLauncher, wxPyView,
          wxSharView);
    }
    // Converting the id to its resource name makes the failing view identifiable in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
