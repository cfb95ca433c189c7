/*
 * Shows each book's cover in a list row and decides what a tap does. A buyFlag of "0" shows a
 * QR-code dialog built from MainActivity's qrUrl. Any other value, including null, opens
 * CurriculumActivity for the book's bookNo.
 */
package elvivan.ai.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.Utils.GlideUtils

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.AiReadBookModel
import elvivan.ai.ui.MainActivity
import elvivan.ai.ui.curriculum.CurriculumActivity
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils

class MainAiReadBookAdapter(context: Context) : BaseQuickAdapter<AiReadBookModel?, BaseViewHolder?>(R.layout.item_main_aireadbook) {
    var context: Context
    override fun convert(helper: BaseViewHolder?, item: AiReadBookModel?) {
        GlideUtils.loadImage(mContext, item?.coverPic2?:null, helper?.getView(R.id.image_cover))
        //跳转到课程展示页面
        helper?.itemView?.onClick {
            if (item?.buyFlag.equals("0")){

                // The constructor's context must be a MainActivity, because it is cast here to
                // read qrUrl.
                DialogUtils.getInstance().QRDialog(mContext,(context as MainActivity).qrUrl)
            }else{
            mContext.startActivity<CurriculumActivity>(IntentParmsUtils.BOOKNO_KEY to item?.bookNo!!)}
        }
    }
    init {
        this.context = context
    }
}
