/*
 * Binds record_mic_dialog, a RelativeLayout root with an inner RelativeLayout conterLayout, a
 * GifImageView micRecordIcon and a CircleTextProgressbar roundProgressBar3. bind looks up
 * conter_layout, mic_record_icon and roundProgressBar3 by ID and reuses the root itself as
 * dismissLayout, so getRoot and dismissLayout return one object. A missing child ends bind with a
 * NullPointerException naming its ID.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.droidsonroids.gif.GifImageView;

import elvivan.ai.R;
import elvivan.ai.weigit.CircleTextProgressbar;

public final class RecordMicDialogBinding implements ViewBinding{
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout conterLayout;

  @NonNull
  public final RelativeLayout dismissLayout;

  @NonNull
  public final GifImageView micRecordIcon;

  @NonNull
  public final CircleTextProgressbar roundProgressBar3;

  private RecordMicDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout conterLayout, @NonNull RelativeLayout dismissLayout,
      @NonNull GifImageView micRecordIcon, @NonNull CircleTextProgressbar roundProgressBar3) {
      this.rootView = rootView;
      this.conterLayout = conterLayout;
      this.dismissLayout = dismissLayout;
      this.micRecordIcon = micRecordIcon;
      this.roundProgressBar3 = roundProgressBar3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static RecordMicDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

  @NonNull
    public static RecordMicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the RelativeLayout root comes back and can serve as both root and
    // dismissLayout in bind.
    View root = inflater.inflate(R.layout.record_mic_dialog, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static RecordMicDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
    id = R.id.conter_layout;
    RelativeLayout conterLayout = rootView.findViewById(id);
        if (conterLayout == null) {
        break missingId;
          }

    // No lookup is made for dismissLayout, so it cannot cause the failure path. id still holds
    // R.id.conter_layout until the next assignment.
    RelativeLayout dismissLayout = (RelativeLayout) rootView;

    id = R.id.mic_record_icon;
    GifImageView micRecordIcon = rootView.findViewById(id);
        if (micRecordIcon == null) {
        break missingId;
          }

    id = R.id.roundProgressBar3;
    // findViewById is generic, so the view with this ID must be a CircleTextProgressbar or the
    // implicit cast on assignment throws ClassCastException.
    CircleTextProgressbar roundProgressBar3 = rootView.findViewById(id);
        if (roundProgressBar3 == null) {
      break missingId;
      }

      return new RecordMicDialogBinding((RelativeLayout) rootView, conterLayout, dismissLayout,
          micRecordIcon, roundProgressBar3);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
