/*
 * Binds the fragment_my_courses layout, rooted in a RelativeLayout, to its one RecyclerView, found
 * by mycourse_lsit. inflate builds the tree and passes the root to bind, and bind throws a
 * NullPointerException naming that id when the view is absent.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentMyCoursesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView mycourseLsit;

    private FragmentMyCoursesBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView mycourseLsit) {
        this.rootView = rootView;
        this.mycourseLsit = mycourseLsit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater. Attaching is the separate
        // addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_courses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCoursesBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.mycourse_lsit;
            RecyclerView mycourseLsit = rootView.findViewById(id);
            if (mycourseLsit == null) {
                break missingId;
            }

            // Casts the given view to RelativeLayout, so bind fails with ClassCastException when
            // the root is of another type.
            return new FragmentMyCoursesBinding((RelativeLayout) rootView, mycourseLsit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With a single lookup, id here is always mycourse_lsit.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
