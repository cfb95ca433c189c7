// Stand-in for ChangeSkin SkinManager: views tagged "skin:<resName>:<background|src|textColor>" take resource <resName>_<suffix> of the current skin (plain <resName> for the default skin).
package com.zhy.changeskin;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    private final List<WeakReference<View>> skinnedRoots = new ArrayList<>();
    private String suffix = "";

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    /** Applies the current skin to the tagged views under root, and again whenever the skin changes. */
    public void injectSkin(View root) {
        skinnedRoots.add(new WeakReference<>(root));
        apply(root);
    }

    /** Switches to the skin whose resources end in "_" + suffix (empty: the default resources). */
    public void changeSkin(String suffix) {
        // The suffix is kept only in this field, so the default skin returns when the process
        // restarts, whereas the library's manager also saves the suffix in preferences.
        this.suffix = suffix == null ? "" : suffix;
        notifyChangedListeners();
    }

    /** Re-applies the current skin to every view tree injected so far. */
    public void notifyChangedListeners() {
        for (Iterator<WeakReference<View>> it = skinnedRoots.iterator(); it.hasNext(); ) {
            View root = it.next().get();
            if (root == null) {
                it.remove();
            } else {
                apply(root);
            }
        }
    }

    private void apply(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("skin:")) {
            String[] parts = ((String) tag).split(":");
            if (parts.length == 3) {
                applyAttr(view, suffix.isEmpty() ? parts[1] : parts[1] + "_" + suffix, parts[2]);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }

    private static void applyAttr(View view, String resName, String attr) {
        Context context = view.getContext();
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        int color = res.getIdentifier(resName, "color", pkg);
        int drawable = res.getIdentifier(resName, "drawable", pkg);
        if (drawable == 0) {
            drawable = res.getIdentifier(resName, "mipmap", pkg);
        }
        if ("textColor".equals(attr) && color != 0 && view instanceof TextView) {
            ((TextView) view).setTextColor(res.getColorStateList(color, context.getTheme()));
        } else if ("src".equals(attr) && drawable != 0 && view instanceof ImageView) {
            ((ImageView) view).setImageResource(drawable);
        } else if ("background".equals(attr)) {
            if (drawable != 0) {
                view.setBackgroundResource(drawable);
            } else if (color != 0) {
                view.setBackgroundColor(res.getColor(color, context.getTheme()));
            }
        }
    }
}
