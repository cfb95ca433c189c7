// Stand-in for jgallery PageTransformer: page-turn effects of a JGallery.
package com.soubw.jgallery.config;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public enum PageTransformer implements ViewPager.PageTransformer {
    /** The leaving page shrinks, the coming page grows to full size. */
    ScaleInOut {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1f - 0.25f * Math.min(1f, Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
