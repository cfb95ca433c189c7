/*
 * Binds the fragment_ranking_list layout, rooted in a LinearLayout, to a RecyclerView and a
 * BannerView from the com.kelin.banner library. inflate builds the tree and passes its root to
 * bind. bind finds ranking_view_list and then vp_view_pager and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kelin.banner.view.BannerView;

import elvivan.ai.R;

public final class FragmentRankingListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rankingViewList;

    /**
     * Typed BannerView although its id starts with vp; the lookup in bind throws
     * ClassCastException if the view is not a BannerView.
     */
    @NonNull
    public final BannerView vpViewPager;

    private FragmentRankingListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rankingViewList, @NonNull BannerView vpViewPager) {
        this.rootView = rootView;
        this.rankingViewList = rankingViewList;
        this.vpViewPager = vpViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. addView attaches the root and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankingListBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.ranking_view_list;
            RecyclerView rankingViewList = rootView.findViewById(id);
            if (rankingViewList == null) {
                break missingId;
            }

            id = R.id.vp_view_pager;
            BannerView vpViewPager = rootView.findViewById(id);
            if (vpViewPager == null) {
                break missingId;
            }

            return new FragmentRankingListBinding((LinearLayout) rootView, rankingViewList,
                    vpViewPager);
        }
        // If both views are missing, only ranking_view_list is named, since the first null ends
        // the lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
