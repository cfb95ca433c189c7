// Stand-in for kelin SimpleBannerEntry: a banner page showing the image at getImageUrl() (loaded with Glide); subclasses may build their own view.
package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class SimpleBannerEntry<D> implements BannerEntry<D> {

    public abstract String getImageUrl();

    @Override
    public View onCreateView(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(parent.getContext()).load(getImageUrl()).into(imageView);
        return imageView;
    }
}
