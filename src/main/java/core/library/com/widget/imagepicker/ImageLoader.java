/*
 * Single-method hook through which the image picker gets a path shown in an ImageView.
 */
package core.library.com.widget.imagepicker;

import android.widget.ImageView;

/**
 * How ImagePicker shows a picked image or video frame.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
