/*
 * Plays a lesson video with quizzes drawn over it on a blackboard view, and sends answers and a
 * final study record to the server. The quiz flow is fetched first and split by slide number into
 * slideList for positive slides and negativeNumberList for the rest. Only then does the video
 * start, so the controller's per-second time callbacks can find items for the current slideNo.
 * Answers become stars and scores in quizInfo; clicked answers arrive through setAnswerObj and
 * spoken answers through the voice upload, and each voice result picks a slide and item index
 * whose absSecond the video seeks to. slideNo, star, quizNo and quizInfo are shared state changed
 * along these paths, and getMp20AIRecordExit reports their totals with the seconds counted by
 * learnRunable.
 */
package elvivan.ai.ui.curriculum.task

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import core.library.com.Utils.ToastUtil
import core.library.com.base.BaseActivity
import core.library.com.http.EasyHttp
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.player.IjkVideoView
import core.library.com.widget.player.PlayerConfig
import core.library.com.widget.player.ui.StandardVideoController

import kotlinx.android.synthetic.main.activity_c_task.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.AiDataModel
import elvivan.ai.model.AiModel
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.QuizJsonNoteModel
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DevUtils
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.weigit.BlackBoardView
import elvivan.ai.weigit.MediaRecorderView

/**
 * Holds the lesson identifiers from the intent, the parsed quiz flow and the running answer totals
 * that the methods below read and update.
 */
class CTaskActivity : BaseActivity() {
    var bookNo: String? = null
    var chapterNo: String? = null
    var itemNo: String? = null
    var mediaSource: String? = null
    var uploadMp3Url: String? = null
    var datalist: MutableList<Mp20ReadItemV2ModelItemModel>? = null
    var teacherName: String? = null
    var studentName: String? = null
    var verifyNo: String? = null
    /**
     * Seconds of study: learnRunable adds one per second, and the total is sent as
     * total_study_second.
     */
    private var mCount = 0
    /**
     * One AiModel per positive slide number, each holding every flow item with that slideNo in
     * response order; jumpSlider and GetArraylistFile search it.
     */
    var slideList: ArrayList<AiModel> = ArrayList()
    /**
     * Flow items with slideNo greater than 0. setVideoTask searches them by time, and
     * checkChoiceFlag and getQuizNum search them by quizNo.
     */
    var aiDatamoel: ArrayList<AiDataModel>  = ArrayList()
    /**
     * Flow items whose slideNo is zero or negative; getWaitAction reads them.
     */
    var negativeNumberList: ArrayList<AiDataModel>  = ArrayList()
    /**
     * Outcome code given to checkChoiceFlag: 0 unanswered, 1 all correct, 2 partly correct, 3 a
     * second zero-star voice attempt.
     */
    var flag:Int =0
    private lateinit var controller:StandardVideoController
    val AnswerWait = Handler()
    val learnHander = Handler()
    /**
     * Quiz number of the last voice answer. A zero-star result for the same number counts as a
     * second failure.
     */
    var quizNo:Int=0
    var IsitOver = false
    var runnable:Runnable?= null
    /**
     * Reposts itself every 1000 ms, so mCount keeps rising until onDestroy removes the callback.
     */
    val learnRunable = object : Runnable {
        override fun run() {
            mCount++
            learnHander.postDelayed(this, 1000)
        }
    }
    /**
     * Running sum of the stars recorded in quizInfo, shown in start_tv and sent on exit.
     */
    var star:Int? = 0
    /**
     * 1 when a voice result is recorded, 2 when it is a repeated zero-star attempt that is not
     * recorded.
     */
    var no:Int? = 1
    var vHandler = object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Ignores messages that arrive once the activity is finishing, so it does not touch
            // views or call finish twice.
            if (DevUtils.isFinishingCtx(this@CTaskActivity)){
                return
            }
            when(msg.what){
                10001 ->{
                    // Message 10001 comes from onResume. The screen stays open only if camera and
                    // audio recording are both granted; otherwise it shows a toast and closes.
                    if (ActivityCompat.checkSelfPermission(this@CTaskActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this@CTaskActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    }else{
                        ToastUtil.showTextToas(this@CTaskActivity,"视频录制和录音没有授权")
                        this@CTaskActivity.finish()
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The permission check repeats on every resume, so revoking either permission while paused
        // closes the screen on return.
        vHandler.sendEmptyMessage(10001);
    }

    override fun onStop() {
        super.onStop()
        amr_recordview.toggleOrientationListener(true)
        // Playback pauses whenever the screen stops being visible; onRestart resumes it.
        player_curriculum.pause()
    }

    override fun onRestart() {
        super.onRestart()
        // IsitOver keeps a finished lesson from restarting playback.
        if (!IsitOver){
            player_curriculum.start()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // The order matters: initiview only sets the video URL, and getAiReadBookFlow starts
        // playback after the quiz data has loaded.
        setViewParams()
        initiview()
        actionAll()
        getAiReadBookFlow()
        initRecorderLister()
    }

    /**
     * Builds one fixed item and pushes it to the blackboard for the current slideNo in mode 2, the
     * same mode setVideoTask uses.
     */
    fun testBlackView(){
        var aiDataModelone = AiDataModel()
        aiDataModelone.x = -2
        aiDataModelone.y = 5
        aiDataModelone.mediaTypeNo = 3
        aiDataModelone.width = 25
        aiDataModelone.height = 31
        aiDataModelone.quizTypeNo = -1
        aiDataModelone.efID = ""
        aiDataModelone.efJsonNote = "{\"efParam1\":3,\"efParam2\":1,\"efParam3\":23}"
        aiDataModelone.mediaSource = HttpUrl.html_orImage + "aiupload/21001/ai2020111713575831607egzgkf.png"
        iamge_course.setTimeData(aiDataModelone, slideNo,2)
    }

    private fun initRecorderLister() {
        // Toggles the recorder view between shown and gone, and swaps the button image to match.
        open_image.onClick {
            if(amr_recordview.visibility == View.GONE){
                open_image.setBackgroundResource(R.mipmap.no_video)
                amr_recordview.visibility = View.VISIBLE
            }else{
                open_image.setBackgroundResource(R.mipmap.open_video)
                amr_recordview.visibility = View.GONE
            }
        }
    }



    private fun initiview() {
        // The debug panel and its play/pause button appear only when the debugFlag extra equals
        // "1".
        if (intent.getStringExtra("debugFlag")=="1"){
            debugging_voice_layout_view.visibility = View.VISIBLE
            debugging_voice_layout_view.findViewById<Button>(R.id.btn_play).visibility = View.VISIBLE
            debugging_voice_layout_view.findViewById<Button>(R.id.btn_play).onClick {
                if (player_curriculum.isPlaying){
                    player_curriculum.pause()
                }else{
                    player_curriculum.start()
                }
            }
        }
        back_layout_ll.onClick {
            DialogUtils.getInstance().BackDialogShow(this)
        }
        teacher_name.text = teacherName
        // mediaSource must come from the intent, because !! throws if it is null.
        startVideo(mediaSource!!, "")
    }

    /**
     * Fills the debug panel with expected text, recognized text, star and score after each voice
     * upload; it runs even when the panel is hidden.
     */
    fun setdebugText(original:String?,recognition_result:String?,star_rating:String?,fraction:String?){
        debugging_voice_layout_view.findViewById<TextView>(R.id.original_tv).text = "原文:$original"
        debugging_voice_layout_view.findViewById<TextView>(R.id.recognition_result_tv).text = "识别结果:$recognition_result"
        debugging_voice_layout_view.findViewById<TextView>(R.id.star_rating_tv).text = "星级：$star_rating"
        debugging_voice_layout_view.findViewById<TextView>(R.id.fraction_tv).text = "分数：$fraction"
    }

    fun actionAll() {
        // Interface calls go to a CTaskAnswerTestListener built with this activity. The extra
        // onAnswerTestListener on the object forwards to AnswerAcation.
        iamge_course.setOnAnswerTest(object : BlackBoardView.OnAnswerTest by CTaskAnswerTestListener(this) {
            fun onAnswerTestListener(aidata: ArrayList<AiDataModel>): Boolean {
                return AnswerAcation(aidata)
            }
        })

    }

    //判断是不是全部为正确
    fun AnswerAcation(aidata: ArrayList<AiDataModel>): Boolean {
        // Gives true only when no item has ansTypeNo 0 and the item count equals
        // iamge_course.getYesnumber(). For example, three items with none marked 0 against a
        // getYesnumber of 2 gives false. A null ansTypeNo is not counted as wrong.
        var IsTrue:Boolean = true
        for (aidatum in aidata) {
            val ansTypeNo = aidatum.ansTypeNo
            if (ansTypeNo != null) {
                if (ansTypeNo == 0){
                    IsTrue = false
                }
            }
        }
        if (aidata.size != iamge_course.getYesnumber()) {
            IsTrue = false
        }
        return IsTrue
    }

    //麻片页切换
    fun GetArraylistFile(slider: Int, reno: Int) {
        // recno holds the index of the latest item seen whose recNo equals reno, and it is 0 until
        // one is found. Each later item with a larger recNo adds one to slideNo and is pushed in
        // mode 1. For recNos [1,2,3,4] and reno 2, the match is at index 1, and indexes 2 and 3
        // add two to slideNo.
        var recno:Int = 0
        for (aiModel in slideList) {
            val slide = aiModel.slide
            if (slide!=null){
                if (slide == slider) {
                    val data = aiModel.data
                    if (data != null) {
                        for ((i, aiDataModel) in data.withIndex()) {
                            val recNo = aiDataModel.recNo
                            if (recNo!=null){
                                if (recNo == reno) {
                                    recno = i
                                }
                            }
                            if (i > recno) {
                                // recNo!! throws for an item with a null recNo past the matched
                                // index.
                                if (aiDataModel.recNo!! > reno) {
                                    slideNo++
                                    iamge_course.setTimeData(aiDataModel, aiDataModel.slideNo!!,1)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //是否有延迟切换
    fun getWaitAction(action: Int): AiDataModel? {
        // Gives the first delayed item whose slideNo equals action, or null if none does.
        for (aiDataModel in negativeNumberList) {
            if (aiDataModel.slideNo != null) {
                if (aiDataModel.slideNo == action) {
                    return aiDataModel
                }
            }
        }
        return null
    }

    override fun setParams() {
        IscheckPermissioin = true
        // Every extra may be absent. Later !! uses of bookNo, chapterNo, itemNo, verifyNo and
        // mediaSource throw if the caller omitted them.
        bookNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        chapterNo = intent.getStringExtra(IntentParmsUtils.CHAPTERNO_KEY)
        itemNo = intent.getStringExtra(IntentParmsUtils.ITEMNO_KEY)
        mediaSource = intent.getStringExtra(IntentParmsUtils.MEDIASOURCE_KEY)
        teacherName = intent.getStringExtra("teacherName")
        studentName = intent.getStringExtra("studentName")
        verifyNo = intent.getStringExtra(IntentParmsUtils.VERIFYNO_KEY)
        datalist =
            intent.getSerializableExtra(IntentParmsUtils.NEXT_JUMP_ACTIVITY_DATA) as MutableList<Mp20ReadItemV2ModelItemModel>?
        ContentLayoutId = R.layout.activity_c_task
    }

    /**
     * Sets slideNo to 11 and seeks to 287. The View parameter matches the signature Android needs
     * for a click handler declared in layout XML.
     */
    fun TestOnclic(v: View) {
        slideNo = 11
        setVideoTime(287)
    }

    /*****************视频播放*****************/
    private fun startVideo(url: String, title: String) {
        controller = StandardVideoController(this)
        // The controller stays hidden but is still used to seek through setSeekBarProgressRate and
        // to report the playing time.
        controller.visibility = View.GONE
        controller.setOnMonitorplayLisster { }
        controller.setOnGetPlayingTime(object : StandardVideoController.onGetPlayingTime {
            override fun ongetPlayingTime(videoTime: String, videoLongTime: Long) {
                // Each reported time, in minutes:seconds form, is turned into milliseconds and
                // matched against flow items in setVideoTask.
                setVideoTask(getServiceVideTime(videoTime))
            }
        })
        player_curriculum.setPlayerConfig(PlayerConfig.Builder().build())
        player_curriculum.setScreenScale(3)
        player_curriculum.setVideoController(controller)
        // This only sets the URL; playback starts in getAiReadBookFlow.
        player_curriculum.setUrl(url) //设置视频地址
    }

    fun getMp20SubItemVoiceUpload(filename: String,content: String,aidata: AiDataModel) {
        showLoading()
        val map = HashMap<String, Any>()
        // bookNo, chapterNo, itemNo, verifyNo, yesAnswer and the item's bytesNum, duration,
        // mediaSourceDuration and quizNo must all be non-null, or the map building throws before
        // any request.
        map["bookNo"] = bookNo!!
        map["bytesNum"] = aidata.bytesNum!!
        map["chapterNo"] = chapterNo!!
        map["duration"] = aidata.duration!!
        map["filename"] = filename
        map["isOss"] = 1
        map["itemNo"] = itemNo!!
        map["mediaDuration"] = aidata.mediaSourceDuration!!
        map["mediaSource"] = filename
        // no is 2 when this item has the same quizNo as the last voice answer, so the server sees
        // it as a retry.
        if (aidata.quizNo != null && aidata.quizNo== quizNo){
            map["no"] = 2
        }else{
            map["no"] = 1
        }
        map["note"] = "上传语音"
        map["result"] = content
        map["verifyNo"] = verifyNo!!
        map["subItemNo"] = aidata.quizNo!!
        map["summary"] = yesAnswer!!
        HttpRequst.getInstall().go(HttpUrl.mp20SubItemVoiceUpload!!, map, Method.POST, object : HttpResponse<UplpaddFileModel>() {
            override fun onResponse(response: UplpaddFileModel?) {
                super.onResponse(response)
                cancelLoading()
                // The server's star must be non-null. Its star and score drive the dialogs and the
                // slide jump in uploadFileAction.
                uploadFileAction(response!!.star!!,response.score,aidata)
                setdebugText(yesAnswer,content,response.star.toString(),response.score.toString())
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    /**
     * A voice result maps star 0 to flag 0, star 1 to flag 2, and stars 2 or 3 to flag 1. A
     * zero-star retry of the same quiz instead gives flag 3 and is not recorded.
     */
    fun uploadFileAction(star:Int,score:Int,aidata: AiDataModel){
        no = 1
        Logger.e("答题标识"+aidata.quizNo!!)
        if (star == 0){
            if (aidata.quizNo != null && aidata.quizNo== quizNo){
                no = 2
            }
        }

        // quizNo is overwritten only after the retry check, so the check compares against the
        // previous answer.
        this.quizNo = aidata.quizNo!!
        // Only first attempts and non-zero retries add to the star total and quizInfo.
        if (no ==1){
            this.star = this.star!! + star
            start_tv.text = this.star!!.toString()
            var upload = UplpaddFileModel()
            upload.quizNo = aidata.quizNo!!
            upload.quizTypeNo = aidata.quizTypeNo!!
            upload.star = star
            upload.score = score
            quizInfo.add(upload)
        }

        // A star value outside 0 to 3 shows no dialog and leaves flag at its previous value.
        when(star){
            0 ->{
                flag = 0
                DialogUtils.getInstance().startAnswerTest(this,R.raw.score_down60,R.mipmap.star_0,false){
                }
            }
            1,2,3 ->{
                if (star == 1){
                    DialogUtils.getInstance().startAnswerTest(this,R.raw.score_more60,R.mipmap.star_1,false){
                    }
                    flag = 2
                }else if (star == 2){
                    DialogUtils.getInstance().startAnswerTest(this,R.raw.score_more60,R.mipmap.star_2,false){
                    }
                    flag = 1
                }else if (star == 3){
                    DialogUtils.getInstance().startAnswerTest(this,R.raw.score_more60,R.mipmap.star_3,false){
                    }
                    flag = 1
                }
            }
        }
        // This runs after the star dialog, so a repeated zero-star shows the zero-star dialog but
        // jumps along the flag-3 branch.
        if (no ==2){
            flag = 3
        }
        checkChoiceFlag(flag,aidata,false)
    }

    /**
     * The jump rules come from the item's own quizJsonNote, or else from the last item in
     * aiDatamoel with the same quizNo and a non-blank note. If neither exists, quzjs!! throws.
     * IsShowVoicePrompts adds a dialog for flags 1 and 2; uploadFileAction passes false because it
     * already showed one.
     */
    fun checkChoiceFlag(flag:Int,aidata: AiDataModel,IsShowVoicePrompts:Boolean = false){
        var runtime = 0
        var quzjs:QuizJsonNoteModel? = null
        if (!TextUtils.isEmpty(aidata.quizJsonNote)){
            quzjs = Gson().fromJson(aidata.quizJsonNote,QuizJsonNoteModel::class.java)
        }else{
            for (aiDataModel in aiDatamoel) {
                if (aidata.quizNo == aiDataModel.quizNo){
                    if (!TextUtils.isEmpty(aiDataModel.quizJsonNote?.trim())){
                        quzjs = Gson().fromJson(aiDataModel.quizJsonNote,QuizJsonNoteModel::class.java)
                    }
                }
            }
        }
        // Each flag picks a pair from the note: jumpSlideNo_* becomes the new slideNo and
        // jumpSecond_* becomes an item index.
        when(flag){
            0->{ //未答
                Logger.e("未作答")
                runtime = quzjs!!.jumpSecond_none!!
                slideNo = quzjs!!.jumpSlideNo_none!! //麻片页
            }
            1->{ //全部正确
                if (IsShowVoicePrompts){
                    DialogUtils.getInstance().startAnswerTest(this,R.raw.goodjob,R.mipmap.choice_yes1,true){}
                }
                Logger.e("答案全部正确")
                runtime = quzjs!!.jumpSecond_1!!
                slideNo = quzjs!!.jumpSlideNo_1!!//麻片页
            }
            2 ->{
                if (IsShowVoicePrompts){
                    DialogUtils.getInstance().startAnswerTest(this,R.raw.choiceno2,R.mipmap.choice_no2,true){
                    }
                }
                Logger.e("答案不完全正确")
                runtime = quzjs!!.jumpSecond_2!!
                slideNo = quzjs!!.jumpSlideNo_2!!
            }
            3 ->{
                Logger.e("语音答题第二次还是0星")
                runtime = quzjs!!.jumpSecond_none_2!!
                slideNo = quzjs!!.jumpSlideNo_none_2!!
                Logger.e("runtime:"+runtime+"slideNo:"+slideNo)
            }

        }

        // runtime is an index into the new slide's items, not a number of seconds.
        jumpSlider(runtime)
    }

    /**
     * If slideNo 4 holds items with absSecond 120, 135 and 150 and runtime is 2, the video seeks
     * to 150. An index past the end causes no seek, but slideNo has already changed.
     */
    fun jumpSlider(runtime:Int){
        for (aiDataModel in slideList) {
            if (aiDataModel.slide != null) {
                if (aiDataModel.slide == slideNo) {
                    val data = aiDataModel.data
                    if (data != null) {
                        for ((i, aiModel) in data.withIndex()) {
                            if (i == runtime) {
                                setVideoTime(aiModel.absSecond!!.toInt())
                            }
                        }
                    }
                }
            }
        }
    }

    fun getAiReadBookFlow() {
        showLoading()
        val map = HashMap<String, Any>()
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo!!
        map["itemNo"] = itemNo!!
        map["note"] = "读取测试题"

        HttpRequst.getInstall().go(HttpUrl.aiReadBookFlow!!, map, Method.GET, object : HttpResponse<AiModel>() {
            override fun onResponse(response: AiModel?) {
                super.onResponse(response)
                cancelLoading()
                // Lists are filled only when retCode is 0; any other response just clears the
                // loading state and playback never starts.
                if (response != null && response.retCode == 0) {
                    if (response.data != null){
                        for (aiDataModel in response.data!!) {
                            // slideNo!! throws if the server sends an item without a slide number.
                            if (aiDataModel.slideNo!! > 0){
                                aiDatamoel.add(aiDataModel)
                            }else{//延迟加载
                                negativeNumberList.add(aiDataModel)
                            }
                        }
                    }
                    // The distinct slide numbers go into a HashSet, so slideList follows the set's
                    // iteration order and not the response order.
                    val sets: MutableSet<Int> = HashSet()
                    if (response.data!=null){
                        for (item in response.data!!) {
                            sets.add(item.slideNo!!)
                        }
                    }
                    val dataList: MutableList<AiModel> = ArrayList()
                    for (item in sets) {
                        var aimodle = AiModel()
                        aimodle.slide = item
                        var ailist:ArrayList<AiDataModel> = ArrayList()
                        if (response.data!=null){
                            // Each slide rescans the whole response, so grouping costs slides ×
                            // items comparisons.
                            for (aiDataModel in response.data!!) {
                                if (aiDataModel.slideNo != null){
                                    if (item == aiDataModel.slideNo) {
                                        ailist.add(aiDataModel)
                                    }
                                }
                            }
                        }
                        aimodle.data = ailist
                        dataList.add(aimodle)
                    }

                    for (aiModel in dataList) {
                        // Only positive slides enter slideList, matching the split into aiDatamoel
                        // above.
                        if (aiModel.slide!!>0){
                            slideList.add(aiModel)
                        }
                    }

                    // Playback and the study timer begin only after both lists are filled; the
                    // first count comes about 2 ms later.
                    player_curriculum.start()
                    learnHander.postDelayed(learnRunable, 2)
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    fun getMp20AIRecordExit() {
        showLoading()
        val map = HashMap<String, Any>()
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo!!
        map["itemNo"] = itemNo!!
        map["submitTime"] = BaseUtil.getCurrentTime()
        map["quizNum"] = getQuizNum() //学生考试题的总数
        map["star"] = star!! //题的总分数
        map["verifyNo"] = verifyNo!!
        var quizData = ArrayList<Any>()

        var numScore =0
        for (uplpaddFileModel in quizInfo) {
           quizData.add(uplpaddFileModel.quizTypeNo)
            quizData.add(uplpaddFileModel.quizNo)
            quizData.add(uplpaddFileModel.score)
            quizData.add(uplpaddFileModel.star)
            numScore += uplpaddFileModel.score
        }
        // The list's toString minus brackets flattens each entry as type, quiz, score, star.
        // Entries (1,5,99,3) and (2,6,33,1) give "1, 5, 99, 3, 2, 6, 33, 1".
        var jsonquizData = quizData.toString().replace("[","").replace("]","")

        map["quizInfo"] = jsonquizData.trim()
        // With no answers the score is left out, which avoids dividing by zero. Otherwise it is an
        // integer average, e.g. (99+33)/2 = 66.
        if (quizInfo.size !=0){
            map["score"] = numScore/quizInfo.size //成绩
        }
        map["total_study_second"] = mCount
        map["note"] = "读取测试题"

        // CTaskRecordExitResponse gets this activity and the summed score to handle the reply.
        HttpRequst.getInstall().go(HttpUrl.mp20AIRecordExit!!, map, Method.POST, CTaskRecordExitResponse(this, numScore))
    }

    /**
     * Expected answer text, sent as summary with each voice upload and shown in the debug panel.
     */
    var yesAnswer: String? = ""
    /**
     * Current slide, starting at 1. setVideoTask shows only items on this slide; GetArraylistFile,
     * checkChoiceFlag and TestOnclic change it.
     */
    var slideNo = 1
    /**
     * One entry per recorded answer, in the order answered, flattened by getMp20AIRecordExit.
     */
    var quizInfo = ArrayList<UplpaddFileModel>()
    //点击答案处理(0,1,2.未答，答对，部分正确)
    fun setAnswerObj(flag: Int, aidata: AiDataModel){
        // Clicked answers map flag 0 to 0 stars, 1 to 3 stars (score 99) and 2 to 1 star (score
        // 33). Unlike voice answers, every call is recorded.
        var star = 0
        when(flag){
            0->{star = 0}
            1->{star = 3}
            2->{star = 1}
        }
        var upload = UplpaddFileModel()
        upload.quizNo = aidata.quizNo!!
        upload.quizTypeNo = aidata.quizTypeNo!!
        upload.star = star
        upload.score = star*33
        quizInfo.add(upload)
        this.star = this.star!! + star
    }

    /**
     * Counts distinct positive quiz numbers among slide items; quizNos 1, 1, 2 and 0 give 2. A
     * null quizNo throws.
     */
    fun getQuizNum():Int{
        val QuizNumList = HashSet<Int>()
        for (aiDataModel in aiDatamoel) {
           if (aiDataModel.quizNo!!>0){
               QuizNumList.add(aiDataModel.quizNo!!)
           }
        }
        return QuizNumList.size
    }

    /*****************视频播放*****************/
    //设置播放视频时间
    fun setVideoTime(absSecondStr: Int){
        // Seeks by setting the hidden controller's progress to the given absSecond value.
        Logger.e("CTaskActivity:设置播放视频时间"+absSecondStr)
        controller.setSeekBarProgressRate(absSecondStr)
    }

    fun setVideoTask(videTime: Long){
        for (aiDataModel in aiDatamoel) {
            // absSecond goes through its string form and is truncated, so 12.7 becomes 12 and
            // matches a reported time of 12000 ms.
            val toDouble = aiDataModel.absSecond.toString().toDouble().toInt()
            if (toDouble *1000L == videTime){
                if (aiDataModel.slideNo!= null && aiDataModel.slideNo == slideNo){
                    // Only items on the current slideNo are pushed, in mode 2.
                    iamge_course.setTimeData(aiDataModel,aiDataModel.slideNo!!,2)
                }
            }
        }
    }

    fun getServiceVideTime(adsSecound:String):Long{
        // "04:47" gives 4*60+47 = 287 seconds, returned as 287000. Only the first two fields are
        // read, and a non-numeric or single-field string throws.
        val arrsc = adsSecound.split(":")
        val minute = arrsc[0].toInt() * 60 + arrsc[1].toInt()
        return minute * 1000L
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player, recorder and blackboard, then stops the study timer so it stops
        // counting.
        player_curriculum.release()
        amr_recordview.destroy()
        iamge_course.onDestory()
        learnHander.removeCallbacks(learnRunable)
        AnswerWait.removeCallbacks(runnable)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the lesson is not over, back opens the leave dialog; afterwards it closes the
            // screen directly.
            if (!IsitOver){
                DialogUtils.getInstance().BackDialogShow(this)
                return false
            }else{
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    fun setViewParams(){
        // On a 1080×1920 screen, integer division gives 10*30 = 300 wide and 19*30 = 570 high. The
        // left margin of -75 shifts the recorder partly off the left edge, 80 px from the top.
        val sWidth = DevUtils.getScreenWidth(EasyHttp.getContext())
        val sHeight = DevUtils.getScreenHeight(EasyHttp.getContext())
        val linerParams = RelativeLayout.LayoutParams(-1, -2)
        linerParams.width =  sWidth / 100 * 30
        linerParams.height = sHeight / 100 * 30
        linerParams.setMargins(-(linerParams.width/4), 80, 0, 0)
        amr_recordview.layoutParams = linerParams
    }


}
