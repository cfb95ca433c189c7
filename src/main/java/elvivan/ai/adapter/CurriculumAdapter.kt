/*
 * Shows course modules as a list where one row is selected at a time. Each bind styles the row
 * from isSelect: the selected row is enlarged, framed and padded, and the others get the plain
 * background and a right margin. Tapping a row sets isSelect on that item only and rebinds every
 * row. Binding the selected row reports it through onItemChildClickListener, so the listener hears
 * the selection after every refresh.
 */
package elvivan.ai.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.Mp20ReadModuleV2ModelItemModel

class CurriculumAdapter(var context: Context) : BaseQuickAdapter<Mp20ReadModuleV2ModelItemModel, BaseViewHolder>(R.layout.item_curriculum) {

    override fun convert(helper: BaseViewHolder?, item: Mp20ReadModuleV2ModelItemModel?) { //item_curriculum
        if (!TextUtils.isEmpty(item?.moduleName)){
            helper?.setText(R.id.moduleName,item?.moduleName)//模块名字
        }else{
            helper?.setText(R.id.moduleName,item?.itemNameStr)//模块名字
        }
        helper?.setText(R.id.moduleDateStr_tv,item?.moduleDateStr)//模块时间
        // item must be non-null with isSelect set, or the !! throws.
        if (item?.isSelect!!) {
            val rel = helper?.getView<RelativeLayout>(R.id.item_bg_rl)//选择未选择背景
            rel?.setBackgroundResource(R.drawable.noselect_bg_bord)
            setLayoutPasmess(context,rel!!,0f, helper?.getView<RelativeLayout>(R.id.bg_relayout)!!,context.resources.getDimension(R.dimen.qb_px_20).toInt())//边距
            helper?.itemView?.scaleX = 1.07f
            helper?.itemView?.scaleY = 1.1f
            // This call happens during binding, not on a click, so it fires each time the selected
            // row is drawn, including after notifyDataSetChanged.
            onItemChildClickListener?.onItemChildClick(this, helper?.itemView, helper?.adapterPosition)
        } else {
            helper?.itemView?.scaleX = 1.0f
            helper?.itemView?.scaleY = 1.0f
            val rel = helper?.getView<RelativeLayout>(R.id.item_bg_rl)//选择未选择背景
            rel?.setBackgroundResource(R.drawable.noselect_curriculum)
            // The dimension is read in px and divided by density to get dp, which setLayoutPasmess
            // turns back into px. For example, 40 px at density 2 gives 20 dp, and 20*2+0.5 = 40.5
            // is stored as 40.
            setLayoutPasmess(context,rel!!,context.resources.getDimension(R.dimen.qb_px_40) / context.resources.displayMetrics.density, helper?.getView<RelativeLayout>(R.id.bg_relayout)!!,0)//边距
        }
        if (item.overFlag==1){
            helper?.setVisible(R.id.over_flag_image,true)//完成标记
        }else{
            helper?.setVisible(R.id.over_flag_image,false)//完成标记
        }
        helper?.itemView?.onClick {
            data.forEachIndexed{  position , model ->//item.isSelect 与当前点击的 helper?.adapterPosition  相等 返回true   不等返回false
                model.isSelect= helper?.adapterPosition == position
            }
            notifyDataSetChanged()
        }
    }

    fun dip2px(context: Context,  dipValue:Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (dipValue * scale + 0.5f).toInt()
    }


    //rootlayout 设置左内边距, rl 通过 rightMargin 设置右边距
     fun setLayoutPasmess(content: Context, rl: RelativeLayout, dipValue: Float,rootlayout: View, padval: Int) {
        rootlayout.setPadding(padval,0,0,0)
        // New params are built from the current ones, and only rightMargin is set explicitly, in
        // px.
        val params = RelativeLayout.LayoutParams(rl.layoutParams)
        params.rightMargin = dip2px(content, dipValue)//dip2px 这个是dp 转px
        rl.layoutParams = params
    }

}
