/*
 * Builds the body for POST and PUT requests. The text params inherited from BaseRequest are sent
 * as a url-encoded form, or as multipart/form-data once any file has been added. Files are held in
 * a second map, and a matching map of progress callbacks uses the same keys. resolveUrl is
 * overridden so the params go only in the body and never also in the query. The subclass calls
 * body() from its method(builder).
 */
package core.library.com.http.request;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import core.library.com.http.body.ProgressRequestBody;
import core.library.com.http.body.ProgressResponseCallBack;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A request with a body: the params as a form, or, once a file is added, everything as
 * multipart/form-data.
 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> extends BaseRequest<R> {
    /**
     * Both maps are filled together by params(key, file, callBack), so a key in fileParams always
     * has an entry in fileCallBacks, even if that entry is null.
     */
    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    private final LinkedHashMap<String, ProgressResponseCallBack> fileCallBacks = new LinkedHashMap<>();

    public BaseBodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file, ProgressResponseCallBack responseCallBack) {
        // Reusing a key replaces the earlier file and callback but keeps the key's first position,
        // so each key uploads only its latest file.
        fileParams.put(key, file);
        fileCallBacks.put(key, responseCallBack);
        return (R) this;
    }

    /** The params go in the body, so the url keeps no query of them. */
    @Override
    protected HttpUrl resolveUrl() {
        return absoluteUrl();
    }

    protected RequestBody body() {
        // With no files, a plain form is enough. Example: params a=1 and b=2 give the body
        // "a=1&b=2".
        if (fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        // In the multipart body the text params always come first, then the file parts, each group
        // in insertion order.
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            File file = e.getValue();
            // The content type is guessed from the file's extension only. When no type is known,
            // for example for a file with no extension, it falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            RequestBody fileBody = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
            ProgressResponseCallBack callBack = fileCallBacks.get(e.getKey());
            // A null callback sends the file body as is. Otherwise it is wrapped so the callback
            // can follow the upload.
            multipart.addFormDataPart(e.getKey(), file.getName(),
                    callBack == null ? fileBody : new ProgressRequestBody(fileBody, callBack));
        }
        return multipart.build();
    }
}
