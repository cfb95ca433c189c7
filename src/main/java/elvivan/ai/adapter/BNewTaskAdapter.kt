/*
 * Renders the answer options of a task question, as lettered text rows when choiceMediaTypeNo is 1
 * and as Glide-loaded images for any other value. In both modes the marker depends on two fields.
 * A non-null correct_answer shows the right icon, a non-null user_chooses_the_answer alone shows
 * the wrong icon, and neither hides the marker. Row taps go to the item child click listener with
 * the row position, but only while islookanswer is false.
 */
package elvivan.ai.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.BTaskItemModel

class BNewTaskAdapter(layoutResId: Int, var choiceMediaTypeNo: Int) : BaseQuickAdapter<BTaskItemModel, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: BTaskItemModel?) {
        if (choiceMediaTypeNo == 1) {
            // The row background must be a GradientDrawable or this cast throws. Its fill is set
            // per state below: green for correct, orange for a wrong choice, grey for untouched.
            val drawable = helper?.getView<RelativeLayout>(R.id.list_bg_rl)?.background as GradientDrawable
            // correct_answer takes priority, so a correct option looks the same whether or not the
            // user picked it, and the first two branches render identically.
            if (item?.correct_answer != null && item?.user_chooses_the_answer != null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.right_w)
                drawable.setColor(Color.parseColor("#22ac38"))
            } else if (item?.correct_answer != null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.right_w)
                drawable.setColor(Color.parseColor("#22ac38"))
            } else if (item?.user_chooses_the_answer != null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.wrong)
                drawable.setColor(Color.parseColor("#F08300"))
            } else {
                drawable.setColor(Color.parseColor("#e5e5e5"))
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility = View.GONE
            }
            // The letter comes from the row position, not the item, and imgurl is shown as the
            // option text. For example, position 2 with imgurl "x" shows "C:x", and any position
            // past 3 gets "?:".
            if (helper?.adapterPosition == 0) {
                helper?.setText(R.id.content_vie3w, "A:" + item?.imgurl)
            } else if (helper?.adapterPosition == 1) {
                helper?.setText(R.id.content_vie3w, "B:" + item?.imgurl)
            } else if (helper?.adapterPosition == 2) {
                helper?.setText(R.id.content_vie3w, "C:" + item?.imgurl)
            } else if (helper?.adapterPosition == 3) {
                helper?.setText(R.id.content_vie3w, "D:" + item?.imgurl)
            } else {
                helper?.setText(R.id.content_vie3w, "?:" + item?.imgurl)
            }
            helper?.itemView?.onClick {
                // islookanswer must be non-null or the !! throws. The listener is read at click
                // time, so one set after binding still receives the tap.
                if (!item?.islookanswer!!) {
                    val listenner = onItemChildClickListener
                    if (listenner != null) {
                        listenner.onItemChildClick(this@BNewTaskAdapter, helper.itemView, helper.adapterPosition)
                    }
                }

            }
        } else {
            if (item?.correct_answer != null && item?.user_chooses_the_answer != null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.right_success)
            } else if (item?.correct_answer != null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.right_success)
            } else if (item?.user_chooses_the_answer != null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility = View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.wrong_now)
            } else {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility = View.GONE
            }
            // imgurl must be non-null and the row must contain image_view, otherwise the !! throws
            // during binding.
            Glide.with(mContext).load(item?.imgurl!!).into(helper?.getView<ImageView>(R.id.image_view)!!)
            helper?.itemView?.onClick {
                if (!item?.islookanswer!!) {
                    val listenner = onItemChildClickListener
                    if (listenner != null) {
                        listenner.onItemChildClick(this@BNewTaskAdapter, helper.itemView, helper.adapterPosition)
                    }
                }

            }
        }
    }
}
