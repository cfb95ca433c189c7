/*
 * Plays one course item's video, reports how it is watched and, for media type 15, pops timed
 * multiple-choice questions over it. init reads the item ids from the intent and calls
 * getMp20UserGetItemV2, whose success fills verifyNo, fileName and the resolution list and then
 * calls startVideo; for type 15 it first calls getReadMediaJump, which fills itemmdoel. The
 * controller's playing-time callback drives setVideoTask, which pauses for a question or seeks on
 * the matching second. Player events go to getMp20UserMediaEvent, and getUserMediaExit sends the
 * totals (learn seconds, quiz answers, score) on end and on destroy.
 */
package elvivan.ai.ui.curriculum.task

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import cn.qqtheme.framework.picker.SinglePicker

import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.player.PlayerConfig
import core.library.com.widget.player.ui.StandardVideoController

import kotlinx.android.synthetic.main.activity_a_task.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.ATaskInteractiveModel
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.model.SwitchResolutionModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.JumpUtils
import elvivan.ai.utils.SystemUtil

/**
 * A标模块内容
 */
class ATaskActivity : BaseActivity() {
    /**
     * Seconds counted by learnRunable since the first play event; sent as total_study_second.
     */
    private var mCount = 0

    /**
     * Resolution picker, built on the first Switchresolutionshow call and then reused.
     */
    var Switchresolution: SinglePicker<String>? = null

    private var doublespeed: SinglePicker<String>? = null
    private var controller: StandardVideoController? = null

    var bookNo: String? = null//课Id

    var verifyNo: String? = null

    var chapterNo: String? = null//章ID

    var itemNo: String? = null//模块id

    /**
     * Resume position from the intent, default 0; a resume prompt appears only when it is above 0
     * and more than 3 below video_max.
     */
    var study_point: Int? = 0//视频开始播放位置

    /**
     * Set from the intent with -1 when absent; 15 selects the interactive path (question pop-ups,
     * no speed button, no end dialog, no resume prompt).
     */
    var media_type_no: Int? = null

    /**
     * Kept as text; null or empty is replaced by "0" before it is compared with study_point.
     */
    var video_max: String? = null

    var fileName: String? = null//视频名称

    var bookSampName: String? = null//小节名称

    /**
     * Cover frame from the latest startVideo; recycled in onDestroy.
     */
    private var bitmapImage: Bitmap? = null //视频第一帧图片

    /**
     * Seek bar maximum read on each play event; sent as both mediaSecond and max_study_point.
     */
    var videoDuration = 0 //获取视频总时间

    var data: Mp20UserGetItemV2Model? = null

    /**
     * Set only by a successful getReadMediaJump; when present, getUserMediaExit takes its media
     * type, source and isFirst instead of the intent values.
     */
    var responseData: ATaskInteractiveModel? = null

    /**
     * Filled in the order full HD, high, smooth by the module query, skipping empty URLs; the
     * picker shows the urlName of each entry in this order.
     */
    var switch_resolutionData: ArrayList<SwitchResolutionModel> =
        arrayListOf()//切换分辨率地址
    /**
     * Grows by three strings for each answered question: record number, correct answer, chosen
     * answer. For example, [3, B, A] is sent as "3, B, A".
     */
    var quizInfo: java.util.ArrayList<String> = arrayListOf()//题目及答题集
    /**
     * One entry per correct answer; only its size is used, as the score numerator.
     */
    var CorrectAnswerCount: java.util.ArrayList<String> = arrayListOf()//答题正确数量
    private val learnHander = Handler()
    /**
     * Adds one to mCount and posts itself again 1000 ms later, so it keeps counting until its
     * callbacks are removed.
     */
    private val learnRunable = object : Runnable {
        override fun run() {
            mCount++
            learnHander.postDelayed(this, 1000)
        }
    }

    /**
     * List handed to JumpUtils to find and open the item after this one when the user leaves
     * through the completion dialog.
     */
    var datalist: List<Mp20ReadItemV2ModelItemModel>? = null
    /**
     * Question and jump points from readMediaJump; it stays empty unless media_type_no is 15, so
     * setVideoTask does nothing otherwise.
     */
    var itemmdoel: ArrayList<ATaskInteractiveModel.ATaskInteractiveItemModel> = arrayListOf()
    /**
     * Reads the item context from the intent, sets up the views and starts the module query. The
     * ITEMNO_KEY extra is required, because itemNo is forced non-null here.
     */
    override fun init(savedInstanceState: Bundle?) {
        bookNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        chapterNo = intent.getStringExtra(IntentParmsUtils.CHAPTERNO_KEY)
        itemNo = intent.getStringExtra(IntentParmsUtils.ITEMNO_KEY)
        media_type_no = intent.getIntExtra(IntentParmsUtils.MEDIA_TYPE_NO, -1)
        study_point = intent.getIntExtra(IntentParmsUtils.STUDY_POINT_KEY, 0)
        video_max = intent.getStringExtra(IntentParmsUtils.VIDEO_TIME_KEY)
        data =
            intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        datalist =
            intent.getSerializableExtra(IntentParmsUtils.NEXT_JUMP_ACTIVITY_DATA) as List<Mp20ReadItemV2ModelItemModel>?
        Logger.e("aijfoeiajfoiej+" + datalist?.size)
        // initview runs before the query, so the size and picker listeners are in place before any
        // response arrives.
        initview()
        if (media_type_no == 15) {
            doun_seep.visibility = View.GONE
        }
        // Everything else (video start, question list, resume prompt) follows from this request's
        // response.
        getMp20UserGetItemV2(itemNo!!)

        baseback_img.onClick {
            DialogUtils.getInstance()?.BackDialogShow(this@ATaskActivity, player)
        }
    }

    /**
     * Sizes the player and cover once layout is done, and wires the resolution and speed buttons.
     */
    private fun initview() {

        // Waiting for a layout pass means status_bar_view.height is measured and not 0 when it is
        // subtracted.
        status_bar_view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the resize runs on the first layout pass
                // only.
                status_bar_view.viewTreeObserver.removeGlobalOnLayoutListener(this)
                // The player and the cover get the same height, so the cover frame sits exactly
                // over the video area.
                player.layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        getWidth_Height(false) - status_bar_view.height
                    )
                cover_image.layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        getWidth_Height(false) - status_bar_view.height
                    )
            }
        })
        switch_resolution_layout.onClick {
            // The list is never null, so an empty list still opens a picker with no entries.
            if (switch_resolutionData != null) {
                Switchresolutionshow(switch_resolutionData)
            }
        }

        doun_seep.onClick { DoubleSpeed() }

    }

    /**
     * Sets the layout id and the top-view flag as fields inherited from BaseActivity.
     */
    override fun setParams() {
        hideTopView = false
        ContentLayoutId = R.layout.activity_a_task
    }

    /**
     * Returns the frame that MediaMetadataRetriever picks by default for the URL, or null when any
     * RuntimeException is thrown. The retriever is released in every case.
     */
    fun getBitmapFormUrl(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            // On API 14 and up, the overload with a header map (empty here) is used, which takes
            // network URLs.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(url, HashMap<String, String>())
            } else {
                retriever.setDataSource(url)
            }
            bitmap = retriever.frameAtTime
        } catch (e1: RuntimeException) {
            e1.printStackTrace()
        } finally {
            try {
                retriever?.release()
            } catch (e2: IllegalArgumentException) {
                e2.printStackTrace()
            }

        }
        return bitmap
    }

    /**
     * Loads the cover frame off the main thread, builds a new controller with the play-event and
     * time callbacks, and hands url and title to the player. When isStart is true it starts at
     * once and seeks to seek 500 ms later. The resolution switch uses this to continue from the
     * old position.
     */
    private fun startVideo(url: String, title: String, seek: Int = 0, isStart: Boolean = false) {
        Thread {
            val frame = getBitmapFormUrl(url)
            // The Bitmap is touched on the UI thread only. If the activity is already finishing,
            // the frame is recycled at once rather than stored.
            runOnUiThread {
                if (isFinishing) {
                    frame?.recycle()
                } else {
                    bitmapImage = frame
                    cover_image.setImageBitmap(frame)
                }
            }
        }.start()
        // A new controller is built on each call, so the callbacks below are bound to the current
        // playback only.
        controller = StandardVideoController(this)

        controller?.setOnMonitorplayLisster(object : StandardVideoController.onMonitorplayLisster {
            override fun onMonitorplay(it: String) {//视频播放监听事件
                // On play: hide the cover and its play icon, restart the learn timer and record
                // the seek bar maximum as the duration.
                if (it == "play") {
                    cover_image.visibility = View.GONE
                    cover_image_play.visibility = View.GONE
                    // Removing before posting keeps a single timer loop even when play fires many
                    // times, for example after each pause.
                    learnHander.removeCallbacks(learnRunable)
                    learnHander.postDelayed(learnRunable, 2)
                    player.startFullScreen()
                    videoDuration = controller?.getSeekBarprogressMax()!!
                } else if (it == "end") {
                    // For type 15 this return also skips the getMp20UserMediaEvent report at the
                    // end of this callback, so the end event is not reported for that type.
                    if (media_type_no == 15) {
                        return
                    }
                    DialogUtils.getInstance().missionCompleted(this@ATaskActivity, player, object :
                        DialogUtils.OnAnswerCompleted {
                        override fun onRetry() {}
                        override fun OnLookAnswer() {
                            // Finds the next item in datalist after itemNo, opens it with its own
                            // ids and type, and closes this screen.
                            var jumpdta: Mp20ReadItemV2ModelItemModel =
                                datalist?.let { JumpUtils.getItemTypeNo(it, itemNo!!) }!!
                            JumpUtils.getMp20UserGetItemV2(
                                this@ATaskActivity,
                                jumpdta.bookNo!!,
                                jumpdta.chapterNo!!,
                                jumpdta.itemNo!!,
                                jumpdta.itemTypeNo!!.toInt(),
                                datalist!!
                            )
                            finish()
                        }
                    })
                    // Sends the exit totals when the video ends; onDestroy sends them again later.
                    getUserMediaExit()
                }
                // Every other event string, and play and end for other types, is reported to the
                // server.
                getMp20UserMediaEvent(it)
            }
        })
        // Last whole-second time seen, in milliseconds; it lets setVideoTask run once per second
        // change instead of on every callback.
        var firstTime = 0L
        controller?.setOnGetPlayingTime(object : StandardVideoController.onGetPlayingTime {
            override fun ongetPlayingTime(str: String?, time: Long) {
                // For example, repeated "00:20" callbacks give 20000 each time, so only the first
                // one calls setVideoTask.
                if (firstTime != getServiceVideTime(str!!)) {
                    setVideoTask(getServiceVideTime(str))
                }
                firstTime = getServiceVideTime(str)
            }
        })


        player.setPlayerConfig(PlayerConfig.Builder().build())
        player.setScreenScale(3)
        player.setVideoController(controller)
        player.setUrl(url)
        player.setTitle(title)
        if (isStart) {
            player.start()
            // The seek is posted 500 ms after start rather than done at once; handler is inherited
            // from BaseActivity.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    controller?.setSeekBarProgressRate(seek)
                }
            }, 500)
        }
        player.pause()
    }

    /**
     * 视频弹题
     */
    fun setVideoTask(videTime: Long) {
        //依据时间控制播放时间及弹题
        itemmdoel.forEach {
            if (it.second.toString().toDouble().toInt() * 1000L == videTime) {
                var jumpSecond = it.jumpSecond.toString().toDouble().toInt()
                Logger.e("=========" + videTime)
                if (jumpSecond == -99) {
                    player.pause()
                    DialogUtils.getInstance().startAnswerTest(this, object :
                        DialogUtils.OnAnswerStrart {
                        override fun onDialogDissmage() {
                            // The question dialog opens only after the intro dialog is dismissed,
                            // using the item's choiceNum.
                            DialogUtils.getInstance().InteractionDialog(
                                this@ATaskActivity,
                                it.choiceNum!!,
                                object :
                                    DialogUtils.OnInteractionAnswerBack {
                                    override fun onInterActionAnswer(it1: String) {
                                        // Stays 0 when the answer is not A, B or C, so no seek
                                        // happens below; the player then stays paused from the
                                        // question step.
                                        var jumpscend: Int = 0
                                        quizInfo.add(it.recNo.toString())
                                        quizInfo.add(it.answer.toString())
                                        quizInfo.add(it1)
                                        if (it.answer == it1) {//选对的情况
                                            DialogUtils.getInstance().startAnswerTest(
                                                this@ATaskActivity,
                                                R.raw.goodjob,
                                                R.mipmap.choice_yes1,
                                                true,
                                                object : DialogUtils.OnAnswerStrart {
                                                    override fun onDialogDissmage() {
                                                    }
                                                })

                                            CorrectAnswerCount.add(it.answer!!)
                                            // Both branches choose the jump target from the picked
                                            // letter; only the feedback dialog and the
                                            // CorrectAnswerCount entry differ.
                                            if (it1 == "A") {
                                                jumpscend = it.choiceASecond!!
                                            } else if (it1 == "B") {
                                                jumpscend = it.choiceBSecond!!
                                            } else if (it1 == "C") {
                                                jumpscend = it.choiceCSecond!!
                                            }
                                        } else {//选错的情况
                                            DialogUtils.getInstance().startAnswerTest(
                                                this@ATaskActivity,
                                                R.raw.choiceno2,
                                                R.mipmap.choice_no2,
                                                true,
                                                object : DialogUtils.OnAnswerStrart {
                                                    override fun onDialogDissmage() {
                                                    }
                                                })
                                            if (it1 == "A") {
                                                jumpscend = it.choiceASecond!!
                                            } else if (it1 == "B") {
                                                jumpscend = it.choiceBSecond!!
                                            } else if (it1 == "C") {
                                                jumpscend = it.choiceCSecond!!
                                            }
                                        }
                                        // Seeks one second past the chosen target; setVideoTime
                                        // also resumes playback, which ends the pause from the
                                        // question step.
                                        if (jumpscend > 0) {
                                            setVideoTime(jumpscend + 1)
                                        }
                                    }
                                })
                        }
                    })
                } else if (jumpSecond > 0) {
                    setVideoTime(jumpSecond)
                }
            }
        }
    }

    /**
     * 设置播放时间
     */
    fun setVideoTime(absSecondStr: Int) {
        Logger.e("CTaskActivity:设置播放视频时间${absSecondStr}")
        controller?.setSeekBarProgressRate(absSecondStr)
        player.resume()
    }

    /**
     * 返回服务器时间   00:20 等于20000
     */
    fun getServiceVideTime(adsSecound: String): Long {
        var arrsc = adsSecound.split(":")
        var minute = arrsc[0].toInt() * 60 + arrsc[1].toInt()
        return minute * 1000L
    }

    /**
     * Sends the exit report, stops the learn timer, releases the player and recycles the last
     * cover frame.
     */
    override fun onDestroy() {
        super.onDestroy()
        getUserMediaExit()
        learnHander.removeCallbacks(learnRunable)
        player.release()
        if (bitmapImage != null) {
            bitmapImage?.recycle()
        }
    }

    /**
     * 退出视频执行接口
     */
    fun getUserMediaExit() {
        if (verifyNo == null || controller == null) return
        showLoading()
        var params = HashMap<String, Any>()
        params["verifyNo"] = verifyNo!!
        params["bookNo"] = bookNo!!
        params["chapterNo"] = chapterNo!!
        params["itemNo"] = itemNo!!
        // A type 15 session that loaded its questions reports the jump response's media fields;
        // otherwise the intent type is sent, plus data's source when data was passed.
        if (responseData != null) {
            params["mediaTypeNo"] = responseData?.mediaTypeNo!!
            params["mediaSource"] = responseData?.mediaSource!!
            params["isFirst"] = responseData?.isFirst!!
        } else {
            params["mediaTypeNo"] = media_type_no!!
            if (data != null) {
                params["mediaSource"] = data?.mediaSource!!
            }
        }
        params["mediaSecond"] = videoDuration
        params["total_study_second"] = mCount
        params["max_study_point"] = videoDuration
        // The current seek bar position is sent as the resume point for the next visit.
        params["study_point"] = controller?.getSeekBarProgressRate()!!
        params["quizInfo"] = quizInfo.toString().replace("[", "").replace("]", "")!!.trim().toString()
        params["quizNum"] = getquizNum()
        // With no question points there is nothing to divide by, so the score is sent as the
        // string "0".
        if (getquizNum() > 0) {
            // The multiply happens before integer division. With 3 quizzes and 2 correct this
            // gives 100 * 2 / 3 = 66, and full marks give 100.
            params["score"] = 100 * CorrectAnswerCount.size / getquizNum()
        } else {
            params["score"] = "0"
        }
        params["sysInfo"] = SystemUtil.getDeviceInfo(this)
        HttpRequst.getInstall().go(HttpUrl.userMediaExit!!, params, Method.POST, object :
            HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                // The response is checked only to show its message on failure; nothing from it is
                // kept.
                if (response?.retCode != 0 || response == null) toast(response?.retMsg)
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })

    }

    /**
     * 获取互动总数量
     */
    fun getquizNum(): Int {
        var quizNum = ArrayList<String>()
        itemmdoel.forEachIndexed { index, aTaskInteractiveItemModel ->
            if (aTaskInteractiveItemModel.jumpSecond.toString().toDouble().toInt() == -99) {
                quizNum.add(aTaskInteractiveItemModel.jumpSecond!!)
            }
        }
        return quizNum.size
    }


    /**
     * 获取模块信息
     */
    fun getMp20UserGetItemV2(itemNo: String) {
        showLoading()
        var params = HashMap<String, Any>()
        params["bookNo"] = bookNo!!
        params["chapterNo"] = chapterNo!!
        params["itemNo"] = itemNo
        params["sysInfo"] = SystemUtil.getDeviceInfo(this)
        params["note"] = "查询模块项目V2-2019-12-16 (Auth)"
        HttpRequst.getInstall().go(HttpUrl.mp20UserGetItemV2!!, params, Method.GET, object :
            HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                // verifyNo and fileName must be stored here, because the later event, jump and
                // exit requests force them non-null.
                if (response?.retCode == 0) {
                    fileName = response.fileName
                    verifyNo = response.verifyNo
                    // The screen title joins the chapter, module and item names with "-", for
                    // example "Ch1-Mod2-Item3".
                    title = response.chapterName + "-" + response.moduleName + "-" + response.itemName
                    if (!TextUtils.isEmpty(response.mediaSource)) {
                        var video1 = SwitchResolutionModel()
                        video1.url = response.mediaSource!!
                        video1.urlName = "全高清"
                        switch_resolutionData.add(video1)
                    }
                    if (!TextUtils.isEmpty(response.mediaSourceHigh)) {
                        var video2 = SwitchResolutionModel()
                        video2.url = response.mediaSourceHigh!!
                        video2.urlName = "超清"
                        switch_resolutionData.add(video2)
                    }
                    if (!TextUtils.isEmpty(response.mediaSourceLow)) {
                        var video3 = SwitchResolutionModel()
                        video3.url = response.mediaSourceLow!!
                        video3.urlName = "流畅"
                        switch_resolutionData.add(video3)
                    }
                    bookSampName = if (response.bookSampName!!.isEmpty()) {
                        ""
                    } else {
                        response.bookSampName!!
                    }
                    // The question request is sent before playback is set up; its callback also
                    // closes the loading shown by this request.
                    if (media_type_no == 15) {
                        getReadMediaJump()
                    }
                    // Playback always starts with mediaSource, the first resolution entry, and no
                    // seek.
                    startVideo(response.mediaSource!!, bookSampName!!)//开始播放
                    if (media_type_no != 15) {
                        if (video_max != null) {
                            if (video_max?.isEmpty()!!) {
                                video_max = "0"
                            }
                        } else {
                            video_max = "0"
                        }
                        // For example, with video_max "120", a study_point of 100 asks whether to
                        // resume, while 118 does not, because 118 is not below 117.
                        if (study_point!! > 0 && study_point!! < video_max?.toInt()!! - 3) {
                            DialogUtils.getInstance()
                                .ContinueToLastStudy(this@ATaskActivity, object :
                                    DialogUtils.OnContinueToLastudy {
                                    override fun onContinueToLastudy(it: Int) {
                                        // 0 starts from the current position without a seek; 1
                                        // starts and then seeks to study_point 500 ms later.
                                        when (it) {
                                            0 -> {
                                                player.start()
                                            }
                                            1 -> {
                                                player.start()
                                                handler.postDelayed(object : Runnable {
                                                    override fun run() {
                                                        controller?.setSeekBarProgressRate(
                                                            study_point!!
                                                        )
                                                    }
                                                }, 500)
                                            }
                                        }
                                    }
                                })
                        }
                    }
                } else {
                    toast(response?.retMsg)
                }
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    /**
     * A标读取题目跳转
     */
    fun getReadMediaJump() {
        var params = HashMap<String, Any>()
        params["bookNo"] = bookNo!!
        params["chapterNo"] = chapterNo!!
        params["itemNo"] = itemNo!!
        params["verifyNo"] = verifyNo!!
        params["note"] = "ReadMediaJump"
        HttpRequst.getInstall().go(HttpUrl.readMediaJump!!, params, Method.GET, object :
            HttpResponse<ATaskInteractiveModel>() {
            override fun onResponse(response: ATaskInteractiveModel?) {
                super.onResponse(response)
                if (response?.retCode == 0) {
                    responseData = response
                    // The points are appended; a second successful call would add the same points
                    // twice.
                    itemmdoel.addAll(response.item!!)
                } else {
                    toast(response?.retMsg)
                }
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    /**
     * 上报播放状态接口
     */
    fun getMp20UserMediaEvent(p_event: String) {
        showLoading()
        var params = HashMap<String, Any>()
        params["bookNo"] = bookNo!!
        params["chapterNo"] = chapterNo!!
        params["itemNo"] = itemNo!!
        params["sysInfo"] = SystemUtil.getDeviceInfo(this)
        params["fileName"] = fileName!!
        params["p_event"] = p_event
        params["verifyNo"] = verifyNo!!
        params["note"] = "新版章节模块内部详情查询"
        HttpRequst.getInstall().go(HttpUrl.mp20UserMediaEvent!!, params, Method.POST, object :
            HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                if (response?.retCode != 0 || response == null) {
                    toast(response?.retMsg)
                }
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    /**
     * 显示清晰度
     */
    fun Switchresolutionshow(firstData: ArrayList<SwitchResolutionModel>) {
        var strname: ArrayList<String> = arrayListOf()
        firstData.forEachIndexed { _, item ->
            strname.add(item.urlName!!)
        }
        // The picker keeps the names from its first creation; later calls only reset its styling
        // and listener.
        if (Switchresolution == null) Switchresolution = SinglePicker<String>(this, strname)
        Switchresolution?.setCycleDisable(true)
        Switchresolution?.setCanceledOnTouchOutside(false)
        Switchresolution?.setDividerRatio(0f)
        Switchresolution?.setShadowColor(-0x10000, 40)
        Switchresolution?.setCycleDisable(true)
        Switchresolution?.setTextSize(28)
        Switchresolution?.setCancelTextSize(24)
        Switchresolution?.setSubmitTextSize(24)
        Switchresolution?.setSize(
            resources.getDimension(R.dimen.qb_px_500).toInt(),
            resources.getDimension(R.dimen.qb_px_200).toInt()
        )
        Switchresolution?.setOnItemPickListener(object : SinglePicker.OnItemPickListener<String> {
            override fun onItemPicked(index: Int, data: String) {
                // Every entry whose urlName equals the pick restarts the video; with unique names
                // that is one restart.
                firstData.forEachIndexed { index, it ->
                    if (it.urlName == data) {
                        switch_resolution.text = data
                        // Position is read before release, so the new stream starts where the old
                        // one stopped.
                        var playtime = if (controller == null) 0 else controller?.getSeekBarProgressRate()!!//获取分辨率前是第几秒
                        player.release()
                        startVideo(it.url!!, bookSampName!!, playtime, true)//重新播放
                    }
                }
            }
        })
        Switchresolution?.show()
    }

    /**
     * 倍速
     */
    fun DoubleSpeed() {
        var indexPostion = 0
        var strname: ArrayList<String> = arrayListOf()
        strname.add("0.5")
        strname.add("0.8")
        strname.add("1")
        strname.add("1.25")
        strname.add("1.5")
        // Preselects the current speed by stripping the label suffix and matching the text. For
        // example, "1.25倍" gives "1.25", which is index 3; with no match it stays at index 0.
        strname.forEachIndexed { index, s ->
            var dss = doub_speed_tv.text.toString().replace("倍", "")
            if (dss == s) {
                indexPostion = index
            }
        }
        // Built once, but the selected index is set again on each open so it follows the label.
        if (doublespeed == null) doublespeed = SinglePicker<String>(this, strname)
        doublespeed?.setCycleDisable(true)
        doublespeed?.setCanceledOnTouchOutside(false)
        doublespeed?.setDividerRatio(0f)
        doublespeed?.setShadowColor(-0x10000, 40)
        doublespeed?.setSelectedIndex(indexPostion)
        doublespeed?.setCycleDisable(true)
        doublespeed?.setTextSize(28)
        doublespeed?.setCancelTextSize(24)
        doublespeed?.setSubmitTextSize(24)
        doublespeed?.setSize(
            resources.getDimension(R.dimen.qb_px_500).toInt(),
            resources.getDimension(R.dimen.qb_px_200).toInt()
        )
        doublespeed?.setOnItemPickListener(object : SinglePicker.OnItemPickListener<String> {
            override fun onItemPicked(index: Int, data: String) {
                // The picked text is used directly as the float speed, for example "0.8" gives
                // 0.8f.
                player.setSpeed(data.toFloat())
                doub_speed_tv.text = "$data" + "倍"
            }
        })
        doublespeed?.show()
    }

/**
 * 返回键问答弹出提示
 */

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key opens the leave dialog and returns without calling super, so the base
        // class's own back-key handling is skipped. All other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtils.getInstance()?.BackDialogShow(this@ATaskActivity)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
