/*
 * Lets the logged-in user set a new password, sent to the server as coinPass, once it has been
 * confirmed with an SMS verification code. init shows the cached phone number and wires up the
 * code input, the send-code button, the submit button and a text watcher on both password fields.
 * SendSMS asks the server to send the code and, on success, starts a 60-second countdown that
 * locks the send button. The code field stores a finished code in vercode. The submit handler
 * checks the fields and vercode before SendSmsCheckCode posts everything and closes the screen on
 * success.
 */
package elvivan.ai.ui.home.mine

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.orhanobut.logger.Logger
import com.wynsbin.vciv.VerificationCodeInputView

import core.library.com.Utils.Cacher
import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.HashMap

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.LoginMoel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils

class SecuritySettingsActivity : BaseActivity(), CustomAdapt {
   /**
    * Holds the last fully entered code. It is cleared on every new keystroke, so a half-typed code
    * leaves it empty and the submit check rejects it.
    */
   var vercode: String? = ""
   /**
    * Runs for 60000 ms with a tick every 1000 ms, so the label counts 59, 58, … (59000 / 1000 =
    * 59). Each tick keeps the send button disabled and greyed. onFinish restores the label and
    * colour and enables it again. The countdown is started only from a successful SendSMS
    * response.
    */
   var timerCountdown: CountDownTimer = object : CountDownTimer(60000, 1000) {
      override fun onFinish() {
         findViewById<CardView>(R.id.vciv_btn_view).isEnabled = true
         findViewById<TextView>(R.id.vec_btn_tv).text = "获取验证码"
         findViewById<CardView>(R.id.vciv_btn_view).setCardBackgroundColor(Color.parseColor("#EF8101"))
      }

      override fun onTick(millisUntilFinished: Long) {
         findViewById<CardView>(R.id.vciv_btn_view).isEnabled = false
         findViewById<TextView>(R.id.vec_btn_tv).text = "${millisUntilFinished / 1000}秒后重试"
         findViewById<CardView>(R.id.vciv_btn_view).setCardBackgroundColor(Color.parseColor("#CBCCCB"))
      }
   }

   /**
    * Shows the top bar, sets the screen title and picks the layout for this screen.
    */
   override fun setParams() {
      hideTopView = false
      title = "兑换密码设置"
      ContentLayoutId = R.layout.activity_security_settings
   }

   override fun init(savedInstanceState: Bundle?) {
      // onInput clears vercode on each change and onComplete stores the full code. The submit
      // handler relies on this to see an empty vercode until the input is complete.
      findViewById<VerificationCodeInputView>(R.id.vciv_code_view).setOnInputListener(object : VerificationCodeInputView.OnInputListener {
         override fun onInput() {
            Logger.e("输入")
            vercode = ""
         }

         override fun onComplete(code: String) {
            Logger.e("输入${code}")
            vercode = code
         }
      })

      // The cast fails if the cache does not hold a LoginMoel. The phone number written here is
      // what both SendSMS and SendSmsCheckCode later read back from this TextView.
      val data = Cacher.get(IntentParmsUtils.LOGINMOEL_KEY) as LoginMoel
      findViewById<TextView>(R.id.phone_number).text = data.userNo

      findViewById<CardView>(R.id.vciv_btn_view).onClick {


         SendSMS()
      }
      // The checks run in order and the first failure shows a toast and stops. Only pasd_one's
      // length is checked, because by then it equals pasd_two. For example, a 7-character password
      // passes the first three checks and is rejected here.
      findViewById<CardView>(R.id.setpasword_view).onClick {
         if (TextUtils.isEmpty(findViewById<EditText>(R.id.pasd_one).text.toString())) {
            toast("密码不能为空")
            return@onClick
         }
         if (TextUtils.isEmpty(findViewById<EditText>(R.id.pasd_two).text.toString())) {
            toast("确认密码不能为空")
            return@onClick
         }
         if (findViewById<EditText>(R.id.pasd_one).text.toString() != findViewById<EditText>(R.id.pasd_two).text.toString()) {
            toast("两次输入密码不一致")
            return@onClick
         }
         if (findViewById<EditText>(R.id.pasd_one).text.toString().length < 8) {
            toast("密码必须为8-16位")
            return@onClick
         }
         if (TextUtils.isEmpty(vercode)){
            toast("请输入正确验证码")
            return@onClick
         }
         SendSmsCheckCode()


      }
      // Starts disabled until showBtn sees both password fields filled.
      findViewById<CardView>(R.id.setpasword_view).isEnabled = false

      // Both fields share this watcher, so any edit to either field runs showBtn again.
      val watcher = object : TextWatcher {
         override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
         }

         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
         }

         override fun afterTextChanged(s: Editable?) {
            showBtn()
         }
      }

      findViewById<EditText>(R.id.pasd_one).addTextChangedListener(watcher)
      findViewById<EditText>(R.id.pasd_two).addTextChangedListener(watcher)
   }

   /**
    * Enables and colours the submit button only when both fields are non-empty. Clearing either
    * field disables it again.
    */
   fun showBtn() {
      if (!TextUtils.isEmpty(findViewById<EditText>(R.id.pasd_one).text.toString()) && !TextUtils.isEmpty(findViewById<EditText>(R.id.pasd_two).text.toString())) {
         findViewById<CardView>(R.id.setpasword_view).setCardBackgroundColor(Color.parseColor("#0B8B42"))
         findViewById<CardView>(R.id.setpasword_view).isEnabled = true
      } else {
         findViewById<CardView>(R.id.setpasword_view).setCardBackgroundColor(Color.parseColor("#bebebe"))
         findViewById<CardView>(R.id.setpasword_view).isEnabled = false
      }
   }

   /**
    * 发送验证码
    * */
   fun SendSMS() {
      // The phone number comes from the on-screen TextView filled in init.
      val t = HashMap<String, Any>()
      t["phone"] = findViewById<TextView>(R.id.phone_number).text.toString()
      t["smsTypeNo"] = "810"

      // Only a non-null response with retCode 0 shows the tip and starts the countdown. Any other
      // result changes nothing visible, and the button stays enabled.
      HttpRequst.getInstall().go(HttpUrl.sendSMS, t, Method.GET, object : HttpResponse<BaseModel>() {
         override fun onResponse(response: BaseModel?) {
            super.onResponse(response)
            if (response != null) {
               if (response.retCode == 0) {
                  findViewById<TextView>(R.id.tips_tv_code).visibility = View.VISIBLE
                  var data = Cacher.get(IntentParmsUtils.LOGINMOEL_KEY) as LoginMoel
                  findViewById<TextView>(R.id.tips_tv_code).text = "验证码已发送至${data.userNo}"
                  timerCountdown.start()
               }
            }
         }
      })


   }

   /**
    * Called only after the submit handler's checks pass. It sends the confirmed password together
    * with the stored code.
    */
   fun SendSmsCheckCode() {
      val t = HashMap<String, Any>()
      t["phone"] = findViewById<TextView>(R.id.phone_number).text.toString()
      t["coinPass"] = findViewById<EditText>(R.id.pasd_two).text.toString()
      // The submit handler already rejected an empty vercode, so it holds the complete code here.
      t["checkCode"] = vercode!!
      t["checked"] = "0"
      t["passType"] = "明文"
      // On success it toasts and closes the screen. Otherwise it shows the server's retMsg, which
      // is null when the response itself is null.
      HttpRequst.getInstall().go(HttpUrl.mp20ResetCoinPass, t, Method.POST, object : HttpResponse<BaseModel>() {
         override fun onResponse(response: BaseModel?) {
            super.onResponse(response)
            if (response != null && response.retCode == 0) {
               toast("设置成功")
               finish()
            } else {
               toast(response?.retMsg)
            }
         }
      })
   }

   /**
    * With AndroidAutoSize, returning false here together with 812 from getSizeInDp scales the
    * layout by screen height against an 812 dp design.
    */
   override fun isBaseOnWidth(): Boolean {
      return false
   }

   override fun getSizeInDp(): Float {
      return 812f
   }
}
