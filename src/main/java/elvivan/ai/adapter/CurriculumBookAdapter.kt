/*
 * Each curriculum item is bound into a rounded card whose colour, corner icon, text colour and
 * lock marker all depend on whether item.flag equals 1. The card also shows zero, one or two medal
 * icons according to medalNum. The corner icon is picked by adapter position from one of two
 * parallel eight-entry lists, so rows at position eight or later get no icon set. Tapping a row
 * passes the item's book, chapter, item and type numbers, plus the adapter's whole data list, to
 * JumpUtils.getMp20UserGetItemV2.
 */
package elvivan.ai.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.onClick
import elvivan.ai.R
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.utils.JumpUtils

class CurriculumBookAdapter(var context: Context) : BaseQuickAdapter<Mp20ReadItemV2ModelItemModel, BaseViewHolder>(R.layout.item_curriculum_book) {

    // Per-position icons for locked (gray) and unlocked (blue) items
    var incomplete: ArrayList<Int> = arrayListOf(R.mipmap.gray_a, R.mipmap.gray_b, R.mipmap.gray_c, R.mipmap.gray_d, R.mipmap.gray_e, R.mipmap.gray_f, R.mipmap.gray_g, R.mipmap.gray_h)
    var Noincomplete: ArrayList<Int> = arrayListOf( R.mipmap.bule_a, R.mipmap.bule_b, R.mipmap.bule_c, R.mipmap.bule_d, R.mipmap.bule_e, R.mipmap.bule_f, R.mipmap.bule_g, R.mipmap.bule_h)

    /**
     * A flag of exactly 1 gives a green card, white text and a hidden lock; any other flag,
     * including null, gives a light gray card, gray text and a visible lock.
     */
    override fun convert(helper: BaseViewHolder?, item: Mp20ReadItemV2ModelItemModel?) {
        helper?.setText(R.id.moduleName, item?.itemName)
        if (item?.flag == 1){
            getImageView(helper?.getView(R.id.item_bg_rl)!!, context.resources.getColor(R.color.coloc_23AC38))
            // The position check keeps the index in range: position 3 takes Noincomplete[3], which
            // is bule_d, while position 8 or above skips the icon.
            if (helper?.adapterPosition!! < Noincomplete.size && helper != null) helper.setBackgroundRes(R.id.a_h_icon, Noincomplete[helper.adapterPosition])
            helper?.setTextColor(R.id.moduleName, context.resources.getColor(R.color.white))
            helper?.setVisible(R.id.lock_icon_image, false)
        } else {
            getImageView(helper?.getView(R.id.item_bg_rl)!!, context.resources.getColor(R.color.color_EFEFEF))
            if (helper?.adapterPosition!! < incomplete.size && helper != null) helper.setBackgroundRes(R.id.a_h_icon, incomplete[helper.adapterPosition])
            helper?.setTextColor(R.id.moduleName, context.resources.getColor(R.color.color_B6B6B6))
            helper?.setVisible(R.id.lock_icon_image, true)
        }
        // A null or 0 medalNum hides both medals, and 1 shows only the first. Any other value,
        // such as 2 or even -1, falls into the else branch and shows both.
        if (item?.medalNum != null){
            if (item.medalNum == 0){
                helper?.setVisible(R.id.jiang_icon_one, false)
                helper?.setVisible(R.id.jiang_icon_two, false)
            }else if (item.medalNum == 1){
                helper?.setVisible(R.id.jiang_icon_one, true)
                helper?.setVisible(R.id.jiang_icon_two, false)
            }else{
                helper?.setVisible(R.id.jiang_icon_one, true)
                helper?.setVisible(R.id.jiang_icon_two, true)
            }
        }else{
            helper?.setVisible(R.id.jiang_icon_one, false)
            helper?.setVisible(R.id.jiang_icon_two, false)
        }

        // A new listener is attached on every bind and replaces the one from the view's previous
        // item, so a tap always uses the item currently bound.
        helper?.itemView!!.onClick {
            JumpUtils.getMp20UserGetItemV2(context, item?.bookNo!!, item?.chapterNo!!, item.itemNo!!, item?.itemTypeNo!!.toInt(), data!!)
        }

    }
    /**
     * A fresh GradientDrawable is built on each call; callers pass an already resolved colour int
     * from getColor, and the corner radius is in pixels.
     */
    fun getImageView(rl: RelativeLayout, resid: Int) {
        val gd = GradientDrawable()
        gd.setColor(resid)
        gd.cornerRadius = 20f
        rl.background = gd
    }

}
