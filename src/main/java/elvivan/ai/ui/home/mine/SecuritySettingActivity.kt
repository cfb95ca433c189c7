/*
 * Shows a security settings screen with a logout action and a password entry. Logout first asks
 * for confirmation in a tips dialog, and only type 1 sends the logout request. A retCode of 0
 * clears Cacher, opens LoginActivity and finishes all activities tracked by ActivityManager. The
 * password entry passes this screen's "phoneNumber" extra on to SecuritySettingsActivity.
 */
package elvivan.ai.ui.home.mine

import android.os.Bundle

import core.library.com.Utils.ActivityManager
import core.library.com.Utils.Cacher
import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_security_setting.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.LoginActivity
import elvivan.ai.R
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.SystemUtil

class SecuritySettingActivity : BaseActivity(), CustomAdapt {
    override fun setParams() {

        hideTopView = false
        title = "安全设置"
        ContentLayoutId = R.layout.activity_security_setting
    }

    override fun init(savedInstanceState: Bundle?) {
        log_out.onClick {
            DialogUtils.getInstance().ShowTipsDialog(this, "确认退出吗？", object : DialogUtils.onShowTipsBack {
                override fun onCancel(type: Int) {
                    // Any type other than 1 simply closes the dialog without logging out.
                    if(type==1){
                        UserLogout()
                    }
                }

            })
        }
        password_carview.onClick {

            // The phone number is passed through unchanged; if this screen was started without it,
            // getStringExtra gives null.
            startActivity<SecuritySettingsActivity>("phoneNumber" to intent.getStringExtra("phoneNumber"))
        }
    }

    /**
     * With AutoSize, false means the layout adapts by height, against an 812 dp design height.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }
    //退出
    fun UserLogout(){
        val map = HashMap<String, Any>()
        map["note"] = "退出"
        map["localTime"] = BaseUtil.getCurrentTime()
        val strId = BaseUtil.getDeviceId(this)
        // deviceID is added only when an id is available, so the request body may lack that key.
        if (null != strId) {
            map["deviceID"] = strId
        }
        val strInfo = SystemUtil.getDeviceInfo(this)
        map["sysInfo"] = strInfo
        // The POST body carries note, localTime, sysInfo and, when present, deviceID.
        HttpRequst.getInstall().go(HttpUrl.userLogout!!, map, Method.POST, object : HttpResponse<BaseModel>(){
            override fun onResponse(response: BaseModel) {
                super.onResponse(response)
                // On success the cache is cleared first, then the login screen is started and
                // every tracked activity is finished. On any other code the user stays on this
                // screen and only retMsg is shown.
                if (response.retCode == 0) {
                    Cacher.clear();
                    startActivity<LoginActivity>()
                    ActivityManager.getInstance().finishAllActivity();
                } else {
                    toast(response.retMsg)
                }
            }
            // A failed request only shows the exception message, and no cached data is cleared.
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
            }
        })
    }
}
