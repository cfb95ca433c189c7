/*
 * Binds help entries as rows with alternating backgrounds, and tapping a row opens WebViewActivity
 * with the entry's url and title.
 */
package elvivan.ai.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.internals.AnkoInternals
import elvivan.ai.R
import elvivan.ai.model.HelpFeedModel
import elvivan.ai.ui.WebViewActivity

/**
 * 设置帮助反馈适配器
 */

class HelpFeedbackAdapter(context: Context):BaseQuickAdapter<HelpFeedModel?, BaseViewHolder>(R.layout.item_help_feedback) {
    var context: Context = context
    override fun convert(helper: BaseViewHolder?, item: HelpFeedModel?) {
        helper?.setText(R.id.tv_tips,item?.title)
        // Rows alternate by adapter position: positions 0, 2 and 4 get color_F6F6F6, and positions
        // 1, 3 and 5 get white.
        if (helper?.adapterPosition!! % 2 == 0) {
            helper?.setBackgroundColor(R.id.bg_rl_view,context!!.resources.getColor(R.color.color_F6F6F6)) }else
        {
            helper?.setBackgroundColor(R.id.bg_rl_view,context!!.resources.getColor(R.color.white))
        }
        helper?.itemView?.setOnClickListener {
            // url and title must both be non-null when the row is tapped, or the !! throws.
            AnkoInternals.internalStartActivity(context, WebViewActivity::class.java, arrayOf("url" to item?.url!!,"title" to item?.title!!))
        }
    }
}
