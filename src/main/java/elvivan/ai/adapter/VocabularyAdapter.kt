/*
 * Reuses the quiz-row layout to list books by name on one fixed colour. Tapping a row hands that
 * book's number to JumpUtils to load and open its items.
 */
package elvivan.ai.adapter

import android.content.Context
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.ReadQuizChoiceData
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.JumpUtils

class VocabularyAdapter (var context: Context) :
        BaseQuickAdapter<ReadQuizChoiceData, BaseViewHolder>(R.layout.item_read_quiz_choice_error) {


    override fun convert(helper: BaseViewHolder?, item: ReadQuizChoiceData?) {
        var rl_bagk_bg = helper?.getView<RelativeLayout>(R.id.rl_bagk_bg)
        helper?.setText(R.id.content_view, item?.bookName)

        rl_bagk_bg?.setBackgroundColor(context.resources.getColor(R.color.color_733B93))

        helper?.itemView?.onClick {

            val data = ArrayList<Mp20ReadItemV2ModelItemModel>()
            // This sets the shared IntentParmsUtils.isshow flag to true before the jump, so any
            // code that reads it afterwards sees true.
            IntentParmsUtils.isshow = true
            // Each tap passes a new empty list together with the fixed arguments "1", "20" and 20,
            // so no data is carried over from an earlier tap.
            JumpUtils.getMp20UserGetItemV2(
                    context,
                    item?.bookNo!!,
                    "1",
                    "20",
                    20,
                    data
            )
        }

    }
}
