/*
 * Loads each image address string into the row's ivImage through GlideUtils, trimming surrounding
 * whitespace first; loading uses the adapter's mContext rather than the passed context.
 */
package elvivan.ai.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.Utils.GlideUtils

import elvivan.ai.R

class JobuploadAdapter(var context: Context) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val img = helper?.getView<ImageView>(R.id.ivImage)
        GlideUtils.loadImage(mContext, item?.trim(), img)
    }
}
