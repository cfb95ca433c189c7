/*
 * Lists the books available for clock-in and opens the clock-in screen for the one tapped.
 * setUpView attaches Clock_in_Adapter, requests the book list once with fixed GET parameters, and
 * links rank_list to RankingActivity. A successful response's quiz list replaces the adapter's
 * rows in one step, with no paging. Each row passes its bookNo and buyFlag on to
 * GotoClockinActivity.
 */
package elvivan.ai.ui.home.clockin

import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger

import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.fragment_clock_in_one.view.*

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.ClockUpModel
import elvivan.ai.url.HttpUrl

class Clock_in_one_Fragment : BaseFragment(){

    /**
     * Created in setUpView before the request starts, so the response callback always finds it
     * set.
     */
    private lateinit var adapter: Clock_in_Adapter

    override fun setParams(): Int {
        return R.layout.fragment_clock_in_one
    }

    override fun setUpView() {
        adapter = Clock_in_Adapter()
        contentView.clock_ine_list.layoutManager = LinearLayoutManager(activity)
        contentView.clock_ine_list.adapter = adapter
        Mp20ReadClockInBook()

        contentView.rank_list.onClick {
            activity?.startActivity<RankingActivity>()
        }
    }

    /**
     * 获取打卡书籍
     */
    fun Mp20ReadClockInBook() {
        val map = HashMap<String, Any>()
        map["flag"] = -1
        map["level"] = ""
        map["level2"] = ""
        map["note"] = ""
        HttpRequst.getInstall().go(HttpUrl.mp20ReadClockInBook, map,Method.GET,object : HttpResponse<ClockUpModel>(){
            override fun onResponse(response: ClockUpModel?) {
                super.onResponse(response)
                // A null response or a nonzero retCode leaves the current rows as they are and
                // shows retMsg instead.
                if (response != null && response.retCode == 0){
                    Logger.e("当前大小:"+ response.quiz?.size)
                    adapter.setNewData(response.quiz)
                }else{
                    toast(response?.retMsg)
                }
            }
        })
    }

    /**
     * Binds each ClockUpData to an item_clock_list row: bookName goes into classname, level into
     * dat_data, and coverPic2 is loaded by Glide into classimg.
     */
    class Clock_in_Adapter : BaseQuickAdapter<ClockUpModel.ClockUpData,BaseViewHolder>(R.layout.item_clock_list){
        override fun convert(helper: BaseViewHolder?, item: ClockUpModel.ClockUpData?) {
            helper?.setText(R.id.classname,item?.bookName)
            helper?.setText(R.id.dat_data,item?.level)
            Glide.with(mContext).load(item?.coverPic2).into(helper?.getView<ImageView>(R.id.classimg)!!)
            // back_tow is hidden only when buyFlag is 0. A null item or any other value shows it.
            when(item?.buyFlag){
                0 -> helper?.setGone(R.id.back_tow,false)
                else -> helper?.setGone(R.id.back_tow,true)
            }
            // The back_tow card and the whole row both start GotoClockinActivity with the same
            // bookNo and buyFlag extras, so tapping either one has the same effect.
            helper?.getView<CardView>(R.id.back_tow)?.onClick {
                mContext.startActivity<GotoClockinActivity>("bookNo" to item?.bookNo!!,"buyFlag" to item?.buyFlag!!)
            }
            helper?.itemView?.onClick {
                mContext.startActivity<GotoClockinActivity>("bookNo" to item?.bookNo!!,"buyFlag" to item?.buyFlag!!)
            }
        }
    }
}
