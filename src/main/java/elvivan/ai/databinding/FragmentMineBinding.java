/*
 * Binds the fragment_mine layout, whose root is a LinearLayout, to nineteen typed fields: eleven
 * CardViews, six TextViews, one ImageView and one LinearLayout. inflate builds the tree from
 * R.layout.fragment_mine and passes the root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks the ids one at a time in a fixed order and calls the private
 * constructor only after all nineteen are found, so a finished binding holds no null field. The
 * first missing id ends bind with a NullPointerException naming that id, and later ids are not
 * checked.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the argument of bind after the cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names follow the ids with underscores dropped and the next letter raised, keeping the
     * ids' own capitals and spelling: Level_test gives LevelTest, and statgeNotice_tv gives
     * statgeNoticeTv.
     */
    @NonNull
    public final CardView LevelTest;

    @NonNull
    public final CardView SecuritySettings;

    @NonNull
    public final TextView WaCurrency;

    @NonNull
    public final CardView bindingCarview;

    @NonNull
    public final TextView bindingTv;

    @NonNull
    public final CardView boughtCarView;

    @NonNull
    public final ImageView heardVoew;

    @NonNull
    public final LinearLayout imageViewLl;

    @NonNull
    public final CardView intersllarCar;

    @NonNull
    public final CardView mineExpressDelivery;

    @NonNull
    public final CardView mineView;

    @NonNull
    public final CardView personalCardivew;

    @NonNull
    public final TextView phoneNumberView;

    @NonNull
    public final CardView shoppCarview;

    @NonNull
    public final CardView shoppCarviewOne;

    @NonNull
    public final TextView statgeNoticeTv;

    @NonNull
    public final CardView testReport;

    @NonNull
    public final TextView userInfoTv;

    @NonNull
    public final TextView versionTv;

    /**
     * Only bind calls this constructor, after every lookup has returned a view, so each argument
     * is non-null and is stored as given.
     */
    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull CardView LevelTest,
            @NonNull CardView SecuritySettings, @NonNull TextView WaCurrency,
            @NonNull CardView bindingCarview, @NonNull TextView bindingTv,
            @NonNull CardView boughtCarView, @NonNull ImageView heardVoew,
            @NonNull LinearLayout imageViewLl, @NonNull CardView intersllarCar,
            @NonNull CardView mineExpressDelivery, @NonNull CardView mineView,
            @NonNull CardView personalCardivew, @NonNull TextView phoneNumberView,
            @NonNull CardView shoppCarview, @NonNull CardView shoppCarviewOne,
            @NonNull TextView statgeNoticeTv, @NonNull CardView testReport,
            @NonNull TextView userInfoTv, @NonNull TextView versionTv) {
        this.rootView = rootView;
        this.LevelTest = LevelTest;
        this.SecuritySettings = SecuritySettings;
        this.WaCurrency = WaCurrency;
        this.bindingCarview = bindingCarview;
        this.bindingTv = bindingTv;
        this.boughtCarView = boughtCarView;
        this.heardVoew = heardVoew;
        this.imageViewLl = imageViewLl;
        this.intersllarCar = intersllarCar;
        this.mineExpressDelivery = mineExpressDelivery;
        this.mineView = mineView;
        this.personalCardivew = personalCardivew;
        this.phoneNumberView = phoneNumberView;
        this.shoppCarview = shoppCarview;
        this.shoppCarviewOne = shoppCarviewOne;
        this.statgeNoticeTv = statgeNoticeTv;
        this.testReport = testReport;
        this.userInfoTv = userInfoTv;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root, the same object on every call.
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so nothing is attached and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by the addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            // Each step sets id before its lookup and breaks out on null, so at most one missing
            // view is found per call and the ids after it are not looked up.
            id = R.id.Level_test;
            CardView LevelTest = rootView.findViewById(id);
            if (LevelTest == null) {
                break missingId;
            }

            id = R.id.Security_Settings;
            CardView SecuritySettings = rootView.findViewById(id);
            if (SecuritySettings == null) {
                break missingId;
            }

            id = R.id.Wa_currency;
            TextView WaCurrency = rootView.findViewById(id);
            if (WaCurrency == null) {
                break missingId;
            }

            id = R.id.binding_carview;
            CardView bindingCarview = rootView.findViewById(id);
            if (bindingCarview == null) {
                break missingId;
            }

            id = R.id.binding_tv;
            TextView bindingTv = rootView.findViewById(id);
            if (bindingTv == null) {
                break missingId;
            }

            id = R.id.bought_car_view;
            CardView boughtCarView = rootView.findViewById(id);
            if (boughtCarView == null) {
                break missingId;
            }

            id = R.id.heard_voew;
            // findViewById returns the view cast to the assigned type, so if heard_voew is on a
            // view that is not an ImageView, a ClassCastException is thrown here instead of the
            // missing-view error.
            ImageView heardVoew = rootView.findViewById(id);
            if (heardVoew == null) {
                break missingId;
            }

            id = R.id.image_view_ll;
            LinearLayout imageViewLl = rootView.findViewById(id);
            if (imageViewLl == null) {
                break missingId;
            }

            id = R.id.intersllar_car;
            CardView intersllarCar = rootView.findViewById(id);
            if (intersllarCar == null) {
                break missingId;
            }

            id = R.id.mine_express_delivery;
            CardView mineExpressDelivery = rootView.findViewById(id);
            if (mineExpressDelivery == null) {
                break missingId;
            }

            // The order of these blocks only decides which id is reported when several are
            // missing; it does not change the finished binding.
            id = R.id.mine_view;
            CardView mineView = rootView.findViewById(id);
            if (mineView == null) {
                break missingId;
            }

            id = R.id.personal_cardivew;
            CardView personalCardivew = rootView.findViewById(id);
            if (personalCardivew == null) {
                break missingId;
            }

            id = R.id.phone_number_view;
            TextView phoneNumberView = rootView.findViewById(id);
            if (phoneNumberView == null) {
                break missingId;
            }

            id = R.id.shopp_carview;
            CardView shoppCarview = rootView.findViewById(id);
            if (shoppCarview == null) {
                break missingId;
            }

            id = R.id.shopp_carview_one;
            CardView shoppCarviewOne = rootView.findViewById(id);
            if (shoppCarviewOne == null) {
                break missingId;
            }

            id = R.id.statgeNotice_tv;
            TextView statgeNoticeTv = rootView.findViewById(id);
            if (statgeNoticeTv == null) {
                break missingId;
            }

            id = R.id.test_report;
            CardView testReport = rootView.findViewById(id);
            if (testReport == null) {
                break missingId;
            }

            id = R.id.userInfo_tv;
            TextView userInfoTv = rootView.findViewById(id);
            if (userInfoTv == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all nineteen ids were found.
            id = R.id.version_tv;
            TextView versionTv = rootView.findViewById(id);
            if (versionTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout,
            // even when every child was found.
            return new FragmentMineBinding((LinearLayout) rootView, LevelTest, SecuritySettings,
                    WaCurrency, bindingCarview, bindingTv, boughtCarView, heardVoew, imageViewLl,
                    intersllarCar, mineExpressDelivery, mineView, personalCardivew, phoneNumberView,
                    shoppCarview, shoppCarviewOne, statgeNoticeTv, testReport, userInfoTv, versionTv);
        }
        // getResourceName gives the full package:type/entry name, so a missing first view yields a
        // message ending in id/Level_test.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
