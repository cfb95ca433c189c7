/*
 * Gives typed access to the views of the activity_logistics_detial layout. inflate loads the
 * layout and calls bind. bind checks each child id in turn, and only when all of them are present
 * does it pass them to the private constructor; otherwise it reports the first missing id by name.
 * The object holds nothing but these final view references and the LinearLayout root, so it can be
 * created once per inflated view and read freely afterwards.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import elvivan.ai.R;

/**
 * All fields are final and assigned only by the constructor, so after bind returns the set of
 * referenced views is fixed.
 */
public final class ActivityLogisticsDetialBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot() with the narrower LinearLayout type.
     */
    private final LinearLayout rootView;
    /**
     * Every public field is guaranteed non-null, because bind throws before construction if any
     * lookup fails.
     */
    public final TextView addWaTv1;
    public final TextView addWaTv2;
    public final TextView addWaTv3;
    public final TextView addWaTv4;
    public final TextView addWaTv5;
    /**
     * Typed as the support ViewPager, so the layout must place that class or a subclass at
     * detial_logistics, or the typed lookup in bind throws ClassCastException.
     */
    public final ViewPager detialLogistics;
    public final CardView huodeCarV1;
    public final CardView huodeCarV2;
    public final CardView huodeCarV3;
    public final CardView huodeCarV4;
    public final CardView huodeCarV5;
    public final CardView numCarFour;
    public final CardView numCarOne;
    public final CardView numCarThree;
    public final CardView numCarTwo;
    public final TextView numTvFour;
    public final TextView numTvOne;
    public final TextView numTvThree;
    public final TextView numTvTwo;

    /**
     * Only bind calls this; the argument order must line up with the positional call there, since
     * most parameters are TextView or CardView and a swap would compile unnoticed.
     */
    private ActivityLogisticsDetialBinding(LinearLayout rootView, TextView addWaTv1,
            TextView addWaTv2, TextView addWaTv3, TextView addWaTv4, TextView addWaTv5,
            ViewPager detialLogistics, CardView huodeCarV1, CardView huodeCarV2,
            CardView huodeCarV3, CardView huodeCarV4, CardView huodeCarV5, CardView numCarFour,
            CardView numCarOne, CardView numCarThree, CardView numCarTwo, TextView numTvFour,
            TextView numTvOne, TextView numTvThree, TextView numTvTwo) {
        this.rootView = rootView;
        this.addWaTv1 = addWaTv1;
        this.addWaTv2 = addWaTv2;
        this.addWaTv3 = addWaTv3;
        this.addWaTv4 = addWaTv4;
        this.addWaTv5 = addWaTv5;
        this.detialLogistics = detialLogistics;
        this.huodeCarV1 = huodeCarV1;
        this.huodeCarV2 = huodeCarV2;
        this.huodeCarV3 = huodeCarV3;
        this.huodeCarV4 = huodeCarV4;
        this.huodeCarV5 = huodeCarV5;
        this.numCarFour = numCarFour;
        this.numCarOne = numCarOne;
        this.numCarThree = numCarThree;
        this.numCarTwo = numCarTwo;
        this.numTvFour = numTvFour;
        this.numTvOne = numTvOne;
        this.numTvThree = numTvThree;
        this.numTvTwo = numTvTwo;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the outermost view of the inflated layout, the one to attach to a window or
        // parent.
        return rootView;
    }

    public static ActivityLogisticsDetialBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no LayoutParams; use the
        // three-argument overload to keep them.
        return inflate(inflater, null, false);
    }

    public static ActivityLogisticsDetialBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the inflater returns the layout root, not the parent; a
        // supplied parent still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.activity_logistics_detial, parent, false);
        // Manual attach keeps the returned root the same in both cases; passing true requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child under rootView and its descendants; a view of the wrong class at an id
     * throws ClassCastException from the typed lookup rather than breaking out.
     */
    public static ActivityLogisticsDetialBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null result breaks out of this block with id still set to the failing resource,
        // skipping every later lookup.
        missingId: {
            id = R.id.add_wa_tv1;
            TextView addWaTv1 = rootView.findViewById(id);
            if (addWaTv1 == null) {
                break missingId;
            }

            id = R.id.add_wa_tv2;
            TextView addWaTv2 = rootView.findViewById(id);
            if (addWaTv2 == null) {
                break missingId;
            }

            id = R.id.add_wa_tv3;
            TextView addWaTv3 = rootView.findViewById(id);
            if (addWaTv3 == null) {
                break missingId;
            }

            id = R.id.add_wa_tv4;
            TextView addWaTv4 = rootView.findViewById(id);
            if (addWaTv4 == null) {
                break missingId;
            }

            id = R.id.add_wa_tv5;
            TextView addWaTv5 = rootView.findViewById(id);
            if (addWaTv5 == null) {
                break missingId;
            }

            id = R.id.detial_logistics;
            ViewPager detialLogistics = rootView.findViewById(id);
            if (detialLogistics == null) {
                break missingId;
            }

            id = R.id.huode_car_v1;
            CardView huodeCarV1 = rootView.findViewById(id);
            if (huodeCarV1 == null) {
                break missingId;
            }

            id = R.id.huode_car_v2;
            CardView huodeCarV2 = rootView.findViewById(id);
            if (huodeCarV2 == null) {
                break missingId;
            }

            id = R.id.huode_car_v3;
            CardView huodeCarV3 = rootView.findViewById(id);
            if (huodeCarV3 == null) {
                break missingId;
            }

            id = R.id.huode_car_v4;
            CardView huodeCarV4 = rootView.findViewById(id);
            if (huodeCarV4 == null) {
                break missingId;
            }

            id = R.id.huode_car_v5;
            CardView huodeCarV5 = rootView.findViewById(id);
            if (huodeCarV5 == null) {
                break missingId;
            }

            // The checks run in the listed order, so num_car_four is checked before num_car_one,
            // and that order decides which id is reported when several are missing.
            id = R.id.num_car_four;
            CardView numCarFour = rootView.findViewById(id);
            if (numCarFour == null) {
                break missingId;
            }

            id = R.id.num_car_one;
            CardView numCarOne = rootView.findViewById(id);
            if (numCarOne == null) {
                break missingId;
            }

            id = R.id.num_car_three;
            CardView numCarThree = rootView.findViewById(id);
            if (numCarThree == null) {
                break missingId;
            }

            id = R.id.num_car_two;
            CardView numCarTwo = rootView.findViewById(id);
            if (numCarTwo == null) {
                break missingId;
            }

            id = R.id.num_tv_four;
            TextView numTvFour = rootView.findViewById(id);
            if (numTvFour == null) {
                break missingId;
            }

            id = R.id.num_tv_one;
            TextView numTvOne = rootView.findViewById(id);
            if (numTvOne == null) {
                break missingId;
            }

            id = R.id.num_tv_three;
            TextView numTvThree = rootView.findViewById(id);
            if (numTvThree == null) {
                break missingId;
            }

            id = R.id.num_tv_two;
            TextView numTvTwo = rootView.findViewById(id);
            if (numTvTwo == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed; the cast requires the layout's root
            // element to be a LinearLayout.
            return new ActivityLogisticsDetialBinding((LinearLayout) rootView, addWaTv1, addWaTv2,
                    addWaTv3, addWaTv4, addWaTv5, detialLogistics, huodeCarV1, huodeCarV2,
                    huodeCarV3, huodeCarV4, huodeCarV5, numCarFour, numCarOne, numCarThree,
                    numCarTwo, numTvFour, numTvOne, numTvThree, numTvTwo);
        }
        // Converts the numeric id to its package:type/entry name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        // Makes a removed or renamed id fail at bind time instead of at the first use of a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
