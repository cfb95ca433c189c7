/*
 * Binds the fragment_wa_money layout, rooted in a FrameLayout, to one ImageView and two TextViews.
 * inflate builds the tree and hands the root to bind. bind finds bottle_image, content_text and
 * context_cont in that order and builds the binding only when all three exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class FragmentWaMoneyBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, the only such root among these bindings, and getRoot returns it
     * under that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bottleImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView contextCont;

    private FragmentWaMoneyBinding(@NonNull FrameLayout rootView, @NonNull ImageView bottleImage,
            @NonNull TextView contentText, @NonNull TextView contextCont) {
        this.rootView = rootView;
        this.bottleImage = bottleImage;
        this.contentText = contentText;
        this.contextCont = contextCont;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWaMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The addView below does the attaching and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_wa_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaMoneyBinding bind(@NonNull View rootView) {
        // id keeps the view being looked up so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.bottle_image;
            ImageView bottleImage = rootView.findViewById(id);
            if (bottleImage == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            // context_cont and content_text are separate ids with separate TextView fields, and
            // both must be present.
            id = R.id.context_cont;
            TextView contextCont = rootView.findViewById(id);
            if (contextCont == null) {
                break missingId;
            }

            return new FragmentWaMoneyBinding((FrameLayout) rootView, bottleImage, contentText,
                    contextCont);
        }
        // With bottle_image found but content_text absent, id holds content_text and the message
        // names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
