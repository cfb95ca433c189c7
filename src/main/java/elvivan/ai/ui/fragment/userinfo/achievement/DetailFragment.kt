/*
 * Shows a coin history screen with two views: a list of per-month totals, and a calendar grid for
 * one chosen month. setUpView loads the monthly list. Picking a month, either through the list
 * adapter's callback or through the picker, calls getMp20CountUserCoin_monthday, which builds one
 * DetailModelData per day of that month and hands the list to a 7-column grid. strname holds the
 * picker labels and lines up with the adapter data, shifted by one. btnIndex records which toggle
 * card is active and is reapplied to every day's currentTable after each day fetch.
 */
package elvivan.ai.ui.fragment.userinfo.achievement

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import cn.qqtheme.framework.picker.SinglePicker

import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_detail.view.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.DetailCalendarAdapter
import elvivan.ai.adapter.DetailFragmentAdapter
import elvivan.ai.model.DetailModelData
import elvivan.ai.model.DetialFragmentModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.BaseUtil.getReadableTimeYMD8
import elvivan.ai.utils.DevUtils.getScreenWidth

class DetailFragment : BaseFragment() {
    private lateinit var adapter: DetailFragmentAdapter
    private lateinit var detilcaladapter: DetailCalendarAdapter
    /**
     * Rebuilt on each successful month fetch: index 0 is "全部" and index i is the formatted
     * yearmonth of adapter item i-1.
     */
    var strname = ArrayList<String>()
    /**
     * The same list instance is passed to the calendar adapter, so changes to currentTable show up
     * after notifyDataSetChanged.
     */
    var dateListarray = ArrayList<DetailModelData>()
    /**
     * 0 selects the added-coin view and 1 selects the spent-coin view; getWaBtn and getdecWabtn
     * keep it in step with the card colours.
     */
    var btnIndex=0
    override fun setParams(): Int {
        return R.layout.fragment_detail
    }

    override fun setUpView() {
        contentView.bottle_image_lsit.layoutManager = LinearLayoutManager(requireActivity())
        adapter = DetailFragmentAdapter(requireActivity(), object : DetailFragmentAdapter.DetailOnClick {
            // A Type of "add" selects view 0 and any other value selects view 1; the header text
            // is set before the day data arrives.
            override fun addOnClick(Type: String, yearmonth: String) {
                contentView.all_tv_view.text= BaseUtil.getReadableTimeYMD8(yearmonth)
                if (Type == "add") {
                    btnIndex=0
                } else {
                    btnIndex=1
                }
                getMp20CountUserCoin_monthday(yearmonth)
            }
        })
        contentView.bottle_image_lsit.adapter = adapter
        getwaMoneyByMonth()
        contentView.card_view_detial.onClick {
            // strname stays empty until the month fetch succeeds, so the picker cannot open before
            // there are labels to show.
            if (strname.size>0){
                ChooseFemaleMale(strname,contentView.all_tv_view.text.toString())
            }

        }
        contentView.huode_car_btn.onClick {
            // detilcaladapter is only created in setCalendarList, which runs after a successful
            // day fetch.
            if (dateListarray!=null){
                for ( model in dateListarray){
                    model.currentTable=0
                }
            }
            getWaBtn()
            detilcaladapter.notifyDataSetChanged()
        }
        contentView.dec_car_btn.onClick {
            if (dateListarray!=null){
                for ( model in dateListarray){
                    model.currentTable=1
                }
            }
            getdecWabtn()
            detilcaladapter.notifyDataSetChanged()
        }


    }

    //按月获取w币
    fun getwaMoneyByMonth() {
        showLoading()
        val map = HashMap<String, Any>()
        map["note"] = "获取w币"
        HttpRequst.getInstall().go(HttpUrl.waMoneyByMonth, map, Method.GET, object :
                HttpResponse<DetialFragmentModel>() {
            // Loading is dismissed on every response; a null response or a nonzero retCode leaves
            // the views unchanged.
            override fun onResponse(response: DetialFragmentModel?) {
                super.onResponse(response)
                cancelLoading()
                if (response != null) {
                    if (response.retCode == 0) {
                        adapter.setNewData(response.data)
                        contentView.bottle_image_lsit.visibility = View.VISIBLE
                        contentView.other_ll.visibility = View.GONE
                        strname.clear()
                        strname.add("全部")
                        // Labels are added in the same order as the adapter data, which the picker
                        // relies on to map a chosen index back to a month.
                        response.data?.forEachIndexed { index, detialFragmentData ->
                            strname.add(getReadableTimeYMD8(detialFragmentData.yearmonth.toString())!!)
                        }
                        contentView.context_cont_view.text=response.coin.toString()
                    }
                }
            }
        })
    }


    fun getMp20CountUserCoin_monthday(yearmonth: String) {
        showLoading()
        val map = HashMap<String, Any>()
        map["note"] = "获取天"
        map["yearmonth"] = yearmonth
        HttpRequst.getInstall().go(HttpUrl.waMoneyByMonthDay, map, Method.GET, object :
                HttpResponse<DetialFragmentModel>() {
            override fun onResponse(response: DetialFragmentModel?) {
                super.onResponse(response)
                cancelLoading()
                if (response != null) {
                    if (response.retCode == 0) {
                        contentView.add_wa_tv.text=getReadableTimeYMD8(response.yreamonth.toString())+"获得"+response?.total_addCoin
                        contentView.dec_wa_tv.text=getReadableTimeYMD8(response.yreamonth.toString())+"使用"+response?.total_decCoin
                        contentView.bottle_image_lsit.visibility = View.GONE
                        contentView.other_ll.visibility = View.VISIBLE
                        // For example, with year 2024 and month 2, getMonthLastDay returns 29, so
                        // 29 day entries are built.
                        val daycount=getMonthLastDay(getReadableTimeYMD8(yearmonth,"yyyy")!!.toInt(),getReadableTimeYMD8(yearmonth,"MM")!!.toInt()).toString()
                        dateListarray.clear()
                        // Every day gets an entry even when it has no data; if several items share
                        // a dayNo, the last one wins, and an item with a null dayNo counts as day
                        // 0 and never matches.
                        for (i in 1..daycount.toInt()){
                            val deta=DetailModelData()
                            deta.day = i
                            //这里循环全部数据任务
                            response.data?.forEachIndexed{  index, item ->
                                if ((item?.dayNo?.toInt() ?: 0)==i){
                                    deta.addCoin = item?.addCoin
                                    deta.decCoin = item?.decCoin
                                }
                            }
                            dateListarray.add(deta)
                        }
                        // Reapplies the active toggle so that refetching a month keeps the view
                        // the user had chosen.
                        if (btnIndex==0){
                            getWaBtn()
                            for ( model in dateListarray){
                                model.currentTable=0
                            }
                        }else{
                            getdecWabtn()
                            for ( model in dateListarray){
                                model.currentTable=1
                            }
                        }
                        // A new adapter and layout manager are created on every day fetch.
                        setCalendarList()

                    }

                }
            }
        })
    }


    //年月日下列表
    fun ChooseFemaleMale(data: java.util.ArrayList<String>, selectindex: String) {
        val doublespeed = SinglePicker(activity, data)
        doublespeed.setCycleDisable(true)
        doublespeed.setCanceledOnTouchOutside(false)
        doublespeed.setDividerRatio(0f)
        doublespeed.setShadowColor(Color.RED, 40)
        doublespeed.setCycleDisable(true)
        // Preselects the current header text, which is either "全部" or a month label.
        doublespeed.setSelectedItem(selectindex)
        doublespeed.setSize(getScreenWidth(activity as Context)-150, resources.getDimension(R.dimen.qb_px_200).toInt())
        doublespeed.setOnItemPickListener(object : SinglePicker.OnItemPickListener<String> {
            override fun onItemPicked(index: Int, item: String) {
                contentView.all_tv_view.text=item
                if (item=="全部"){
                    getwaMoneyByMonth()
                }else{
                    // Picker index 0 is "全部", so month items sit one position later: picker index
                    // 3 maps to adapter item 2, and only that item triggers a fetch.
                    adapter.getData().forEachIndexed{  index2, item2 ->
                        if (index2==index-1){
                            getMp20CountUserCoin_monthday(item2?.yearmonth.toString())
                        }
                    }
                }
            }
        })
        doublespeed.show()
    }

    //日历列表
    fun setCalendarList() {
        detilcaladapter = DetailCalendarAdapter(requireActivity())
        // Days fill the grid in order from the first cell, so day 1 always appears in the top-left
        // cell.
        contentView.calendar_image_lsit.layoutManager =GridLayoutManager(requireActivity(),7)
        contentView.calendar_image_lsit.adapter = detilcaladapter
        detilcaladapter.setNewData(dateListarray)
    }


    /**
     * Only changes btnIndex and the card colours; callers set currentTable and refresh the grid
     * themselves.
     */
    fun getWaBtn(){
        btnIndex=0
        contentView.huode_car_btn.setCardBackgroundColor(resources.getColor(R.color.color_228B22))
        contentView.dec_car_btn.setCardBackgroundColor(resources.getColor(R.color.color_DCDCDC))
    }
    fun getdecWabtn(){
        btnIndex=1
        contentView.huode_car_btn.setCardBackgroundColor(resources.getColor(R.color.color_DCDCDC))
        contentView.dec_car_btn.setCardBackgroundColor(resources.getColor(R.color.color_F18200))
    }


    /**
     * 得到指定月的天数
     */
    fun getMonthLastDay(year: Int, month: Int): Int {
        // month is 1-based and is converted to Calendar's 0-based MONTH.
        val a = Calendar.getInstance()
        a.set(Calendar.YEAR, year)
        a.set(Calendar.MONTH, month - 1)
        a.set(Calendar.DATE, 1)
        // roll wraps within the month without changing it, so rolling the 1st back by one lands on
        // the last day: April 2023 gives 30.
        a.roll(Calendar.DATE, -1)
        return a.get(Calendar.DATE)
    }

}
