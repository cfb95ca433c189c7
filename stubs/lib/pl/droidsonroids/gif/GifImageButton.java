// Stand-in for android-gif-drawable GifImageButton: an ImageButton that shows its image still (no GIF decoding; the native decoder does not load here).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class GifImageButton extends ImageButton {

    public GifImageButton(Context context) {
        super(context);
    }

    /**
     * The freezesAnimation attribute is ignored here; the library reads it from these attributes.
     */
    public GifImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
