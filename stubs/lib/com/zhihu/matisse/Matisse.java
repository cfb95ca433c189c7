// Stand-in for Matisse: starts picking images for an Activity and reads the picked Uris and file paths out of the result Intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** The options of the current pick, read again when its result comes back. */
    static final List<Filter> filters = new ArrayList<>();
    static int maxSelectable = 1;
    static String capturePath;
    private static WeakReference<Activity> lastActivity;

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
        lastActivity = this.activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    Activity getActivity() {
        return activity.get();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The picked (or photographed) images that pass the filters, at most maxSelectable of them. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty() && capturePath != null && new File(capturePath).length() > 0) {
            uris.add(Uri.fromFile(new File(capturePath)));
        }
        Context context = lastActivity == null ? null : lastActivity.get();
        List<Uri> result = new ArrayList<>();
        for (Uri uri : uris) {
            // The system picker sets no upper limit, so surplus images are dropped here; Matisse's
            // own grid stops the user at maxSelectable instead.
            if (result.size() >= maxSelectable) {
                break;
            }
            IncapableCause cause = context == null ? null : check(context, uri);
            if (cause == null) {
                result.add(uri);
            } else {
                // Filters run on the returned images, and a rejected one is reported and left out;
                // Matisse runs them when an item is tapped in its grid, so nothing is dropped
                // afterwards.
                IncapableCause.handleCause(context, cause);
            }
        }
        return result;
    }

    /** Local file paths of obtainResult(data); a content Uri without a readable file is copied into the cache folder. */
    public static List<String> obtainPathResult(Intent data) {
        Context context = lastActivity == null ? null : lastActivity.get();
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getPath() : null;
            if (path == null && context != null) {
                path = dataColumn(context, uri);
                if (path == null || !new File(path).canRead()) {
                    // The copy is a new file in the app's cache folder, so callers get its path
                    // rather than the image's own path, which Matisse returns.
                    path = copyToCache(context, uri);
                }
            }
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static IncapableCause check(Context context, Uri uri) {
        if (filters.isEmpty()) {
            return null;
        }
        String mimeType;
        long size = 0;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            size = new File(uri.getPath()).length();
        } else {
            mimeType = context.getContentResolver().getType(uri);
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    size = cursor.getLong(0);
                }
            }
        }
        Item item = new Item(uri, mimeType, size);
        for (Filter filter : filters) {
            IncapableCause cause = filter.filter(context, item);
            if (cause != null) {
                return cause;
            }
        }
        return null;
    }

    private static String dataColumn(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // the provider has no _data column
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "matisse");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_"));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
