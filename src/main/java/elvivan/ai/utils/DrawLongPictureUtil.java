/*
 * Callers set a listener and an Info, then call startDraw. draw runs in two passes over the same
 * blocks: first it loads every bitmap and sums the block heights to size a single bitmap, then it
 * paints the blocks top to bottom with a running y. The spacing added in both passes must stay in
 * step, or the picture is cut off or padded. Any failure, including an unset Info or an
 * out-of-memory error, makes draw return null, which is reported as onFail.
 */
package elvivan.ai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import elvivan.ai.model.Info;

/**
 * Draws a clock-in post as one long picture for sharing: the author's round avatar, name and
 * subtitle, the text, every image at full width, and the QR code when there is one. The picture
 * is saved as a JPEG in the cache folder and its path is reported on the main thread.
 */
public class DrawLongPictureUtil {

    public interface Listener {
        void onSuccess(String path);

        void onFail();
    }

    /**
     * Output width in pixels; text and images fill WIDTH minus two PADDINGs, which is 984.
     */
    private static final int WIDTH = 1080;
    private static final int PADDING = 48;
    /**
     * Avatar diameter, which is also the height of the header row.
     */
    private static final int AVATAR = 140;
    /**
     * Edge length of the square QR code, which is centred horizontally.
     */
    private static final int QR = 240;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * listener and info are read later on other threads, so set both before calling startDraw.
     */
    private Listener listener;
    private Info info;

    public DrawLongPictureUtil(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(Info info) {
        this.info = info;
    }

    /**
     * Loads the pictures and draws on a worker thread, since the avatar and QR code may have to
     * be fetched.
     */
    public void startDraw() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = draw();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read only when the result arrives, so clearing it before
                        // then drops the result.
                        if (listener == null) return;
                        if (path != null) {
                            listener.onSuccess(path);
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    private String draw() {
        try {
            int contentWidth = WIDTH - PADDING * 2;
            // Avatar and QR code are loaded at their drawn size; if either is missing or fails to
            // load, that block is simply left out.
            Bitmap avatar = loadBitmap(info.getHeard(), AVATAR);
            Bitmap qr = loadBitmap(info.getImgQrCode(), QR);
            List<Bitmap> images = new ArrayList<>();
            if (info.getImageList() != null) {
                for (String p : info.getImageList()) {
                    // Image paths are decoded at about content width; an unreadable image is
                    // skipped and takes no height.
                    Bitmap b = decodeFile(p, contentWidth);
                    if (b != null) images.add(b);
                }
            }

            TextPaint namePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            namePaint.setColor(Color.parseColor("#333333"));
            namePaint.setTextSize(44);
            namePaint.setFakeBoldText(true);
            TextPaint subPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            subPaint.setColor(Color.parseColor("#999999"));
            subPaint.setTextSize(34);
            TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            contentPaint.setColor(Color.parseColor("#333333"));
            contentPaint.setTextSize(40);

            String content = info.getContent() == null ? "" : info.getContent();
            // One layout serves both measuring and drawing, so the text wraps identically in both
            // passes; 1.2f is the line spacing multiplier.
            StaticLayout contentLayout = new StaticLayout(content, contentPaint, contentWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false);

            // Height pass. For example, one 2000x1000 image and a QR code with no text give
            // 48+140+48, plus 492+24, plus 240+48, plus 48, for a total of 1088.
            int height = PADDING + AVATAR + PADDING;
            if (!TextUtils.isEmpty(content)) height += contentLayout.getHeight() + PADDING;
            for (Bitmap b : images) {
                height += scaledHeight(b, contentWidth) + PADDING / 2;
            }
            if (qr != null) height += QR + PADDING;
            height += PADDING;

            // ARGB_8888 takes four bytes per pixel, so a 1080x5000 picture needs 21.6 million
            // bytes; an out-of-memory error is caught below and ends in onFail.
            Bitmap result = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(Color.WHITE);

            int y = PADDING;
            if (avatar != null) {
                Paint avatarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The avatar is scaled to exactly AVATAR square and used as a clamped shader, so
                // the circle shows it cropped round.
                Bitmap scaled = Bitmap.createScaledBitmap(avatar, AVATAR, AVATAR, true);
                avatarPaint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                canvas.save();
                // Translating to the avatar's corner lets the circle be drawn around its own
                // centre; restore undoes the shift before the text is drawn.
                canvas.translate(PADDING, y);
                canvas.drawCircle(AVATAR / 2f, AVATAR / 2f, AVATAR / 2f, avatarPaint);
                canvas.restore();
            }
            // Name and subtitle start one padding to the right of the avatar, with baselines 56
            // and 116 pixels below its top.
            int textLeft = PADDING * 2 + AVATAR;
            String name = info.getNikeName() == null ? "" : info.getNikeName();
            String sub = info.getNikeview() == null ? "" : info.getNikeview();
            canvas.drawText(name, textLeft, y + 56, namePaint);
            canvas.drawText(sub, textLeft, y + 116, subPaint);
            y += AVATAR + PADDING;

            if (!TextUtils.isEmpty(content)) {
                canvas.save();
                canvas.translate(PADDING, y);
                contentLayout.draw(canvas);
                canvas.restore();
                y += contentLayout.getHeight() + PADDING;
            }

            for (Bitmap b : images) {
                int h = scaledHeight(b, contentWidth);
                // Each image is stretched into a full-width rect of its scaled height, which keeps
                // its aspect ratio.
                canvas.drawBitmap(b, null, new Rect(PADDING, y, PADDING + contentWidth, y + h), null);
                y += h + PADDING / 2;
            }

            if (qr != null) {
                // The sizing pass reserved QR plus PADDING, which covers this half-padding gap and
                // half a padding below the code.
                y += PADDING / 2;
                int left = (WIDTH - QR) / 2;
                canvas.drawBitmap(qr, null, new Rect(left, y, left + QR, y + QR), null);
            }

            // The external cache is used when available, otherwise the internal one; the
            // time-stamped name gives each draw its own file.
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File file = new File(dir, "long_picture_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            // Only the file path is returned, so the full picture is recycled once it is written.
            result.recycle();
            return file.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int scaledHeight(Bitmap b, int width) {
        // Scales the height to the target width; the long cast keeps height times width from
        // overflowing int. For example, 2000x1000 at width 984 gives 1000*984/2000 = 492.
        return (int) ((long) b.getHeight() * width / b.getWidth());
    }

    /**
     * A local path is decoded directly; anything else (a URL) is fetched through Glide. Returns
     * null when there is nothing to load or loading fails.
     */
    private Bitmap loadBitmap(String source, int size) {
        if (TextUtils.isEmpty(source)) return null;
        if (new File(source).exists()) return decodeFile(source, size);
        try {
            // submit().get() blocks until the bitmap arrives, which is why draw runs only on the
            // thread that startDraw starts.
            return Glide.with(context.getApplicationContext()).asBitmap().load(source).submit(size, size).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes with a sample size that keeps the bitmap at least reqWidth wide.
     */
    private static Bitmap decodeFile(String path, int reqWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the bounds and allocates no pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving still leaves at least reqWidth. For example, with a
        // 4000-pixel-wide file and reqWidth 984, the widths 2000 and 1000 pass but 500 fails, so
        // sample is 4 and the bitmap is 1000 wide.
        while (options.outWidth / (sample * 2) >= reqWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
