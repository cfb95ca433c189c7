/*
 * Binds test-result rows with the item name, the score and a look_topic link. The link shows only
 * for two specific item names. Tapping the link opens BTaskActivity with the item's testNo and
 * bookNo.
 */
package elvivan.ai.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.internals.AnkoInternals
import elvivan.ai.R
import elvivan.ai.model.FTaskModel
import elvivan.ai.ui.curriculum.task.BTaskActivity
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.wxapi.onClick

class FTaskOneAdapter(context: Context) : BaseQuickAdapter<FTaskModel.TestModel, BaseViewHolder>(R.layout.item_f_one_task){

    var context = context
    override fun convert(helper: BaseViewHolder?, item: FTaskModel.TestModel?) {
        helper?.setText(R.id.item_name_view,item?.itemName)
        // The score text is set only when testScore exists; otherwise it is cleared so a recycled
        // row doesn't keep its previous score.
        if(item?.testScore!=null){
            helper?.setText(R.id.testScore_tv,item?.testScore.toString()+"分")
        }else{
            helper?.setText(R.id.testScore_tv,"")
        }
        // Visibility is set in both branches, because a recycled row would otherwise keep the link
        // state of its earlier item.
        if(item?.itemName == "预习测试" || item?.itemName == "课后测试"){
            val look_topic = helper?.getView<TextView>(R.id.look_topic)
            look_topic?.visibility=View.VISIBLE
        }else{
            val look_topic = helper?.getView<TextView>(R.id.look_topic)
            look_topic?.visibility=View.GONE
        }
       // repeated clicks within 800 ms are ignored
       helper!!.getView<TextView>(R.id.look_topic).onClick(800) {
           // The listener is attached even when the link is hidden. testNo must be non-null at
           // click time or the !! throws, and a null bookNo is sent as the text "null".
           AnkoInternals.internalStartActivity(context,BTaskActivity::class.java,
               arrayOf("testNo" to item?.testNo!!,
                   IntentParmsUtils.BOOKNO_KEY to item?.bookNo.toString()
           ))
       }
    }
}
