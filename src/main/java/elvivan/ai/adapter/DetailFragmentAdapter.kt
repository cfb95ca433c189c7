/*
 * Each month is shown as two lines: the formatted yearmonth followed by 获得+ and addCoin, and the
 * same date followed by 使用- and decCoin. A tap on either card goes to the DetailOnClick callback
 * passed to the constructor, carrying type "add" or "dec" and the raw yearmonth string. The caller
 * decides what to do with it.
 */
package elvivan.ai.adapter

import android.content.Context
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.onClick
import elvivan.ai.R
import elvivan.ai.model.DetialFragmentModel
import elvivan.ai.utils.BaseUtil

class DetailFragmentAdapter(var context: Context, var ondetilOncli : DetailOnClick) :
        BaseQuickAdapter<DetialFragmentModel.DetialFragmentData, BaseViewHolder>(R.layout.item_detail_fragment) {


    override fun convert(helper: BaseViewHolder?, item: DetialFragmentModel.DetialFragmentData?) {

        // yearmonth goes through toString() first, so a null yearmonth reaches
        // BaseUtil.getReadableTimeYMD8 as the string "null".
        helper?.setText(R.id.obtain_wa_number, BaseUtil.getReadableTimeYMD8(item?.yearmonth.toString()) + "获得+" + item?.addCoin!!)
        helper?.setText(R.id.consumption_wa_number, BaseUtil.getReadableTimeYMD8(item?.yearmonth.toString()) + "使用-"  + item?.decCoin!!)


        helper?.getView<CardView>(R.id.obtain_card_btn)?.onClick {
            if (ondetilOncli != null) ondetilOncli.addOnClick("add", item?.yearmonth.toString())
        }

        helper?.getView<CardView>(R.id.use_card_btn)?.onClick {
            if (ondetilOncli != null) ondetilOncli.addOnClick("dec", item?.yearmonth.toString())
        }
    }

    /**
     * The callback is implemented by whoever builds the adapter; type is exactly "add" or "dec",
     * as sent by the two cards above.
     */
    interface DetailOnClick{
        fun addOnClick(type: String, yearmonth :String)
    }
}
