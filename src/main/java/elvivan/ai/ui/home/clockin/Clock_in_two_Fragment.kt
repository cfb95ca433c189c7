/*
 * Shows a paged list of clock-in entries in a RecyclerView with pull-to-refresh and load-more, and
 * a header with the current user's nickname and avatar. setUpView wires the adapter and listeners,
 * then requests the first page and the user info. Every trigger sets pageNo before calling
 * Mp20ReadClockIn_page, which stores its userNo in currentUserNo so that load-more keeps the same
 * filter. On success, page 1 replaces the adapter data and later pages append to it. Both success
 * and error stop the refresh and load-more spinners.
 */
package elvivan.ai.ui.home.clockin

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import core.library.com.Utils.Cacher
import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.Clock_in_two_Adapter
import elvivan.ai.model.GetUserCoinInfoModel
import elvivan.ai.model.WechatMomentsModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.RvScrollListener
import elvivan.ai.utils.SystemUtil

class Clock_in_two_Fragment : BaseFragment() {
    private lateinit var adapter: Clock_in_two_Adapter
    /**
     * One-based page index sent as "pageNo". The response handler reads it again to choose between
     * clearing and appending, so callers must set it before requesting.
     */
    var pageNo = 1
    /**
     * User filter of the most recent request. "-1" is also Mp20ReadClockIn_page's default.
     */
    private var currentUserNo = "-1"
    override fun setParams(): Int {
        return R.layout.fragment_clock_in_two
    }

    override fun setUpView() {
        adapter = Clock_in_two_Adapter()
        // Tapping a row's header image reloads page 1, filtered by that row's userNo.
        val hear = object : Clock_in_two_Adapter.onHeardImageClickBack {
            override fun onHeardClickBack(userNo: String) {
                pageNo = 1
                Mp20ReadClockIn_page(userNo)
            }
        }
        adapter.heardclack = hear
        contentView.findViewById<RecyclerView>(R.id.wechat_moments_list).layoutManager =
            LinearLayoutManager(activity)
        contentView.findViewById<RecyclerView>(R.id.wechat_moments_list).adapter = adapter
        contentView.findViewById<RecyclerView>(R.id.wechat_moments_list)
            .addOnScrollListener(RvScrollListener(adapter))
        /**刷新加载*/
        initRefash()

        Mp20ReadClockIn_page()
        GetUserCoinInfo()
        // Tapping the own avatar filters the list by the phone number cached under Phone_KEY.
        contentView.findViewById<ImageView>(R.id.heard_view).onClick {
            pageNo = 1
            Mp20ReadClockIn_page(Cacher.get<String>(IntentParmsUtils.Phone_KEY))
        }

    }

    /**
     * Relies on the lateinit adapter, so setUpView must have run first or access throws
     * UninitializedPropertyAccessException.
     */
    fun stopMusicStop() {
        adapter.stopVideo()
    }

    /**刷新加载*/
    private fun initRefash() {
        contentView.findViewById<SmartRefreshLayout>(R.id.smart_layout)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    // Refresh calls with the default "-1" userNo, so any filter chosen by tapping
                    // an avatar is dropped.
                    pageNo = 1
                    Mp20ReadClockIn_page()
                }

            })
        contentView.findViewById<SmartRefreshLayout>(R.id.smart_layout)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    // After pages 1 and 2 have loaded, pageNo becomes 3 and the query reuses
                    // currentUserNo.
                    pageNo += 1
                    Mp20ReadClockIn_page(currentUserNo)

                }

            })
    }

    /**
     * Sends device info and, when retCode is 0, caches the whole response under USERINFO and fills
     * the nickname and the circular avatar; any other code shows retMsg as a toast.
     */
    fun GetUserCoinInfo() {
        val params = HashMap<String, Any>()
        params["sysInfo"] = SystemUtil.getDeviceInfo(requireActivity())
        HttpRequst.getInstall()
            .go(HttpUrl.getUserCoinInfo!!, params, Method.GET, object :
                HttpResponse<GetUserCoinInfoModel>() {
                override fun onResponse(response: GetUserCoinInfoModel) {
                    super.onResponse(response)
                    if (response.retCode == 0) {
                        Cacher.set(IntentParmsUtils.USERINFO, response)
                        contentView.findViewById<TextView>(R.id.nike_name_view).text =
                            response.userInfo
                        GlideUtils.loadCircleImage(
                            activity!!,
                            response.avatarUrl,
                            contentView.findViewById<ImageView>(R.id.heard_view)
                        )
                    } else {
                        toast(response.retMsg)
                    }
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    // The exception or its message may be null, so the toast text can be null.
                    toast(ex?.message)
                }
            })
    }

    /**打卡列表*/
    fun Mp20ReadClockIn_page(userNo: String = "-1") {
        // Only pageNo and userNo vary between calls; every request asks for 10 records in
        // descending order.
        val params = HashMap<String, Any>()
        params["endDate"] = -1
        params["note"] = "打卡列表"
        params["level2"] = ""
        params["pageNo"] = pageNo
        params["pageRecNum"] = "10"
        params["sortDir"] = "desc"
        params["sortField"] = ""
        params["startDate"] = ""
        params["userFlag"] = "-1"
        params["userNo"] = userNo
        // Set before the request goes out, so load-more uses this filter even if the request
        // fails.
        currentUserNo = userNo
        HttpRequst.getInstall()
            .go(HttpUrl.mp20ReadClockIn_page, params, Method.GET, object :
                HttpResponse<WechatMomentsModel>() {
                override fun onResponse(response: WechatMomentsModel?) {
                    super.onResponse(response)
                    if (response != null && response.retCode == 0) {
                        // On page 1 the list is replaced; on page 2 its rows follow the first 10.
                        // The !! throws if a successful response has null data.
                        if (pageNo == 1) adapter.data.clear()
                        adapter.data.addAll(response.data!!)
                        adapter.notifyDataSetChanged()
                    } else {
                        toast(response?.retMsg)
                    }
                    // Both finish calls run whichever gesture started the request, so any active
                    // spinner stops.
                    contentView.findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
                    contentView.findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()

                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    // The adapter data is left as it was; only the spinners are stopped.
                    contentView.findViewById<SmartRefreshLayout>(R.id.smart_layout).finishRefresh()
                    contentView.findViewById<SmartRefreshLayout>(R.id.smart_layout).finishLoadMore()
                }
            })
    }
}
