/*
 * Binds a live list of chat messages to two row layouts, choosing the layout from each message's
 * flag. It then fills in the avatar and either the text or the picture. Both layouts are read into
 * the same holder class, because their bindings expose the same headImg, itemMsg and contentImg
 * views. A row click passes the clicked view, its current position and the whole list to the
 * listener set with setOnItemClickListener.
 */
package elvivan.ai.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import elvivan.ai.R
import elvivan.ai.databinding.ItemChatMsgListLeftBinding
import elvivan.ai.databinding.ItemChatMsgListRightBinding
import elvivan.ai.model.MessageChatModel

/**
 * Chat rows: flag 1 (the user's own message) on the right with the user's avatar, any other flag
 * (the service's reply) on the left with the app logo. typeNo 2 is a picture whose address is in
 * message; every other type is text.
 */
class ChartAdapter(val context: Context, val items: MutableList<MessageChatModel>, val avatarUrl: String) :
    RecyclerView.Adapter<ChartAdapter.ChatViewHolder>() {

    val TYPE_LEFT = 2
    val TYPE_RIGHT = 1

    interface ClickListener {
        fun onItemClick(v: View, position: Int, items: List<MessageChatModel>)
    }

    private var clickListener: ClickListener? = null

    fun setOnItemClickListener(listener: ClickListener) {
        clickListener = listener
    }

    class ChatViewHolder(
        itemView: View,
        val headImg: ImageView,
        val itemMsg: TextView,
        val contentImg: ImageView
    ) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        /**
         * Only flag 1 goes on the right; every other value goes on the left.
         */
        return if (items[position].flag == 1) TYPE_RIGHT else TYPE_LEFT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_RIGHT) {
            val b = ItemChatMsgListRightBinding.inflate(inflater, parent, false)
            ChatViewHolder(b.root, b.headImg, b.itemMsg, b.contentImg)
        } else {
            val b = ItemChatMsgListLeftBinding.inflate(inflater, parent, false)
            ChatViewHolder(b.root, b.headImg, b.itemMsg, b.contentImg)
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val item = items[position]
        if (getItemViewType(position) == TYPE_RIGHT) {
            // Both avatars are cut to circles: the user's comes from avatarUrl, and the reply's
            // comes from the app's logo resource.
            Glide.with(context).load(avatarUrl).apply(RequestOptions.circleCropTransform()).into(holder.headImg)
        } else {
            Glide.with(context).load(R.mipmap.logo).apply(RequestOptions.circleCropTransform()).into(holder.headImg)
        }
        if (item.typeNo == 2) {
            // Visibility is set both ways on every bind, because a recycled holder may last have
            // shown the other kind of message.
            holder.itemMsg.visibility = View.GONE
            holder.contentImg.visibility = View.VISIBLE
            Glide.with(context).load(item.message).into(holder.contentImg)
        } else {
            holder.contentImg.visibility = View.GONE
            holder.itemMsg.visibility = View.VISIBLE
            holder.itemMsg.text = item.message
        }
        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time, so it follows later inserts. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            clickListener?.onItemClick(it, holder.adapterPosition, items)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
