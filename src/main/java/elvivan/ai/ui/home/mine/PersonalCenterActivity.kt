/*
 * Edits the profile shown here: init wires the gender radios to swap the head icon, hooks the save
 * button to submit and loads the current values with a GET. Saving is a chain of two POSTs: submit
 * sends city, gender, birthday and names to updateKidInfo and, once that response arrives, calls
 * sumittwo, which sends full name, second phone and email to updateParentInfo and then closes the
 * screen. Every value is read from the views at send time, so what the user typed is what goes
 * out.
 */
package elvivan.ai.ui.home.mine

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.UserinforModel
import elvivan.ai.url.HttpUrl

class PersonalCenterActivity : BaseActivity(), CustomAdapt {

    override fun setParams() {
        hideBackView = false
        hideTopView = false
        title = "个人中心"
        ContentLayoutId = R.layout.activity_personal_center
    }

    override fun init(savedInstanceState: Bundle?) {

        // Checking either radio, by a tap or by the loaded gender, swaps the head icon; unchecking
        // does nothing.
        findViewById<RadioButton>(R.id.male_rad_btn).setOnCheckedChangeListener { _, b ->
            if (b) {
                findViewById<ImageView>(R.id.head_icon_view).setImageResource(R.mipmap.heard_icon)
            }
        }
        findViewById<RadioButton>(R.id.female_rad_btn).setOnCheckedChangeListener { _, b ->
            if (b) {
                findViewById<ImageView>(R.id.head_icon_view).setImageResource(R.mipmap.female_icon)
            }
        }
        findViewById<Button>(R.id.save_car_btn).onClick {

            submit()
        }
        getUserInfoData()
    }

    /**
     * 获取用户信息
     */
    fun getUserInfoData() {
        val map = HashMap<String, Any>()
        map["note"] = "取用户资料+家长信息(Auth)"
        // response is read with safe calls throughout, so a null body leaves the fields empty.
        HttpRequst.getInstall().go(HttpUrl.mp20GetUserInfo2, map, Method.GET, object : HttpResponse<UserinforModel>() {
            // Fills every field from the response, replacing whatever the user may already have
            // typed.
            override fun onResponse(response: UserinforModel?) {
                super.onResponse(response)

                findViewById<EditText>(R.id.tv_userName).setText(response?.userName)

                findViewById<EditText>(R.id.userEnName_tv).setText(response?.userEnName)

                findViewById<TextView>(R.id.birthday_tv_view).setText(response?.birthday)

                findViewById<TextView>(R.id.phone_view).setText(response?.phone)

                findViewById<EditText>(R.id.phone2_view).setText(response?.phone2)

                findViewById<EditText>(R.id.email_view).setText(response?.email)

                findViewById<EditText>(R.id.city_edit).setText(response?.city)

                findViewById<EditText>(R.id.full_name).setText(response?.paName)

                // Anything but "男", including a null response, checks the female radio; a change
                // fires the listener set in init, so the icon follows.
                if (response?.genderStr == "男") {
                    findViewById<RadioButton>(R.id.male_rad_btn).isChecked = true
                } else {
                    findViewById<RadioButton>(R.id.female_rad_btn).isChecked = true
                }
            }
        })
    }

    /**
     * 修改
     */
    fun submit() {
        // Only the five fields below go to updateKidInfo; full_name, phone2 and email go
        // separately in sumittwo, and phone_view is never sent.
        val parmas = HashMap<String, Any>()
        val city = findViewById<EditText>(R.id.city_edit)
        parmas["city"] = city.text.toString()
        if (findViewById<RadioButton>(R.id.male_rad_btn).isChecked) {
            parmas["gender"] = "1"//性别(1:男;0:女)
        } else {
            parmas["gender"] = "0"
        }
        parmas["birthday"] = findViewById<TextView>(R.id.birthday_tv_view).text.toString()
        parmas["userName"] = findViewById<EditText>(R.id.tv_userName).text.toString()
        parmas["userEnName"] = findViewById<EditText>(R.id.userEnName_tv).text.toString()

        HttpRequst.getInstall().go(HttpUrl.updateKidInfo, parmas, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                cancelLoading()
                if (response != null) {
                    if (response.retCode == 0) {
                        toast("更新成功")
                    }
                }
                // Runs whatever this result was, so the second group of fields is sent even when
                // the first update returned a non-zero retCode or a null body.
                sumittwo()
            }
        })
    }

    fun sumittwo() {
        val parmas = HashMap<String, Any>()
        parmas["paName"] = findViewById<EditText>(R.id.full_name).text.toString()
        parmas["phone2"] = findViewById<EditText>(R.id.phone2_view).text.toString()
        parmas["email"] = findViewById<EditText>(R.id.email_view).text.toString()

        HttpRequst.getInstall().go(HttpUrl.updateParentInfo, parmas, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                cancelLoading()
                if (response != null) {
                    if (response.retCode == 0) {
                        toast("更新成功")
                    }
                }
                // The screen closes after the second response whatever its retCode; with both at 0
                // the user sees two success toasts.
                finish()
            }
        })
    }

    /**
     * AutoSize scales this screen by height against an 812dp design height, as the other screens
     * here do.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }
}
