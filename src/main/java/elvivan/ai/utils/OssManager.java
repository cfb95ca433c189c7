/*
 * Each upload builds a PutObjectRequest whose key joins the folder prefix and the name. The SDK
 * then sends it asynchronously. Its progress and completion callbacks come on SDK threads, so
 * every result goes through a Handler bound to the main looper before it touches the displayer.
 * That handler is created together with the instance, which works from any thread, because it uses
 * the main looper explicitly. All fields are final and set once, so one manager always uses the
 * same client, bucket and displayer.
 */
package elvivan.ai.utils;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads files to one OSS bucket and reports progress, the public URL of the uploaded object, or
 * the failure, through a UIDisplayer, on the main thread (its callers go on to views and dialogs).
 */
class OssManager {

    private final OSS oss;
    private final String bucketName;
    private final UIDisplayer displayer;
    private final Handler main = new Handler(Looper.getMainLooper());

    OssManager(OSS oss, String bucketName, UIDisplayer displayer) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.displayer = displayer;
    }

    /**
     * Stores localPath under the key pathKey + objectName, e.g. "student/" + "a.mp3".
     */
    public void asyncPutImage(String objectName, String localPath, String pathKey) {
        // The prefix and the name are joined without an added separator, so pathKey has to end
        // with "/" to act as a folder.
        final String objectKey = pathKey + objectName;
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // A totalSize of zero would divide by zero, so no progress is posted until the
                // size is known. For example, 512 of 2048 bytes gives 512*100/2048 = 25. The
                // product is computed in long, so large files do not overflow.
                if (totalSize > 0) {
                    final int percent = (int) (currentSize * 100 / totalSize);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            displayer.updateProgress(percent);
                        }
                    });
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built here on the callback thread, and only the finished string is
                // posted to the main thread.
                final String url = oss.presignPublicObjectURL(bucketName, objectKey);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        displayer.uploadComplete(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // If both exceptions are null, the displayer receives an empty string.
                String info = "";
                if (clientException != null) {
                    info = clientException.toString();
                }
                // When both exceptions are present, the service exception's text replaces the
                // client exception's text.
                if (serviceException != null) {
                    info = serviceException.toString();
                }
                // The anonymous Runnable can only capture an effectively final variable, hence
                // this copy.
                final String failure = info;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        displayer.uploadFail(failure);
                    }
                });
            }
        });
    }
}
