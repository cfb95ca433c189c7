/*
 * Binds the fragment_personal_information layout, rooted in a RelativeLayout, to fourteen typed
 * fields: three RelativeLayouts, five TextViews, two ImageViews, two EditTexts, a LinearLayout and
 * a Button. inflate builds the tree and passes its root to bind, and bind can also take a tree
 * inflated elsewhere. bind looks the ids up one by one in a fixed order and calls the private
 * constructor only when every lookup found a view, so a finished binding has no null field. The
 * first missing id stops bind with a NullPointerException that names it.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentPersonalInformationBinding implements ViewBinding {
    /**
     * The argument of bind after its cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * birthdayLl and genderLl are typed RelativeLayout although their ids end in _ll; the types
     * come from the lookups in bind.
     */
    @NonNull
    public final RelativeLayout birthdayLl;

    @NonNull
    public final TextView birthdayTv;

    @NonNull
    public final RelativeLayout genderLl;

    @NonNull
    public final TextView genderTv;

    @NonNull
    public final ImageView heardImageView;

    @NonNull
    public final RelativeLayout heardLayout;

    @NonNull
    public final TextView nikenameTv;

    /**
     * saveBtn is held as an ImageView, not a Button. The lookup of save_btn in bind throws
     * ClassCastException if the view there is not an ImageView.
     */
    @NonNull
    public final ImageView saveBtn;

    @NonNull
    public final LinearLayout saveLl;

    @NonNull
    public final TextView tipsTv;

    /**
     * tvUserName and userEnNameTv are typed EditText, so callers can read or change user-entered
     * text through them.
     */
    @NonNull
    public final EditText tvUserName;

    @NonNull
    public final Button unbanduserWchart;

    @NonNull
    public final EditText userEnNameTv;

    @NonNull
    public final TextView userNoTv;

    /**
     * Only bind calls this, after all fourteen lookups returned views, so each argument is
     * non-null and kept as given.
     */
    private FragmentPersonalInformationBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout birthdayLl, @NonNull TextView birthdayTv,
            @NonNull RelativeLayout genderLl, @NonNull TextView genderTv,
            @NonNull ImageView heardImageView, @NonNull RelativeLayout heardLayout,
            @NonNull TextView nikenameTv, @NonNull ImageView saveBtn, @NonNull LinearLayout saveLl,
            @NonNull TextView tipsTv, @NonNull EditText tvUserName, @NonNull Button unbanduserWchart,
            @NonNull EditText userEnNameTv, @NonNull TextView userNoTv) {
        this.rootView = rootView;
        this.birthdayLl = birthdayLl;
        this.birthdayTv = birthdayTv;
        this.genderLl = genderLl;
        this.genderTv = genderTv;
        this.heardImageView = heardImageView;
        this.heardLayout = heardLayout;
        this.nikenameTv = nikenameTv;
        this.saveBtn = saveBtn;
        this.saveLl = saveLl;
        this.tipsTv = tipsTv;
        this.tvUserName = tvUserName;
        this.unbanduserWchart = unbanduserWchart;
        this.userEnNameTv = userEnNameTv;
        this.userNoTv = userNoTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater only for layout params. addView below attaches the
        // root and requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id naming the view that was not
            // found, and the lookups after it are skipped.
            id = R.id.birthday_ll;
            RelativeLayout birthdayLl = rootView.findViewById(id);
            if (birthdayLl == null) {
                break missingId;
            }

            id = R.id.birthday_tv;
            TextView birthdayTv = rootView.findViewById(id);
            if (birthdayTv == null) {
                break missingId;
            }

            id = R.id.gender_ll;
            RelativeLayout genderLl = rootView.findViewById(id);
            if (genderLl == null) {
                break missingId;
            }

            id = R.id.gender_tv;
            TextView genderTv = rootView.findViewById(id);
            if (genderTv == null) {
                break missingId;
            }

            id = R.id.heard_image_view;
            ImageView heardImageView = rootView.findViewById(id);
            if (heardImageView == null) {
                break missingId;
            }

            id = R.id.heard_layout;
            RelativeLayout heardLayout = rootView.findViewById(id);
            if (heardLayout == null) {
                break missingId;
            }

            id = R.id.nikename_tv;
            TextView nikenameTv = rootView.findViewById(id);
            if (nikenameTv == null) {
                break missingId;
            }

            id = R.id.save_btn;
            ImageView saveBtn = rootView.findViewById(id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.save_ll;
            LinearLayout saveLl = rootView.findViewById(id);
            if (saveLl == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = rootView.findViewById(id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.tv_userName;
            EditText tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.unbanduser_wchart;
            Button unbanduserWchart = rootView.findViewById(id);
            if (unbanduserWchart == null) {
                break missingId;
            }

            id = R.id.userEnName_tv;
            EditText userEnNameTv = rootView.findViewById(id);
            if (userEnNameTv == null) {
                break missingId;
            }

            // The last lookup; getting past it means all fourteen views exist and the constructor
            // call can run.
            id = R.id.userNo_tv;
            TextView userNoTv = rootView.findViewById(id);
            if (userNoTv == null) {
                break missingId;
            }

            // The RelativeLayout cast throws ClassCastException when bind is given a view of
            // another type, even if every child was found.
            return new FragmentPersonalInformationBinding((RelativeLayout) rootView, birthdayLl,
                    birthdayTv, genderLl, genderTv, heardImageView, heardLayout, nikenameTv, saveBtn,
                    saveLl, tipsTv, tvUserName, unbanduserWchart, userEnNameTv, userNoTv);
        }
        // The name comes back as package:type/entry, so a missing birthday_ll yields a message
        // ending in id/birthday_ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
