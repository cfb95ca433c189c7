/*
 * Binds the SurfaceView's holder so the camera follows the surface's life. surfaceCreated opens a
 * camera, sets its preview surface and orientation, starts the preview and enables rotation
 * tracking. surfaceDestroyed or destroy() undoes all of it. An OrientationEventListener recomputes
 * the orientation on every sensor change, and displayOrientation caches the result.
 */
package elvivan.ai.weigit;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.FrameLayout;

import elvivan.ai.databinding.InflateMediaRecorderBinding;

/**
 * Shows the front camera's live picture (inflate_media_recorder), so the child sees themself
 * during a lesson or the device test. The camera opens when the surface is ready and is released
 * when the surface goes or destroy() is called; a device without a usable camera shows nothing.
 */
public class MediaRecorderView extends FrameLayout implements SurfaceHolder.Callback {

    private Camera mCamera;
    private int cameraId = -1;
    /**
     * -1 means nothing set yet, so the first orientation check is always applied.
     */
    private int displayOrientation = -1;
    private OrientationEventListener orientationListener;

    public MediaRecorderView(Context context) {
        this(context, null);
    }

    public MediaRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InflateMediaRecorderBinding binding = InflateMediaRecorderBinding.inflate(LayoutInflater.from(context), this, true);
        binding.surfaceView.getHolder().addCallback(this);
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // ORIENTATION_UNKNOWN comes while the device lies near flat, so no recalculation
                // is done then.
                if (orientation != ORIENTATION_UNKNOWN) {
                    setCameraDisplayOrientation();
                }
            }
        };
    }

    /**
     * true stops following the device's rotation (while the screen is hidden); false follows it
     * again.
     */
    public void toggleOrientationListener(boolean pause) {
        if (pause) {
            orientationListener.disable();
        } else if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    /**
     * Stops the preview, releases the camera and stops following rotation.
     */
    public void destroy() {
        orientationListener.disable();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            cameraId = frontCameraId();
            mCamera = Camera.open(cameraId);
            mCamera.setPreviewDisplay(holder);
            // Orientation is set before startPreview so the first frame is already upright.
            setCameraDisplayOrientation();
            mCamera.startPreview();
            toggleOrientationListener(false);
        } catch (Throwable e) {
            // Any error while opening or starting releases whatever was opened, so later callbacks
            // find a null camera and do nothing.
            e.printStackTrace();
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface ends everything destroy() ends, so a later surfaceCreated starts from
        // scratch.
        destroy();
    }

    private static int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // With no front-facing camera, the camera at index 0 is used.
        return 0;
    }

    /**
     * Turns the preview upright for the current screen rotation (mirrored for the front camera).
     */
    private void setCameraDisplayOrientation() {
        if (mCamera == null) return;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // Screen rotation becomes degrees; ROTATION_0 keeps the default 0.
            int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_90: degrees = 90; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 270; break;
            }
            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The front camera's preview is mirrored, so the sum is negated; sensor
                // orientation 270 at rotation 0 gives (360 - 270) % 360 = 90.
                result = (360 - (info.orientation + degrees) % 360) % 360;
            } else {
                // Back camera: sensor 90 at rotation 90 gives (90 - 90 + 360) % 360 = 0.
                result = (info.orientation - degrees + 360) % 360;
            }
            // Most sensor changes leave the screen rotation the same, so the camera is only told
            // when the result changes.
            if (result != displayOrientation) {
                mCamera.setDisplayOrientation(result);
                displayOrientation = result;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            mCamera = null;
            // Reset so the next camera opened gets its orientation set, even if the number is the
            // same.
            displayOrientation = -1;
        }
    }
}
