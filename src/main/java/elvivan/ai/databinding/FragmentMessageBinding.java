/*
 * Binds the fragment_message layout to typed fields. inflate builds the view tree and hands its
 * root to bind, and bind can also take a tree inflated elsewhere. bind looks up one RecyclerView,
 * two RadioButtons and a SmartRefreshLayout by id in a fixed order, and builds the binding only
 * after every lookup succeeds, so no field of a finished binding is null. A failed lookup ends
 * bind with a NullPointerException that names the missing id.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import elvivan.ai.R;

public final class FragmentMessageBinding implements ViewBinding {
    /**
     * The same view object that was given to bind, cast to LinearLayout; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView messageRcview;

    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final SmartRefreshLayout smartRefreshlayout;

    @NonNull
    public final RadioButton unreadRbt;

    private FragmentMessageBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView messageRcview, @NonNull RadioButton rbAll,
            @NonNull SmartRefreshLayout smartRefreshlayout, @NonNull RadioButton unreadRbt) {
        this.rootView = rootView;
        this.messageRcview = messageRcview;
        this.rbAll = rbAll;
        this.smartRefreshlayout = smartRefreshlayout;
        this.unreadRbt = unreadRbt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // Attaching happens below through addView, so attachToParent true with a null parent
        // throws at that call.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.message_rcview;
            RecyclerView messageRcview = rootView.findViewById(id);
            if (messageRcview == null) {
                break missingId;
            }

            id = R.id.rb_all;
            RadioButton rbAll = rootView.findViewById(id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.smart_refreshlayout;
            SmartRefreshLayout smartRefreshlayout = rootView.findViewById(id);
            if (smartRefreshlayout == null) {
                break missingId;
            }

            id = R.id.unread_rbt;
            RadioButton unreadRbt = rootView.findViewById(id);
            if (unreadRbt == null) {
                break missingId;
            }

            return new FragmentMessageBinding((LinearLayout) rootView, messageRcview, rbAll,
                    smartRefreshlayout, unreadRbt);
        }
        // id still holds the lookup that failed, so the message names the first missing view in
        // order. If message_rcview is found but rb_all is not, it names rb_all.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
