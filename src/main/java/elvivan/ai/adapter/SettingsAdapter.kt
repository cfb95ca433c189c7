/*
 * Shows a list of image resource ids and turns a tap on each position into a dialog from
 * DialogUtils. The action depends only on the row's position, so the data must be supplied in the
 * order the when block expects.
 */
package elvivan.ai.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.ui.SystemSettingActivity
import elvivan.ai.utils.DialogUtils

class SettingsAdapter(var context: Context) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_seeting_fragment) {
    override fun convert(helper: BaseViewHolder?, item: Int?) {
        val ImageView= helper?.getView<ImageView>(R.id.image_cover)
        // Each item is a drawable resource id, shown as the row's picture.
        ImageView?.setImageResource(item!!)

        helper?.itemView?.onClick {
            // adapterPosition is read when the tap happens, and positions above 4 do nothing.
            when(helper?.adapterPosition){
                0->{
                    DialogUtils.getInstance().LogisticsDetailsDialog(mContext)
                }
                1->{
                    // Position 1 needs the hosting context to be a SystemSettingActivity; it opens
                    // the device-testing dialog and then calls checkPermissioin.
                    val activity = mContext as SystemSettingActivity
                    DialogUtils.getInstance().DeviceTestingDialog(mContext)
                    activity.checkPermissioin()
                }
                2->{
                    DialogUtils.getInstance().HelpFeedbackDialog(mContext)
                }
                3->{
                    DialogUtils.getInstance().AboutUsDialog(mContext)
                }
                4->{
                    DialogUtils.getInstance().CourseConsultationDialog(mContext)
                }
            }
        }
    }
}
