/*
 * Gives typed access to the layout_webview layout: a ConstraintLayout root containing a
 * ProgressBar and a WebView. bind looks up progressBar and then webView. The binding is built only
 * when both exist; otherwise the NullPointerException names whichever lookup failed first.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class LayoutWebviewBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private LayoutWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
      this.rootView = rootView;
      this.progressBar = progressBar;
      this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
    public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and no attachment, so layout params declared on the
      // root are not applied.
      return inflate(inflater, null, false);
    }

  @NonNull
    public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
        parent.addView(root);
        }
      return bind(root);
    }

  @NonNull
    public static LayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
    id = R.id.progressBar;
    ProgressBar progressBar = rootView.findViewById(id);
        if (progressBar == null) {
        break missingId;
          }

    id = R.id.webView;
    WebView webView = rootView.findViewById(id);
        if (webView == null) {
      // Reaching this break means progressBar was found, so id still holds R.id.webView and the
      // message names the web view.
      break missingId;
      }

      return new LayoutWebviewBinding((ConstraintLayout) rootView, progressBar, webView);
    }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
