/*
 * Shows a paged list of quiz reports and lets the user filter it by one of their books. On start
 * it sets up the list, loads page 1, and separately fetches the book list into tips, which the
 * filter picker reads when it opens. Pull-to-refresh resets pageNo to 1, load-more increments it,
 * and picking a book sets bookNo and reloads page 1. UserReadQuizReport reads pageNo and bookNo at
 * call time, so callers set them first. A page-1 response replaces the list; later pages are
 * appended to it.
 */
package elvivan.ai.ui.home.mine

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.qqtheme.framework.picker.SinglePicker

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.PurchasedMoel
import elvivan.ai.model.TestReportModel
import elvivan.ai.ui.curriculum.task.BTaskNewActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.wxapi.onClick

class TestReportActivity :BaseActivity(), CustomAdapt{
    /**
     * Filled by getServer; until that response arrives the picker offers only the "所有课程" entry.
     */
    private var tips = ArrayList<PurchasedMoel>()
    var pageNo = 1
    /**
     * Sent as the bookNo query value; set to empty when "所有课程" is picked, otherwise to the picked
     * book's bookNo.
     */
    var bookNo = ""
    private lateinit var adapter: TestReportAdapter

    override fun setParams() {
        hideTopView = false
        title = "测试报告"
        ContentLayoutId = R.layout.activity_test_report
    }


    override fun init(savedInstanceState: Bundle?) {
        adapter = TestReportAdapter()
        findViewById<RecyclerView>(R.id.rec_lsit_wiget).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rec_lsit_wiget).adapter = adapter

        UserReadQuizReport()
        findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout_view).setOnRefreshListener {
            pageNo = 1
            UserReadQuizReport()
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout_view).setOnLoadMoreListener {
            pageNo++
            UserReadQuizReport()
        }
        findViewById<TextView>(R.id.btn_action).onClick {
            DoubleSpeed()
        }
        getServer()
    }

    //获取报告列表
    fun UserReadQuizReport() {
        var params = HashMap<String, Any>()
        // With pageRecNum 10, pageNo 3 asks for the third block of ten reports.
        params["pageNo"] = pageNo
        params["pageRecNum"] = 10
        params["bookNo"] = bookNo
        HttpRequst.getInstall().go(HttpUrl.userReadQuizReport, params, Method.GET,
                object : HttpResponse<TestReportModel>() {
                    override fun onResponse(response: TestReportModel?) {
                        super.onResponse(response)
                        if (response != null && response.retCode == 0) {
                            // Clearing on page 1 makes refresh and filter changes replace the list
                            // instead of adding to it.
                            if (pageNo == 1){
                                adapter.data.clear()
                            }
                            adapter.data.addAll(response.data!!)
                            adapter.notifyDataSetChanged()
                            // One callback serves both refresh and load-more, so both indicators
                            // are stopped whichever gesture started the request.
                            findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout_view).finishRefresh()
                            findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout_view).finishLoadMore()
                        } else {
                            // Also reached when response is null, in which case the toast gets a
                            // null message.
                            toast(response?.retMsg)
                            findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout_view).finishRefresh()
                            findViewById<SmartRefreshLayout>(R.id.smart_refreshlayout_view).finishLoadMore()

                        }
                    }
                })
    }

    class TestReportAdapter(): BaseQuickAdapter<TestReportModel.TestReportData, BaseViewHolder>(R.layout.item_testreport_list){
        override fun convert(helper: BaseViewHolder?, item: TestReportModel.TestReportData?) {
            Glide.with(mContext).load(item?.coverPic2).into(helper!!.getView<ImageView>(R.id.cover_image1))
            helper!!.setText(R.id.chapterName_Name_tv,item?.chapterName)
            helper!!.setText(R.id.content_det_itemName,item?.itemName)
            helper!!.setText(R.id.testScoreStr,item?.testScoreStr)
            // The row shows the duration prefixed with "用时" and the test time prefixed with
            // "测试时间:".
            helper!!.setText(R.id.durationStr_view,"用时"+item?.durationStr)
            helper!!.setText(R.id.title_name_tv,item?.bookName)
            helper!!.setText(R.id.efficient_tv,"测试时间:"+item?.testTimeStr)
            // The click listener is set on each bind, so it captures the item currently bound to
            // that recycled row.
            helper.itemView.onClick {
                // Opens BTaskNewActivity with the report's testNo passed as the "testNo" extra.
                mContext.startActivity<BTaskNewActivity>("testNo" to item?.testNo!!)
                    
            }
        }      
    }

    /**
     * With these two values AutoSize scales this screen by height, treating the screen height as
     * 812dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    fun getServer() {
        showLoading()
        var parmas = HashMap<String, Any>()
        HttpRequst.getInstall().go(HttpUrl.readMyBookLexile, parmas, Method.GET, object : HttpResponse<ArrayList<PurchasedMoel>>() {
            override fun onResponse(response: ArrayList<PurchasedMoel>?) {
                super.onResponse(response)
                cancelLoading()
                // Kept so DoubleSpeed can build the picker entries and map a picked name back to a
                // bookNo.
                tips = response!!

            }
        })

    }
    private var doublespeed: SinglePicker<String>? = null
    fun DoubleSpeed() {
        // 课程筛选选择器
        val strname = ArrayList<String>()
        // Index 0 is always the "所有课程" entry, followed by one entry per book in tips order.
        strname.add("所有课程")
        for (tip in tips) {
            strname.add(tip.bookName!!)
        }
        // The picker is built only on the first call, so its entries are those from that first
        // call.
        if (doublespeed == null) {
            doublespeed = SinglePicker(this, strname)
        }
        doublespeed!!.setCycleDisable(true)
        doublespeed!!.setCanceledOnTouchOutside(false);
        doublespeed!!.setDividerRatio(0.0f);
        doublespeed!!.setShadowColor(Color.RED, 40);
        doublespeed!!.setCycleDisable(true);
        var showWidth = resources.getDimension(R.dimen.qb_px_360);
        var showHeight = resources.getDimension(R.dimen.qb_px_250);
        doublespeed!!.setSize(showWidth.toInt(), showHeight.toInt());

        // Reassigned on every open; the latest listener handles the pick.
        doublespeed!!.onItemPickListener = object : SinglePicker.OnItemPickListener<String> {
            override fun onItemPicked(index: Int, item: String?) {
                if (item == "所有课程"){
                   bookNo = ""
                }else{
                    // Matching is by name, so if two books share the name the later one's bookNo
                    // wins; with no match bookNo keeps its previous value.
                    for (i in tips){
                        if (item == i.bookName){
                            bookNo = "${i.bookNo}"
                            }
                        }
                    }
                // Starting again at page 1 makes the filtered result replace the current list.
                pageNo = 1
                UserReadQuizReport()
            }
        }
        doublespeed!!.show()
    }


}
