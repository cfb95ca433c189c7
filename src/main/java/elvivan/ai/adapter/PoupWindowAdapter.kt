/*
 * Shows each chapter name in a popup list row and passes a tap on the row to the base adapter's
 * item-child click listener.
 */
package elvivan.ai.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.Mp20ReadChapterV2MoItemModel

class PoupWindowAdapter(context: Context) : BaseQuickAdapter<Mp20ReadChapterV2MoItemModel, BaseViewHolder>(R.layout.item_poupwindows) {
    var context: Context = context
    override fun convert(helper: BaseViewHolder?, item: Mp20ReadChapterV2MoItemModel?) {
        helper?.setText(R.id.poup_name, item?.chapterName)
        helper?.itemView?.onClick {
            // The whole row is passed as the child view, so a listener set with
            // setOnItemChildClickListener gets this adapter, the row and its position.
            onItemChildClickListener?.onItemChildClick(this, helper?.itemView, helper.adapterPosition)
        }
    }

}
