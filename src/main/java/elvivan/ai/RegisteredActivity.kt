/*
 * Serves both phone registration and password reset, chosen by an integer intent extra. The code
 * button requests an SMS, and on success it starts a 60-second countdown that keeps the button
 * disabled. The submit button checks five fields in order, then posts the form to the registration
 * or the reset URL. Both forms send the phone, the second password, the code, the local time,
 * device info and an optional device id, and success closes the screen. The layout scales by
 * height against an 812 dp design.
 */
package elvivan.ai

import android.os.Bundle
import android.os.CountDownTimer
import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import kotlinx.android.synthetic.main.activity_registered.*
import me.jessyan.autosize.internal.CustomAdapt
import org.jetbrains.anko.onClick
import elvivan.ai.model.DetialFragmentModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.SystemUtil

class RegisteredActivity : BaseActivity(), CustomAdapt {

    /**
     * 0 means registration and is the default when the extra is missing; any other value means
     * reset, which picks both the SMS type and the submit target.
     */
    var pageType = 0;

    override fun init(savedInstanceState: Bundle?) {
        //获取验证码
        obtain_card_btn_time.onClick {
            if (edt_phone.text.toString().isEmpty()) {
                toast("手机号不能为空")
            } else {
                //发送短信
                SendSMS()
            }
        }

        // Checks stop at the first empty or mismatched field with a toast; a request is sent only
        // when both passwords match.
        rest_btn_car.onClick {
            if (edt_phone.text.toString().isEmpty()) {
                toast("手机号不能为空")
            } else if (ed_verification_code.text.toString().isEmpty()) {
                toast("验证码不能为空")
            } else if (password_one.text.toString().isEmpty()) {
                toast("密码不能为空")
            } else if (password_two.text.toString().isEmpty()) {
                toast("确认密码不能为空")
            } else if (password_one.text.toString() != password_two.text.toString()) {
                toast("两次密码不正确")
            } else {
                if (pageType == 0)
                    setUserReg()
                else
                    setUserResetPass()
            }

        }

    }

    override fun setParams() {
        pageType = intent.getIntExtra(PAGE_TYPE_KEY, 0)
        ContentLayoutId = R.layout.activity_registered
    }

    /**
     * Counts 60 s in 1 s ticks, showing whole seconds by integer division (45700 ms left shows
     * 45), and keeps the button disabled and grey until onFinish restores it.
     */
    var timerCountdown = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            obtain_card_btn_time.isEnabled = true
            add_wa_tv_time.text = "获取验证码"
            obtain_card_btn_time.setCardBackgroundColor(resources.getColor(R.color.color_228B22))
        }

        override fun onTick(millisUntilFinished: Long) {
            obtain_card_btn_time.isEnabled = false
            add_wa_tv_time.text = (millisUntilFinished / 1000).toString() + "秒后重试"
            obtain_card_btn_time.setCardBackgroundColor(resources.getColor(R.color.color_DCDCDC))
        }
    }


    fun SendSMS() {
        val map = HashMap<String, Any>()
        map["phone"] = edt_phone.text.toString()
        if (pageType == 0)
            // "10" is sent for registration and "11" for every other page type.
            map["smsTypeNo"] = "10"//注册
        else
            map["smsTypeNo"] = "11"
        HttpRequst.getInstall().go(HttpUrl.sendSMS, map, Method.GET, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    // The countdown starts only on retCode 0, so after a failed request the button
                    // stays usable.
                    timerCountdown.start()
                }
            }
        })
    }


    fun setUserReg() {
        val map = HashMap<String, Any>()
        //手机
        map["phone"] = edt_phone.text.toString()
        //密码
        map["userPass"] = password_two.text.toString()
        //验证码
        map["checkCode"] = ed_verification_code.text.toString()
        map["checked"] = "2"
        //时间
        map["localTime"] = BaseUtil.getCurrentTime()
        //手机设备id
        val deviceId = BaseUtil.getDeviceId(this)
        // deviceID is added only when BaseUtil returns a non-null id; otherwise the key is left
        // out.
        deviceId?.let { map.put("deviceID", it) }

        val deviceInfo = SystemUtil.getDeviceInfo(this)
        //设备信息
        map["sysInfo"] = deviceInfo
        map["note"] = "用户号码注册"


        HttpRequst.getInstall().go(HttpUrl.UserReg, map, Method.POST, object : HttpResponse<DetialFragmentModel>() {
            override fun onResponse(response: DetialFragmentModel?) {
                super.onResponse(response)
                // Success closes the screen and toasts; any other result, including a null
                // response, toasts retMsg and keeps the screen open.
                if (response != null && response.retCode == 0) {
                    finish()
                    toast("注册成功")
                } else {
                    toast(response?.retMsg)
                }
            }
        })
    }

    /**
     * Builds the same fields as setUserReg and differs only in its URL and success message.
     */
    fun setUserResetPass() {
        val map = HashMap<String, Any>()
        //手机
        map["phone"] = edt_phone.text.toString()
        //密码
        map["userPass"] = password_two.text.toString()
        //验证码
        map["checkCode"] = ed_verification_code.text.toString()
        map["checked"] = "2"
        //时间
        map["localTime"] = BaseUtil.getCurrentTime()
        //手机设备id
        val deviceId = BaseUtil.getDeviceId(this)
        deviceId?.let { map.put("deviceID", it) }

        val deviceInfo = SystemUtil.getDeviceInfo(this)
        //设备信息
        map["sysInfo"] = deviceInfo
        map["note"] = "用户号码注册"


        HttpRequst.getInstall().go(HttpUrl.UserResetPass, map, Method.POST, object : HttpResponse<DetialFragmentModel>() {
            override fun onResponse(response: DetialFragmentModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    finish()
                    toast("修改成功")
                } else {
                    toast(response?.retMsg)
                }
            }
        })
    }



    companion object {
        /**
         * Intent extra key that setParams reads to pick pageType.
         */
        internal val PAGE_TYPE_KEY = "page_type_key"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from touching views after the activity is destroyed.
        timerCountdown.cancel()
    }

    /**
     * Together with getSizeInDp, this makes AndroidAutoSize scale by screen height against an 812
     * dp design height.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812.0f
    }
}
