/*
 * Each calendar day is rendered with its day number and one count, chosen by currentTable: 0 shows
 * addCoin on green, and any other value shows decCoin on orange. On first bind the card's original
 * background ColorStateList is saved in its tag. Days with a zero count restore that saved colour.
 */
package elvivan.ai.adapter

import android.content.Context
import android.content.res.ColorStateList
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import elvivan.ai.R
import elvivan.ai.model.DetailModelData

class DetailCalendarAdapter(var context: Context) : BaseQuickAdapter<DetailModelData, BaseViewHolder>(R.layout.item_calendar_fragment) {


    override fun convert(helper: BaseViewHolder?, item: DetailModelData?) {
        helper?.setText(R.id.day_count_tv, item?.day.toString())
        val card = helper?.getView<CardView>(R.id.bg_car_view)
        // The tag is written only once per card view. Because views are recycled, this keeps the
        // layout's default colour rather than a highlight left by an earlier item.
        if (card != null && card.tag == null) card.tag = card.cardBackgroundColor
        if(item?.currentTable == 0 ){
            // The card colour is set when the count is positive; a zero count restores the
            // card's original colour.
            if(item.addCoin!! > 0){
                card?.setCardBackgroundColor(mContext.resources.getColor(R.color.color_228B22))
            }else{
                card?.setCardBackgroundColor(card.tag as ColorStateList)
            }
            // For example, addCoin 5 gives a green card reading "5", while addCoin 0 gives the
            // original colour reading "0".
            helper?.setText(R.id.wa_number_tv, item.addCoin.toString())

        }else{
            if(item?.decCoin!! > 0){
                card?.setCardBackgroundColor(mContext.resources.getColor(R.color.color_F18200))
            }else{
                card?.setCardBackgroundColor(card.tag as ColorStateList)
            }
            helper?.setText(R.id.wa_number_tv, item?.decCoin.toString())
        }
    }
}
