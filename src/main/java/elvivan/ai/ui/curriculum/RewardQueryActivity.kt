/*
 * Shows a share-reward screen for the current month and the two months before it, with a share
 * card and an order-query card for each month. init first fires getMp20ReadItemV2, whose callback
 * stores verifyNo. It then labels the three month blocks and fills each activity-date line with a
 * range from day 1 to the day given by getMonthLastDay. Finally it wires the share cards to
 * SharActivity and the search cards to SharQueryActivity. The search cards pass the order-date
 * bounds, verifyNo, month and the date text, so they depend on verifyNo having arrived.
 */
package elvivan.ai.ui.curriculum

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.Calendar
import java.util.Date

import me.jessyan.autosize.internal.CancelAdapt

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.Mp20ReadItemV2Model
import elvivan.ai.ui.curriculum.task.SharActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils

@SuppressLint("Registered")
class RewardQueryActivity : BaseActivity(), CancelAdapt {
    /**
     * Written only by the getMp20ReadItemV2 callback and only when retCode is 0, so an error reply
     * or a failed request also leaves it null and the search cards stay inert.
     */
    var verifyNo: String? = null

    override fun setParams() {
        title = "奖励查询"
        hideTopView = false
        ContentLayoutId = R.layout.activity_reward_query
    }

    /**
     * The network fetch starts first, but verifyNo stays null until it returns, so a query card
     * tapped before then does nothing.
     */
    override fun init(savedInstanceState: Bundle?) {
        getMp20ReadItemV2()
        var date = Date()
        // Date.month is zero-based, so adding 1 gives 1 for January through 12 for December; this
        // value drives every label and extra below.
        var month = date.month + 1
        var titlr = findViewById<TextView>(R.id.month_title)
        titlr.text = "${month}月分享有奖活动"
        // Hide the earlier-month blocks that would fall before January
        if (month == 1) {
            var monthOne = findViewById<LinearLayout>(R.id.month_one_layout)
            monthOne.visibility = View.GONE
            var monthTwo = findViewById<LinearLayout>(R.id.month_two_layout)
            monthTwo.visibility = View.GONE
        }
        // In February only the block two months back is hidden, because the block one month back,
        // January, is still a real month.
        if (month == 2) {
            var monthOne = findViewById<LinearLayout>(R.id.month_one_layout)
            monthOne.visibility = View.VISIBLE
            var monthTwo = findViewById<LinearLayout>(R.id.month_two_layout)
            monthTwo.visibility = View.GONE
        }
        // These titles are filled even for blocks hidden above; for month 5 they read 4 and 3.
        var monthTitleOne = findViewById<TextView>(R.id.month_title_one)
        monthTitleOne.text = "${month - 1}月分享有奖活动"
        var monthTitleTwo = findViewById<TextView>(R.id.month_title_two)
        monthTitleTwo.text = "${month - 2}月分享有奖活动"
        var activityDateOne = findViewById<TextView>(R.id.activity_date_one)
        // For month 4, getMonthLastDay(getYear(), 4) returns 30, so the range runs from day 1 to
        // day 30 of month 4.
        activityDateOne.text = "活动日期：${month}月1日至${month}月${getMonthLastDay(getYear(), month)}日"
        var activityDateTwo = findViewById<TextView>(R.id.activity_date_two)
        activityDateTwo.text = "活动日期：${month - 1}月1日至${month - 1}月${getMonthLastDay(getYear(), month - 1)}日"
        var activityDateThree = findViewById<TextView>(R.id.activity_date_three)
        activityDateThree.text = "活动日期：${month - 2}月1日至${month - 2}月${getMonthLastDay(getYear(), month - 2)}日"
        var share_1Layout = findViewById<CardView>(R.id.month_1layout)
        // The three share cards send month, month - 1 and month - 2 respectively as the month
        // extra.
        share_1Layout.onClick {
            startActivity<SharActivity>(IntentParmsUtils.TITLE_KEY to "分享有奖", "month" to month)
        }
        var share_2Layout = findViewById<CardView>(R.id.month_2layout)
        share_2Layout.onClick {
            startActivity<SharActivity>(IntentParmsUtils.TITLE_KEY to "分享有奖", "month" to month - 1)
        }
        var share_3layout = findViewById<CardView>(R.id.month_3layout)
        share_3layout.onClick {
            startActivity<SharActivity>(IntentParmsUtils.TITLE_KEY to "分享有奖", "month" to month - 2)
        }
        var serarch_1 = findViewById<CardView>(R.id.serarch_1)
        serarch_1.onClick {
            // For month 4 this sends min_orderDate as <year>-4-1 and max_orderDate ending in 4-30,
            // both using getYear. activityTime reuses the label text set above.
            startActivity<SharQueryActivity>("min_orderDate" to getYear().toString() + "-" + month + "-" + 1, "verifyNo" to (verifyNo ?: return@onClick), "month" to month, "activityTime" to activityDateOne.text.toString(), "max_orderDate" to " " + getYear() + "-" + month + "-" + getMonthLastDay(getYear(), month))
        }
        var serarch_2 = findViewById<CardView>(R.id.serarch_2)
        serarch_2.onClick {
            startActivity<SharQueryActivity>("min_orderDate" to getYear().toString() + "-" + (month - 1) + "-" + 1, "verifyNo" to (verifyNo ?: return@onClick), "month" to month - 1, "activityTime" to activityDateTwo.text.toString(), "max_orderDate" to " " + getYear() + "-" + (month - 1) + "-" + getMonthLastDay(getYear(), month - 1))
        }
        var serarch_3 = findViewById<CardView>(R.id.serarch_3)
        serarch_3.onClick {
            startActivity<SharQueryActivity>("min_orderDate" to getYear().toString() + "-" + (month - 2) + "-" + 1, "verifyNo" to (verifyNo ?: return@onClick), "activityTime" to activityDateThree.text.toString(), "month" to month - 2, "max_orderDate" to getYear().toString() + "-" + (month - 2) + "-" + getMonthLastDay(getYear(), month - 2))
        }
    }

    /**
     * Requests the item record with a fixed bookNo and chapterNo and the itemNo from the launching
     * intent (-1 when absent), as a GET through the shared HttpRequst instance; the reply arrives
     * in the callbacks below.
     */
    fun getMp20ReadItemV2() {
        var map: MutableMap<String, Any> = HashMap<String, Any>()
        map.put("bookNo", 4)
        map.put("chapterNo", 503)
        map.put("itemNo", this!!.intent.getIntExtra("itemNo", -1))
        HttpRequst.getInstall().go(HttpUrl.mp20UserGetItemV2!!, map, Method.GET, object : HttpResponse<Mp20ReadItemV2Model>() {
            override fun onResponse(response: Mp20ReadItemV2Model?) {
                super.onResponse(response)
                if (response != null) {
                    if (response.retCode == 0) {
                        verifyNo = response.verifyNo
                    }
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                // Failures only show the exception message; verifyNo keeps its previous value.
                toast(ex?.message)
            }

        })
    }

    /**
     * Reads the current calendar year on every call; init uses it for all three months' dates,
     * including the earlier ones.
     */
    fun getYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    /**
     * Returns the number of days in the given 1-based month of the given year, or 0 if Calendar
     * throws.
     */
    fun getMonthLastDay(year: Int, month: Int): Int {
        try {
            var c = Calendar.getInstance()
            c.set(Calendar.YEAR, year)
            // Calendar.MONTH is zero-based, hence month - 1.
            c.set(Calendar.MONTH, month - 1)
            c.set(Calendar.DATE, 1);//把日期设置为当月第一天
            // roll changes only the day field and wraps within the month, so stepping -1 from day
            // 1 lands on the last day without changing the month; for month 4 the result is 30.
            c.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
            return c.get(Calendar.DATE)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }
}
