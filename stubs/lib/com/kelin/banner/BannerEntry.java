// Stand-in for kelin BannerEntry: one page of a BannerView, which makes its own page view.
package com.kelin.banner;

import android.view.View;
import android.view.ViewGroup;

public interface BannerEntry<V> {
    View onCreateView(ViewGroup parent);
}
