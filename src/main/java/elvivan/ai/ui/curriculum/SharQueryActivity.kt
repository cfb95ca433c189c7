/*
 * Lists the orders linked to one share-reward month and shows their fan count. It expects the
 * extras sent by RewardQueryActivity's search cards: min_orderDate, max_orderDate, verifyNo, month
 * and activityTime. init attaches a SharQueryAdapter to content_list before calling
 * ReadUserFansOrder, so the response callback has a list to fill. On a retCode of 0 the callback
 * writes fans_userNum and replaces the adapter's rows with the returned items.
 */
package elvivan.ai.ui.curriculum

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_shar_query.*

import me.jessyan.autosize.internal.CancelAdapt

import elvivan.ai.R
import elvivan.ai.model.ReadUserFansOrderData
import elvivan.ai.model.ReadUserFansOrderModel
import elvivan.ai.url.HttpUrl

@SuppressLint("Registered")
class SharQueryActivity : BaseActivity(), CancelAdapt {
    /**
     * Created in init before the request starts; the callback reaches it through a safe call.
     */
    var adpater: SharQueryAdapter? = null
    override fun setParams() {
        title = "分享有奖查询"
        hideTopView = false
        ContentLayoutId = R.layout.activity_shar_query
    }

    override fun init(savedInstanceState: Bundle?) {
        adpater = SharQueryAdapter()
        content_list.layoutManager = LinearLayoutManager(this)
        content_list.adapter = adpater
        content_list.isNestedScrollingEnabled = false
        ReadUserFansOrder()
        // Falls back to 1 when the month extra is missing.
        var month = intent.getIntExtra("month", 1)
        var active_name = findViewById<TextView>(R.id.activity_name)
        active_name.text = "活动名称：${month}月分享有奖活动"
        var active_time = findViewById<TextView>(R.id.activity_time)
        // Shows the date text that RewardQueryActivity copied from its own label.
        active_time.text = intent.getStringExtra("activityTime")
    }

    fun ReadUserFansOrder() {
        var map: MutableMap<String, Any> = HashMap<String, Any>()
        // The two date bounds and verifyNo come straight from the intent, so their format is the
        // one built by RewardQueryActivity; getStringExtra gives null for a missing extra.
        map.put("max_orderDate", intent.getStringExtra("max_orderDate"))
        map.put("min_orderDate", intent.getStringExtra("min_orderDate"))
        map.put("verifyNo", intent.getStringExtra("verifyNo"))
        map.put("note", "新版章节模块内部详情查询")
        HttpRequst.getInstall().go(HttpUrl.readUserFansOrder!!, map, Method.GET, object : HttpResponse<ReadUserFansOrderModel>() {
            override fun onResponse(response: ReadUserFansOrderModel?) {
                super.onResponse(response)
                if (response != null) {
                    // Only a retCode of 0 updates the screen; any other code leaves the count and
                    // list unchanged.
                    if (response.retCode == 0) {
                        var fans_nmber = findViewById<TextView>(R.id.fans_number)
                        fans_nmber.text = response.fans_userNum.toString()
                        // setNewData replaces the whole row list with response.item rather than
                        // appending.
                        adpater?.setNewData(response.item)
                    }
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                // On failure only the exception message is toasted, and the list stays as it was.
                toast(ex?.message)
            }

        })
    }

    /**
     * Binds each ReadUserFansOrderData to item_shar_query: the fan's nickname, the order number
     * from tid with a fixed prefix, the created time with a prefix, and the fan's avatar loaded as
     * a circle through GlideUtils.
     */
    class SharQueryAdapter : BaseQuickAdapter<ReadUserFansOrderData, BaseViewHolder>(R.layout.item_shar_query) {
        override fun convert(helper: BaseViewHolder?, item: ReadUserFansOrderData?) {
            helper?.setText(R.id.nice_name, item?.fans_nickname)
            helper?.setText(R.id.order_id, "订单号：" + item?.tid)
            helper?.setText(R.id.order_time, "下单时间：" + item?.created)
            GlideUtils.loadCircleImage(mContext!!, item?.fans_headimgurl, helper?.getView<ImageView>(R.id.heard_img))
        }

    }
}
