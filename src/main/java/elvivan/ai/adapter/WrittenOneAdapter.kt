/*
 * Loads each image string into a grid cell with Glide. A click opens FullScreenActivity with the
 * full list of strings and the clicked position.
 */
package elvivan.ai.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import elvivan.ai.R
import elvivan.ai.ui.FullScreenActivity

class WrittenOneAdapter(context: Context) : BaseQuickAdapter<String,BaseViewHolder>(R.layout.written_one_item){
    var context =context
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val img = helper?.getView<ImageView>(R.id.mWenFile_preview)
        Glide.with(context)
            .load(item).into(img!!)
       // adapterPosition is read when the click happens, so it gives the row's current position
       // rather than its position at bind time.
       helper?.itemView?.onClick {
           showImage(img, helper.adapterPosition)
       }
    }
    /**
     * Copies the adapter data into an ArrayList so the whole set can be passed as an intent extra;
     * a null entry throws.
     */
    fun showImage(image: ImageView, index: Int) {
        val imags=ArrayList<String>()
        data.forEachIndexed { _, s -> imags.add(s!!) }
        // FullScreenActivity reads the extras under the keys "data" and "index".
        mContext.startActivity<FullScreenActivity>("data" to imags,"index" to index)
    }
}
