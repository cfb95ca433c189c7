// Stand-in for Matisse SelectionCreator: collects the picking options, then asks the system image picker (optionally offering the camera) for a result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean capture;
    private CaptureStrategy captureStrategy;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
        Matisse.filters.clear();
        Matisse.maxSelectable = 1;
        Matisse.capturePath = null;
    }

    /** Offers taking a photo beside picking one. */
    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** Numbered check marks: the system picker shows its own selection marks. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        Matisse.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        Matisse.filters.add(filter);
        return this;
    }

    /** Orientation of Matisse's own screen: the system picker keeps its own. */
    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    /** Thumbnail size in Matisse's own grid: the system picker sizes its own. */
    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    /**
     * The engine is ignored: the system picker draws its own thumbnails, while Matisse loads its
     * grid and preview images through it.
     */
    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /** Theme of Matisse's own screen: the system picker keeps its own. */
    public SelectionCreator theme(int themeId) {
        return this;
    }

    /** The "original image" switch of Matisse's own screen: the system picker always returns the original. */
    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.getMimeTypeName();
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Matisse.maxSelectable > 1);
        Intent intent = pick;
        if (capture && captureStrategy != null) {
            File dir = captureStrategy.isPublic
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (captureStrategy.directory != null) {
                dir = new File(dir, captureStrategy.directory);
            }
            dir.mkdirs();
            File photo = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
            Uri output = FileProvider.getUriForFile(activity, captureStrategy.authority, photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, output);
            camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Matisse.capturePath = photo.getAbsolutePath();
            // The camera becomes an extra entry of the chooser, where Matisse offers it as a
            // capture cell in its grid.
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        // The system picker, or a chooser with the camera, starts in place of Matisse's own
        // picking screen, so the result carries the standard data or clip data that obtainResult
        // reads, not Matisse's extras.
        activity.startActivityForResult(intent, requestCode);
    }
}
