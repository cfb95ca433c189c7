// Stand-in for jgallery JGallery: a full-screen swipeable gallery of image paths or URLs (Glide), with a fallback image for ones that fail to load.
package com.soubw.jgallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.soubw.jgallery.config.PageTransformer;

import java.util.ArrayList;
import java.util.List;

public class JGallery extends ViewPager {

    private final List<String> data = new ArrayList<>();
    private int defaultImage;

    public JGallery(Context context) {
        super(context);
        setAdapter(new ImageAdapter());
    }

    public void setData(List<String> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
    }

    /** Shown while an image loads and in place of one that cannot be loaded. */
    public void setDefaultImage(int resId) {
        this.defaultImage = resId;
        getAdapter().notifyDataSetChanged();
    }

    public void setPageTransformer(PageTransformer transformer) {
        setPageTransformer(false, transformer);
    }

    public void setIndex(int index) {
        setCurrentItem(index, false);
    }

    private final class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(container.getContext()).load(data.get(position))
                    .placeholder(defaultImage).error(defaultImage).into(imageView);
            container.addView(imageView, new LayoutParams());
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
