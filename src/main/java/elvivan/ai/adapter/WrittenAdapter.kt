/*
 * Shows each written assignment as a heading with the submitter name and file time, above a
 * three-column grid of images. The comma-separated ftFileName is split into one string per image,
 * and every bind hands those strings to a new WrittenOneAdapter.
 */
package elvivan.ai.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import elvivan.ai.R
import elvivan.ai.model.WrittenAssignmentModel

class WrittenAdapter(context: Context) :
        BaseQuickAdapter<WrittenAssignmentModel.WrittenAssignmentDataModel, BaseViewHolder>(R.layout.item_written) {
    var context: Context = context
    override fun convert(helper: BaseViewHolder?, item: WrittenAssignmentModel.WrittenAssignmentDataModel?) {
        // For example, "a.jpg,b.jpg" yields two grid cells; a null ftFileName leaves strpath null.
        val strpath = item?.ftFileName?.split(",")
        helper?.setText(R.id.userDispName, "${item?.userDispName}   ${item?.fileTime}")
        val list_item_image = helper?.getView<RecyclerView>(R.id.list_item_image)
        // Turning off nested scrolling keeps the inner grid from scrolling apart from the outer
        // list.
        list_item_image?.isNestedScrollingEnabled = false
        val adapter = WrittenOneAdapter(context)
        list_item_image?.layoutManager = GridLayoutManager(context, 3)
        list_item_image?.adapter = adapter
        adapter.setNewData(strpath)
    }
 }
