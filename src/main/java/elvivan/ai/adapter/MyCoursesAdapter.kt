/*
 * Shows each AiReadBookModel as a course card: its coverPic2 image is loaded into image_cover
 * through GlideUtils, its rightsNote fills textview_tv, and tapping the card opens
 * CurriculumActivity for that book.
 */
package elvivan.ai.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.Utils.GlideUtils

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.AiReadBookModel
import elvivan.ai.ui.curriculum.CurriculumActivity
import elvivan.ai.utils.IntentParmsUtils

class MyCoursesAdapter(context: Context) : BaseQuickAdapter<AiReadBookModel, BaseViewHolder>(R.layout.item_my_courses) {
    var context: Context = context
    override fun convert(helper: BaseViewHolder?, item: AiReadBookModel?) {
        val image = helper?.getView<ImageView>(R.id.image_cover)
        GlideUtils.loadImage(mContext, item?.coverPic2, image)
        helper?.itemView?.onClick {
            // The book is passed as an extra under IntentParmsUtils.BOOKNO_KEY, and the launch
            // uses the base adapter's mContext rather than the context field.
            mContext.startActivity<CurriculumActivity>(IntentParmsUtils.BOOKNO_KEY to item?.bookNo!!)
        }
        helper?.setText(R.id.textview_tv,item?.rightsNote)
    }

}
