/*
 * Shows one delivery-status tab as a list: it fetches delivery records filtered by status from the
 * server and displays them. newInstance sets the tab index in type before the fragment is shown.
 * setUpView wires the list and pull-to-refresh, then makes the first request. Each refresh calls
 * getserver again; its response replaces the list data, passes the item count to the host
 * LogisticsDetialActivity and ends the refresh animation.
 */
package elvivan.ai.ui.home.mine.fragment

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import elvivan.ai.R
import elvivan.ai.adapter.LogisticsDetailsAdapter
import elvivan.ai.model.LogisticsDetailsModel
import elvivan.ai.ui.home.mine.LogisticsDetialActivity
import elvivan.ai.url.HttpUrl

class LogisticsDetialFragment : BaseFragment() {

    var adapter: LogisticsDetailsAdapter? = null
    /**
     * Tab index set by newInstance; values 0 to 4 each pick a deliver_status value in getserver.
     */
    var type: Int = 0

    override fun setParams(): Int {
        return R.layout.fragment_logistics_detial_list
    }

    override fun setUpView() {
        contentView.findViewById<RecyclerView>(R.id.recy_list).layoutManager = LinearLayoutManager(activity!!)
        adapter = LogisticsDetailsAdapter(activity!!)
        contentView.findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
        contentView.findViewById<SmartRefreshLayout>(R.id.smart_view_ll).setOnRefreshListener {
            getserver()
        }
        // Every response replaces the whole list through setNewData, so there is no paging and
        // only pull-to-refresh is enabled.
        contentView.findViewById<SmartRefreshLayout>(R.id.smart_view_ll).setEnableLoadMore(false)
        getserver()
    }

    fun getserver() {
        var map: HashMap<String, Any> = hashMapOf()
        Logger.e("当前的type$type")
        // tab index selects the delivery status filter
        when (type) {
            0 -> {
                // Tab 0 sends an empty status value; a type outside 0 to 4 sends the request with
                // no deliver_status key at all.
                map.put("deliver_status", "")
            }
            1-> {
                map.put("deliver_status", "WAITADDR")
            }
            2 -> {
                map.put("deliver_status", "WAITAPPLY")
            }
            3 -> {
                map.put("deliver_status", "WAITSEND")
            }
            4 -> {
                map.put("deliver_status", "WAITSIGN")
            }
        }
        HttpRequst.getInstall().go(HttpUrl.readDeliver, map, Method.GET, object : HttpResponse<ArrayList<LogisticsDetailsModel>>() {
            override fun onResponse(response: ArrayList<LogisticsDetailsModel>?) {
                super.onResponse(response)
                adapter?.setNewData(response)
                (activity as LogisticsDetialActivity).showNumberMsg(type,response?.size!!)
                contentView.findViewById<SmartRefreshLayout>(R.id.smart_view_ll).finishRefresh()
                // The empty view is set only when the response has zero items.
                if(response?.size!! <= 0){
                    adapter?.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.empty_view, null, false))
                }
            }
        })

    }


    companion object {
        @JvmStatic
        fun newInstance(type: Int): LogisticsDetialFragment {
            val fragment = LogisticsDetialFragment()
            fragment.type = type
            return fragment
        }
    }
}
