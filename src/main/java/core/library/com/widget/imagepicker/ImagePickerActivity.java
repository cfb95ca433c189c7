/*
 * Runs the pick flow without a layout. onCreate reads the options from ImagePicker's extras and,
 * on a first creation only, launches a system chooser. onActivityResult collects the returned Uris
 * and hands them to a background thread. That thread turns each Uri into a local path through
 * toPath and posts the list back to the main thread, which sets the result and finishes.
 * imagePaths, maxCount and cameraPath are shared by these steps, and cameraPath is also kept in
 * the saved state so a recreated activity can still find the camera photo.
 */
package core.library.com.widget.imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Window-less step between ImagePicker.start and the caller: opens the system picker
 * (ACTION_GET_CONTENT for images and/or videos, several items when maxCount > 1), copies each
 * content item into the cache folder "imagepicker" so it has a file path, and returns the paths
 * as "selectItems". With showCamera the chooser also offers the camera, whose photo is written
 * through the app's FileProvider into the same folder. A cancelled pick returns RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {
    /**
     * Request code of the chooser; results arriving with any other code are ignored.
     */
    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAMERA_PATH = "cameraPath";

    private ArrayList<String> imagePaths;
    private int maxCount;
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent config = getIntent();
        imagePaths = config.getStringArrayListExtra(ImagePicker.EXTRA_IMAGE_PATHS);
        if (imagePaths == null) imagePaths = new ArrayList<>();
        maxCount = config.getIntExtra(ImagePicker.EXTRA_MAX_COUNT, 1);
        // After recreation the chooser is already open, so only the camera path is restored and no
        // second chooser is launched.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
            return;
        }

        boolean showImage = config.getBooleanExtra(ImagePicker.EXTRA_SHOW_IMAGE, true);
        boolean showVideo = config.getBooleanExtra(ImagePicker.EXTRA_SHOW_VIDEO, true);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (showImage && !showVideo) {
            pick.setType("image/*");
        } else if (showVideo && !showImage) {
            pick.setType("video/*");
        } else {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // Multiple selection is allowed only when more than one slot is left: maxCount 5 with 3
        // preset leaves 2 and allows it, while 4 preset leaves 1 and does not.
        if (maxCount - imagePaths.size() > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, config.getStringExtra(ImagePicker.EXTRA_TITLE));
        if (config.getBooleanExtra(ImagePicker.EXTRA_SHOW_CAMERA, false)) {
            // The photo file goes in the cache subfolder imagepicker and is named with the current
            // time in ms, so each start gets a new file.
            File photo = new File(new File(getCacheDir(), "imagepicker"), System.currentTimeMillis() + "_camera.jpg");
            photo.getParentFile().mkdirs();
            cameraPath = photo.getAbsolutePath();
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // getUriForFile throws unless a FileProvider with authority package name plus
            // .fileprovider is declared and its paths cover this cache folder.
            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo));
            // Lets the camera app write the photo through the content Uri.
            camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PATH, cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        // The camera answers without data; its photo is in cameraPath.
        if (resultCode != RESULT_OK || (data == null && cameraPath == null)) {
            // A cancel, or an OK with neither data nor a camera file path, returns RESULT_CANCELED
            // and no paths.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        final ArrayList<Uri> uris = new ArrayList<>();
        // Several picked items arrive as ClipData and a single pick as getData; ClipData items
        // without a Uri are skipped.
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // Copying may take a while for videos, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Preset paths stay first and count toward maxCount.
                final ArrayList<String> selected = new ArrayList<>(imagePaths);
                // The camera photo is used only when no content Uri came back; File.length is 0
                // both for a missing file and an empty one, so an untaken photo is not added.
                if (uris.isEmpty() && cameraPath != null && new File(cameraPath).length() > 0 && selected.size() < maxCount) {
                    selected.add(cameraPath);
                }
                for (Uri uri : uris) {
                    // Stops at the limit: with maxCount 3, 1 preset path and 4 picked items, only
                    // the first 2 picked are copied.
                    if (selected.size() >= maxCount) break;
                    String path = toPath(uri);
                    // A Uri that cannot be read is dropped, and the rest of the result still goes
                    // back.
                    if (path != null) selected.add(path);
                }
                // setResult and finish run on the main thread, after the copying is done.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent result = new Intent();
                        result.putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected);
                        setResult(RESULT_OK, result);
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * A file Uri's own path, or a copy of a content Uri's data in the cache folder.
     */
    private String toPath(Uri uri) {
        // A file Uri already names a path, so it is returned without copying.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a display name, the Uri's last path segment is used; if that is null too,
        // String.valueOf turns it into the text null.
        if (name == null) name = uri.getLastPathSegment();
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        // getName keeps only the last segment, so a name containing / still lands directly in the
        // folder; the time prefix keeps copies of the same name apart.
        File file = new File(dir, System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; then this item gets no path.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
