/*
 * Binds each saved delivery address into an item_address row and gives each row three actions.
 * Edit opens EditAddressActivity with the item. Tapping the body returns the item to the calling
 * screen as its result. Delete asks for confirmation, then posts the record number to the server.
 * Delete outcomes are shown as toasts, and on success the current activity from ActivityManager is
 * finished rather than the list being updated in place.
 */
package elvivan.ai.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.Utils.ActivityManager
import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

import elvivan.ai.R
import elvivan.ai.model.AddressListModel
import elvivan.ai.ui.Logistics.EditAddressActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils

/**
 * 地址框架适配器
 */

class AddressAdapter(var context: Context) : BaseQuickAdapter<AddressListModel, BaseViewHolder>(R.layout.item_address) {

    override fun convert(helper: BaseViewHolder?, item: AddressListModel?) {

        helper?.setText(R.id.addredd_detial, item?.receiverAddr)
        helper?.setText(R.id.receiverPhone_tv, item?.receiverPhone)
        helper?.setText(R.id.name_user, item?.receiver)


        // Only a default flag of exactly 1 checks the box, and null or any other value clears it.
        // Clearing it explicitly keeps a recycled row from showing the previous row's checked
        // state.
        if (item?.isDefault != null && item.isDefault == 1) {
            //默认
            helper?.setChecked(R.id.moren, true)

        } else {
            helper?.setChecked(R.id.moren, false)

        }




        helper?.getView<CardView>(R.id.ll_edit)?.onClick {
            mContext.startActivity<EditAddressActivity>("data" to item!!)
        }
        /*
        点击地址返回上一页
         */
        helper?.getView<LinearLayout>(R.id.resule_back_ll)?.onClick {

            // The adapter must be built with a BaseActivity context, because the cast throws for
            // any other context. The result carries the whole item under the key "data".
            val activity = context as BaseActivity
            val intent = Intent()
            //1个参数，用于承载返回的数据
            intent.putExtra("data", item!!)

            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }


        helper?.getView<CardView>(R.id.ll_delete)?.onClick {

            DialogUtils.getInstance().ShowTipsDialog(mContext, "确认删除吗？", object : DialogUtils.onShowTipsBack {
                override fun onCancel(it: Int) {
                    // The dialog reports the user's choice through onCancel, and only the value 1
                    // triggers deletion.
                    if (it == 1) {
                        ReceiverAddrDelete(item!!.recNo!!)
                    }
                }
            })
        }


    }

    /**
     * 删除地址
     */
    fun ReceiverAddrDelete(recNo: Int) {
        var map: HashMap<String, Any> = HashMap()
        map.put("recNo", recNo)
        HttpRequst.getInstall().go(HttpUrl.receiverAddrDelete!!, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                // Success needs a non-null response with retCode 0. Otherwise the server message
                // is shown, or a fallback text when there is none.
                if (response != null && response.retCode == 0) {
                    mContext.toast("删除成功")
                    val mCurrentActivity = ActivityManager.getInstance().getmCurrentActivity()
                    mCurrentActivity.finish()
                } else {
                    mContext.toast(response?.getRetMsg() ?: "删除失败")
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                mContext.toast(ex?.message ?: "删除失败")
            }

        })

    }
}
