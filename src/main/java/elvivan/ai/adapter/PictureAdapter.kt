/*
 * Shows a list of picture locations as thumbnails loaded by Glide, each with a delete icon, and
 * can add one extra "add" cell at the end while fewer than maxNum pictures are held. getItemCount
 * and getItemViewType together decide whether that trailing cell exists. onCreateViewHolder turns
 * the view type into an AddViewHolder or a PicViewHolder, and onBindViewHolder sends taps on the
 * add cell, the picture or the delete icon to the OnItemClickListener set through
 * setOnMyClickListener. The adapter only reads the list it is given.
 */
package elvivan.ai.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import elvivan.ai.R

/**
 * maxNum caps how many pictures may be shown before the add cell disappears; with ishowAddO false,
 * no add cell is ever created.
 */
class PictureAdapter(private val data: List<String>, var maxNum: Int, var ishowAddO:Boolean=true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val ADD_ITEM = 1
    val PIC_ITEM = 2

    interface OnItemClickListener {
        fun onItemAddClick(position: Int)
        fun onItemDelClick(position: Int)
        fun onItemPicClick(position: Int)
    }

    private var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewType = viewType;
        // getItemViewType does not check ishowAddO and can still return ADD_ITEM for the last row,
        // so this override keeps every row a picture row when adding is turned off.
        if(!ishowAddO) viewType=PIC_ITEM
        if (viewType == ADD_ITEM) {
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_picture_add, parent, false)
            return AddViewHolder(inflate)
        }
        return PicViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upload, parent, false))
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class PicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pic: ImageView = itemView.findViewById(R.id.ivImage)
        val del: ImageView = itemView.findViewById(R.id.ivDelete)
    }

    override fun getItemCount(): Int {
        // For example, 3 pictures with maxNum 9 give 4 rows, the last being the add cell; 9
        // pictures give exactly 9 rows.
        return if (ishowAddO && data.size < maxNum) data.size + 1 else data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddViewHolder) {
            val itemView = holder.itemView
            itemView.setOnClickListener {
                // The listener gets the position bound here, which for the add cell equals
                // data.size.
                onItemClickListener?.onItemAddClick(position)
            }
        } else {
            val itemView = holder.itemView
            Glide.with(itemView.context).load(data[position]).into((holder as PicViewHolder).pic);
            holder.pic.setOnClickListener {
                onItemClickListener?.onItemPicClick(position)
            }
            holder.del.setOnClickListener {
                onItemClickListener?.onItemDelClick(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        //数据长度和最大值一样不显示添加
        if (data.size == maxNum) {
            return PIC_ITEM
        }
        // When the count includes the add cell, only the final position maps to it.
        return if (position + 1 == getItemCount()) ADD_ITEM else PIC_ITEM
    }

    fun setOnMyClickListener(onClickListener: OnItemClickListener?) {
        onItemClickListener = onClickListener
    }

}
