/*
 * Shows a three-card banner above a paged ranking list fetched from the server. The selected
 * banner index becomes rankTypeNo and restarts paging at page 1, while the host activity changes
 * pageNo for refresh and load-more. Mp20ReadClockInRank_page sends both fields with a page size of
 * 10. On page 1 it replaces the adapter data, on later pages it appends to it, and then it ends
 * any refresh layout passed in.
 */
package elvivan.ai.ui.home.clockin

import android.os.Build
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.kelin.banner.BannerEntry
import com.kelin.banner.transformer.GalleryTransformer
import com.kelin.banner.view.BannerView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.fragment_ranking_list.view.*

import elvivan.ai.R
import elvivan.ai.model.RankingModel
import elvivan.ai.model.RunkingListModel
import elvivan.ai.model.RunkingListModel.RunkingData
import elvivan.ai.url.HttpUrl

class RankingListFragment : BaseFragment() {
    /**
     * Index of the selected banner card, sent as rankTypeNo. It starts at 0, the first card.
     */
    var rankTypeNo = 0
    var pageNo = 1
     var   adapter: RankingListAdapter?=null
    override fun setParams(): Int {
        return R.layout.fragment_ranking_list
    }

    override fun setUpView() {
        initviewBanner()
        initListview()
        Mp20ReadClockInRank_page(null)

    }

    private fun initListview() {
        adapter = RankingListAdapter()
        contentView.ranking_view_list.layoutManager=LinearLayoutManager(activity)
        contentView.ranking_view_list.adapter =adapter
    }

    private fun initviewBanner() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Side pages are shown on both paths, but the GalleryTransformer is only applied on
            // Lollipop and later.
            contentView.vp_view_pager.setShowLeftAndRightPage(95, true, GalleryTransformer())
        } else {
            contentView.vp_view_pager.setShowLeftAndRightPage(95)
        }
        val Rankinglsit: ArrayList<RankingModel> = ArrayList()
        // onPageSelected maps this order, two, one, three, to rankTypeNo 0, 1 and 2, so reordering
        // the cards changes which ranking each card requests.
        Rankinglsit.add(RankingModel(R.mipmap.runking_two))
        Rankinglsit.add(RankingModel(R.mipmap.runking_one))
        Rankinglsit.add(RankingModel(R.mipmap.runking_three))
        contentView.vp_view_pager.setEntries(Rankinglsit, false)

        contentView.vp_view_pager.setOnPageChangedListener(object : BannerView.OnPageChangeListener{
            override fun onPageSelected(entry: BannerEntry<*>, index: Int) {
                Logger.e("==========index:" + index)
                rankTypeNo = index
                // Resetting pageNo to 1 makes the reply clear the old ranking rows instead of
                // appending the new type's rows after them.
                pageNo = 1
                Mp20ReadClockInRank_page(null)
            }

            override fun onPageScrolled(pos: Int, offset: Float, offsetPixel: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
    fun Mp20ReadClockInRank_page(sm: SmartRefreshLayout?) {
        //获取排行榜数据
        val map = HashMap<String, Any>()

        map["rankTypeNo"] = rankTypeNo
        map["sortDir"] = "desc"
        map["note"] = "获得排行榜数据"
        map["pageNo"] = pageNo
        map["pageRecNum"] = 10



        HttpRequst.getInstall().go(HttpUrl.mp20ReadClockInRank_page, map, Method.GET, object : HttpResponse<RunkingListModel?>() {
            override fun onResponse(response: RunkingListModel?) {
                super.onResponse(response)
                // Only a non-null reply with retCode 0 updates the list. Any other reply shows
                // retMsg as a toast and leaves the rows as they were.
                if (response != null && response.getRetCode()==0) {
                    // For example, after load-more sets pageNo to 3, the up to ten rows returned
                    // are appended after the rows from pages 1 and 2.
                    if (pageNo == 1) {
                        adapter?.data?.clear()
                    }
                    response.data?.let { adapter?.data?.addAll(it) }
                    adapter?.notifyDataSetChanged()
                    // The refresh layout is finished on every reply handled here; calls started
                    // with null have no layout to finish.
                    sm?.finishLoadMore()
                    sm?.finishRefresh()

                }else{
                    toast(response?.retMsg)
                    sm?.finishLoadMore()
                    sm?.finishRefresh()

                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                // Network or parse failures leave the list unchanged and only end the refresh
                // layout's spinner.
                sm?.finishLoadMore()
                sm?.finishRefresh()
            }

        })
    }


    /**
     * Binds each RunkingData row to item_ranking: the nickname, num as text, a circular avatar
     * from headimgurl, and a gone_img marker for the first three positions.
     */
    class RankingListAdapter : BaseQuickAdapter<RunkingData, BaseViewHolder>(R.layout.item_ranking) {
        protected override fun convert(helper: BaseViewHolder?, item: RunkingData?) {
            //绑定controls的数据
            helper?.setText(R.id.userDispName_v, item?.nickname)
            helper?.setText(R.id.num_tv,item?.num.toString())
            GlideUtils.loadCircleImage(mContext, item?.headimgurl,
                    helper?.getView<ImageView>(R.id.heard_hed))
            val adapterPosition: Int = helper?.getAdapterPosition()!!
            // Both branches set visibility because view holders are reused. Without the else
            // branch, a recycled row below third place would keep the marker.
            if (adapterPosition <= 2) {
                helper?.setVisible(R.id.gone_img, true)

            } else {
                helper?.setVisible(R.id.gone_img, false)
            }


        }

    }


}
