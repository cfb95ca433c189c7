/*
 * Lists user messages, showing each as its date plus title and colouring unread rows differently
 * from read ones. A tap on an unread row first posts readFlag 1 for that recNo. Only on success
 * does it mark the item read locally, fetch the detail and refresh the list. A tap on a read row
 * fetches the detail directly. The two server calls share the name getMp20GetUserMessageDetail and
 * are told apart by parameter order, and both need the context to be a BaseActivity for
 * showLoading, cancelLoading and toast.
 */
package elvivan.ai.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.HashMap

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.MessageDetialModel
import elvivan.ai.model.MessageModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils

class MessageAdapter(context: Context) : BaseQuickAdapter<MessageModel.MessageDataModel, BaseViewHolder>(R.layout.item_message) {

    var context: Context
    override fun convert(helper: BaseViewHolder?, item: MessageModel.MessageDataModel?) {
        // Six spaces separate the date from the title, and a null field prints as "null".
        helper?.setText(R.id.mesg_item_tv, "${item?.recDate}      ${item?.title}")
        //未读
        if (item?.readFlag == 0) {
            helper?.setBackgroundColor(R.id.rl_background_bg, context.resources.getColor(R.color.color_8DC21F))
            helper?.setTextColor(R.id.mesg_item_tv,mContext.resources.getColor(R.color.white))
        } else {
            helper?.setBackgroundColor(R.id.rl_background_bg, context.resources.getColor(R.color.white))
            helper?.setTextColor(R.id.mesg_item_tv,mContext.resources.getColor(R.color.color_E0E0E0))
        }
        helper?.itemView?.onClick {
            /**
             *  1:已读  0：未读
             */
            if (item?.readFlag == 0) {
                // adapterPosition is read when the tap happens, and the read-flag call uses it to
                // find the item to update.
                getMp20GetUserMessageDetail(item?.recNo!!, context, helper.adapterPosition)
            } else {
                getMp20GetUserMessageDetail(context, item?.recNo!!)
            }

        }
    }

    /**
     * 获取消息详情
     */
    fun getMp20GetUserMessageDetail(context: Context, recNo: String) {
        (context as BaseActivity).run {
            showLoading()
            // The request sends recNo plus the fixed note value "typeNo==8".
            val map = HashMap<String, Any>()
            map.put("recNo", recNo)
            map.put("note", "typeNo==8")
            // Loading is cancelled in both onResponse and onError.
            HttpRequst.getInstall().go(HttpUrl.Mp20GetUserMessageDetail!!, map, Method.GET, object : HttpResponse<MessageDetialModel?>() {
                override fun onResponse(response: MessageDetialModel?) {
                    super.onResponse(response)
                    // Only retCode 0 opens the detail dialog with the template name, title,
                    // message and keyword2, and otherwise the server's retMsg is toasted.
                    if (response != null && response.retCode == 0) {
                        DialogUtils.getInstance().MessageDetialDialog(context, response?.templateName, response.title, response.message, response.keyword2)
                    } else {
                        toast(response?.retMsg)
                    }
                    cancelLoading()
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }
            })
        }
    }

    /**
     * 设置已读状态
     */
    fun getMp20GetUserMessageDetail(recNo: String, context: Context, postion: Int) {
        (context as BaseActivity).run {
            // Unlike the detail request, this call shows no loading view, and its error callback
            // shows nothing.
            val map = HashMap<String, Any>()
            map.put("recNo", recNo)
            map.put("readFlag", "1")

            HttpRequst.getInstall().go(HttpUrl.Mp20UserMessageReadFlagSet!!, map, Method.POST, object : HttpResponse<MessageDetialModel?>() {
                override fun onResponse(response: MessageDetialModel?) {
                    super.onResponse(response)
                    if (response != null && response.retCode == 0) {

                        // Walks the list to the clicked position and sets that item's readFlag to
                        // 1, so the next bind paints it as read.
                        data.forEachIndexed { index, messageDataModel ->
                            if (index == postion) {
                                messageDataModel?.readFlag = 1
                            }
                        }
                        // The detail is fetched only after the server accepts the read flag, and
                        // then notifyDataSetChanged redraws the rows with their new colours.
                        getMp20GetUserMessageDetail(context, recNo)
                        notifyDataSetChanged()

                    } else {

                        toast(response?.retMsg)
                    }
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)

                }
            })
        }
    }


    /**
     *  赋值
     * @param context Context
     */
    init {
        this.context = context
    }
}
