/*
 * Binds voice sub-items into rows that show a summary, a zero-to-three star rating and two
 * pronunciation buttons. Clicking a button first resets every button bound so far to its idle
 * background, then shows its own playing image and plays one audio source through the single
 * MediaPlayer held in playmedia. The completion callback puts the idle image back. Each bind adds
 * the row's two GifImageViews to gifImageone and gifImagetwo, so the stop methods can reach
 * buttons in other rows. playerLister releases any earlier player before it creates a new one, so
 * the adapter drives one player at a time.
 */
package elvivan.ai.adapter

import android.content.Context
import android.media.MediaPlayer
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import core.library.com.Utils.ToastUtil
import org.jetbrains.anko.onClick
import pl.droidsonroids.gif.GifImageView
import elvivan.ai.R
import elvivan.ai.model.FTaskModel
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.VoiceUtils

class FTaskAdapter(context: Context) : BaseQuickAdapter<FTaskModel.SubItemVoiceModel, BaseViewHolder>(R.layout.item_f_task) {

    var context = context
    var playmedia :MediaPlayer?=null
    var gifImageone: ArrayList<GifImageView>? = arrayListOf<GifImageView>()
    var gifImagetwo: ArrayList<GifImageView>? = arrayListOf<GifImageView>()
    override fun convert(helper: BaseViewHolder?, item: FTaskModel.SubItemVoiceModel?) {
        helper?.setText(R.id.summary_tv,item?.summary)
        val start1 = helper?.getView<ImageView>(R.id.start1)
        val start2 = helper?.getView<ImageView>(R.id.start2)
        val start3 = helper?.getView<ImageView>(R.id.start3)
        // item.star must be non-null here, or the !! throws while the row is bound.
        setStarImage(item?.star!!,start1!!,start2!!,start3!!)
        val gifone = helper?.getView<GifImageView>(R.id.baby_pronunciation)
        gifone?.onClick {
            // Both stop calls run before the new background is set, so only the clicked button
            // keeps its playing image.
            setGifoneStop()
            setGifTwoStop()
            helper?.setBackgroundRes(R.id.baby_pronunciation,R.mipmap.report_8)
            playerLister(item!!.fileName!!,"play", object : VoiceUtils.onCompletion {
                override fun onCompletion() {
                    helper?.setBackgroundRes(R.id.baby_pronunciation,R.mipmap.report_6)
                }
            })
        }
        // The view is added again on every bind, so the list also holds views from recycled rows.
        gifImageone?.add(gifone!!)
        val giftwo = helper?.getView<GifImageView>(R.id.teacher_pronunciation)
        giftwo?.onClick {
            setGifoneStop()
            setGifTwoStop()
            helper?.setBackgroundRes(R.id.teacher_pronunciation,R.mipmap.report_9)
            playerLister(item!!.mediaSource!!,"play", object : VoiceUtils.onCompletion {
                override fun onCompletion() {
                    helper?.setBackgroundRes(R.id.teacher_pronunciation,R.mipmap.report_7)
                }
            })
        }
        gifImagetwo?.add(giftwo!!)
    }

    fun setGifoneStop(){
        gifImageone?.forEachIndexed { _, it -> it.setBackgroundResource(R.mipmap.report_6) }
    }

    fun setGifTwoStop(){
        gifImagetwo?.forEachIndexed { _, it -> it.setBackgroundResource(R.mipmap.report_7) }
    }

    /**
     * Star i gets the filled image when i <= postion-1. For postion 2, stars 0 and 1 are filled
     * and star 2 is empty. A postion of 0 or less leaves all three empty, and 3 or more fills all
     * three.
     */
    fun setStarImage(postion: Int,start1 : ImageView,start2 : ImageView,start3 : ImageView) {
        val imagelist = arrayListOf(start1,start2,start3)
        imagelist.forEachIndexed { i, imageView ->
            if(postion == 0){
                imageView.setImageResource(R.mipmap.star2)
            }else{
                if(i <= postion-1){
                    imageView.setImageResource(R.mipmap.star1)
                }else{
                    imageView.setImageResource(R.mipmap.star2)
                }
            }

        }
    }
    /**
     * An empty URL returns at once, so the current player keeps running and oncompletion is never
     * called.
     */
    fun playerLister(mp3url: String,playetype:String,oncompletion: VoiceUtils.onCompletion?=null) {
        if (mp3url.isEmpty()) {
            return
        }
        if(playmedia != null) {
            if (playmedia!!.isPlaying) {
                playmedia?.pause()
                playmedia?.stop()
            }
            // The old player is released before playmedia is replaced, so only one MediaPlayer
            // stays alive.
            playmedia?.release()
        }
            playmedia = BaseUtil.initMediaPlayer(mp3url)
            playmedia?.setOnErrorListener { mediaPlayer, i, i2 ->
                ToastUtil.showTextToas(mContext, "播放失败")
                // Returning false leaves the error unhandled, so MediaPlayer goes on to call the
                // completion listener, which restores the button image.
                false
            }
            if(playetype == "play") {
                if (!playmedia!!.isPlaying) {
                    // Starting is deferred to the prepared listener, so playback begins only once
                    // the player reports it is prepared.
                    playmedia?.setOnPreparedListener {
                        it.start()
                        playmedia?.start()
                    }
                }
            }else{
                if(playmedia!!.isPlaying){
                    playmedia?.pause()
                }
            }

        // On completion, playback is stopped if it is still running, and then the caller's
        // callback resets the button background.
        playmedia?.setOnCompletionListener {

            if(playmedia!!.isPlaying){

                playmedia?.pause()
                playmedia?.stop()
            }
            oncompletion?.onCompletion()
        }
    }
}
