/*
 * Binds one logistics order to each row of a quick-adapter list. The receiver's address, phone and
 * name, the order number and the status label come straight from the model. deliver_status decides
 * which of the two action cards, look_logistics or fill_in_address, is shown and what each reads.
 * Tapping the copy card puts the order ID on the clipboard through copy, and tapping anywhere else
 * on the row opens DeliverPhoneActivity for that record's recNo. The constructor's context is
 * stored, but binding and copying use the library's mContext.
 */
package elvivan.ai.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

import elvivan.ai.R
import elvivan.ai.model.LogisticsDetailsModel
import elvivan.ai.ui.Logistics.DeliverPhoneActivity
import elvivan.ai.utils.IntentParmsUtils

class LogisticsDetailsAdapter(context: Context) : BaseQuickAdapter<LogisticsDetailsModel?, BaseViewHolder>(R.layout.item_logistics) {
    var context: Context

    override fun convert(helper: BaseViewHolder?, item: LogisticsDetailsModel?) {
//复制按钮
        if (helper != null) {
            // The copy card gets its own click listener, so a tap on it copies the order ID
            // instead of firing the row click set at the end of convert.
            var copy: CardView? = helper.getView(R.id.copy_carview)
            copy?.onClick {
                copy(item?.orderID)
            }
        }


        if (helper != null) {
            helper.setText(R.id.receiverAddr_tv, item?.receiverAddr)
        }
        if (helper != null) {
            helper.setText(R.id.receiver_phone_tv, item?.receiverPhone)
        }
        if (helper != null) {
            // The order number follows the fixed prefix "订单号：" (order number), and a null orderID
            // is concatenated as the text "null".
            helper.setText(R.id.order_number_tv, "订单号：" + item?.orderID)
        }
        if (helper != null) {
            helper.setText(R.id.deliver_status_name_tv, item?.deliver_status_name)
        }
        //是物流信息
        if (item?.deliver_status.equals("WAITADDR")) {
            // With no address yet, only the address card is shown, labelled "填写地址" (fill in
            // address).
            if (helper != null) {
                helper.getView<CardView>(R.id.look_logistics)?.visibility = View.GONE
            }
            if (helper != null) {
                helper.getView<CardView>(R.id.fill_in_address)?.visibility = View.VISIBLE
            }
            if (helper != null) {
                helper.setText(R.id.fill_in_address_tv, "填写地址")
            }
        } else if (item?.deliver_status.equals("WAITAPPLY")) {
            if (helper != null) {
                helper.getView<CardView>(R.id.look_logistics)?.visibility = View.GONE
            }
            if (helper != null) {
                helper.getView<CardView>(R.id.fill_in_address)?.visibility = View.VISIBLE
            }
            if (helper != null) {
                helper.setText(R.id.fill_in_address_tv, "修改地址")
            }
        }else if (item?.deliver_status.equals("WAITSEND")) {
            if (helper != null) {
                helper.getView<CardView>(R.id.look_logistics)?.visibility=View.GONE
            }
            if (helper != null) {
                helper.getView<CardView>(R.id.fill_in_address)?.visibility= View.GONE
            }
        } else if (item?.deliver_status.equals("WAITSIGN")) {
            if (helper != null) {
                helper.getView<CardView>(R.id.look_logistics)?.visibility=View.GONE
            }
            if (helper != null) {
                helper.getView<CardView>(R.id.fill_in_address)?.visibility= View.GONE
            }
            if (helper != null) {
                helper.setText(R.id.look_logistics_tv,"查看详情")
            }
        } else if (item?.deliver_status.equals("SIGN")) {
            if (helper != null) {
                helper.getView<CardView>(R.id.look_logistics)?.visibility=View.VISIBLE
            }
            if (helper != null) {
                helper.getView<CardView>(R.id.fill_in_address)?.visibility= View.GONE
            }
        } else {
            if (helper != null) {
                helper.getView<CardView>(R.id.look_logistics)?.visibility= View.VISIBLE
            }
            if (helper != null) {
                helper.getView<CardView>(R.id.fill_in_address)?.visibility=View.GONE
            }
            if (helper != null) {
                helper.setText(R.id.look_logistics_tv, "查看详情")
            }
            if (helper != null) {
                helper.setText(R.id.fill_in_address_tv, "查看详情")
            }
        }
        if (helper != null) {
            helper.setText(R.id.receiver_tv, item?.receiver?:null?:null)
        }

        // The row passes recNo under RECNO_KEY, and recNo must be non-null or the !! throws on
        // tap.
        helper?.itemView?.onClick {
            mContext.startActivity<DeliverPhoneActivity>(IntentParmsUtils.RECNO_KEY to item?.recNo!!)
        }

    }

    /*
     复制文本

      */
    private fun copy(data: String?){
        // Places data on the system clipboard as plain text with no label, then confirms with the
        // toast "复制成功" (copied).
        val clipboard :ClipboardManager =mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
        // 将文本内容放到系统剪贴板里。
        var clipData=ClipData.newPlainText(null,data)
        clipboard.setPrimaryClip(clipData)
        mContext.toast("复制成功")
    }


    //赋值
    init {
        this.context = context
    }
}
