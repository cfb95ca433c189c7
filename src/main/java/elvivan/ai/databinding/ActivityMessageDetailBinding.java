/*
 * Gives typed access to the views of the activity_message_detail layout. inflate loads the layout
 * and calls bind. bind finds the four child views by id and throws with the first missing id's
 * name; otherwise it builds an immutable holder whose fields are all non-null.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityMessageDetailBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final Button btnMessageSend;
    public final EditText etMessageInput;
    /**
     * A nested RelativeLayout found by its own id, separate from rootView even though both have
     * the same type.
     */
    public final RelativeLayout messageDetailBottom;
    public final RecyclerView messageDetailRecycleList;

    /**
     * Private so that only bind, after its null checks, can create an instance; keep the argument
     * order in step with the call there.
     */
    private ActivityMessageDetailBinding(RelativeLayout rootView, Button btnMessageSend,
            EditText etMessageInput, RelativeLayout messageDetailBottom,
            RecyclerView messageDetailRecycleList) {
        this.rootView = rootView;
        this.btnMessageSend = btnMessageSend;
        this.etMessageInput = etMessageInput;
        this.messageDetailBottom = messageDetailBottom;
        this.messageDetailRecycleList = messageDetailRecycleList;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMessageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root; a non-null parent still
        // supplies LayoutParams, and attachToParent true needs one.
        View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessageDetailBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out with id set to that resource, so only the first missing view
        // is reported.
        missingId: {
            id = R.id.btn_message_send;
            Button btnMessageSend = rootView.findViewById(id);
            if (btnMessageSend == null) {
                break missingId;
            }

            id = R.id.et_message_input;
            EditText etMessageInput = rootView.findViewById(id);
            if (etMessageInput == null) {
                break missingId;
            }

            id = R.id.message_detail_bottom;
            RelativeLayout messageDetailBottom = rootView.findViewById(id);
            if (messageDetailBottom == null) {
                break missingId;
            }

            id = R.id.message_detail_recycle_list;
            RecyclerView messageDetailRecycleList = rootView.findViewById(id);
            if (messageDetailRecycleList == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast; it is reached only when all four
            // lookups succeed.
            return new ActivityMessageDetailBinding((RelativeLayout) rootView, btnMessageSend,
                    etMessageInput, messageDetailBottom, messageDetailRecycleList);
        }
        // Converts the numeric id to its resource name so the error identifies the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
