/*
 * Binds the fragment_rule layout, rooted in a LinearLayout, to its one ImageView, found by
 * left_image_view. inflate builds the tree and passes the root to bind.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentRuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView leftImageView;

    private FragmentRuleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView leftImageView) {
        this.rootView = rootView;
        this.leftImageView = leftImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. addView below does the attaching and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRuleBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.left_image_view;
            ImageView leftImageView = rootView.findViewById(id);
            if (leftImageView == null) {
                break missingId;
            }

            // Reached only when left_image_view was found. The cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new FragmentRuleBinding((LinearLayout) rootView, leftImageView);
        }
        // There is only one lookup, so the name is always that of left_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
