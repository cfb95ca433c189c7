/*
 * Receives the WeChat SDK callback intent, sorts the result by error code and response type, and
 * sends an authorization code to the app's backend either to log in or to bind WeChat to the
 * account. onCreate creates the IWXAPI and passes the launching intent to handleIntent with this
 * activity as the handler, which leads to onResp or onReq. The companion flag WXType, shared by
 * all instances, picks login (setcode) or binding (getUserBandWechat), and onDestroy resets it to
 * 0. The backend response handlers finish the activity. A second path calls WeChat's OAuth
 * endpoints directly, getAccessToken then getUserInfo, behind a progress dialog.
 */
package elvivan.ai.wxapi

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_COMM
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_USER_CANCEL
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import core.library.com.Utils.ActivityManager
import core.library.com.Utils.Cacher
import core.library.com.Utils.MessageUtils
import core.library.com.Utils.ToastUtil
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.io.IOException

import me.jessyan.autosize.internal.CustomAdapt

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.jetbrains.anko.startActivity
import org.json.JSONException
import org.json.JSONObject

import elvivan.ai.model.LoginMoel
import elvivan.ai.ui.home.HomeActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.SystemUtil

class WXEntryActivity : Activity(),IWXAPIEventHandler,CustomAdapt{
    /**
     * With isBaseOnWidth returning false, AndroidAutoSize treats this value as the design height
     * in dp, so the layout scales to the screen height.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    private var iwxapi: IWXAPI? = null

    /**
     * Created on first use; it cannot be cancelled, so it stays up until a callback dismisses it.
     * Only the getAccessToken chain shows it.
     */
    private val mProgressDialog: ProgressDialog by lazy {
        return@lazy object : ProgressDialog(this) {
            init {
                this.setProgressStyle(STYLE_SPINNER)
                this.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
                this.setTitle("提示")
                this.setMessage("登录中，请稍后")
            }
        }
    }
    companion object {
        //0：微信登录，其他：绑定微信
        var WXType = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        iwxapi = WXAPIFactory.createWXAPI(this,Configs.APP_ID,true)
        // The non-null assertion throws if the activity has no intent. handleIntent reports the
        // result through onResp on this handler.
        iwxapi?.handleIntent(this.intent!!,this)
    }

    override fun onResp(p0: BaseResp?) {
        // The non-null assertion throws if the SDK passes null.
        when(p0!!.errCode){
            ERR_OK -> {
                //用户同意
                if(p0.type== ConstantsAPI.COMMAND_SENDAUTH){//登录回调
                    // The cast makes p0 a smart-cast SendAuth.Resp, so the next line can read code
                    // without casting again.
                    Logger.e("登录code*********${(p0 as SendAuth.Resp).code}")
                    val authCode = p0.code
                    // A value of 0 sends the code to the login call. Any other value, for example
                    // 1, sends it to the binding call.
                    if(WXType == 0){
                        setcode(authCode)
                    }else{
                        getUserBandWechat(authCode)
                    }
                }else if (p0.type== ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){//分享回调
                    ToastUtil.showTextToas(this,"分享成功")
                    // A successful share shows a toast and closes the activity with no network
                    // call.
                    finish()
                }
            }
            ERR_COMM -> {

            }
            ERR_AUTH_DENIED -> {
                finish()
            }
            ERR_USER_CANCEL -> {
                finish()
            }
        }

    }
    /**
     * POSTs the code with a note, the local time, the system info and the device ID. deviceID is
     * left out when getDeviceId returns null. A retCode of 0 counts as success.
     */
    fun getUserBandWechat(code: String) {
        var params = HashMap<String, String>()
        params.put("note", "绑定微信")
        params.put("localTime", BaseUtil.getCurrentTime())
        val deviceId = BaseUtil.getDeviceId(this)
        if (deviceId != null) {
            params.put("deviceID", deviceId)
        }
        val deviceInfo = SystemUtil.getDeviceInfo(this)
        params.put("sysInfo", deviceInfo)
        params.put("CODE", code)


        HttpRequst.getInstall().go(
            HttpUrl.userBandWechat, params,
            Method.POST, object : HttpResponse<BaseModel>() {
                override fun onResponse(response: BaseModel?) {
                    super.onResponse(response)
                    if (response != null && response.getRetCode() == 0) {
                        // Posts a message on the "minfragment_refash" channel so that listeners
                        // can reload after a successful binding.
                        MessageUtils.getInstance("minfragment_refash").SendEcenBusMessage()
                        ToastUtil.showTextToas(this@WXEntryActivity, "绑定成功")
                    } else {
                        response?.getRetMsg()?.let { toast(this@WXEntryActivity, it) }
                    }
                    // Runs whether the binding succeeds or fails, so the screen never waits for a
                    // second result.
                    finish()
                }

            })
    }
    /**
     * Sends the code with a GET to getAccess_token, together with the device ID (only if it is
     * non-null), the local time and the system info. Success is a retCode of 0. Every other result
     * shows the server's retMsg.
     */
    fun setcode(code: String) {
        val params = HashMap<String, String>()
        params.put("CODE", code)
        val deviceId = BaseUtil.getDeviceId(this)
        if (deviceId != null) {
            params.put("deviceID", deviceId)
        }

        params["localTime"] = BaseUtil.getCurrentTime()
        val deviceInfo = SystemUtil.getDeviceInfo(this)
        params.put("sysInfo", deviceInfo)

        HttpRequst.getInstall().go(
            HttpUrl.getAccess_token!!, params,
            Method.GET, object : HttpResponse<LoginMoel>() {

                override fun onResponse(response: LoginMoel?) {
                    super.onResponse(response)
                    if (response != null && response.getRetCode() == 0) {
                        // The token, the whole model, the user number and intScreenAdjust are
                        // cached before HomeActivity starts.
                        Cacher.set(IntentParmsUtils.TOKEN_KEY, response.token)
                        Cacher.set(IntentParmsUtils.LOGINMOEL_KEY, response)
                        Cacher.set(IntentParmsUtils.Phone_KEY, response.getUserNo())
                        Cacher.set("intScreenAdjust", response.intScreenAdjust)
                        startActivity<HomeActivity>()
                        // Runs after startActivity, so the new HomeActivity has already been
                        // requested before the tracked activities are finished.
                        ActivityManager.getInstance().finishAllActivity()
                    } else if (response != null && response.getRetCode() == -6503) {
                        ToastUtil.showTextToas(this@WXEntryActivity, response.getRetMsg())
                    } else {
                        response?.getRetMsg()?.let { ToastUtil.showTextToas(this@WXEntryActivity, it) }
                    }
                    finish()
                }

                // A transport or parse failure also closes the activity, so it is not left open
                // with nothing on screen.
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    finish()
                }

            })
    }

    /**
     * WeChat-initiated requests to the app are ignored. Only responses are handled.
     */
    override fun onReq(p0: BaseReq?) {

    }

    /**
     * Shows the dialog, then fetches access_token and openid from WeChat's OAuth endpoint and
     * chains into getUserInfo. If either request fails, onFailure dismisses the dialog.
     */
    private fun getAccessToken(code:String ) {
        mProgressDialog.show()
        val loginUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + Configs.APP_ID +"&" +
                "secret="+Configs.APP_SERECET+"&" +
                "code="+code+"&" +
                "grant_type=authorization_code"

        val client = OkHttpClient()
        val request: Request = Request.Builder().url(loginUrl).get().build()
        val call = client.newCall(request)

        // enqueue runs the request asynchronously, and its callbacks arrive on an OkHttp thread,
        // not on the main thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mProgressDialog.dismiss()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                response.body()?.let {
                    val json = it.string()
                    var access = ""
                    var openid = ""
                    // If the body is not valid JSON or a key is missing, the exception is printed.
                    // access and openid keep their empty initial values, and getUserInfo is still
                    // called.
                    try {
                        val jsonObject = JSONObject(json)
                        access = jsonObject.getString("access_token")
                        openid = jsonObject.getString("openid")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    getUserInfo(access, openid)
                }
            }
        })
    }

    /**
     * Requests the user profile with the token and openid and passes the raw response body to
     * putStringSp under the key "responseInfo".
     */
    private fun getUserInfo(access: String, openid: String) {

        val getUserInfoUrl = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access +
                "&openid=" + openid

        val client = OkHttpClient()
        val request: Request = Request.Builder().url(getUserInfoUrl).get().build()
        val call = client.newCall(request)

        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mProgressDialog.dismiss()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // string() reads the body once. A null body skips storage, but the activity still
                // finishes.
                val responseInfo = response.body()?.string()
                responseInfo?.let {
                    Log.e("onResponse", "onResponse: $it")
                    putStringSp(this@WXEntryActivity, "responseInfo", it)
                }

                finish()
                mProgressDialog.dismiss()
            }
        })
    }


    /**
     * Resets the flag so that a later callback defaults to the login path unless WXType is set
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        WXType = 0
    }

}
