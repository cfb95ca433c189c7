/*
 * Collects the twenty-six required views of the fragment_home layout, under a RelativeLayout root,
 * into one object with final fields. inflate builds the tree and forwards its root to bind. bind
 * resolves each ID in a fixed order, from FanRead through vertical_view. On success it passes
 * every view to the private constructor; otherwise it throws, naming the first ID not found.
 * Besides platform widgets, it expects the imported Banner view and the app's own FlowRadioGroup
 * and VerticalTextview, so the views in the layout must be of those classes for the typed lookups
 * to succeed.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import elvivan.ai.R;
import elvivan.ai.weigit.FlowRadioGroup;
import elvivan.ai.weigit.VerticalTextview;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Held privately and read only through getRoot(), which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView FanRead;

  @NonNull
  public final TextView addWaTv;

  @NonNull
  public final ImageView advisoryImage;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView classmateCircle;

  @NonNull
  public final CardView decCarBtnTwo;

  @NonNull
  public final TextView decWaTv;

  @NonNull
  public final FlowRadioGroup flowRadioGroup;

  @NonNull
  public final ImageView heardIamge;

  @NonNull
  public final CardView huodeCarBtnOne;

  @NonNull
  public final ImageView levelTest;

  /**
   * radioSelected and radioSelected1 to radioSelected9 are RadioButtons, ten in all, while
   * radioSelected10 shares the prefix but is typed differently. Code that handles these fields as
   * one set has to treat radioSelected10 on its own.
   */
  @NonNull
  public final RadioButton radioSelected;

  @NonNull
  public final RadioButton radioSelected1;

  /**
   * An ImageView, not a RadioButton, so RadioButton methods cannot be called on it without a cast.
   * The layout view under radio_selected10 must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView radioSelected10;

  @NonNull
  public final RadioButton radioSelected2;

  @NonNull
  public final RadioButton radioSelected3;

  @NonNull
  public final RadioButton radioSelected4;

  @NonNull
  public final RadioButton radioSelected5;

  @NonNull
  public final RadioButton radioSelected6;

  @NonNull
  public final RadioButton radioSelected7;

  @NonNull
  public final RadioButton radioSelected8;

  @NonNull
  public final RadioButton radioSelected9;

  @NonNull
  public final FrameLayout replyLayout;

  @NonNull
  public final ImageView sharViewImg;

  @NonNull
  public final TextView tipsView;

  @NonNull
  public final VerticalTextview verticalView;

  /**
   * Takes every view already resolved. Because the constructor is private, bind is the only way to
   * get an instance, and bind passes no null argument.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView FanRead,
      @NonNull TextView addWaTv, @NonNull ImageView advisoryImage, @NonNull Banner bannerView,
      @NonNull ImageView classmateCircle, @NonNull CardView decCarBtnTwo,
      @NonNull TextView decWaTv, @NonNull FlowRadioGroup flowRadioGroup,
      @NonNull ImageView heardIamge, @NonNull CardView huodeCarBtnOne, @NonNull ImageView levelTest,
      @NonNull RadioButton radioSelected, @NonNull RadioButton radioSelected1,
      @NonNull ImageView radioSelected10, @NonNull RadioButton radioSelected2,
      @NonNull RadioButton radioSelected3, @NonNull RadioButton radioSelected4,
      @NonNull RadioButton radioSelected5, @NonNull RadioButton radioSelected6,
      @NonNull RadioButton radioSelected7, @NonNull RadioButton radioSelected8,
      @NonNull RadioButton radioSelected9, @NonNull FrameLayout replyLayout,
      @NonNull ImageView sharViewImg, @NonNull TextView tipsView,
      @NonNull VerticalTextview verticalView) {
    this.rootView = rootView;
    this.FanRead = FanRead;
    this.addWaTv = addWaTv;
    this.advisoryImage = advisoryImage;
    this.bannerView = bannerView;
    this.classmateCircle = classmateCircle;
    this.decCarBtnTwo = decCarBtnTwo;
    this.decWaTv = decWaTv;
    this.flowRadioGroup = flowRadioGroup;
    this.heardIamge = heardIamge;
    this.huodeCarBtnOne = huodeCarBtnOne;
    this.levelTest = levelTest;
    this.radioSelected = radioSelected;
    this.radioSelected1 = radioSelected1;
    this.radioSelected10 = radioSelected10;
    this.radioSelected2 = radioSelected2;
    this.radioSelected3 = radioSelected3;
    this.radioSelected4 = radioSelected4;
    this.radioSelected5 = radioSelected5;
    this.radioSelected6 = radioSelected6;
    this.radioSelected7 = radioSelected7;
    this.radioSelected8 = radioSelected8;
    this.radioSelected9 = radioSelected9;
    this.replyLayout = replyLayout;
    this.sharViewImg = sharViewImg;
    this.tipsView = tipsView;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params for the RelativeLayout root without attaching it. If
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Checks run in string order of the field names, uppercase before lowercase, which is why
      // FanRead comes first and radio_selected10 precedes radio_selected2. This order decides
      // which ID the error names when several are missing.
      id = R.id.FanRead;
      ImageView FanRead = rootView.findViewById(id);
      if (FanRead == null) {
        break missingId;
      }

      id = R.id.add_wa_tv;
      TextView addWaTv = rootView.findViewById(id);
      if (addWaTv == null) {
        break missingId;
      }

      id = R.id.advisory_image;
      ImageView advisoryImage = rootView.findViewById(id);
      if (advisoryImage == null) {
        break missingId;
      }

      id = R.id.banner_view;
      // The typed assignment casts whatever view is found, so a plain view under banner_view would
      // throw ClassCastException here rather than the missing-ID error.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.classmate_circle;
      ImageView classmateCircle = rootView.findViewById(id);
      if (classmateCircle == null) {
        break missingId;
      }

      id = R.id.dec_car_btn_two;
      CardView decCarBtnTwo = rootView.findViewById(id);
      if (decCarBtnTwo == null) {
        break missingId;
      }

      id = R.id.dec_wa_tv;
      TextView decWaTv = rootView.findViewById(id);
      if (decWaTv == null) {
        break missingId;
      }

      id = R.id.flow_radio_group;
      FlowRadioGroup flowRadioGroup = rootView.findViewById(id);
      if (flowRadioGroup == null) {
        break missingId;
      }

      id = R.id.heard_iamge;
      ImageView heardIamge = rootView.findViewById(id);
      if (heardIamge == null) {
        break missingId;
      }

      id = R.id.huode_car_btn_one;
      CardView huodeCarBtnOne = rootView.findViewById(id);
      if (huodeCarBtnOne == null) {
        break missingId;
      }

      id = R.id.level_test;
      ImageView levelTest = rootView.findViewById(id);
      if (levelTest == null) {
        break missingId;
      }

      id = R.id.radio_selected;
      RadioButton radioSelected = rootView.findViewById(id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.radio_selected1;
      RadioButton radioSelected1 = rootView.findViewById(id);
      if (radioSelected1 == null) {
        break missingId;
      }

      id = R.id.radio_selected10;
      ImageView radioSelected10 = rootView.findViewById(id);
      if (radioSelected10 == null) {
        break missingId;
      }

      id = R.id.radio_selected2;
      RadioButton radioSelected2 = rootView.findViewById(id);
      if (radioSelected2 == null) {
        break missingId;
      }

      id = R.id.radio_selected3;
      RadioButton radioSelected3 = rootView.findViewById(id);
      if (radioSelected3 == null) {
        break missingId;
      }

      id = R.id.radio_selected4;
      RadioButton radioSelected4 = rootView.findViewById(id);
      if (radioSelected4 == null) {
        break missingId;
      }

      id = R.id.radio_selected5;
      RadioButton radioSelected5 = rootView.findViewById(id);
      if (radioSelected5 == null) {
        break missingId;
      }

      id = R.id.radio_selected6;
      RadioButton radioSelected6 = rootView.findViewById(id);
      if (radioSelected6 == null) {
        break missingId;
      }

      id = R.id.radio_selected7;
      RadioButton radioSelected7 = rootView.findViewById(id);
      if (radioSelected7 == null) {
        break missingId;
      }

      id = R.id.radio_selected8;
      RadioButton radioSelected8 = rootView.findViewById(id);
      if (radioSelected8 == null) {
        break missingId;
      }

      id = R.id.radio_selected9;
      RadioButton radioSelected9 = rootView.findViewById(id);
      if (radioSelected9 == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      FrameLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.shar_view_img;
      ImageView sharViewImg = rootView.findViewById(id);
      if (sharViewImg == null) {
        break missingId;
      }

      id = R.id.tips_view;
      TextView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.vertical_view;
      VerticalTextview verticalView = rootView.findViewById(id);
      if (verticalView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, matching
      // getRoot()'s return type. It is applied only after all twenty-six children were found.
      return new FragmentHomeBinding((RelativeLayout) rootView, FanRead, addWaTv, advisoryImage,
          bannerView, classmateCircle, decCarBtnTwo, decWaTv, flowRadioGroup, heardIamge,
          huodeCarBtnOne, levelTest, radioSelected, radioSelected1, radioSelected10, radioSelected2,
          radioSelected3, radioSelected4, radioSelected5, radioSelected6, radioSelected7,
          radioSelected8, radioSelected9, replyLayout, sharViewImg, tipsView, verticalView);
    }
    // This is reached only after a break, and id holds the failing constant. For example, with
    // tips_view missing, every lookup before it succeeded, and the message ends in id/tips_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
