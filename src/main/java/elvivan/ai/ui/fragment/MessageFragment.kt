package elvivan.ai.ui.fragment

import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import elvivan.ai.R
import elvivan.ai.adapter.MessageAdapter
import elvivan.ai.model.MessageModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil

/**
 * 消息fragment
 */
class MessageFragment : BaseFragment() {


    var pageindex:Int=1
    var pageSize:Int=20
    var readFlag:Int=-1

    override fun setParams(): Int {
        return R.layout.fragment_message
    }


    private lateinit var adapter: MessageAdapter
    override fun setUpView() {
        adapter =MessageAdapter(activity!!)
        contentView?.findViewById<RecyclerView>(R.id.message_rcview)?.layoutManager =LinearLayoutManager(activity)
        contentView?.findViewById<RecyclerView>(R.id.message_rcview)?.adapter=adapter
        initview()
        // Runs after initRefreshLayout so the listener is already attached and checking "all"
        // triggers the first load with readFlag -1.
        contentView?.findViewById<RadioButton>(R.id.rb_all)?.isChecked=true
    }

    private fun initview(){
        initRefreshLayout()

    }

    fun initRefreshLayout() {
        contentView?.findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout)?.setHeaderHeight(BaseUtil.px2dip(activity!!,activity!!.resources.getDimension(R.dimen.qb_px_70)))//直接设置头部高度（dp）
        contentView?.findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout)?.setOnRefreshListener {
                pageindex = 1
                initData()
        }
        contentView?.findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout)?.setOnLoadMoreListener {
                // The index is advanced before the request and is not rolled back in onError, so a
                // failed load skips that page on the next pull.
                pageindex+=1
                 initData()
        }
        contentView?.findViewById<RadioButton>(R.id.unread_rbt)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                readFlag =0
                pageindex=1
                initData()
            }
        }
        contentView?.findViewById<RadioButton>(R.id.rb_all)?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                readFlag=-1
                pageindex=1
                initData()
            }
        }
    }


    /**
     * Loads one page of messages using the current pageindex and readFlag; callers set both before
     * calling.
     */
    fun initData(){
        val map = HashMap<String,Any>()
        map["pageNo"] = pageindex
        map["pageRecNum"] = pageSize
        map["sortDir"] = "desc"
        map["sortField"] = "recNo"
        map["startDate"] = "2000-01-01"
        map["endDate"] = ""
        // -1 asks for all messages, 0 for unread only, matching the two radio buttons.
        map["readFlag"] = readFlag// -1 全部 0未读 1已读

        HttpRequst.getInstall().go(HttpUrl.mp20ReadUserMessage!!,map,Method.GET,object :HttpResponse<MessageModel>(){
            override fun onResponse(response: MessageModel?) {
                super.onResponse(response)
                // Page 1 replaces the list (refresh or filter change); any later page appends to
                // what is already shown.
                if (pageindex==1){
                    adapter.data.clear()
                }
                // A null response or null data throws here, after the list may already have been
                // cleared.
                adapter.data.addAll(response?.data!!)
                adapter.notifyDataSetChanged()
                // Both finish calls run on every success so whichever gesture started the request
                // stops its indicator.
                contentView?.findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout)?.finishRefresh()
                contentView?.findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout)?.finishLoadMore()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                 toast(ex?.message)
                contentView?.findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout)?.finishRefresh()
                contentView?.findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout)?.finishLoadMore()
            }
        })

    }
}
