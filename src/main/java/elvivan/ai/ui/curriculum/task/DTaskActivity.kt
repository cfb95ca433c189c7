/*
 * Runs a listen-and-speak exercise: it fetches media items for a book, chapter and item, groups
 * them by page number, and for each page shows the image, plays the prompt audio, then records,
 * uploads and scores the learner's answer. Control moves through a loop of callbacks: startPlaying
 * plays the prompt, playerLister's completion starts startRecord, the uploaded recording goes to
 * getMp20SubItemVoiceUpload, and its star result passes through uploadFileAction and
 * checkChoiceFlag to either a replay of the same page or nextPage. Shared state is the page index
 * pageno, the set of page numbers, the current item and mp3Url chosen by setImageViewBack, the
 * star total and the per-item quizInfo list. setParams must fill the book, chapter, item and
 * verify numbers before init, because every request dereferences them. After the last page,
 * getMp20AIRecordExit submits the totals and the seconds counted by learnRunable.
 */
package elvivan.ai.ui.curriculum.task

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.orhanobut.logger.Logger

import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.io.File
import java.io.FileInputStream

import kotlinx.android.synthetic.main.activity_d_task.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.AiModel
import elvivan.ai.model.DTaskModel
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.JumpUtils
import elvivan.ai.utils.UIDisplayer
import elvivan.ai.utils.VoiceUtils

class DTaskActivity : BaseActivity() {
    /**
     * Prompt player; playerLister creates it on demand and releases and nulls it when a clip ends,
     * so null means no clip is loaded.
     */
    var playmedia: MediaPlayer? = null
    var data: DTaskModel.DTaskDataModel? = null
    /**
     * Every item returned for this sub item, each tied to a page through pageNo; a page can hold
     * several items.
     */
    var alldata: ArrayList<DTaskModel.DTaskDataModel>? = null
    var bookNo: String? = null
    var chapterNo: String? = null
    var itemNo: String? = null
    var verifyNo: String? = null
    /**
     * Study seconds, raised once per second by learnRunable and sent as total_study_second.
     */
    private var mCount: Int = 0
    /**
     * At most one entry per answered recNo, because uploadFileAction drops an earlier entry with
     * the same quizTypeNo before adding.
     */
    var quizInfo: ArrayList<UplpaddFileModel> = java.util.ArrayList<UplpaddFileModel>()
    var titlename: String? = null
    var mp3Url: String? = null
    var uploadMp3Url: String? = null
    /**
     * recNo of the last answered item; a new answer carrying the same recNo is treated as a repeat
     * attempt.
     */
    var recNo: Int = 0
    /**
     * Position in lsitset's iteration order, not a page number; getPageNo turns it into the page
     * number.
     */
    var pageno: Int? = 0
    /**
     * Distinct page numbers from the response; its size is the page count used by the counter, the
     * end test and the average score.
     */
    var lsitset: MutableSet<Int>? = HashSet<Int>()
    var no: Int? = 1
    /**
     * Running star total sent on exit.
     */
    var star: Int? = 0
    /**
     * Outcome code for checkChoiceFlag: 0 replays after no answer, 1 is all correct, 2 is try
     * again, 3 moves on after a second zero-star answer.
     */
    var flag: Int = 0
    /**
     * Last short feedback sound; each new cue overwrites it, and flag 3 relies on it still holding
     * the sound started by uploadFileAction.
     */
    var openRawMusicS: MediaPlayer? = null
    var datalist: List<Mp20ReadItemV2ModelItemModel>? = null

    override fun init(savedInstanceState: Bundle?) {
        initview()
    }

    private fun initview() {
        baseback_img.onClick {
            DialogUtils.getInstance().BackDialogShow(this@DTaskActivity)
        }
        if (intent.getStringExtra("debugFlag") == "1") {
            debugging_ttss_layout_view.visibility = View.VISIBLE
        }
        setTitle("听听说说")
        getMp20ReadSubItem()
        gif_play_gifImageview.onClick {
            // startPlaying sets this tag and nothing clears it, so after the first start a tap
            // only ends a recording that is in progress and otherwise does nothing.
            if (gif_play_gifImageview.tag != null && gif_play_gifImageview.tag == "playing") {
                Logger.e("******************")
                if (roundProgressBar2.visibility == View.VISIBLE) {
                    onfinish()
                }

                return@onClick
            }
            //开始学习计时
            learnHander.postDelayed(learnRunable, 2)
            // The timer reposts itself every second, so it runs from here until nextPage's final
            // branch or onDestroy removes it.
            startPlaying()
        }
    }

    fun startPlaying() {
        if (isDestroyed || isFinishing) return
        git_recound_image.visibility = View.GONE
        gif_tip_icon.setBackgroundResource(R.mipmap.speak_two)


        // No completion callback is passed, so when the prompt finishes playerLister starts
        // recording.
        playerLister(mp3Url!!, "play")


        gif_play_gifImageview.tag = "playing"
        gif_play_gifImageview.setBackgroundResource(R.mipmap.luyin)
        gif_play_gifImageview.setImageResource(R.drawable.dtask_c_style)

        Rating_image_layout.visibility = View.INVISIBLE

    }

    fun startRecord() {
        if (isDestroyed || isFinishing) return
        gif_tip_icon.setBackgroundResource(R.mipmap.think)
        gif_play_gifImageview.setBackgroundResource(R.mipmap.luyin)
        // Countdown length comes from the current item, which setImageViewBack must have set for
        // this page.
        roundProgressBar2.setTimeMillis(data?.recordDuration!!)
        roundProgressBar2.visibility = View.VISIBLE

        roundProgressBar2.setProgressLineWidth(10)
        roundProgressBar2.setProgressColor(Color.parseColor("#E2862F"))
        // When the countdown reaches 100 percent the recording ends through the same onfinish used
        // by a tap.
        roundProgressBar2.setCountdownProgressListener(1) { what, progress ->
            if (progress == 100) {
                onfinish()
            }
        }
        roundProgressBar2.reStart()
        gif_play_gifImageview.setImageResource(0)
        VoiceUtils.getInstance().startRecording(object : VoiceUtils.OnRecordingCallback {
            override fun onVoiceAddress(filePath: String?, content: String?) {
                Logger.e("回调地址" + filePath)
                if (isDestroyed || isFinishing) return
                // Only an existing file is uploaded; if it is missing, no upload and no scoring
                // follow for this attempt.
                if (File(filePath).exists()) {
                    Logger.e("文件在")
                    BaseUtil.uploadFile(this@DTaskActivity, filePath!!, "sv", "student/", object : UIDisplayer() {
                        override fun uploadComplete(fileUrlpath: String?) {
                            Logger.e("上传成功地址:" + fileUrlpath)
                            uploadMp3Url = fileUrlpath

                            // The scoring request gets the uploaded address, the local file for
                            // its size, the recognised text and the current item.
                            getMp20SubItemVoiceUpload(fileUrlpath!!, filePath, content!!, data!!)
                        }
                    })
                }

            }


            override fun onRecognitionComplete(content: String?) {
                Logger.e("回调内容" + content)
                roundProgressBar2.visibility = View.INVISIBLE
                VoiceUtils.getInstance().stopRecording()
            }

        })
        // The start cue plays after the recorder has been started.
        openRawMusicS = BaseUtil.openRawMusicS(this, R.raw.began)


    }

    /**
     * The speak-up cue is followed by a replay of the page prompt, which in turn leads to a new
     * recording.
     */
    fun ThereWasNoAnswer() {
        openRawMusicS = BaseUtil.openRawMusicS(this, R.raw.speakup)
        openRawMusicS!!.setOnCompletionListener {
            startPlaying()
        }
        gif_tip_icon.setBackgroundResource(R.mipmap.speak_up)

    }

    fun soCloseTryAgain() {
        openRawMusicS = BaseUtil.openRawMusicS(this, R.raw.soclosetryagain)
        openRawMusicS!!.setOnCompletionListener {
            startPlaying()
        }
        gif_tip_icon.setBackgroundResource(R.mipmap.try_again)

    }

    /**
     * After the cue, the learner's uploaded recording is played with a callback, so playerLister
     * runs that callback instead of recording again.
     */
    fun AllCorrect() {



        gif_tip_icon.setBackgroundResource(R.mipmap.good_job)
        git_recound_image.setBackgroundResource(R.mipmap.user_speak)
        git_recound_image.visibility = View.VISIBLE
        openRawMusicS = BaseUtil.openRawMusicS(this, R.raw.goodjob)
        openRawMusicS!!.setOnCompletionListener {
            playerLister(uploadMp3Url!!, "play", object : VoiceUtils.onCompletion {
                override fun onCompletion() {

                    // Advance to the next page only after the learner's own recording has played
                    // back.
                    nextPage()


                }

            })


        }
    }

    /**
     * Shows the next page and plays it. When pageno reaches the number of distinct pages, timing
     * stops and the exit record is submitted.
     */
    private fun nextPage() {
        // With 3 pages, indexes 0, 1 and 2 are shown; the step to 3 stops the timer and submits.
        pageno = pageno?.plus(1)

        if (pageno!! >= lsitset!!.size) {
            learnHander.removeCallbacks(learnRunable)
            getMp20AIRecordExit()
            return
        }
        setImageViewBack(getPageNo(pageno!!))
        startPlaying()
    }

    /**
     * Also writes the counter one-based and returns the element at that iteration position; if the
     * set iterates as 4, 7, index 1 shows "2 / 2" and returns 7, and an index past the end returns
     * -1.
     */
    fun getPageNo(pageNoindex: Int): Int {
        count_tv_t.text = (pageNoindex + 1).toString() + "  /  " + lsitset?.size
        var pageNO = -1
        lsitset?.forEachIndexed { index, any ->
            if (pageNoindex == index) {
                pageNO = any
            }
        }
        return pageNO
    }

    override fun setParams() {
        IscheckPermissioin = true
        bookNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        chapterNo = intent.getStringExtra(IntentParmsUtils.CHAPTERNO_KEY)
        itemNo = intent.getStringExtra(IntentParmsUtils.ITEMNO_KEY)
        verifyNo = intent.getStringExtra(IntentParmsUtils.VERIFYNO_KEY)
        titlename = intent.getStringExtra(IntentParmsUtils.TITLE_KEY)
        // datalist is only read when the learner chooses to look at the answer after finishing.
        datalist = intent.getSerializableExtra(IntentParmsUtils.NEXT_JUMP_ACTIVITY_DATA) as List<Mp20ReadItemV2ModelItemModel>?
        hideTopView = false
        title = titlename
        ContentLayoutId = R.layout.activity_d_task
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //屏幕常亮

    }


    /**
     * Fills the debug panel, which is shown only when the debugFlag extra is "1".
     */
    fun setdebugText(original: String?, recognition_result: String?, star_rating: String?, fraction: String?) {
        val view = debugging_ttss_layout_view.findViewById<TextView>(R.id.original_tv)
        view.text = "原文:" + original
        debugging_ttss_layout_view.findViewById<TextView>(R.id.recognition_result_tv).text = "识别结果:" + recognition_result
        debugging_ttss_layout_view.findViewById<TextView>(R.id.star_rating_tv).text = "星级：" + star_rating
        debugging_ttss_layout_view.findViewById<TextView>(R.id.fraction_tv).text = "分数：" + fraction
    }

    fun getMp20ReadSubItem() {
        showLoading()
        val map = java.util.HashMap<String, Any>()
        map.put("bookNo", bookNo!!)
        map.put("chapterNo", chapterNo!!)
        map.put("itemNo", itemNo!!)
        map.put("note", "查询子项目")
        HttpRequst.getInstall().go(HttpUrl.mp20ReadSubItem!!, map, Method.GET, object : HttpResponse<DTaskModel>() {
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }

            override fun onResponse(response: DTaskModel?) {
                super.onResponse(response)
                cancelLoading()
                if (response != null && response.retCode == 0) {
                    alldata = response.data!!


                    // The set keeps each page number once, so an image item and an audio item on
                    // the same page count as one page.
                    alldata?.forEachIndexed { index, dTaskDataModel ->
                        lsitset?.add(dTaskDataModel.pageNo!!)
                    }
                    // The first page is shown but not played; playback waits for the first tap.
                    setImageViewBack(getPageNo(pageno!!))


                } else {
                    toast(response?.retMsg)
                }
            }

        })
    }

    /**
     * For items on the given page, mediaTypeNo 3 loads the image and mediaTypeNo 4 becomes the
     * current item and audio; with several type-4 items the last in alldata wins, and with none
     * the previous data and mp3Url stay.
     */
    fun setImageViewBack(pageno: Int) {
        alldata?.forEachIndexed { index, dTaskDataModel ->
            if (dTaskDataModel.pageNo != null && dTaskDataModel.pageNo == pageno && dTaskDataModel.mediaTypeNo == 3) {
                GlideUtils.loadImage(this@DTaskActivity, dTaskDataModel.mediaSource, content_image)
            } else if (dTaskDataModel.pageNo != null && dTaskDataModel.pageNo == pageno) {
                if (dTaskDataModel.mediaTypeNo != null && dTaskDataModel.mediaTypeNo == 4) {
                    data = dTaskDataModel
                    mp3Url = dTaskDataModel.mediaSource

                }
            }
        }
    }

    fun getMp20SubItemVoiceUpload(fileurl: String, locatFile: String, content: String, aidata: DTaskModel.DTaskDataModel) {
        val map = java.util.HashMap<String, Any>()
        map.put("bookNo", bookNo!!)
        // Size in kilobytes, rounded down by integer division: a 2,500-byte file sends 2.
        map.put("bytesNum", FileInputStream(File(locatFile)).channel.size() / 1024)
        map.put("chapterNo", chapterNo!!)
        map.put("duration", aidata.duration!!)
        map.put("filename", fileurl)
        map.put("isOss", 1)
        map.put("itemNo", itemNo!!)
        map.put("mediaDuration", aidata.recordDuration!!)
        map.put("mediaSource", fileurl)

        // no is 2 when this item's recNo equals the last answered recNo, marking a repeat, and 1
        // otherwise.
        if (aidata.recNo != null && aidata.recNo == recNo) {
            map.put("no", 2)
        } else {
            map.put("no", 1)
        }
        map.put("note", "上传语音")
        map.put("result", content)
        map.put("verifyNo", verifyNo!!)
        map.put("subItemNo", aidata.subItemNo!!)

        map.put("summary", aidata.summary!!)
        HttpRequst.getInstall().go(HttpUrl.mp20SubItemVoiceUpload!!, map, Method.POST, object : HttpResponse<UplpaddFileModel>() {
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }

            override fun onResponse(response: UplpaddFileModel?) {
                super.onResponse(response)
                cancelLoading()
                // Stars and score from the response drive the feedback, and the debug panel shows
                // them beside the item's summary.
                uploadFileAction(response!!.star, response.score, aidata)
                setdebugText(aidata.summary!!, content, response.star.toString(), response.score.toString())
            }

        })
    }


    /**
     * Only a first attempt, or a repeat that earned stars, adds to the star total and quizInfo,
     * where it replaces the page's earlier entry. A second zero-star answer on the same recNo sets
     * flag 3. That flag moves on to the next page once the sound has finished.
     */
    fun uploadFileAction(star: Int, score: Int, aidata: DTaskModel.DTaskDataModel) {
        no = 1

        Logger.e("答题标识" + aidata.recNo!!)

        var defaultLag = false
        // A zero-star answer counts as a second failure only when the previous answer had the same
        // recNo; no = 2 then keeps it out of the totals.
        if (star == 0 && aidata.recNo != null && aidata.recNo == recNo) {
            defaultLag = true
            no = 2
        }
        // Updated before the bookkeeping so the next answer compares against this item.
        recNo = aidata.recNo!!
        if (no != null && no == 1) {
            star?.let { this.star = this.star!! + it }
            var upload = UplpaddFileModel()
            upload.quizNo = 200
            upload.quizTypeNo = aidata.recNo!!
            upload.star = star
            upload.score = score
            // The item's earlier stars come off the total, so only the latest scored attempt
            // counts: 1 star then 3 stars on one recNo gives 1, then 1 + 3 - 1 = 3.
            quizInfo.filter { it.quizTypeNo == upload.quizTypeNo }.forEach { this.star = this.star!! - it.star }
            quizInfo.removeAll { it.quizTypeNo == upload.quizTypeNo }
            quizInfo.add(upload)
        }
        Rating_image_layout.visibility = View.VISIBLE
        setStarImage(star)
        // Stars map to flags: 0 to 0, 1 to 2, 2 or 3 to 1; any other value leaves flag as it was.
        when (star) {
            0 -> {
                flag = 0
                openRawMusicS = BaseUtil.openRawMusicS(this, R.raw.score_down60)
            }
            1, 2, 3 -> {
                openRawMusicS = BaseUtil.openRawMusicS(this, R.raw.score_more60)
                if (star == 1) flag = 2
                if (star == 2) flag = 1
                if (star == 3) flag = 1
            }
        }
        // A second zero-star answer overrides flag 0, so the page moves on instead of replaying.
        if (defaultLag) {
            flag = 3
        }
        checkChoiceFlag(flag)
    }


    fun checkChoiceFlag(flag: Int) {
        when (flag) {
            0 -> {
                ThereWasNoAnswer()
                Logger.e("未作答")
            }
            1 -> {
                AllCorrect()
                Logger.e("答案全部正确")

            }
            2 -> {
                soCloseTryAgain()
                Logger.e("答案不完全正确")
            }
            3 -> {
                Logger.e("语音答题第二次还是0星")
                // No new sound here; nextPage waits for the end of the score sound started in
                // uploadFileAction.
                openRawMusicS!!.setOnCompletionListener { nextPage() }
            }
        }

    }


    /**
     * postion is the star count: the first postion images are filled and the rest empty, so 2
     * fills start1 and start2 and empties start3, and 0 empties all three.
     */
    fun setStarImage(postion: Int) {
        val imagelist = java.util.ArrayList<ImageView>()
        imagelist.add(start1)
        imagelist.add(start2)
        imagelist.add(start3)
        imagelist.forEachIndexed { index, imageView ->
            if (postion == 0) {
                imageView.setImageResource(R.mipmap.star2)
            } else {
                if (index <= postion - 1) {
                    imageView.setImageResource(R.mipmap.star1)
                } else {
                    imageView.setImageResource(R.mipmap.star2)
                }

            }
        }


    }


    fun playerLister(mp3url: String, playetype: String, oncompletion: VoiceUtils.onCompletion? = null) {
        //音频播放
        if (mp3url.length == 0) return
        // An already loaded player is reused and mp3url ignored; since completion nulls the
        // player, each finished clip lets the next call load a new address.
        if (playmedia == null) {
            playmedia = BaseUtil.CacheMediaPlayer(mp3url)
        }
        if (playetype == "play") {
            if (!playmedia!!.isPlaying) {
                playmedia!!.start()
            }
        } else {
            if (playmedia!!.isPlaying) {
                playmedia!!.pause()
            }
        }
        // On completion the player is released and nulled, then the given callback runs, or
        // recording starts when there is none; this links playback to recording.
        playmedia!!.setOnCompletionListener {
            playmedia?.pause()
            playmedia?.release()
            playmedia = null
            if (oncompletion == null) {
                startRecord() //自动开始录制
            } else {
                oncompletion.onCompletion()
            }

        }

    }


    /**
     * Releases both players, stops the recorder and removes the study timer when the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (playmedia != null) {
            playmedia!!.pause()
            playmedia!!.release()
        }
        if (openRawMusicS != null) {
            openRawMusicS!!.pause()
            openRawMusicS!!.release()
        }
        VoiceUtils.getInstance().stopRecording()

        learnHander.removeCallbacks(learnRunable)
    }

    /**
     * Hides and stops the countdown and stops the recorder; reached by a tap during recording or
     * by the countdown finishing.
     */
    fun onfinish() {
        roundProgressBar2.visibility = View.INVISIBLE
        roundProgressBar2.stop()
        VoiceUtils.getInstance().stopRecording()


    }

    val learnHander = Handler()
    /**
     * Each run adds one second and posts itself again one second later.
     */
    val learnRunable = object : Runnable {
        override fun run() {
            mCount++
            learnHander.postDelayed(this, 1000)
        }
    }

    fun getMp20AIRecordExit() {
        showLoading()
        val map = java.util.HashMap<String, Any>()
        map.put("bookNo", bookNo!!)
        map.put("chapterNo", chapterNo!!)
        map.put("itemNo", itemNo!!)
        map.put("submitTime", BaseUtil.getCurrentTime())
        // quizNum is the number of distinct pages, not the number of answered items.
        map.put("quizNum", lsitset!!.size)
        map.put("star", star!!)
        map.put("verifyNo", verifyNo!!)


        var numScore: Int = 0
        var data = ArrayList<Any>()
        // Entries are flattened four values each as quizTypeNo, quizNo, score, star; the list text
        // without brackets turns entries (5, 200, 80, 2) and (6, 200, 90, 3) into "5, 200, 80, 2,
        // 6, 200, 90, 3".
        quizInfo.forEachIndexed { index, uplpaddFileModel ->
            data.add(uplpaddFileModel.quizTypeNo)
            data.add(uplpaddFileModel.quizNo)
            data.add(uplpaddFileModel.score)
            data.add(uplpaddFileModel.star)
            numScore += uplpaddFileModel.score
        }
        var content = data.toString()
        var contents = content.replace("[", "").replace("]", "")
        map.put("quizInfo", contents.trim())
        // The integer average is over all pages, not only answered ones: scores 80 and 90 over 3
        // pages send 56; it is omitted when nothing was scored.
        if (quizInfo.size != 0) {
            map.put("score", numScore / lsitset!!.size)
        }
        map.put("total_study_second", mCount)
        map.put("note", "读取测试题")
        HttpRequst.getInstall().go(HttpUrl.mp20AIRecordExit!!, map, Method.POST, object : HttpResponse<AiModel>() {
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }

            override fun onResponse(response: AiModel?) {
                super.onResponse(response)
                cancelLoading()
                if (response != null && response!!.retCode == 0) {

                    // The completion dialog shows the same page-count average.
                    DialogUtils.getInstance().lestAnswerCompletedDialog(this@DTaskActivity, (numScore / lsitset!!.size).toString(), response!!.coinFlag!!, object : DialogUtils.OnAnswerCompleted {
                        override fun onRetry() {
                            // Retry starts again from the first page with no per-item entries and
                            // plays it at once.
                            pageno = 0
                            quizInfo.clear()
                            setImageViewBack(getPageNo(pageno!!))
                            startPlaying()
                        }

                        override fun OnLookAnswer() {
                            // Look Answer finds this item's target in datalist, opens it and
                            // closes this screen.
                            val jumpdta = JumpUtils.getItemTypeNo(datalist!!, itemNo!!)
                            JumpUtils.getMp20UserGetItemV2(this@DTaskActivity, jumpdta.bookNo!!, jumpdta.chapterNo!!, jumpdta.itemNo!!, jumpdta.itemTypeNo?.toInt()!!, datalist!!)
                            finish()
                        }

                    })

                    toast("任务成功")
                } else {
                    toast(response?.retMsg)
                }
            }
        })
    }
}
