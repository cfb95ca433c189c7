/*
 * Gives typed access to the activity_interstellar_dream layout, a LinearLayout root with three
 * TextViews and one RecyclerView. Both inflate overloads funnel into bind, which finds the four
 * children by ID in a fixed order. It either returns a fully populated binding or throws
 * NullPointerException naming the first ID not found.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

public final class ActivityInterstellarDreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView kidSignTv;

  @NonNull
  public final RecyclerView listInterstellar;

  @NonNull
  public final TextView parentSignTv;

  @NonNull
  public final TextView signDateStrTv;

  /**
   * Private; only bind calls it, after confirming each argument is non-null.
   */
  private ActivityInterstellarDreamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView kidSignTv, @NonNull RecyclerView listInterstellar,
      @NonNull TextView parentSignTv, @NonNull TextView signDateStrTv) {
    this.rootView = rootView;
    this.kidSignTv = kidSignTv;
    this.listInterstellar = listInterstellar;
    this.parentSignTv = parentSignTv;
    this.signDateStrTv = signDateStrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root has no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityInterstellarDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstellarDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_interstellar_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstellarDreamBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // If kidSign_tv is found but list_interstellar is not, id still equals R.id.list_interstellar
    // when the block is left, and that is the name placed in the exception message.
    missingId: {
      id = R.id.kidSign_tv;
      TextView kidSignTv = rootView.findViewById(id);
      if (kidSignTv == null) {
        break missingId;
      }

      id = R.id.list_interstellar;
      RecyclerView listInterstellar = rootView.findViewById(id);
      if (listInterstellar == null) {
        break missingId;
      }

      id = R.id.parentSign_tv;
      TextView parentSignTv = rootView.findViewById(id);
      if (parentSignTv == null) {
        break missingId;
      }

      id = R.id.signDateStr_tv;
      TextView signDateStrTv = rootView.findViewById(id);
      if (signDateStrTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException. Each child has
      // already been cast to its field type by the typed assignments above.
      return new ActivityInterstellarDreamBinding((LinearLayout) rootView, kidSignTv,
          listInterstellar, parentSignTv, signDateStrTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
