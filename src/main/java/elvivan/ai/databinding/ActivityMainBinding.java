/*
 * Gives typed access to the views of the activity_main layout. inflate loads the layout and calls
 * bind, which looks up each of the seven child views by id. If all are found, bind builds the
 * immutable binding; if any is absent, it throws with the name of the first missing id.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * Holds only final view references set in the constructor, so its fields never change after bind.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Field and id keep the layout's capitalised name MyCourse as given.
     */
    public final ImageButton MyCourse;
    public final ImageButton consultingService;
    public final ImageButton messageView;
    public final RecyclerView rcAirReadBook;
    public final ImageButton seetingBtnImg;
    public final Button startBtn;
    public final Button stopBtn;

    /**
     * Private so every instance comes from bind with all arguments checked non-null; the order
     * must match the call in bind, because four parameters are ImageButton.
     */
    private ActivityMainBinding(RelativeLayout rootView, ImageButton MyCourse, ImageButton consultingService,
            ImageButton messageView, RecyclerView rcAirReadBook, ImageButton seetingBtnImg,
            Button startBtn, Button stopBtn) {
        this.rootView = rootView;
        this.MyCourse = MyCourse;
        this.consultingService = consultingService;
        this.messageView = messageView;
        this.rcAirReadBook = rcAirReadBook;
        this.seetingBtnImg = seetingBtnImg;
        this.startBtn = startBtn;
        this.stopBtn = stopBtn;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so the layout root is returned, then attaches by hand
        // when asked; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each typed lookup searches rootView and its descendants; a view of another class at an id
     * throws ClassCastException instead of breaking out.
     */
    public static ActivityMainBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The first null lookup breaks out with id on that resource, and the remaining lookups are
        // skipped.
        missingId: {
            id = R.id.MyCourse;
            ImageButton MyCourse = rootView.findViewById(id);
            if (MyCourse == null) {
                break missingId;
            }

            id = R.id.consultingService;
            ImageButton consultingService = rootView.findViewById(id);
            if (consultingService == null) {
                break missingId;
            }

            id = R.id.message_view;
            ImageButton messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.rc_airReadBook;
            RecyclerView rcAirReadBook = rootView.findViewById(id);
            if (rcAirReadBook == null) {
                break missingId;
            }

            id = R.id.seeting_btn_img;
            ImageButton seetingBtnImg = rootView.findViewById(id);
            if (seetingBtnImg == null) {
                break missingId;
            }

            id = R.id.start_btn;
            Button startBtn = rootView.findViewById(id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.stop_btn;
            Button stopBtn = rootView.findViewById(id);
            if (stopBtn == null) {
                break missingId;
            }

            // Reached only when all lookups succeed; the layout root must be a RelativeLayout for
            // this cast.
            return new ActivityMainBinding((RelativeLayout) rootView, MyCourse, consultingService,
                    messageView, rcAirReadBook, seetingBtnImg, startBtn, stopBtn);
        }
        // Reports the missing id by its resource name, such as package:id/entry, rather than as a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
