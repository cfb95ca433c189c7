/*
 * Drives the "mine" tab. Card clicks open the shopping, personal center, purchased goods,
 * logistics, level test, security, test report and interstellar screens, or toggle WeChat binding.
 * Setup starts three GET requests whose callbacks fill the header views. getUserInfoData and
 * getUserWaMoney both write phone_number_view, so the later response wins. The binding label that
 * getUserInfoData writes is the only state the binding card's click handler reads. The event-bus
 * key "minfragment_refash" and a successful unbind both rerun getUserInfoData. Logout posts device
 * details and, on success, clears the cache and returns to login.
 */
package elvivan.ai.ui.home.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import core.library.com.Utils.ActivityManager
import core.library.com.Utils.Cacher
import core.library.com.Utils.GlideUtils
import core.library.com.Utils.MessageUtils
import core.library.com.base.BaseFragment
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.LoginActivity
import elvivan.ai.R
import elvivan.ai.model.GetUserCoinInfoModel
import elvivan.ai.model.MyAchievementsMoel
import elvivan.ai.model.UserinforModel
import elvivan.ai.ui.home.HomeActivity
import elvivan.ai.ui.home.LevelTestActivity
import elvivan.ai.ui.home.mine.InterstellarDreamActivity
import elvivan.ai.ui.home.mine.LogisticsDetialActivity
import elvivan.ai.ui.home.mine.PersonalCenterActivity
import elvivan.ai.ui.home.mine.PurchasedActivity
import elvivan.ai.ui.home.mine.SecuritySettingActivity
import elvivan.ai.ui.home.mine.ShoppingMallActivity
import elvivan.ai.ui.home.mine.TestReportActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.SystemUtil
import elvivan.ai.wxapi.WXEntryActivity

class MineFragment : BaseFragment() {

    /**
     * Returns the layout that becomes contentView and sets registeredEvenBus, the flag paired with
     * the EvenBusMessage override below.
     */
    override fun setParams(): Int {
        registeredEvenBus = true
        return R.layout.fragment_mine
    }

    override fun EvenBusMessage(result: MessageUtils?) {
        super.EvenBusMessage(result)
        // Only the key "minfragment_refash" does anything: a null message or any other key lands
        // in the empty branch.
        when (result?.meskey) {
            "minfragment_refash" -> {
                getUserInfoData() //获取用户的基本信息
            }
            else -> {
            }
        }
    }

    override fun setUpView() {
        contentView.findViewById<CardView>(R.id.shopp_carview).onClick {
            activity!!.startActivity<ShoppingMallActivity> ()
        }
        contentView.findViewById<CardView>(R.id.shopp_carview_one).onClick {
            activity!!.startActivity<ShoppingMallActivity> ()
        }

        contentView.findViewById<CardView>(R.id.personal_cardivew).onClick {
            activity!!.startActivity<PersonalCenterActivity> ()
        }

        //已购商品
        contentView.findViewById<CardView>(R.id.bought_car_view)!!.onClick {
            activity!!.startActivity<PurchasedActivity> ()
        }

        //物流跟踪
        contentView.findViewById<CardView>(R.id.mine_express_delivery)!!.onClick {
            activity!!.startActivity<LogisticsDetialActivity> ()
        }

        //入门测试
        contentView.findViewById<CardView>(R.id.Level_test)!!.onClick {
            activity?.startActivity<LevelTestActivity> ()
        }
        //安全设置
        contentView.findViewById<CardView>(R.id.Security_Settings).onClick {
            // Passes whatever phone_number_view currently shows: the nickname, the userNo, or the
            // layout default if neither request has answered yet.
            activity?.startActivity<SecuritySettingActivity> ("phoneNumber" to contentView.findViewById<TextView>(R.id.phone_number_view).text.toString())
        }
        //测试报告
        contentView.findViewById<CardView>(R.id.test_report).onClick {
            activity?.startActivity<TestReportActivity> ()
        }
        //星际梦想跳转
        contentView.findViewById<CardView>(R.id.intersllar_car).onClick {
            activity?.startActivity<InterstellarDreamActivity> ()
        }
        //微信绑定解绑 解绑状态实行
        contentView.findViewById<CardView>(R.id.binding_carview).onClick {
            // The branch is chosen from the label text that getUserInfoData sets: "解绑" means the
            // account is bound and the tap asks to unbind; any other text, including the layout
            // default before the request returns, starts binding.
            if (contentView.findViewById<TextView>(R.id.binding_tv).text.toString() == "解绑") {
                DialogUtils.getInstance().ShowTipsDialog(activity, "您确定要解绑此微信吗?", object : DialogUtils.onShowTipsBack {
                    override fun onCancel(type: Int) {
                        // Only dialog callback type 1 sends the unbind request; other types close
                        // without action.
                        if (type == 1) {
                            getUserUnBandWechat()

                        }
                    }
                })
            } else {
                //微信绑定
                WXEntryActivity.WXType = 1 //回调标示
                // WXType is set before the login call so it is in place when WXEntryActivity
                // handles the result; the cast requires the host to be a HomeActivity and throws
                // otherwise.
                var activitycontenet = activity as HomeActivity
                activitycontenet.WeCharLogin()
            }
        }

        contentView.findViewById<CardView>(R.id.mine_view).onClick {
            //我的 ： 不跳转
            var content = activity as HomeActivity
            content.selectPage()
        }

        // context!! assumes the fragment is attached when setUpView runs.
        contentView.findViewById<TextView>(R.id.version_tv).text = "版本号：" + BaseUtil.getVerName(context!!)
        // The three requests run independently; none waits on another.
        GetUserCoinInfo() //基本信息
        getUserWaMoney()//用户账号
        getUserInfoData() //获取用户信息

    }


    /**
     * 基本信息
     */
    fun GetUserCoinInfo() {

        var map = HashMap<String, Any>()

        var deviceInfo = SystemUtil.getDeviceInfo(requireActivity())

        map["sysInfo"] = deviceInfo
        // The GET carries only the device info string under "sysInfo".
        HttpRequst.getInstall().go(HttpUrl.getUserCoinInfo!!, map, Method.GET, object : HttpResponse<GetUserCoinInfoModel>() {
            override fun onResponse(response: GetUserCoinInfoModel) {
                super.onResponse(response)

                if (response.retCode==0){
                    // The whole response is cached under USERINFO before any view is touched, so
                    // the cache fills even if a later line in this block fails.
                    Cacher.set(IntentParmsUtils.USERINFO,response)
                    contentView.findViewById<TextView>(R.id.userInfo_tv).text = response.userInfo
                    contentView.findViewById<TextView>(R.id.statgeNotice_tv).text = response.statgeNotice
                    contentView.findViewById<TextView>(R.id.Wa_currency).text = response.coin
                    GlideUtils.loadCircleImage(activity!!,response.avatarUrl,contentView.findViewById(R.id.heard_voew))


                    //按星星数设置等级图标
                    if (response.starNum!!<=30){
                        // starNum picks the icon tier and stageNum picks how many icons are added.
                        // For example, starNum 40 with stageNum 3 adds three huang_star images. A
                        // stageNum of 0 makes 1..0 empty, so no icon is added, and a negative
                        // starNum falls into this first tier.
                        for (i in 1..response.stageNum!!){
                            var img=ImageView(mContext)
                            img.setBackgroundResource(R.mipmap.hui_sta)
                            contentView.findViewById<LinearLayout>(R.id.image_view_ll).addView(img)
                        }
                    }else if (response.starNum!! in 31..150){
                        for (i in 1..response.stageNum!!){
                            var img=ImageView(mContext)
                            img.setBackgroundResource(R.mipmap.huang_star)
                            contentView.findViewById<LinearLayout>(R.id.image_view_ll).addView(img)
                        }
                    }else if (response.starNum!! in 151..750){
                        for (i in 1..response.stageNum!!){
                            var img=ImageView(mContext)
                            img.setBackgroundResource(R.mipmap.hui_jiangbei)
                            contentView.findViewById<LinearLayout>(R.id.image_view_ll).addView(img)
                        }

                    }else if (response.starNum!! >=751){
                        for (i in 1..response.stageNum!!){
                            var img=ImageView(mContext)
                            img.setBackgroundResource(R.mipmap.huang_jiangbei)
                            contentView.findViewById<LinearLayout>(R.id.image_view_ll).addView(img)
                        }

                    }


                }else{
                    // A non-zero retCode shows the server's retMsg and leaves every view
                    // unchanged.
                    toast(response.retMsg)
                }


            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                // Network or parse failures show only the exception message, which can be null.
                toast(ex?.message)

            }
        })

    }

    /**
     * 获取用户信息
     */
    fun getUserInfoData() {

        var map = HashMap<String, Any>()
        // The request sends only a descriptive "note" field and no user identifier.
        map.put("note", "取用户资料+家长信息(Auth)")


        HttpRequst.getInstall().go(HttpUrl.mp20GetUserInfo2, map, Method.GET, object : HttpResponse<UserinforModel>() {
            override fun onResponse(response: UserinforModel?) {
                super.onResponse(response)

                // The nickname goes into the view labelled as a phone number, and it overwrites
                // any userNo already shown there.
                contentView.findViewById<TextView>(R.id.phone_number_view).text = response?.nickname
                // A null response or null mpNo is treated as not bound.
                val mpNo = response?.mpNo
                // For example, mpNo 5 shows "解绑", while mpNo 0 or a negative value shows "绑定".
                if (mpNo != null && mpNo > 0) {
                    contentView.findViewById<TextView>(R.id.binding_tv).text = "解绑"
                } else {
                    contentView.findViewById<TextView>(R.id.binding_tv).text = "绑定"
                }

            }

        })
    }

    /**
     * 获取w币
     */
    fun getUserWaMoney() {

        var map = HashMap<String, Any>()
        map.put("note", "获取w币")
        HttpRequst.getInstall().go(HttpUrl.getUserWaMoney, map, Method.GET, object : HttpResponse<MyAchievementsMoel>() {
            override fun onResponse(response: MyAchievementsMoel?) {
                super.onResponse(response)
                if (response != null) {
                    if (response.retCode == 0) {
                        // The userNo is written only when the response is present and its retCode
                        // is 0; otherwise the view keeps its previous text.
                        contentView.findViewById<TextView>(R.id.phone_number_view).text = response.userNo
                    }
                }


            }

        })
    }

    /**
     * 退出登录
     */
    fun UserLogout() {

        var map = HashMap<String, Any>()
        map["note"] = "退出"
        map["localTime"] = BaseUtil.getCurrentTime()
        var deviceId = BaseUtil.getDeviceId(requireActivity())
        // deviceID is left out of the map entirely when the device id is null, rather than being
        // sent empty.
        if (deviceId != null) {
            map["deviceID"] = deviceId
        }
        var deviceInfo = SystemUtil.getDeviceInfo(requireActivity())
        map["sysInfo"] = deviceInfo


        // Logout uses POST, unlike the three GET reads above.
        HttpRequst.getInstall().go(HttpUrl.userLogout!!, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel) {
                super.onResponse(response)
                if (response.retCode == 0) {
                    // On success the order is: clear the cache, launch LoginActivity from the
                    // current activity, then have the activity manager finish every tracked
                    // activity. A failed logout leaves the cache and the screens untouched.
                    Cacher.clear() //清空缓存
                    activity!!.startActivity<LoginActivity> ()
                    ActivityManager.getInstance().finishAllActivity()

                } else {
                    toast(response.retMsg)
                }


            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)

            }
        })
    }

    /**
     * 解绑微信
     */
    fun getUserUnBandWechat() {

        var map = HashMap<String, Any>()
        map["note"] = "解绑微信"
        map["localTime"] = BaseUtil.getCurrentTime()
        var deviceId = BaseUtil.getDeviceId(requireActivity())
        if (deviceId != null) {
            map["deviceID"] = deviceId
        }
        // Builds the same device fields as UserLogout, but reads device info from the nullable
        // activity instead of requireActivity.
        var deviceInfo = SystemUtil.getDeviceInfo(activity)
        map["sysInfo"] = deviceInfo

        HttpRequst.getInstall().go(HttpUrl.userUnBandWechat, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                // A null response or a non-zero retCode both fall to the else branch, where retMsg
                // may be null.
                if (response != null && response.retCode == 0) {
                    toast("解绑成功")
                    //刷新
                    getUserInfoData()

                } else {
                    toast(response?.retMsg)
                }
            }

        })

    }

}
