/*
 * Loads a paged clock-in list for the book passed as intExtra and shows it through
 * Clock_in_two_Adapter. setUpView wires the RecyclerView and fetches the first page, and tapping a
 * header image reloads page 1 filtered to that user. pageNo decides whether a response replaces
 * the list or extends it. stopMusicOrVideo needs setUpView to have run first because adapter is
 * lateinit.
 */
package elvivan.ai.ui.home.clockin

import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.fragment_class_diary.view.*

import elvivan.ai.R
import elvivan.ai.adapter.Clock_in_two_Adapter
import elvivan.ai.model.WechatMomentsModel
import elvivan.ai.url.HttpUrl

class ClassDiaryFragment(var intExtra: Int) : BaseFragment(){
    private lateinit var adapter: Clock_in_two_Adapter
    var pageNo = 1

    override fun setParams(): Int {
        return R.layout.fragment_class_diary
    }

    override fun setUpView() {
        adapter = Clock_in_two_Adapter()
        // Resetting pageNo before the call makes the response clear the current rows, so the list
        // shows only that user's entries and does not mix them with earlier ones.
        adapter.heardclack = (object : Clock_in_two_Adapter.onHeardImageClickBack{
            override fun onHeardClickBack(userNo: String) {
                pageNo = 1
                Mp20ReadClockIn_page(null,userNo)
            }
        })
        contentView.drary_list_view.layoutManager = LinearLayoutManager(activity)
        contentView.drary_list_view.adapter = adapter
        contentView.drary_list_view.isNestedScrollingEnabled = true
        // No refresh layout is passed, so the finish calls in the callback do nothing, and userNo
        // keeps its default of "-1".
        Mp20ReadClockIn_page(null)
    }

    fun stopMusicOrVideo(){
        adapter.stopMusic()
        adapter.stopVideo()
    }

    /**
     * 获取打卡列表
     */
    fun Mp20ReadClockIn_page(sm: SmartRefreshLayout?,urserNO: String = "-1") {
        val map = HashMap<String, Any>()
        map["endDate"] = -1
        map["note"] = "打卡列表"
        map["level2"] = ""
        map["pageNo"] = pageNo
        map["pageRecNum"] = "10"
        map["sortDir"] = "desc"
        map["sortField"] = ""
        map["startDate"] = ""
        map["userFlag"] = "-1"
        map["userNo"] = urserNO
        map["bookNo"] = intExtra
        HttpRequst.getInstall().go(HttpUrl.mp20ReadClockIn_page, map,Method.GET,object :
            HttpResponse<WechatMomentsModel>(){
            override fun onResponse(response: WechatMomentsModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    // Page 1 replaces the rows, as on a first load or a user filter; any larger
                    // pageNo appends up to 10 new entries (per pageRecNum) after the existing
                    // ones.
                    if (pageNo == 1) {
                        adapter.data.clear()
                    }
                    adapter.data.addAll(response.data!!)
                    adapter.notifyDataSetChanged()
                }else{
                    toast(response?.retMsg)
                }
                // Both the success and the failure paths stop the refresh and load-more
                // indicators, and onError does the same when the request itself fails.
                sm?.finishRefresh()
                sm?.finishLoadMore()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                sm?.finishRefresh()
                sm?.finishLoadMore()
            }
        })
    }
}
