/*
 * Builds the home screen: a horizontal book list, a profile row, and buttons that open
 * SystemSettingActivity or UserInfoActivity. init issues five independent GET requests through the
 * HttpRequst singleton. Each request is answered by its own HttpResponse callback, which writes to
 * a field, a view, the adapter or the Cacher token store. Nothing here orders those responses
 * relative to each other. The profile is fetched from init and again on later resumes, gated by
 * iscontor.
 */
package elvivan.ai.ui

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import core.library.com.Utils.Cacher
import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_main.*

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.adapter.MainAiReadBookAdapter
import elvivan.ai.model.AiReadBookModel
import elvivan.ai.model.QrModel
import elvivan.ai.model.UserinforModel
import elvivan.ai.model.LoginMoel
import elvivan.ai.ui.userinfo.UserInfoActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.StatusBarCompat

class MainActivity : BaseActivity() {
    /**
     * Holds cfgValue of the first app_qrcode_buy config entry; stays null until that request
     * succeeds with a non-empty list.
     */
    var qrUrl: String? = null
    /**
     * False until the first onResume has run; later resumes see true and refresh the profile.
     */
    var iscontor = false
    private lateinit var adapter: MainAiReadBookAdapter

    override fun init(savedInstanceState: Bundle?) {
        // initview must come first because it assigns the lateinit adapter that initData's
        // callback fills; reading it earlier throws UninitializedPropertyAccessException.
        initview()
        Mp20ReadConfig2()
        refashToken()
        initData()
        getUserMessageNumber()
        getUserInfoData()
        //用户信息
        userinfo_layout.onClick {
            this.startActivity<UserInfoActivity>()
        }
    }

    fun Mp20ReadConfig2() {
        val hashMap = HashMap<String, Any?>()
        hashMap["note"] = "获取所有配置"
        hashMap["cfgIDStr"] = "app_qrcode_buy"
        // The !! throws NullPointerException if the config URL is null, before any request is
        // sent.
        HttpRequst.getInstall().go(HttpUrl.mp20ReadConfig2!!, hashMap, Method.GET, object : HttpResponse<QrModel>() {
            override fun onResponse(response: QrModel) {
                super.onResponse(response)
                // Only retCode 0 updates qrUrl; any other code toasts retMsg.
                if (response.retCode == 0) {
                    // 只取第一条配置作为二维码地址
                    response.data?.forEachIndexed { index, qrDataModel ->
                        if (index == 0) {
                            qrUrl = qrDataModel.cfgValue
                        }
                    }
                } else {
                    toast(response.retMsg)
                }
            }

            override fun onError(exception: Exception?, parse: String?) {
                super.onError(exception, parse)
                toast(exception?.message)
            }
        })
    }

    /**
     * 界面View
     */
    private fun initview() {
        adapter = MainAiReadBookAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rc_airReadBook.layoutManager = linearLayoutManager
        rc_airReadBook.adapter = adapter

        //设置界面
        seeting_btn_img.onClick {
            // The four buttons open the same SystemSettingActivity and differ only in the postion
            // extra: 3 here, 2 for messages, 1 for customer service, none for MyCourse.
            this.startActivity<SystemSettingActivity>("postion" to 3)
        }
        // 通知位置
        message_view.onClick {
            startActivity<SystemSettingActivity>("postion" to 2)
        }
        //咨询客服
        consultingService.onClick {
            startActivity<SystemSettingActivity>("postion" to 1)
        }
        //我的课程
        MyCourse.onClick {
            startActivity<SystemSettingActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume, so only later returns to the screen, such as coming back
        // from UserInfoActivity, re-request the name and avatar that init already asked for.
        if (iscontor) {
            getUserInfoData()
        }
        iscontor = true
    }

    override fun setParams() {
        ContentLayoutId = R.layout.activity_main
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.transparent))
    }

    /**
     * 请求首页数据
     */
    fun initData() {
        val hashMap = HashMap<String, Any?>()
        hashMap["type"] = "0"
        HttpRequst.getInstall().go(HttpUrl.aiReadBook, hashMap, Method.GET, object : HttpResponse<ArrayList<AiReadBookModel>?>() {
            override fun onResponse(baseModel: ArrayList<AiReadBookModel>?) {
                super.onResponse(baseModel)
                adapter.setNewData(baseModel)
            }
        })
    }

    /**
     * 获取用户消息数量
     */
    fun getUserMessageNumber() {
        val hashMap = HashMap<String, Any?>()
        hashMap["note"] = "用户消息数量"
        HttpRequst.getInstall().go(HttpUrl.mp20GetUserMessageNum, hashMap, Method.GET, object : HttpResponse<BaseModel?>() {
            override fun onResponse(baseModel: BaseModel?) {
                super.onResponse(baseModel)
            }
        })
    }

    /**
     * 获取用户资料
     */
    fun getUserInfoData() {
        val hashMap = HashMap<String, Any?>()
        hashMap["note"] = "取用户资料+家长信息(Auth)"
        HttpRequst.getInstall().go(HttpUrl.mp20GetUserInfo2, hashMap, Method.GET, object : HttpResponse<UserinforModel?>() {
            override fun onResponse(baseModel: UserinforModel?) {
                super.onResponse(baseModel)
                //用户名
                userName_tv.text = baseModel?.nickname
                //头像
                GlideUtils.loadCircleImage(this@MainActivity, baseModel?.headimgurl, imv_heard)
            }
        })
    }

    /**
     * 刷新token
     */
    fun refashToken() {
        val hashMap = HashMap<String, Any?>()
        // The cast to non-null String throws if nothing is cached under TOKEN_KEY, so a token must
        // already be stored before this runs.
        val token = Cacher.get(IntentParmsUtils.TOKEN_KEY) as String
        hashMap["token"] = token
        HttpRequst.getInstall().go(HttpUrl.refreshToken!!, hashMap, Method.GET, object : HttpResponse<LoginMoel?>() {
            override fun onResponse(baseModel: LoginMoel?) {
                super.onResponse(baseModel)
                // The cached token is overwritten even when the response is null, in which case
                // null is passed to Cacher.set.
                Cacher.set(IntentParmsUtils.TOKEN_KEY, baseModel?.response)
            }
        })
    }
}
