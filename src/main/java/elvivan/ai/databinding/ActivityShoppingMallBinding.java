package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import elvivan.ai.R;

/**
 * A view binding for the layout {@code activity_shopping_mall.xml}. This class implements {@link androidx.viewbinding.ViewBinding} to provide type-safe access to the views in the layout.
 */
public final class ActivityShoppingMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coinMoney;

  @NonNull
  public final TextView coinTvNum;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RelativeLayout mineMoney;

  /**
   * The constructor is private; the root here is a RelativeLayout and is passed in only by bind.
   */
  private ActivityShoppingMallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView coinMoney, @NonNull TextView coinTvNum, @NonNull RecyclerView listView,
      @NonNull RelativeLayout mineMoney) {
    this.rootView = rootView;
    this.coinMoney = coinMoney;
    this.coinTvNum = coinTvNum;
    this.listView = listView;
    this.mineMoney = mineMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of ActivityShoppingMallBinding.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @return A new instance of ActivityShoppingMallBinding for the given LayoutInflater.
   */
  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and adds a new instance of ActivityShoppingMallBinding to the parent.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
   * @param parent The ViewGroup to add this view to.
   * @return A new instance of ActivityShoppingMallBinding for the given LayoutInflater and ViewGroup.
   * @throws NullPointerException if parent is null and attachToParent is true.
   */
  @NonNull
  public static ActivityShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_shopping_mall, parent, false);
    // If parent is null when this flag is true, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views to this view binding.
   *
   * @param rootView The root view of the layout file.
   * @return A new ActivityShoppingMallBinding binding object.
   * @throws NullPointerException if a required view is missing.
   */
  @NonNull
  public static ActivityShoppingMallBinding bind(@NonNull View rootView) {
    int id;
    // The first of the four views not found ends the block, and id keeps that view's id.
    missingId: {
      id = R.id.coin_money;
      TextView coinMoney = rootView.findViewById(id);
      if (coinMoney == null) {
        break missingId;
      }

      id = R.id.coin_tv_num;
      TextView coinTvNum = rootView.findViewById(id);
      if (coinTvNum == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mine_money;
      RelativeLayout mineMoney = rootView.findViewById(id);
      if (mineMoney == null) {
        break missingId;
      }

      // A layout root of any type other than RelativeLayout fails this cast with
      // ClassCastException.
      return new ActivityShoppingMallBinding((RelativeLayout) rootView, coinMoney, coinTvNum,
          listView, mineMoney);
    }
    // Only a break reaches this line, so id always names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
