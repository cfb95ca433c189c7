/*
 * Loads an image URL or path into an ImageView with Glide, either statically with an optional
 * context or as the ImagePicker's ImageLoader.
 */
package core.library.com.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import core.library.com.widget.imagepicker.ImageLoader;

/**
 * Glide image loader, for ImagePicker and as a static helper.
 */
public class GlideLoaderUtils implements ImageLoader {

    public GlideLoaderUtils() {
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(context != null ? context : imageView.getContext()).load(url).into(imageView);
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // The picker passes no context, so the view's own context scopes the Glide request.
        loadImage(imageView.getContext(), imageView, imagePath);
    }
}
