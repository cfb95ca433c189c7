/*
 * ImageLoader that hands the path to Glide, which loads it into the ImageView using that view's
 * context.
 */
package core.library.com.widget.imagepicker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoader implements ImageLoader {

    public GlideLoader() {
    }

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }
}
