/*
 * Shows and edits a child's profile (name, English name, card number, nickname, avatar, gender,
 * birthday) and binds or unbinds WeChat. setUpView loads the profile over HTTP and fills the
 * views, then wires the listeners. Touching a name field or a picker row reveals the save area;
 * saving posts the edited values and reloads the profile. Unbinding also reloads it, and the
 * button label it sets decides what the next tap on that button does. The gender picker is cached
 * in doublespeed, while a new date picker is built on each tap.
 */
package elvivan.ai.ui.fragment.userinfo

import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.picker.SinglePicker
import cn.qqtheme.framework.util.ConvertUtils

import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseFragment
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.fragment_personal_information.view.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.UserinforModel
import elvivan.ai.ui.userinfo.UserInfoActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.SystemUtil
import elvivan.ai.wxapi.WXEntryActivity

/*-----------------------------
 *Description:获取个人资科fragment
-------------------------------*/
class PersonalInformationFragment(heard: ImageView?) : BaseFragment() {

    /**
     * Avatar view outside this fragment that also gets the loaded head image; it is null when the
     * no-argument constructor is used.
     */
    var heardone = heard

    /**
     * Layout that contentView is inflated from.
     */
    override fun setParams(): Int = R.layout.fragment_personal_information

    // The system recreates a restored fragment through this one; it has no header to update.
    constructor() : this(null) {

    }

    /**
     * Data is requested before the listeners are wired; the reply comes back later through the
     * callback and fills the views.
     */
    override fun setUpView() {
        getUserInfoData()
        initview()
    }

    /**
     * Listeners only; the values they read come from getUserInfoData.
     */
    private fun initview() {
        contentView.unbanduser_wchart.onClick {
            // The label set by getUserInfoData picks the branch: "解绑微信" means an account is bound,
            // so ask before unbinding; any other label starts binding.
            if (contentView.unbanduser_wchart.text.toString() == "解绑微信") {
                DialogUtils.getInstance().ShowTipsDialog(activity, "您确定要解绑此微信吗?", object : DialogUtils.onShowTipsBack {
                    override fun onCancel(it: Int) {
                        // The dialog reports the choice as an int, and only 1 goes on to unbind.
                        if (it == 1) {
                            getUserUnBandWechat()
                        }
                    }
                })
            } else {
                // Mode flag read by WXEntryActivity, set before login starts; the host must be
                // UserInfoActivity or the casts below throw.
                WXEntryActivity.WXType = 1
                (activity as UserInfoActivity).WeCharLogin()
                (activity as UserInfoActivity).finish()
            }
        }
        // Sends the displayed text as the saved values.
        contentView.save_btn.onClick {
            val birthday = (view!!.birthday_tv as TextView).text.toString()
            // Label-to-code map, the reverse of the one in getUserInfoData: "男" gives "2", "女"
            // gives "1", and any other text, such as "保密", gives "3".
            val gender = if (contentView.gender_tv.text.toString() == "男") "2" else if (contentView.gender_tv.text.toString() == "女") "1" else "3"
            val userEnName = contentView.userEnName_tv.text.toString()
            val userName = contentView.tv_userName.text.toString()
            getUpdateKidInfo(birthday, gender, userEnName, userName)
        }

        // Listener shared by both name fields; gaining focus shows the save area, and losing it
        // does nothing.
        val focation1: View.OnFocusChangeListener = View.OnFocusChangeListener { p0, hasFocuse ->
            if (hasFocuse) {
                setShowview()
            }

        }
        contentView.userEnName_tv.onFocusChangeListener = focation1
        contentView.tv_userName.onFocusChangeListener = focation1
        // The gender and birthday rows show the save area first, so a value picked in a dialog can
        // be saved.
        contentView.gender_ll.onClick {
            setShowview()
            ChooseFemaleMale()
        }
        contentView.birthday_ll.onClick {
            setShowview()
            onYearMonthDayPicker()
        }
    }


    /**修改ui*/
    fun setShowview() {
        // getUpdateKidInfo undoes these two changes after a successful save.
        contentView.tips_tv.visibility = View.GONE
        contentView.save_ll.visibility = View.VISIBLE
    }

    fun getUserInfoData() {
        val map = hashMapOf<String, Any>()
        map.put("note", "取用户资料+家长信息(Auth)")
        // The note entry is sent along with the request.
        HttpRequst.getInstall().go(HttpUrl.mp20GetUserInfo2, map, Method.GET, object : HttpResponse<UserinforModel>() {
            override fun onResponse(response: UserinforModel?) {
                // nickname fills both the editable name and the read-only nickname.
                super.onResponse(response)
                // 孩子姓名
                contentView.tv_userName.setText(response?.nickname!!)
                //孩子英文名
                contentView.userEnName_tv.setText(response?.userEnName!!)
                // 卡号
                contentView.userNo_tv.text = response?.userNo!!
                // 昵称
                contentView.nikename_tv.text = response?.nickname!!

                GlideUtils.loadCircleImage(activity, response?.headimgurl, contentView.heard_image_view)

                // Same URL, also loaded into the outer header view passed to the constructor.
                GlideUtils.loadCircleImage(activity, response?.headimgurl, heardone)
                // mpNo above 0 counts as bound. For example, 3 gives the unbind label, and 0 gives
                // the bind label plus a hint.
                if (response!!.mpNo!! > 0) {
                    contentView.unbanduser_wchart.text = "解绑微信"
                } else {
                    (view!!.nikename_tv as TextView).hint = "可绑定/解绑"
                    contentView.unbanduser_wchart.text = "绑定微信"
                }
                // Server codes "2" and "1" become labels; any other code shows "保密".
                if (response.gender.equals("2")) {
                    contentView.gender_tv.setText("男")
                } else if (response.gender.equals("1")) {
                    contentView.gender_tv.setText("女")
                } else {
                    contentView.gender_tv.setText("保密")
                }
                contentView.birthday_tv.setText(response.birthday)
            }
        })
    }

    /**解绑微信*/
    fun getUserUnBandWechat() {
        val map = hashMapOf<String, Any>()
        map.put("note", "解绑微信")
        // Time, device ID (only when it is not null) and system info go with the unbind request.
        map.put("localTime", BaseUtil.getCurrentTime())
        val deviceId = BaseUtil.getDeviceId(activity!!)
        if (deviceId != null)
            map.put("deviceID", deviceId)
        val sysInfo = SystemUtil.getDeviceInfo(activity)
        map.put("sysInfo", sysInfo)
        HttpRequst.getInstall().go(HttpUrl.userUnBandWechat, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                // retCode 0 means success; reloading then flips the button label to "绑定微信". On
                // failure, the server message is shown, and it may be null if there was no
                // response.
                if (response != null && response!!.retCode == 0) {
                    toast("解绑成功")
                    getUserInfoData()
                } else
                    toast(response?.retMsg)

            }
        })
    }

    /**修改个人信息*/
    fun getUpdateKidInfo(birthday: String, gender: String, userEnName: String, userName: String) {
        // The loading view is closed at the start of the callback, whether or not the save worked.
        showLoading()
        val map = hashMapOf<String, Any>()
        map.put("note", "更新修改资料")
        map.put("birthday", birthday)
        map.put("gender", gender)
        map.put("userEnName", userEnName)
        map.put("userName", userName)
        HttpRequst.getInstall().go(HttpUrl.updateKidInfo, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                cancelLoading()
                // On success, the tips come back, the save area is hidden and focus leaves both
                // name fields, so the next focus shows the save area again; then the saved values
                // are reloaded.
                if (response != null && response!!.retCode == 0) {
                    (contentView.tips_tv as TextView).visibility = View.VISIBLE
                    (contentView.save_ll as LinearLayout).visibility = View.GONE
                    (contentView.tv_userName as EditText).clearFocus()
                    (contentView.userEnName_tv as EditText).clearFocus()

                    getUserInfoData()
                } else
                    toast(response?.retMsg)
            }
        })

    }

    /**选择性别*/
    fun ChooseFemaleMale() {
        // The list is rebuilt on every call but is only passed in when the picker is first
        // created.
        val strname: ArrayList<String> = arrayListOf()
        strname.add("女")
        strname.add("男")
        strname.add("保密")
        // Created once and kept in doublespeed; the settings below are applied again on each call.
        if (doublespeed == null) {
            doublespeed = SinglePicker<String>(activity, strname)
        }
        doublespeed!!.setCycleDisable(true)
        doublespeed!!.setCanceledOnTouchOutside(false)
        doublespeed!!.setDividerRatio(0f)// 分割线不适用
        doublespeed!!.setShadowColor(Color.RED, 40)
        doublespeed!!.setCycleDisable(true) //循环禁用
        doublespeed!!.setTextSize(28)
        doublespeed!!.setCancelTextSize(24)
        doublespeed!!.setSubmitTextSize(24)
        doublespeed!!.setSize(resources.getDimension(R.dimen.qb_px_500).toInt(), resources.getDimension(R.dimen.qb_px_200).toInt())
        // The picked label goes straight into gender_tv; it uses the same three labels that the
        // save handler maps to codes.
        doublespeed!!.setOnItemPickListener(object : SinglePicker.OnItemPickListener<String> {
            override fun onItemPicked(index: Int, data: String) {
                (view!!.gender_tv as TextView).text = data
            }

        })
        doublespeed!!.show()
    }

    /** 时间选择器*/
    fun onYearMonthDayPicker() {
        // A new picker on each call, so the start point is always today, not the last choice.
        val picker = DatePicker(activity)

        picker.setCanceledOnTouchOutside(true)
        picker.setUseWeight(true)
        picker.setTopPadding(ConvertUtils.toPx(activity, 10f))
        // Selectable dates run from 1800-8-29 to 2111-1-11.
        picker.setRangeEnd(2111, 1, 11)
        picker.setRangeStart(1800, 8, 29)
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Starts on today's date, taken from the device calendar.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE))
        picker.setResetWhileWheel(false)
        picker.setCycleDisable(true)//设置禁用
        picker.setCanceledOnTouchOutside(false)
        picker.setDividerRatio(0f)// 分割线不适用
        picker.setShadowColor(Color.RED, 40)
        picker.setCycleDisable(true) //循环禁用
        picker.setTextSize(28)
        picker.setCancelTextSize(24)
        picker.setSubmitTextSize(24)
        picker.setSize(resources.getDimension(R.dimen.qb_px_500).toInt(), resources.getDimension(R.dimen.qb_px_200).toInt())
        // The parts are joined with hyphens as the library gives them, e.g. "2010", "03", "07"
        // gives "2010-03-07"; this text is then sent as birthday on save.
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
            override fun onDatePicked(year: String, month: String, day: String) {
                (view!!.birthday_tv as TextView).setText(year + "-" + month + "-" + day)
            }
        })
        picker.show()
    }

    /**
     * Cached gender picker, created on the first call to ChooseFemaleMale.
     */
    private var doublespeed: SinglePicker<String>? = null
}
