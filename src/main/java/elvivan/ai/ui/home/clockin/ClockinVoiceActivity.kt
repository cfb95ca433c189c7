/*
 * Records a voice clock-in, lets the user play it back, uploads the audio file and then posts the
 * clock-in to the server. The play button's tag drives a small state machine: "0" starts recording
 * with VoiceUtils and a 60-second PeterTimeCountRefresh, "1" stops recording or playback, and "2"
 * plays mp3Path through a MediaPlayer. prog_view is shared: the countdown writes elapsed seconds
 * into it while recording, and mTicker writes the playback position in milliseconds while playing.
 * Upload runs in two steps: BaseUtil.uploadFile first, then getMp20SubItemVoiceUpload with the
 * returned URL.
 */
package elvivan.ai.ui.home.clockin

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar

import com.orhanobut.logger.Logger

import core.library.com.Utils.ActivityManager
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.io.IOException

import kotlinx.android.synthetic.main.activity_clockin_voice.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.UIDisplayer
import elvivan.ai.utils.VoiceUtils

/*
* 语音打卡
* */
class ClockinVoiceActivity : BaseActivity(),CustomAdapt {

    /**
     * Created lazily by initMediaPlayer on first playback and released and cleared in onDestroy.
     */
    var mediaPlayer:MediaPlayer?=null

    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        ContentLayoutId = R.layout.activity_clockin_voice
    }

    private var timer: PeterTimeCountRefresh?=null

    override fun init(savedInstanceState: Bundle?) {
        // Recording is capped at 60 seconds, with one tick per second.
        timer=PeterTimeCountRefresh(60*1000,1000,prog_view)

        play_view_one.onClick {
            if (play_view_one.tag=="0"){
                //录音
                play_view_one.setImageResource(R.mipmap.iconpause)
                music_layout.setCardBackgroundColor(Color.parseColor("#B6B6B6"))
                VoiceUtils.getInstance().startRecording(object : VoiceUtils.OnRecordingCallback{
                    override fun onRecognitionComplete(content: String?) {
                    }
                    override fun onVoiceAddress(filePath: String?, content: String?) {
                        Logger.e("地址："+filePath)
                        // The recorder reports the file path here, and the !! throws if it reports
                        // null. Upload and playback both wait on this value.
                        mp3Path=filePath!!
                    }
                })
                timer?.start()
                play_view_one.tag="1"

            }else if (play_view_one.tag=="1"){
                // Calling onFinish directly cancels the countdown, clears the bar and stops
                // recording, so a manual stop and the 60-second timeout end the same way.
                timer?.onFinish()
                stop()
                // Tag "1" is also set by start() during playback, so this click pauses a playing
                // file as well.
                mediaPlayer?.pause()
            }else if (play_view_one.tag=="2"){
                // Playback is skipped until the recorder has reported a path.
                if (TextUtils.isEmpty(mp3Path))return@onClick
                initMediaPlayer(mp3Path)
            }
        }

        upload_img_r.onClick {
            if (TextUtils.isEmpty(mp3Path)){
                toast("请录制语音")
            }else{

                // Only for bookNo 9920 is the page field required before upload.
                if (intent.getIntExtra("bookNo",0)==9920){
                    if (TextUtils.isEmpty(page_edt_voice.text.toString())){
                        toast("请填写阅读第几页")
                        return@onClick
                    }
                }

                showLoading()
                BaseUtil.uploadFile(this@ClockinVoiceActivity,mp3Path,"","student/",object : UIDisplayer(){
                    override fun uploadComplete(fileUrlpath: String?) {
                        Logger.e("上传成功地址:"+fileUrlpath)
                        // The second step runs only after the file upload reports its URL. A null
                        // URL would throw at the !!.
                        getMp20SubItemVoiceUpload(fileUrlpath!!)  //上传完后回调
                    }
                })
            }
        }

        // For bookNo 9920 the page-entry row is shown and prefixed with the book name from the
        // intent.
        if (intent.getIntExtra("bookNo",0)==9920){
            tet_9920_ll_voice.visibility=View.VISIBLE
            var bookname=intent.getStringExtra("bookName")
            book_page_view_voice.text="今日读到《"+bookname+"》第"
        }
    }

    /**
     * AutoSize scales this screen by height, with a design height of 812 dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun onDestroy() {
        // Stops the position ticker before the player is released, so it cannot read a released
        // player.
        handler?.removeCallbacks(mTicker)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Stays empty until a recording reports its file.
     */
    var mp3Path: String = ""

    fun getMp20SubItemVoiceUpload(fileurl:String){
        var map = HashMap<String, Any>()
        var bookNo=intent.getIntExtra("bookNo",0)
        map["bookNo"] = bookNo       //书籍编号
        map["fileName"] = fileurl
        map["isOss"]=1

        if (bookNo==9920){
            // Sent as the raw text of the page field, only for bookNo 9920.
            map["studyPageNo"] = page_edt_voice.text.toString()
        }
        map["mediaNote"] = mediaNote_edt_voice.text.toString()    //文字上传
        map["mediaTypeNo"] = 4
        map["note"] = "打卡上传录音"  //描述

        HttpRequst.getInstall().go(HttpUrl.mp20ClockInUpload!!,map,Method.POST, object : HttpResponse<UplpaddFileModel>(){
            override fun onResponse(response: UplpaddFileModel?) {
                super.onResponse(response)
                if (response?.retCode == 0) {
                    DialogUtils.getInstance().showUploadDialog(this@ClockinVoiceActivity,object :DialogUtils.onCommentBack{
                        override fun onComment(it: String?) {
                            // After the dialog callback, the listed activities are cleared and
                            // this one finishes.
                            ActivityManager.getInstance().ClearAssignmentActivity(Clock_Select_TypeActivity::class.java)
                            ActivityManager.getInstance().ClearAssignmentActivity(BookShlfDetialActivity::class.java)
                            ActivityManager.getInstance().ClearAssignmentActivity(BookshelfActivity::class.java)
                            finish()
                        }
                    })
                } else {
                    toast(response?.retMsg)
                }
                // The loading indicator is cleared after both success and a non-zero retCode.
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }


    fun initMediaPlayer(mp3url: String) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            // The player is non-null here, so the !! does not throw.
            if (mediaPlayer?.isPlaying!!) {
                stop()
                mediaPlayer?.pause()
            } else {
                start()
                mediaPlayer?.start()
            }
            // Whichever branch ran, the player is then stopped, reset and prepared again from
            // mp3url, so the file plays from its start once preparation finishes.
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(mp3url)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener { m ->
                start()
                // 开始播放
                val lengthoftime = m!!.duration //获得歌曲总时长
                prog_view.progress=0
                // The maximum is the duration in milliseconds, matching the currentPosition values
                // that mTicker writes.
                prog_view.max=lengthoftime
                handler?.post(mTicker)
                mediaPlayer?.start()
            }

            // At the end of playback the button returns to tag "2", so the next click replays the
            // file.
            mediaPlayer?.setOnCompletionListener { m ->  //音乐播放完成时的回调函数
                stop()
                prog_view?.progress = 0
                handler?.removeCallbacks(mTicker)
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * Pauses playback only if it is running, then resets the bar and the button and stops the
     * ticker.
     */
    fun stopMusic() {
        if (mediaPlayer != null) {
            if (mediaPlayer?.isPlaying!!) {
                mediaPlayer?.pause()
                prog_view?.progress = 0
                stop()
                handler?.removeCallbacks(mTicker)
            }
        }
    }

    /**
     * Sets tag "2", so the next click plays the recording.
     */
    fun stop() {
        play_view_one?.setImageResource(R.mipmap.icon_play)
        play_view_one.tag="2"
        music_layout.setCardBackgroundColor(Color.parseColor("#8EC31F"))
    }

    /**
     * Sets tag "1", so the next click stops playback.
     */
    fun start() {
        play_view_one?.setImageResource(R.mipmap.iconpause)
        play_view_one.tag="1"
        music_layout.setCardBackgroundColor(Color.parseColor("#B6B6B6"))
    }

    /**
     * While the progress is at most the maximum, it copies the player's current position into the
     * bar. It then reposts itself until onDestroy, completion or stopMusic removes it.
     */
    val mTicker = object : Runnable {
        override fun run() {
            var oneTime = prog_view?.progress!!

            if (oneTime <= prog_view?.max!!) {
                oneTime = mediaPlayer!!.currentPosition
                prog_view?.progress = oneTime
            }
            val now = SystemClock.uptimeMillis()
            // Aligns the next run to a whole second of uptime. For example, now=12345 gives
            // 12345+(1000-345)=13000, and now=13000 gives 14000.
            val next = now + (1000 - now % 1000)
            handler?.postAtTime(this, next)
        }
    }



    /**
     * A countdown that shows the elapsed recording time and stops the recorder when it finishes or
     * when onFinish is called by hand.
     */
    class PeterTimeCountRefresh(millisInFuture:Long,countDownInterval:Long,prog_view:ProgressBar):CountDownTimer(millisInFuture,countDownInterval){
        var millisInFuture=0L
        var countDownInterval=0L
        var prog_view:ProgressBar

        init {
            this.millisInFuture=millisInFuture
            this.countDownInterval=countDownInterval
            this.prog_view=prog_view
        }
        override fun onTick(millisUntilFinished: Long) {
            Logger.e("时间："+(millisInFuture-millisUntilFinished)/1000)
            // Shows elapsed whole seconds. With 60000 ms in total and 45000 ms left,
            // (60000-45000)/1000 = 15.
            prog_view.progress=((millisInFuture - millisUntilFinished)/1000).toInt()
        }

        override fun onFinish() {
            // cancel() matters when onFinish is called directly, because it stops further ticks.
            cancel()
            prog_view.progress=0
            VoiceUtils.getInstance().stopRecording()
        }

    }
}
