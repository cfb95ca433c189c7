/*
 * Gives typed access to the views of the login layout so callers avoid repeated id lookups. Either
 * inflate overload loads R.layout.activity_login and passes the result to bind. bind finds each
 * required child by id, stops at the first one that is absent, and otherwise hands all of them to
 * the private constructor. Because only bind calls the constructor, every instance has a non-null
 * value in each field. The binding keeps no state beyond these view references, so a caller
 * inflates once, displays getRoot(), and then reads the fields.
 */
package elvivan.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wynsbin.vciv.VerificationCodeInputView;

import elvivan.ai.R;

/**
 * Immutable holder: the root and every view field are final and set once in the constructor, so
 * the references never change after bind returns, though the views themselves remain mutable.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type
     * to RelativeLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Each public field points at a view inside the root's hierarchy found under the matching
     * R.id, and holding the binding keeps those views referenced for as long as the binding lives.
     */
    public final TextView btnContext;
    public final CardView btnLogin;
    public final CheckBox checkBox;
    public final TextView contentViewLayout;
    public final TextView contentViewLayout1;
    public final TextView contentViewLayout2;
    public final EditText edtUserPass;
    public final EditText edtUserid;
    public final TextView forgetThePassword;
    public final ImageView heardImage;
    public final ImageView pasdImageClos;
    public final LinearLayout pasdLayout;
    public final RadioButton passwordImg;
    public final LinearLayout passwordLayout;
    public final CheckBox passwordLookIcon;
    public final ImageButton regstBtn;
    public final Button sharBtn;
    public final ImageView usetClosImage;
    public final CardView vcivBtn;
    public final VerificationCodeInputView vcivCode;
    public final TextView vecBtnView;
    public final LinearLayout vecLayout;
    public final RadioButton verificationcodeImg;
    public final TextView verificationcodeTv;
    public final LinearLayout weCharLoginBtn;

    /**
     * Private so only bind can create instances, after it has confirmed each argument is non-null;
     * the parameter order must match the positional call in bind, because many parameters share a
     * type and a swapped pair would still compile.
     */
    private ActivityLoginBinding(RelativeLayout rootView, TextView btnContext, CardView btnLogin,
            CheckBox checkBox, TextView contentViewLayout, TextView contentViewLayout1,
            TextView contentViewLayout2, EditText edtUserPass, EditText edtUserid,
            TextView forgetThePassword, ImageView heardImage, ImageView pasdImageClos,
            LinearLayout pasdLayout, RadioButton passwordImg, LinearLayout passwordLayout,
            CheckBox passwordLookIcon, ImageButton regstBtn, Button sharBtn, ImageView usetClosImage,
            CardView vcivBtn, VerificationCodeInputView vcivCode, TextView vecBtnView,
            LinearLayout vecLayout, RadioButton verificationcodeImg, TextView verificationcodeTv,
            LinearLayout weCharLoginBtn) {
        this.rootView = rootView;
        this.btnContext = btnContext;
        this.btnLogin = btnLogin;
        this.checkBox = checkBox;
        this.contentViewLayout = contentViewLayout;
        this.contentViewLayout1 = contentViewLayout1;
        this.contentViewLayout2 = contentViewLayout2;
        this.edtUserPass = edtUserPass;
        this.edtUserid = edtUserid;
        this.forgetThePassword = forgetThePassword;
        this.heardImage = heardImage;
        this.pasdImageClos = pasdImageClos;
        this.pasdLayout = pasdLayout;
        this.passwordImg = passwordImg;
        this.passwordLayout = passwordLayout;
        this.passwordLookIcon = passwordLookIcon;
        this.regstBtn = regstBtn;
        this.sharBtn = sharBtn;
        this.usetClosImage = usetClosImage;
        this.vcivBtn = vcivBtn;
        this.vcivCode = vcivCode;
        this.vecBtnView = vecBtnView;
        this.vecLayout = vecLayout;
        this.verificationcodeImg = verificationcodeImg;
        this.verificationcodeTv = verificationcodeTv;
        this.weCharLoginBtn = weCharLoginBtn;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no LayoutParams are built and the layout_ attributes on the root
     * element are dropped; use the three-argument form when the view will go into a known
     * container.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes attachToRoot false so the inflater returns the new root itself rather than
        // the parent, while a non-null parent still supplies LayoutParams built from the root's
        // layout_ attributes.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaching is done by hand afterwards, so the returned binding wraps the layout root in
        // both cases; a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after attaching gives the same result, because findViewById searches only from
        // root downward.
        return bind(root);
    }

    /**
     * Works on any view inflated from activity_login, including one inflated elsewhere; the
     * generic findViewById casts to the declared type, so a view of the wrong class at an id
     * throws ClassCastException instead of breaking out.
     */
    public static ActivityLoginBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Labeled block: a null lookup jumps past the return and leaves id on the failing
        // resource, and checks run in the listed order so only the first missing view is reported.
        // Example: if btn_context is found but btn_login is absent, id ends as R.id.btn_login and
        // none of the later lookups run.
        missingId: {
            id = R.id.btn_context;
            TextView btnContext = rootView.findViewById(id);
            if (btnContext == null) {
                break missingId;
            }

            id = R.id.btn_login;
            CardView btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.content_view_layout;
            TextView contentViewLayout = rootView.findViewById(id);
            if (contentViewLayout == null) {
                break missingId;
            }

            id = R.id.content_view_layout1;
            TextView contentViewLayout1 = rootView.findViewById(id);
            if (contentViewLayout1 == null) {
                break missingId;
            }

            id = R.id.content_view_layout2;
            TextView contentViewLayout2 = rootView.findViewById(id);
            if (contentViewLayout2 == null) {
                break missingId;
            }

            id = R.id.edt_userPass;
            EditText edtUserPass = rootView.findViewById(id);
            if (edtUserPass == null) {
                break missingId;
            }

            id = R.id.edt_userid;
            EditText edtUserid = rootView.findViewById(id);
            if (edtUserid == null) {
                break missingId;
            }

            id = R.id.forget_the_password;
            TextView forgetThePassword = rootView.findViewById(id);
            if (forgetThePassword == null) {
                break missingId;
            }

            id = R.id.heard_image;
            ImageView heardImage = rootView.findViewById(id);
            if (heardImage == null) {
                break missingId;
            }

            id = R.id.pasd_image_clos;
            ImageView pasdImageClos = rootView.findViewById(id);
            if (pasdImageClos == null) {
                break missingId;
            }

            id = R.id.pasd_layout;
            LinearLayout pasdLayout = rootView.findViewById(id);
            if (pasdLayout == null) {
                break missingId;
            }

            id = R.id.password_img;
            RadioButton passwordImg = rootView.findViewById(id);
            if (passwordImg == null) {
                break missingId;
            }

            id = R.id.password_layout;
            LinearLayout passwordLayout = rootView.findViewById(id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.password_look_icon;
            CheckBox passwordLookIcon = rootView.findViewById(id);
            if (passwordLookIcon == null) {
                break missingId;
            }

            id = R.id.regst_btn;
            ImageButton regstBtn = rootView.findViewById(id);
            if (regstBtn == null) {
                break missingId;
            }

            id = R.id.shar_btn;
            Button sharBtn = rootView.findViewById(id);
            if (sharBtn == null) {
                break missingId;
            }

            id = R.id.uset_clos_image;
            ImageView usetClosImage = rootView.findViewById(id);
            if (usetClosImage == null) {
                break missingId;
            }

            id = R.id.vciv_btn;
            CardView vcivBtn = rootView.findViewById(id);
            if (vcivBtn == null) {
                break missingId;
            }

            id = R.id.vciv_code;
            VerificationCodeInputView vcivCode = rootView.findViewById(id);
            if (vcivCode == null) {
                break missingId;
            }

            id = R.id.vec_btn_view;
            TextView vecBtnView = rootView.findViewById(id);
            if (vecBtnView == null) {
                break missingId;
            }

            id = R.id.vec_layout;
            LinearLayout vecLayout = rootView.findViewById(id);
            if (vecLayout == null) {
                break missingId;
            }

            id = R.id.verificationcode_img;
            RadioButton verificationcodeImg = rootView.findViewById(id);
            if (verificationcodeImg == null) {
                break missingId;
            }

            id = R.id.verificationcode_tv;
            TextView verificationcodeTv = rootView.findViewById(id);
            if (verificationcodeTv == null) {
                break missingId;
            }

            id = R.id.weCharLogin_btn;
            LinearLayout weCharLoginBtn = rootView.findViewById(id);
            if (weCharLoginBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast requires the layout's root
            // element to be a RelativeLayout, matching the type getRoot returns.
            return new ActivityLoginBinding((RelativeLayout) rootView, btnContext, btnLogin,
                    checkBox, contentViewLayout, contentViewLayout1, contentViewLayout2,
                    edtUserPass, edtUserid, forgetThePassword, heardImage, pasdImageClos,
                    pasdLayout, passwordImg, passwordLayout, passwordLookIcon, regstBtn, sharBtn,
                    usetClosImage, vcivBtn, vcivCode, vecBtnView, vecLayout, verificationcodeImg,
                    verificationcodeTv, weCharLoginBtn);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the layout id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout edit that drops or renames a required id therefore fails here at bind time, not
        // later at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
