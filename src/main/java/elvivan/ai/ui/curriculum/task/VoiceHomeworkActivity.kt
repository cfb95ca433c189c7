/*
 * Runs one voice homework item: it plays the item's source audio, records the student's answer,
 * uploads it and submits or deletes that submission. On start it asks the server for an earlier
 * submission and picks a layout from the answer. The shared field BtnStatus tells the one action
 * button which step is current: 0 starts recording, 1 re-records, and 2 deletes. A submission goes
 * through two calls in order: BaseUtil.uploadFile stores the file, then getMp20SubItemVoiceUpload
 * registers the returned name, and the fetch runs again to show the delete state.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.text.DecimalFormat
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_voice_homework.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.Player
import elvivan.ai.utils.StatusBarCompat
import elvivan.ai.utils.UIDisplayer
import elvivan.ai.utils.VoiceUtils

/**
 * 类描述：语音作业详情 课程》语音作业
 */
class VoiceHomeworkActivity : BaseActivity() {
    /**
     * Built in init from the seek bar, the two time labels and the play icon; it plays both the
     * item's source audio and the student's recording.
     */
    private lateinit var mPlayer: Player
    /**
     * Filled from the "data" intent extra in setParams; its bookNo, chapterNo and itemNo are read
     * with !!, so a missing extra throws in the first request.
     */
    var data: Mp20UserGetItemV2Model? = null
    override fun init(savedInstanceState: Bundle?) {
        mPlayer = Player(findViewById(R.id.seekBar_iamge_view), findViewById(R.id.start_tiem_view)
                , findViewById(R.id.end_time_view), findViewById(R.id.play_image_view), null, null)
        mPlayer.setRes(R.mipmap.play_now)
        mPlayer.setplayIcon(R.mipmap.pause)
        // The layout stays as inflated until this request answers; recordingLyaout or deleteRecord
        // then sets BtnStatus.
        getGetHomework2()//进入详情作业提交记录 判断布局在哪个状态
        initView()


    }

    // 按钮状态
    private var BtnStatus: Int = 0

    /**
     * Wires the action button and the play button; the handlers read BtnStatus and the play icon's
     * tag when tapped, not when wired.
     */
    private fun initView() {

        delete_satartReting.onClick {
            //判断按钮点击
            when (BtnStatus) {
                //录音
                0 -> {
                    // State 0: starts the countdown and the recorder and pauses any playback so it
                    // is not recorded.
                    showRecordingLayout()
                    mPlayer.pause()
                }
                //重录 我的语音试听
                1 -> {
                    // State 1: drops back to state 0 before playing the source audio again, so the
                    // next tap records anew.
                    recordingLyaout()

                    //播放原文
                    mPlayer.playUrl(data?.mediaSource, 0, false)
                }
                //删除按钮
                2 -> {
                    DialogUtils.getInstance().ShowTipsDialog(this, "您将取消本次提交,并删除上传的文件", object : DialogUtils.onShowTipsBack {
                        override fun onCancel(type: Int) {
                            // Only type 1 runs the server delete; any other type leaves the
                            // submission and the layout as they are.
                            if (type == 1)
                                getHomeworkDelete2()
                        }
                    })

                }
            }
        }
        play_image_view.onClick {
            //播放原文
            val tet = play_image_view.tag
            // A null tag loads the source audio from data's mediaSource; otherwise tag 1 pauses
            // and any other tag resumes the loaded audio.
            if (tet == null)
                mPlayer.playUrl(data?.mediaSource, 0, true)
            else {
                if (tet == 1) {
                    mPlayer.pause()
                } else {
                    mPlayer.play()
                }

            }

        }
    }

    override fun setParams() {
        IscheckPermissioin = true
        // A null extra yields null here and not a cast error, because the target type is nullable.
        data = intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        initTitle()
        ContentLayoutId = R.layout.activity_voice_homework
        StatusBarCompat.setStatusBarColor(this@VoiceHomeworkActivity, resources.getColor(R.color.color_228B22))
    }

    private fun initTitle() {
        title = intent.getStringExtra(IntentParmsUtils.TITLE_KEY)
        hideTopView = false
    }
    //获取学生的作业
    /*
   * 参数	描述
        bookNo	书本编号
        chapterNo	章节编号
        itemNo	项目编号

        返回值	描述
        retCode	返回码

    fileName	文件名
    recNo	录音编号，删除作业时提供用的参数
    * */

    var recNo = ""
    /**
     * Holds the local recording path after recording, or the server fileName after a fetch finds a
     * submission; preview and upload do nothing while it is empty.
     */
    var mp3Path = ""

    //删除已提交的语音作业
    fun getHomeworkDelete2() {
        showLoading()
        val map = HashMap<String, Any>()
        // recNo comes from the last successful getGetHomework2, so a delete sent before that sends
        // an empty recNo.
        map.put("recNo", recNo)
        map.put("note", "删除文件")
        HttpRequst.getInstall().go(HttpUrl.HomeworkDelete2!!, map, Method.POST, object : HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                // The layout goes back to state 0 only on retCode 0; on any other response the
                // delete state stays and just the loading view closes.
                if ((response != null) && (response.retCode == 0)) {
                    toast("删除完成")
                    recordingLyaout()
                }
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                cancelLoading()
            }
        })

    }

    //获取已提交语音记录
    fun getGetHomework2() {
        showLoading()
        val map = HashMap<String, Any>()

        map.put("bookNo", data?.bookNo!!)
        map.put("chapterNo", data?.chapterNo!!)
        map.put("itemNo", data?.itemNo!!)

        HttpRequst.getInstall().go(HttpUrl.GetHomework2!!, map, Method.GET, object : HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                // retCode -6170 means nothing has been submitted yet. Any other response is used
                // only when it carries recNo and fileName.
                if ((response != null) && (response.retCode == -6170)) {
                    //没有提交过作业的 render布局为默认
                    recordingLyaout()
                } else if (response?.recNo != null && response.fileName != null) {
                    //提交过作业的 render为试听状态
                    recNo = response?.recNo!!
                    // With mp3Path set to the server file, the my_voice preview plays the
                    // submitted recording and not a local one.
                    mp3Path = response?.fileName!!
                    // A response that fails both checks changes no layout.
                    deleteRecord()
                }
                cancelLoading()

            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                cancelLoading()
            }
        })

    }


    //默认录音布局
    fun showRecordingLayout() {
        // 120 * 1500 = 180000 ms, so recording stops by itself after three minutes, with the label
        // refreshed every second.
        timer = PeterTimeCountRefresh(120 * 1500, 1000, Countdown_tv as TextView)
        recordingLayout.visibility = View.VISIBLE
        // Tapping the countdown stops early: onFinish cancels the timer and stops the recorder
        // before the upload layout appears.
        Countdown_tv.onClick {
            timer?.onFinish()
            recordingLayout.visibility = View.GONE

            //可以上传试听
            AuditionUpload()
        }
        VoiceUtils.getInstance()!!.startRecording(object : VoiceUtils.OnRecordingCallback {
            override fun onRecognitionComplete(content: String?) {

            }

            // The recorder reports the saved file here; this path is what preview and upload use.
            override fun onVoiceAddress(filePath: String?, content: String?) {
                Logger.e("地址：" + filePath)
                mp3Path = filePath!!
            }

        })
        timer?.start()
    }


    //默认布局
    fun recordingLyaout() {
        // State 0: hides the preview and upload rows and shows the tips.
        upload_image_ll.visibility = View.GONE
        my_voice_ll.visibility = View.GONE
        delete_satartReting.setImageResource(R.mipmap.recordimage)
        dynamic_text.text = "录音"
        tips_view.visibility = View.VISIBLE
        BtnStatus = 0
    }

    //可以重录,上传试听布局
    fun AuditionUpload() {
        // State 1: the upload icon is made clickable again, since deleteRecord turns clicks off.
        upload_image_ll.visibility = View.VISIBLE
        my_voice_ll.visibility = View.VISIBLE
        upload_image.isClickable = true
        upload_image.setImageResource(R.mipmap.upload)
        delete_satartReting.setImageResource(R.mipmap.chongluyin)
        tips_view.visibility = View.GONE
        dynamic_text.text = "重录"
        BtnStatus = 1

        //点击试听filepath
        my_voice.onClick {
            if (mp3Path.length == 0) return@onClick
            mPlayer.playUrl(mp3Path, 0, false)
            // Starts the player 500 ms after loading and clears the play icon's tag, so the next
            // play tap reloads the source audio instead of resuming the recording.
            handler.postDelayed({
                mPlayer.mediaPlayer.start()
                play_image_view.tag = null
            }, 500)

        }
        //点击上传
        upload_image.onClick {
            if (mp3Path.length == 0) return@onClick
            // Only uploadComplete is handled; the file name it passes is what the submit request
            // sends.
            BaseUtil.uploadFile(this, mp3Path, "ra", "StudentUpload/", object : UIDisplayer() {
                override fun uploadComplete(filename: String?) {
                    Logger.e("上传成功地址:" + filename)
                    // filename is read with !!, so a null name throws here.
                    getMp20SubItemVoiceUpload(filename!!)
                }
            })
        }
    }

    //删除布局
    fun deleteRecord() {
        // State 2: shows the preview row but a gray upload icon that cannot be clicked, so the
        // same item is not submitted twice before it is deleted.
        upload_image_ll.visibility = View.VISIBLE
        my_voice_ll.visibility = View.VISIBLE
        delete_satartReting.setImageResource(R.mipmap.delete)
        upload_image.setImageResource(R.mipmap.gary_upload)
        tips_view.visibility = View.GONE
        dynamic_text.text = "删除"
        upload_image.isClickable = false
        // Each call sets the my_voice listener again, replacing the one set in AuditionUpload.
        my_voice.onClick {
            if (mp3Path.length == 0) return@onClick
            mPlayer.playUrl(mp3Path, 0, false)
            handler.postDelayed({
                mPlayer.mediaPlayer.start()
                play_image_view.tag = null
            }, 500)

        }
        BtnStatus = 2
    }

    //上传语音
    /*
   *
参数	描述
    bookNo	书本
    chapterNo	章节
    itemNo	项目
    fileName	地址
    fileSecond	空
    isOss	1
    note	备注

返回值	描述
    retMsg	返回消息
    * */
    fun getMp20SubItemVoiceUpload(filename: String) {

        showLoading()
        var map = HashMap<String, Any>()
        map.put("bookNo", data?.bookNo!!)
        map.put("chapterNo", data?.chapterNo!!)
        map.put("itemNo", data?.itemNo!!)
        // fileSecond goes as an empty string and isOss as "1", following the parameter table
        // above.
        map.put("fileSecond", "")
        map.put("fileName", filename)
        map.put("isOss", "1")
        map.put("note", "1")
        HttpRequst.getInstall().go(HttpUrl.HomeworkUpload2!!, map, Method.POST, object : HttpResponse<UplpaddFileModel>() {

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }

            override fun onResponse(response: UplpaddFileModel?) {
                super.onResponse(response)
                cancelLoading()
                // The server's retMsg is shown whatever it says, then the record is fetched again;
                // if that fetch finds recNo and fileName, the screen turns to state 2.
                DialogUtils.getInstance().DialogViceTipe(this@VoiceHomeworkActivity, response?.retMsg)
                getGetHomework2()
            }

        })
    }


    /**
     * Null until the first recording starts; each recording makes a new timer.
     */
    private var timer: PeterTimeCountRefresh? = null

    override fun onDestroy() {
        super.onDestroy()
        // Releases playback and any running recording when the screen closes.
        mPlayer.stop()
        // Stops a recording still running; with no recording ever started the call is skipped.
        timer?.onFinish()
    }

    /**
     * Counts down on a TextView and stops the recorder when the count ends or when onFinish is
     * called directly.
     */
    class PeterTimeCountRefresh(millisInFuture: Long, countDownInterval: Long, private val button: TextView) : CountDownTimer(millisInFuture, countDownInterval) {
        private var millisUntilFinished: Long = 0
        override fun onTick(millisUntilFinished: Long) {
            this.millisUntilFinished = millisUntilFinished
            val dec = DecimalFormat("##.##")
            // The label is minutes then whole seconds; for 125000 ms left, floor(125000 / 60000) =
            // 2 and 125000 % 60000 / 1000 = 5 give "02:5s", since "##.##" does not pad.
            button!!.text = "0${Math.floor(millisUntilFinished.toDouble() / 60000).toInt()}:${dec.format(millisUntilFinished % 60000 / 1000)}s" }

        /**
         * cancel() makes a direct call safe while the timer still runs; the label resets to
         * "00:00" and the recorder stops.
         */
        override fun onFinish() {
            cancel()
            button!!.text = "00:00"
            //获取录音文件
            VoiceUtils.getInstance().stopRecording()

        }

    }
}
