/*
 * Keeps the picker options in one process-wide builder. Each setter stores a value and returns the
 * same instance for chaining, and start copies the options into Intent extras and launches
 * ImagePickerActivity for a result. Because the instance is shared, every option except the preset
 * paths stays set for later starts until it is changed.
 */
package core.library.com.widget.imagepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Picks images or videos: start opens ImagePickerActivity, which returns to onActivityResult the
 * chosen local file paths as the string list extra "selectItems" (the paths set with
 * setImagePaths first, then the new ones, at most maxCount).
 */
public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_SHOW_CAMERA = "showCamera";
    static final String EXTRA_SHOW_IMAGE = "showImage";
    static final String EXTRA_SHOW_VIDEO = "showVideo";
    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_IMAGE_PATHS = "imagePaths";

    /**
     * volatile lets the double-checked getInstance publish a fully built object to every thread.
     */
    private static volatile ImagePicker mImagePicker;

    private String title;
    private boolean showCamera;
    private boolean showImage = true;
    private boolean showVideo = true;
    private boolean singleType;
    /**
     * Defaults: images and videos shown, no camera, one item.
     */
    private int maxCount = 1;
    private ArrayList<String> imagePaths;
    private ImageLoader imageLoader;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two threads from both creating it.
        if (mImagePicker == null) {
            synchronized (ImagePicker.class) {
                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker();
                }
            }
        }
        return mImagePicker;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        // The activity counts preset paths toward this limit: with 3 preset and maxCount 5, only 2
        // more can be added.
        this.maxCount = maxCount;
        return this;
    }

    /**
     * The paths already chosen, kept at the head of the result (for this start only).
     */
    public ImagePicker setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_SHOW_IMAGE, showImage);
        intent.putExtra(EXTRA_SHOW_VIDEO, showVideo);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(EXTRA_IMAGE_PATHS,
                imagePaths == null ? new ArrayList<String>() : new ArrayList<>(imagePaths));
        // Cleared so the preset paths apply to this start only.
        imagePaths = null;
        activity.startActivityForResult(intent, requestCode);
    }
}
