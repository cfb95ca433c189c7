/*
 * Collects registration details for a test in six form fields, keyed by a book number passed in
 * the launching intent. On start, a GET to the user-info endpoint prefills the fields from a
 * StartModel when retCode is 0. The submit button checks each field in turn and posts them with
 * the same book number only if all six hold text. The birthday field is filled from a date picker
 * dialog rather than typed. A failed request in either direction shows the parsed message and
 * closes the screen, while a non-zero retCode only shows retMsg and leaves the form open.
 */
package elvivan.ai.ui.curriculum.task

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import cn.qqtheme.framework.picker.DatePicker
import cn.qqtheme.framework.util.ConvertUtils

import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.StartModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.StatusBarCompat

class StartTestActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        // Listeners are attached first, then the prefill request starts; its reply overwrites
        // whatever is already in the six fields.
        initview()
        GetSTARTTestUserInfo()

    }

    private fun initview() {
        val birthday_edt =  findViewById<TextView>(R.id.birthday_edt)
        // The birthday view is a TextView, so the date picker opened here is its only input path.
        birthday_edt.onClick {
            onYearMonthDayPicker()
        }

        val submit_btn =  findViewById<Button>(R.id.submit_btn)
        // Checks run in the order shown and stop at the first empty field with that field's own
        // toast, so one tap shows at most one message; views are looked up fresh on every tap.
        submit_btn.onClick {
            var china_name =  findViewById<EditText>(R.id.china_name)
            if (TextUtils.isEmpty(china_name.text.toString())){
                toast("请输入孩子的中文名")
                return@onClick
            }
            var en_name =  findViewById<EditText>(R.id.en_name)
            if (TextUtils.isEmpty(en_name.text.toString())){
                toast("请输入孩子的英文名")
                return@onClick
            }
            var grade_et =  findViewById<EditText>(R.id.grade_et)
            if (TextUtils.isEmpty(grade_et.text.toString())){
                toast("请输入孩子现在的年级")
                return@onClick
            }
            var birthday_edt = findViewById<TextView>(R.id.birthday_edt)
            if (TextUtils.isEmpty(birthday_edt.text.toString())){
                toast("请输入出生日月")
                return@onClick
            }
            var Original_edt =  findViewById<EditText>(R.id.Original_edt)
            if (TextUtils.isEmpty(Original_edt.text.toString())){
                toast("请输入孩子最近两个月阅读的英文书")
                return@onClick
            }
            var phone_view_edit =  findViewById<EditText>(R.id.phone_view_edit)
            if (TextUtils.isEmpty(phone_view_edit.text.toString())){
                toast("请输入手机号")
                return@onClick
            }
            // Reached only when all six fields hold text; whitespace-only text counts as filled,
            // since TextUtils.isEmpty checks only for null or zero length.
            SubmitBtn()
        }
    }

    /**
     * 获取STAR测试用户信息
     */
    fun  GetSTARTTestUserInfo(){
        // The book number from the intent is the only lookup key; StartTestNumberActivity sends
        // the same request to show the test credentials.
        val params: HashMap<String, Any> = HashMap()
        val bbokNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        params["bookNo"] =bbokNo
        params["note"] ="获取"
        HttpRequst.getInstall().go(
                HttpUrl.getSTARTTestUserInfo!!,
            params,
            Method.GET,
            object : HttpResponse<StartModel>() {
                override fun onResponse(response: StartModel?) {
                    super.onResponse(response)
                    // Only a non-null body with retCode 0 fills the form, each view getting the
                    // matching StartModel property and losing any text typed before the reply
                    // arrived.
                    if (response != null && response.retCode ==0) {
                        findViewById<EditText>(R.id.china_name).setText(response.name)
                        findViewById<EditText>(R.id.en_name).setText(response.enName)
                        findViewById<EditText>(R.id.grade_et).setText(response.grade)
                        findViewById<TextView>(R.id.birthday_edt).setText(response.birthdayStr)
                        findViewById<EditText>(R.id.Original_edt).setText(response.readBook)
                        findViewById<EditText>(R.id.phone_view_edit).setText(response.phoneStr)
                    } else {
                        toast(response?.retMsg)
                    }
                }

                // A transport or parse failure toasts the parse text and ends the activity, so the
                // form is never left open after a failed prefill.
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(parse)
                    finish()
                }
            })
    }

    /**
     * STAR测试用户信息登记
     */
    fun  SubmitBtn(){
        // Values are read again from the views rather than handed over by the click handler;
        // readBookFrom and readingTime are always sent as empty strings.
        val params: HashMap<String, Any> = HashMap()
        val bbokNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        params["bookNo"] =bbokNo
        params["name"] =findViewById<EditText>(R.id.china_name).text.toString()
        params["enName"] =findViewById<EditText>(R.id.en_name).text.toString()
        params["grade"] =findViewById<EditText>(R.id.grade_et).text.toString()
        params["birthdayStr"] =findViewById<TextView>(R.id.birthday_edt).text.toString()
        params["readBook"] =findViewById<EditText>(R.id.Original_edt).text.toString()
        params["readBookFrom"] =""
        params["readingTime"] =""
        params["phoneStr"] =findViewById<EditText>(R.id.phone_view_edit).text.toString()
        params["note"] ="提交"
        HttpRequst.getInstall().go(
                HttpUrl.sTARTTestUserInfoSet!!,
                params,
                Method.POST,
                object : HttpResponse<BaseModel>() {
                    override fun onResponse(response: BaseModel?) {
                        super.onResponse(response)
                        // On success the screen stays open behind a tips dialog showing retMsg and
                        // closes only when the dialog reports cancel.
                        if (response != null && response.retCode ==0) {
                            DialogUtils.getInstance().ShowTipsDialog(this@StartTestActivity,response.retMsg,object : DialogUtils.onShowTipsBack {
                                override fun onCancel(index: Int) {
                                    finish()
                                }
                            })

                        } else {
                            toast(response?.retMsg)
                        }
                    }

                    // Any failure of the submit closes the screen, discarding what was entered.
                    override fun onError(ex: Exception?, parse: String?) {
                        super.onError(ex, parse)
                        toast(parse)
                        finish()
                    }
                })
    }

    /**
     * Sets the title, the layout whose view ids every lookup in this class uses, and the status
     * bar colour.
     */
    override fun setParams() {
        initTitle()
        ContentLayoutId = R.layout.activity_start_test
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_228B22))
    }

    private fun initTitle() {
        title = "STAR测试信息登记"
        hideTopView = false
    }

    /**
     * Builds and shows a year-month-day picker limited to the configured start and end dates and
     * initially set to today.
     */
    fun onYearMonthDayPicker()  {
        val picker = DatePicker(this)
        picker.setCanceledOnTouchOutside(true)
        picker.setUseWeight(true)
        picker.setTopPadding(ConvertUtils.toPx(this, 10f))
        picker.setRangeEnd(2111, 1, 11)
        picker.setRangeStart(1800, 8, 29)
        val calendar =Calendar.getInstance()
        calendar.time =Date()
        // Calendar.MONTH is zero-based while the picker takes 1-based months, so on a day in March
        // the calendar gives 2 and the picker receives 3.
        picker.setSelectedItem(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DATE))
        picker.setResetWhileWheel(false)
        picker.setCycleDisable(true) //不循环
        // This later call replaces the true set above, so a tap outside the dialog does not
        // dismiss the picker.
        picker.setCanceledOnTouchOutside(false)
        picker.setDividerRatio(0f)
        picker.setShadowColor(Color.RED,40)
        picker.setCycleDisable(true)
        picker.setTextSize(28)
        picker.setCancelTextSize(24)
        picker.setSubmitTextSize(24)
        picker.setSize(resources.getDimension(R.dimen.qb_px_500).toInt(),resources.getDimension(R.dimen.qb_px_200).toInt())
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener {
            override fun onDatePicked(year: String, month: String, day: String) {
                // Joins the picked parts with hyphens, e.g. year "2015", month "03", day "08"
                // become "2015-03-08"; this text is what SubmitBtn sends as birthdayStr.
                findViewById<TextView>(R.id.birthday_edt).setText("$year-$month-$day")
            }
        })
        picker.show()
    }
}
