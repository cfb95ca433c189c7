/*
 * Static Glide helpers that load a URL into an ImageView, either as is or cropped to a circle.
 */
package core.library.com.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads into an ImageView. A null view loads nothing; a null context uses the view's.
 */
public class GlideUtils {
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        Glide.with(context != null ? context : imageView.getContext()).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        if (imageView == null) return;
        // circleCropTransform center-crops the picture to a circle, leaving the corners outside it
        // transparent.
        Glide.with(context != null ? context : imageView.getContext()).load(url)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
