/*
 * Runs the login screen, which offers password login, SMS-code login, WeChat authorization and a
 * mini-program share. The text on btn_context works as the mode flag: passwordLayout and veclayou
 * set it, and the login button reads it to call either initData (password) or SendSMS (code
 * request). A successful SendSMS calls inputVec to show the code boxes and starts timerCountdown,
 * and a complete code triggers VecLogin. Both login paths store the same four Cacher entries, open
 * HomeActivity and finish. On a later start, setParams finds the cached token and skips this
 * screen.
 */
package elvivan.ai

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.wynsbin.vciv.VerificationCodeInputView

import core.library.com.Utils.Cacher
import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_login.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.app.App
import elvivan.ai.model.LoginMoel
import elvivan.ai.ui.WebViewActivity
import elvivan.ai.ui.home.HomeActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.Defaultcontent
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.SystemUtil

class LoginActivity : BaseActivity(), CustomAdapt {

    /**
     * Returning false with getSizeInDp tells AutoSize to scale this screen by its height against
     * an 812 dp design height, not by its width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812F
    }

    override fun init(savedInstanceState: Bundle?) {
        regst_btn.onClick {
            startActivity<RegisteredActivity>(RegisteredActivity.PAGE_TYPE_KEY to 0)

        }


        forget_the_password.onClick {
            startActivity<RegisteredActivity>(RegisteredActivity.PAGE_TYPE_KEY to 1)
        }

        // Checks run in a fixed order: the account must be non-empty, a password is needed only in
        // password mode, and the agreement box must be ticked. Only then does the button label
        // pick the request path.
        btn_login.onClick {
            if (edt_userid.text.toString().isEmpty()) {
                Glide.with(this@LoginActivity).load(R.mipmap.login_heard_image).into(heard_image)
                toast("账号不能为空")
                return@onClick
            }
            // This string must match exactly the label that passwordLayout sets. Any other label,
            // such as the one veclayou sets, counts as code mode.
            if (btn_context.text.toString() == "立即登录") {
                if (edt_userPass.text.toString().isEmpty()) {

                    Glide.with(this@LoginActivity).load(R.mipmap.login_heard_image).into(heard_image)
                    toast("密码不能为空")
                    return@onClick
                }
            }
            if (!check_box.isChecked) {
                toast("请勾选用户协议和隐私政策")
                return@onClick
            }

            if (btn_context.text.toString() == "立即登录") {
                initData()
            } else {
                if (!check_box.isChecked) {
                    toast("请勾选用户协议和隐私政策")
                    return@onClick
                }
                SendSMS()
            }


        }


        content_view_layout.onClick {
            startActivity<WebViewActivity>("url" to HttpUrl.mmndw663, "title" to "用户注册协议", "screenIsHorizontal" to false)
        }
        content_view_layout1.onClick {
            startActivity<WebViewActivity>("url" to HttpUrl.privacy, "title" to "隐私协议", "screenIsHorizontal" to false)
        }

        content_view_layout2.onClick {
            startActivity<WebViewActivity>("url" to HttpUrl.yisgzjq, "title" to "儿童隐私政策", "screenIsHorizontal" to false)
        }

        weCharLogin_btn.onClick {
            WeCharLogin()
        }

        shar_btn.onClick {
            // Builds a WeChat mini-program card from Defaultcontent's url, title and text, with
            // the app logo as thumbnail. The path and user name say which mini-program page opens.
            val umMin = UMMin(Defaultcontent.url)
            val thumb = UMImage(this, R.mipmap.logo)
            umMin.setThumb(thumb)
            umMin.setTitle(Defaultcontent.title)
            umMin.setDescription(Defaultcontent.text)
            umMin.setPath(" pages/home/home/index") //用户点击后打开的小程序对应页面
            umMin.setUserName("YOUR_MINI_PROGRAM_ID") //原始id小程序
            ShareAction(this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(MyCallBack()).share()


        }

        // When checked, the password is shown as plain text. When unchecked, the text class plus
        // the password variation is restored, which masks the characters again.
        password_look_icon.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                edt_userPass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                edt_userPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }


        }
        // The listener fires only on a real state change, so setting false when the box is already
        // unchecked triggers no callback.
        password_look_icon.isChecked = false

        // Only the checked event acts here. Unchecking leaves the current layout until the other
        // option's listener switches it.
        password_img.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                passwordLayout()
            }

        }

        verificationcode_img.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                veclayou()
            }

        }



        vciv_btn.onClick {
            SendSMS()
        }
        // onComplete fires once every box is filled. The entered code goes straight to VecLogin,
        // which asserts it is non-null.
        vciv_code.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(content: String?) {
                VecLogin(content)
            }

            override fun onInput() {

            }
        })
        // Pairs each field with its clear icon, so the icon shows only while that field has text.
        setEditextLister(edt_userPass,pasd_image_clos)
        setEditextLister(edt_userid,uset_clos_image)


    }
    /**
     * Sends a GET with phone, code and device info. On success it takes the same path as initData.
     */
    fun VecLogin(checkCode: String?) {
        val map = HashMap<String, Any>()
        map.put("phone", edt_userid.text.toString())
        map.put("checkCode", checkCode!!)

        map.put("sysInfo", SystemUtil.getDeviceInfo(this))
        HttpRequst.getInstall().go(HttpUrl.loginByCheckCode, map, Method.GET, object : HttpResponse<LoginMoel>() {
            override fun onResponse(response: LoginMoel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    // A non-empty TOKEN_KEY entry is what setParams checks to skip this screen on
                    // the next start.
                    core.library.com.Utils.Cacher.set(IntentParmsUtils.TOKEN_KEY, response.token)
                    core.library.com.Utils.Cacher.set(IntentParmsUtils.LOGINMOEL_KEY, response)
                    core.library.com.Utils.Cacher.set(IntentParmsUtils.Phone_KEY, edt_userid.text.toString())
                    core.library.com.Utils.Cacher.set("intScreenAdjust", response.intScreenAdjust)
                    startActivity<HomeActivity>()
                    finish()

                } else {
                    Glide.with(this@LoginActivity).load(R.mipmap.login_heard_image).into(heard_image)
                    toast(response?.retMsg)
                }
                // The boxes are cleared on success and on failure, so a rejected code can be typed
                // again at once.
                vciv_code.clearCode()


            }


        })
    }


    /**
     * Asks the server to text a code to the entered number, using a fixed type value. Only retCode
     * 0 moves the screen on; any other response leaves it unchanged.
     */
    fun SendSMS() {
        val map = HashMap<String, Any>()
        map.put("phone", edt_userid.text.toString())
        map.put("smsTypeNo", "613")
        HttpRequst.getInstall().go(HttpUrl.sendSMS, map, Method.GET, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                if (response?.retCode == 0) {
                inputVec()
                    // While the countdown runs, onTick keeps vciv_btn disabled, which blocks
                    // resends from that button for 60 seconds.
                    timerCountdown.start()


                }
            }


        })
    }



    /**
     * The watcher uses INVISIBLE rather than GONE, so the icon keeps its space and the field does
     * not shift as it appears. The clear click sets empty text, which fires afterTextChanged again
     * and hides the icon.
     */
    fun setEditextLister(editext:EditText,clos:ImageView)= editext.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            //检测输入框内容是否为空
            if (s == null || s.length == 0) {
                clos.visibility=View.INVISIBLE
            } else {
                clos.visibility=View.VISIBLE
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }).let {
        clos.onClick {
            editext.setText("")
        }

    }

    /**
     * Sets the layout id that BaseActivity inflates. The default "" means a missing token counts
     * as logged out; any cached non-empty token jumps straight to HomeActivity.
     */
    override fun setParams() {
        ContentLayoutId = R.layout.activity_login
        if (core.library.com.Utils.Cacher.get<String>(IntentParmsUtils.TOKEN_KEY, "").isNotEmpty()) {
            startActivity<HomeActivity>()
            finish()


        }

    }


    /**
     * Swaps the password area for the code-entry area and shows the target number, for example
     * "验证码已发送至13800000000".
     */
    fun inputVec() {
        pasd_layout.visibility = View.GONE
        vec_layout.visibility = View.VISIBLE

        Glide.with(this).load(R.mipmap.input_icon_vec).into(heard_image)
        verificationcode_tv.text="验证码已发送至"+edt_userid.text.toString()
    }

    /**
     * Shows a loading indicator, which is hidden again in both onResponse and onError, so each
     * outcome must keep its cancelLoading call.
     */
    fun initData() {
        showLoading()
        val map = HashMap<String, Any>()
        map.put("userID", edt_userid.text.toString())
        // The password is sent only as an MD5 string from BaseUtil. The !! throws if that helper
        // returns null.
        map.put("userPass", BaseUtil.getMD5Str(edt_userPass.text.toString())!!)
        map.put("localTime", BaseUtil.getCurrentTime())

        // deviceID is added only when BaseUtil returns a value; otherwise the key is left out of
        // the request.
        BaseUtil.getDeviceId(this)?.let {

            map.put("deviceID", it)
        }
        map.put("sysInfo", SystemUtil.getDeviceInfo(this))
        HttpRequst.getInstall().go(HttpUrl.userLogin!!, map, Method.POST, object : HttpResponse<LoginMoel>() {
            override fun onResponse(response: LoginMoel?) {
                super.onResponse(response)
                cancelLoading()

                if (response != null && response.retCode == 0) {
                    core.library.com.Utils.Cacher.set(IntentParmsUtils.TOKEN_KEY, response.token)
                    core.library.com.Utils.Cacher.set(IntentParmsUtils.LOGINMOEL_KEY, response)
                    core.library.com.Utils.Cacher.set(IntentParmsUtils.Phone_KEY, edt_userid.text.toString())
                    core.library.com.Utils.Cacher.set("intScreenAdjust", response.intScreenAdjust)
                    startActivity<HomeActivity>()
                    finish()

                } else {
                    toast(response?.retMsg)
                    Glide.with(this@LoginActivity).load(R.mipmap.login_heard_image).into(heard_image)
                }
            }

            // Network or parse failures show the exception message and stop the loading indicator.
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()

            }
        })

    }

    /**
     * Only sends the authorization request, asking for the snsapi_userinfo scope. The reply is not
     * handled in this class.
     */
    fun WeCharLogin() {
        if (App.appInstall.api!!.isWXAppInstalled) {
            val req = SendAuth.Req()
            Logger.e("********************")
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_gg_login_state"
            App.appInstall.api!!.sendReq(req)

        } else {

            toast("您的设备未安装微信客户端！")
        }

    }

    /***
     * 密码登录布局
     */
    fun passwordLayout(){
        // Shows the password row and sets the exact label that btn_login treats as password mode.
        pasd_layout.visibility = View.VISIBLE
        password_layout.visibility=View.VISIBLE
        vec_layout.visibility=View.GONE
        btn_context.text="立即登录"
        Glide.with(this).load(R.mipmap.ic_heardbg).into(heard_image)


    }

    /***
     * 验证码登录布局
     */
    fun veclayou(){
        // Keeps pasd_layout but hides the password row. The new label makes btn_login call SendSMS
        // instead of initData.
        pasd_layout.visibility = View.VISIBLE
        vec_layout.visibility=View.GONE
        password_layout.visibility=View.GONE
        btn_context.text="获取验证码"
        Glide.with(this).load(R.mipmap.ic_heardbg).into(heard_image)
    }

    /**
     * Only logs each share stage with its platform; the user gets no feedback from these
     * callbacks.
     */
    class MyCallBack : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {
            Log.e("onStart", "" + share_media)
        }

        override fun onResult(share_media: SHARE_MEDIA) {
            Log.e("onResult", "" + share_media)
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            Log.e("onError", "" + share_media)
        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            Log.e("onCancel", "" + share_media)
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks. Each tick greys out and disables vciv_btn, and
     * onFinish restores the orange colour, the label and the click.
     */
    var timerCountdown = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            vciv_btn.isEnabled = false
            // Integer division drops the remainder, so a tick at 59999 ms shows "59秒后重试".
            vec_btn_view.text = "" + millisUntilFinished / 1000 + "秒后重试"
            vciv_btn.setCardBackgroundColor(Color.parseColor("#CBCCCB"))

        }

        override fun onFinish() {
            vciv_btn.isEnabled = true
            vec_btn_view.text = "获取验证码"
            vciv_btn.setCardBackgroundColor(Color.parseColor("#EF8101"))

        }
    }




}
