// Stand-in for Matisse Item: one picked media file (content Uri, mime type, size in bytes) as a Filter sees it.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public class Item {

    public final Uri uri;
    public final String mimeType;
    public final long size;

    /**
     * The Uri is passed in directly here; Matisse builds an Item from a MediaStore cursor row.
     */
    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isGif() {
        return MimeType.GIF.getMimeTypeName().equals(mimeType);
    }
}
