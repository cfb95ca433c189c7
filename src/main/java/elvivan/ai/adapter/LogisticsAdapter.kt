/*
 * Binds each DeliverListModel shipment event to item_logistics_layout, filling in the address,
 * remark and time text and picking a stage icon from iconNo. The row at adapter position 0 gets
 * the full-color icon and every later row gets the gray variant, so the top entry stands out from
 * the rest of the timeline.
 */
package elvivan.ai.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import elvivan.ai.R
import elvivan.ai.model.DeliverListModel

class LogisticsAdapter(var context: Context) :
    BaseQuickAdapter<DeliverListModel, BaseViewHolder>(R.layout.item_logistics_layout) {

    override fun convert(helper: BaseViewHolder?, item: DeliverListModel?) {
        helper?.apply {
            setText(R.id.accept_address_tv, item?.accept_address)
            setText(R.id.remark_tv, item?.remark)
            setText(R.id.accept_time_tv, item?.accept_time)

            // Codes 40, 30, 20 and 10 map to the signed, delivery, transport and take-part icons.
            // For example, iconNo 30 gives express_icon_delivery at position 0 and
            // express_icon_delivery_gray at position 2. Any other code, or a null item, sets no
            // image, so the view keeps whatever image it already held.
            if (adapterPosition == 0) {
                when {
                    item?.iconNo == 40 -> setImageResource(
                        R.id.circleView_icon,
                        R.mipmap.express_icon_signed
                    )
                    item?.iconNo == 30 -> setImageResource(
                        R.id.circleView_icon,
                        R.mipmap.express_icon_delivery
                    )
                    item?.iconNo == 20 -> setImageResource(
                        R.id.circleView_icon,
                        R.mipmap.express_icon_transport
                    )
                    item?.iconNo == 10 -> setImageResource(
                        R.id.circleView_icon,
                        R.mipmap.express_icon_takepart
                    )
                }
            } else {
                // The same four codes as above, mapped to the gray images for every row after the
                // first.
                when {
                    item?.iconNo == 40 -> setImageResource(
                        R.id.circleView_icon,
                        R.mipmap.express_icon_signed_gray
                    )
                    item?.iconNo == 30 -> setImageResource(
                        R.id.circleView_icon,
                        R.mipmap.express_icon_delivery_gray
                    )
                    item?.iconNo == 20 -> setImageResource(
                        R.id.circleView_icon,
                        R.mipmap.express_icon_transport_gray
                    )
                    item?.iconNo == 10 -> setImageResource(
                        R.id.circleView_icon,
                        R.mipmap.express_icon_takepart_gray
                    )
                }
            }
        }
    }
}
