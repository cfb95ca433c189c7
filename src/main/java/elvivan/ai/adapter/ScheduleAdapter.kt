/*
 * Lays out schedule steps as equal-width cells across the screen, gives each a status label from
 * its type and highlights the selected step. Each bind resizes the cell from the current item
 * count, so all cells share the width evenly.
 */
package elvivan.ai.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.http.EasyHttp

import elvivan.ai.R
import elvivan.ai.model.ScheduleModel
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DevUtils

class ScheduleAdapter(var context: Context) : BaseQuickAdapter<ScheduleModel, BaseViewHolder>(R.layout.item_schedule) {
    override fun convert(helper: BaseViewHolder?, item: ScheduleModel?) {
        var param = helper?.itemView?.layoutParams // 取 itemView 当前的布局参数
        var width = DevUtils.getScreenWidth(EasyHttp.getContext())
        var heigth = DevUtils.getScreenHeight(EasyHttp.getContext())
        // The screen width, less twice the dip2px-converted side margin, is split by the item
        // count. For example, a 1080 px screen with a 45 px margin and 5 items gives (1080 − 90) /
        // 5 = 198 px per cell. convert only runs for existing items, so the count is never zero
        // here.
        param?.width = (width - (BaseUtil.dip2px(mContext, mContext.resources.getDimension(R.dimen.qb_px_15))) * 2) / getData().size
        helper?.itemView?.layoutParams = param
        var tips = "";
        // Four known type strings each map to their own label; any other value, including a null
        // item or type, gets the final label.
        if (item?.type == "WAITADDR") {
            tips = "待填地址"
        } else if (item?.type == "WAITAPPLY") {
            tips = "待确认"
        } else if (item?.type == "WAITSEND") {
            tips = "待发货"
        } else if (item?.type == "WAITSIGN") {
            tips = "待签收"
        } else {
            tips = "已签收"
        }
        helper?.setText(R.id.tips_tv_v, tips!!)
        var image = helper?.getView<ImageView>(R.id.point_img)
        // A selected step gets the background image, white text and an orange dot, and an
        // unselected one gets no background, grey text and a grey dot.
        if (item?.select!!) {
            helper?.setBackgroundRes(R.id.bg_layout, R.mipmap.wuliu_icon)
            helper?.setTextColor(R.id.tips_tv_v, mContext.resources.getColor(R.color.white))
            // The recolouring applies to this view's own drawable state, and both branches set a
            // colour to overwrite the previous row.
            val myGrad = image?.background?.mutate() as GradientDrawable
            myGrad.setColor(mContext.resources.getColor(R.color.color_ef8026))
        } else {
            helper?.setBackgroundRes(R.id.bg_layout, 0)
            helper?.setTextColor(R.id.tips_tv_v, mContext.resources.getColor(R.color.color_8f8f8f))
            val myGrad = image?.background?.mutate() as GradientDrawable
            myGrad.setColor(Color.GRAY)
        }

    }
}
