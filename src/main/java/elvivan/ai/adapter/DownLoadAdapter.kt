/*
 * Items are listed by name, and tapping one asks the server for that book's item details. The
 * request uses fixed chapterNo and itemNo values of 510, along with device info and a note. The
 * context must be a DownLoadDataActivity, because the request casts it to show and hide loading,
 * toast messages and finish. When retCode is 0 and mediaTypeNo is 6, DownLoadDataOneActivity opens
 * with the whole response under "data" and the current activity finishes.
 */
package elvivan.ai.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import elvivan.ai.R
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.ui.curriculum.task.DownLoadDataActivity
import elvivan.ai.ui.curriculum.task.DownLoadDataOneActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.SystemUtil

class DownLoadAdapter(var context: Context) : BaseQuickAdapter<Mp20ReadItemV2ModelItemModel, BaseViewHolder>(R.layout.down_item) {

    override fun convert(helper: BaseViewHolder?, item: Mp20ReadItemV2ModelItemModel?) {

        helper?.setText(R.id.itemName_tv,  item?.itemName)

        helper?.itemView?.onClick {
            // Only the tapped item's bookNo is sent; its chapter and item numbers are replaced by
            // the fixed values in the request.
            getMp20UserGetItemV2(item?.bookNo!!)

        }

    }


    fun getMp20UserGetItemV2(bookNo: String){
       var activity = context as DownLoadDataActivity
        activity?.showLoading()
       var map = HashMap<String, Any>()
        map.put("bookNo", bookNo)
        map.put("chapterNo", 510)
        map.put("itemNo", 510)
        map.put("sysInfo", SystemUtil.getDeviceInfo(context))
        map.put("note", "查询模块项目V2-2019-12-16 (Auth)")

        HttpRequst.getInstall().go(HttpUrl.mp20UserGetItemV2!!, map, Method.GET, object : HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)

                // Cases: retCode 0 with mediaTypeNo 6 navigates; retCode 0 with any other
                // mediaTypeNo only hides the loader; a null response or a nonzero retCode toasts
                // retMsg.
                if (response?.retCode == 0 ){
                    if (response?.mediaTypeNo == 6 ){
                        context.startActivity<DownLoadDataOneActivity>("data" to response)
                        activity.finish()
                    }
                } else{
                    activity.toast(response?.retMsg)
                }
                // This runs after every branch, including a navigation, so the loader shown before
                // the request is always dismissed on a response.
                activity.cancelLoading()
            }

            // On a failed request the loader is hidden and no message is shown.
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                activity.cancelLoading()
            }

        })
    }
}
