// Stand-in for android-gif-drawable GifImageView: an ImageView that shows its image still (no GIF decoding; the native decoder does not load here).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    /**
     * The freezesAnimation attribute is ignored here; the library reads it from these attributes.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
