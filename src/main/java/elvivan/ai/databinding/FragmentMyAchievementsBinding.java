/*
 * Binds the fragment_my_achievements layout, rooted in a LinearLayout, to three RadioButtons and a
 * FrameLayout. inflate builds the tree and passes its root to bind. bind finds detail_btn,
 * right_content, rule_radio and wa_bi_rb in that order and builds the binding only when all four
 * exist. A missing one makes bind throw a NullPointerException naming its id.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentMyAchievementsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton detailBtn;

    @NonNull
    public final FrameLayout rightContent;

    @NonNull
    public final RadioButton ruleRadio;

    @NonNull
    public final RadioButton waBiRb;

    private FragmentMyAchievementsBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton detailBtn, @NonNull FrameLayout rightContent,
            @NonNull RadioButton ruleRadio, @NonNull RadioButton waBiRb) {
        this.rootView = rootView;
        this.detailBtn = detailBtn;
        this.rightContent = rightContent;
        this.ruleRadio = ruleRadio;
        this.waBiRb = waBiRb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is left detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyAchievementsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params. The addView below attaches
        // the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_achievements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyAchievementsBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.detail_btn;
            RadioButton detailBtn = rootView.findViewById(id);
            if (detailBtn == null) {
                break missingId;
            }

            id = R.id.right_content;
            // Looked up as a FrameLayout, so an id on a view of another type throws
            // ClassCastException here rather than the missing-view error.
            FrameLayout rightContent = rootView.findViewById(id);
            if (rightContent == null) {
                break missingId;
            }

            id = R.id.rule_radio;
            RadioButton ruleRadio = rootView.findViewById(id);
            if (ruleRadio == null) {
                break missingId;
            }

            id = R.id.wa_bi_rb;
            RadioButton waBiRb = rootView.findViewById(id);
            if (waBiRb == null) {
                break missingId;
            }

            return new FragmentMyAchievementsBinding((LinearLayout) rootView, detailBtn,
                    rightContent, ruleRadio, waBiRb);
        }
        // id names the first lookup that returned null. With detail_btn and right_content found
        // but rule_radio absent, the message names rule_radio.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
