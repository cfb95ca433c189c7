/*
 * Binds the answer options of a choice question into a list, as lettered text when
 * choiceMediaTypeNo is 1 and as an image for any other value. For each row, convert picks a
 * correct, chosen or neutral look from correct_answer and user_chooses_the_answer, then fills in
 * the text or loads the picture. Row clicks go out through the adapter's onItemChildClickListener
 * with the row position, so the screen holding the adapter decides what a choice does. Once
 * islookanswer is true on the item, clicks are not passed on.
 */
package elvivan.ai.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.Utils.GlideUtils

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.BTaskItemModel

/**
 * choiceMediaTypeNo is read on every bind, so a change to it shows only after the rows are bound
 * again.
 */
class BTaskAdapter(layoutResId: Int,var  choiceMediaTypeNo:Int) : BaseQuickAdapter<BTaskItemModel,BaseViewHolder> (layoutResId){
    override  fun convert(helper: BaseViewHolder?, item: BTaskItemModel?) {
        if (choiceMediaTypeNo == 1) {//文字选择题
            val rel = helper?.getView<RelativeLayout>(R.id.list_bg_rl)
            // The background of list_bg_rl must be a GradientDrawable, and its fill colour is
            // changed in place to mark the row state.
            val drawble = rel?.background as GradientDrawable
            // This branch runs whenever correct_answer is non-null, whether or not a user answer
            // exists, so the orange branch runs only when correct_answer is null and
            // user_chooses_the_answer is not.
            if (item?.correct_answer!=null&&item?.user_chooses_the_answer!=null||item?.correct_answer!=null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility= View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.right_w)
                drawble.setColor(Color.parseColor("#22ac38"))
            } else if (item?.user_chooses_the_answer!=null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility= View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.wrong)
                drawble.setColor(Color.parseColor("#F08300"))
            } else {
                drawble.setColor(Color.parseColor("#e5e5e5"))
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility= View.GONE
            }
            // The letter comes from the row position: position 2 with imgurl "x" shows "C:x", and
            // any position past 3 gets "?:". In this mode imgurl carries the option text.
            if (helper?.adapterPosition == 0) {
                helper.setText(R.id.content_vie3w, "A:" + item?.imgurl)

            } else if (helper?.adapterPosition == 1) {
                helper.setText(R.id.content_vie3w, "B:" + item?.imgurl)

            } else if (helper?.adapterPosition == 2) {
                helper.setText(R.id.content_vie3w, "C:" + item?.imgurl)
            } else if (helper?.adapterPosition == 3) {
                helper.setText(R.id.content_vie3w, "D:" + item?.imgurl)
            } else {
                helper?.setText(R.id.content_vie3w, "?:" + item?.imgurl)
            }
            // The click listener is set again on each bind and replaces the previous one, and
            // islookanswer must not be null when the row is clicked.
            helper?.itemView?.onClick {
                  // 已查看答案时不再回调选择
                  if (!item?.islookanswer!!){
                      if (onItemChildClickListener != null) {
                          onItemChildClickListener?.onItemChildClick(this@BTaskAdapter, helper?.itemView, helper!!.adapterPosition)
                      }
                  }
            }
        } else {
            if (item?.correct_answer!=null&&item?.user_chooses_the_answer!=null||item?.correct_answer!=null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility= View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.right_success)
            } else if (item?.user_chooses_the_answer!=null) {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility= View.VISIBLE
                helper?.getView<ImageView>(R.id.correct_icon)?.setBackgroundResource(R.mipmap.wrong_now)
            } else {
                helper?.getView<ImageView>(R.id.correct_icon)?.visibility= View.GONE
            }
            // imgurl must be non-null here, or the !! throws before the image loads.
            GlideUtils.loadImage(mContext, item?.imgurl!!, helper?.getView<ImageView>(R.id.image_tv))
            helper?.itemView?.onClick {
                // 已查看答案时不再回调选择
                if (!item?.islookanswer!!){
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener?.onItemChildClick(this@BTaskAdapter, helper?.itemView, helper!!.adapterPosition)
                    }
                }
            }
        }
    }
}
