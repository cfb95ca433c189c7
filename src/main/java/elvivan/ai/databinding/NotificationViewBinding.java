/*
 * Binds notification_view, a RelativeLayout root with large and small icon ImageViews and text and
 * title TextViews. Both inflate overloads end in bind, which looks the four children up in a fixed
 * order. It either builds the binding or throws a NullPointerException with the resource name of
 * the first ID it could not find. getRoot returns the same root that was passed to bind or created
 * by inflate.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class NotificationViewBinding implements ViewBinding{
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notificationLargeIcon;

  @NonNull
  public final ImageView notificationSmallIcon;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTitle;

  private NotificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notificationLargeIcon, @NonNull ImageView notificationSmallIcon,
      @NonNull TextView notificationText, @NonNull TextView notificationTitle) {
      this.rootView = rootView;
      this.notificationLargeIcon = notificationLargeIcon;
      this.notificationSmallIcon = notificationSmallIcon;
      this.notificationText = notificationText;
      this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent and no attachment, the root is returned on its own, ready for the caller to
      // place anywhere.
      return inflate(inflater, null, false);
    }

  @NonNull
    public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static NotificationViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last ID tried.
    int id;
    missingId:
    {
    id = R.id.notification_large_icon;
    ImageView notificationLargeIcon = rootView.findViewById(id);
        if (notificationLargeIcon == null) {
        break missingId;
          }

    id = R.id.notification_small_icon;
    ImageView notificationSmallIcon = rootView.findViewById(id);
        if (notificationSmallIcon == null) {
        break missingId;
          }

    id = R.id.notification_text;
    TextView notificationText = rootView.findViewById(id);
        if (notificationText == null) {
        break missingId;
          }

    id = R.id.notification_title;
    TextView notificationTitle = rootView.findViewById(id);
        if (notificationTitle == null) {
      break missingId;
      }

      // All four views are non-null here. The root cast assumes a RelativeLayout and throws
      // ClassCastException for any other root type.
      return new NotificationViewBinding((RelativeLayout) rootView, notificationLargeIcon,
          notificationSmallIcon, notificationText, notificationTitle);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
