/*
 * Binds voice homework entries to list rows and drives their playback through a shared list of
 * Player objects. Each entry's isPlay flag decides what plays. A click rewrites the flags for the
 * whole data set and calls notifyDataSetChanged, and the rebind in convert then starts playback
 * for whichever row is flagged. Starting a new Player first pauses every Player already held in
 * palulist.
 */
package elvivan.ai.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.onClick
import elvivan.ai.R
import elvivan.ai.model.WrittenAssignmentModel
import elvivan.ai.utils.Player

class VoiceHomeworkAdapter(context: Context) :
    BaseQuickAdapter<WrittenAssignmentModel.WrittenAssignmentDataModel, BaseViewHolder>(
        R.layout.item_vice_home) {
    var context: Context = context
    /**
     * Holds each Player that play creates, so that both play and the click handler can pause all
     * of them.
     */
    var palulist: ArrayList<Player> = arrayListOf()
    override fun convert(helper: BaseViewHolder?, item: WrittenAssignmentModel.WrittenAssignmentDataModel?) {
        helper?.setText(R.id.name_item, item?.userDispName)
        helper?.setText(R.id.content_time, item?.fileTime)

        // Playback starts during binding, so a flag set by a click takes effect on the rebind
        // after notifyDataSetChanged; a null isPlay throws here.
        if (item?.isPlay!!) {
            play(item.fileName!!, helper?.getView<ImageView>(R.id.image_item)!!)
        }

        helper?.getView<ImageView>(R.id.image_item)?.onClick {
            // Clicking the row that is already playing works as stop: every player pauses and no
            // row stays flagged.
            if (item.isPlay!!) {
                palulist.forEachIndexed { index, player ->
                    player?.pause()
                }
                data.forEachIndexed { index, writtenAssignmentDataModel ->
                    writtenAssignmentDataModel?.isPlay = false
                }
            }
        else {
                // Stop every player, then mark only the clicked item as playing
                palulist.forEachIndexed { index, player ->
                    player?.pause()
                }
                data
                    .forEachIndexed { index, writtenAssignmentDataModel ->
                    writtenAssignmentDataModel?.isPlay = false
                }
                data.forEachIndexed { index, writtenAssignmentDataModel ->
                    writtenAssignmentDataModel?.isPlay = false
                }
                // Example: clicking the row at adapter position 2 leaves only data[2].isPlay true,
                // so only that row's file starts on the rebind.
                data.forEachIndexed { index, writtenAssignmentDataModel ->
                    writtenAssignmentDataModel?.isPlay = index == helper.adapterPosition
                }
            }
            // Rebinding every row is what calls play for the flagged row.
            notifyDataSetChanged()
        }

    }

    fun play(url: String, playView: ImageView) {
        palulist.forEach { it.pause() }
        Player(null, null, null, playView, null, null).apply {
            setRes(R.mipmap.homework_play0)
            playUrl(url)
            palulist.add(this)
        }

    }
}
