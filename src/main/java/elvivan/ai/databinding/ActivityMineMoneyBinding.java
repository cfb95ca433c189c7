/*
 * Wraps the activity_mine_money layout, which exposes no child views: inflate loads it and bind
 * only checks and casts the root.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityMineMoneyBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ActivityMineMoneyBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMineMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMineMoneyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMineMoneyBinding bind(View rootView) {
        // With no child lookups, this null check is bind's only validation, and it fails with the
        // message rootView instead of reaching the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root element must be a RelativeLayout, or this cast throws ClassCastException.
        return new ActivityMineMoneyBinding((RelativeLayout) rootView);
    }
}
