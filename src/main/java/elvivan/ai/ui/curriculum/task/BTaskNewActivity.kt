/*
 * Runs a picture-choice quiz screen: it loads either a fresh quiz or an earlier attempt, shows one
 * question at a time with optional audio, picture or text, records a tapped option per question
 * and submits all answers once the last question is answered. The question list is held in data,
 * and each question gets four option models in btaskmodel before it is shown. index is the shared
 * cursor into data, and playMusic must run for a question before its options can be tapped,
 * because it rebuilds the adapter and re-attaches the click listener. After submission the
 * response either scores a level test and asks the server for a grade report, or opens a dialog
 * that can switch the screen into read-only review or a retry.
 */
package elvivan.ai.ui.curriculum.task

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import me.jessyan.autosize.internal.CustomAdapt
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.BNewTaskAdapter
import elvivan.ai.model.BTaskItemModel
import elvivan.ai.model.BTaskSubmitModel
import elvivan.ai.model.LevelModel
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.Mp20ReadQuizChoice
import elvivan.ai.model.QuizModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.StatusBarCompat
import elvivan.ai.utils.SystemUtil

/**
 * Sizes the layout against an 812 dp design height via the AndroidAutoSize CustomAdapt hooks
 * below, since isBaseOnWidth returns false.
 */
class BTaskNewActivity : BaseActivity(), CustomAdapt {

    /**
     * Player for the current question's audio. It is created lazily in playerLister and released
     * and nulled both when playback completes and whenever playMusic moves to another question.
     */
    var playmedia: MediaPlayer? = null
    /**
     * Media source of the question on screen. playMusic sets it to an empty string when the source
     * is null, which makes playerLister return without playing.
     */
    var map3url: String? = null
    /**
     * Questions of the current quiz. Each entry's btaskmodel holds exactly four option models in
     * A, B, C, D order once a load callback has run.
     */
    var data: List<QuizModel>? = null
    private var adapter: BNewTaskAdapter? = null
    /**
     * Position of the question on screen. Tapping an option and the prev/next buttons move it, and
     * when a tap pushes it to data.size the answers are submitted.
     */
    var index: Int? = 0
    var bookNo: String? = null
    var chapterNo: String? = null
    var itemNo: String? = null
    var verifyNo: String? = null
    /**
     * Attempt number taken from the quiz response. getQuizChoiceSubmit needs it non-null, so
     * submitting is only possible after getMp20ReadQuizChoice has succeeded.
     */
    var testNo: Int? = null
    var titlename: String? = null
    var datalist: List<Mp20ReadItemV2ModelItemModel>? = null
    /**
     * -1 when the intent has no value (normal quiz), -2 selects the error-review quiz, any value
     * above -1 selects the batch quiz. A successful fresh load overwrites it with the server's
     * batch number, which the grade request later sends.
     */
    var testBatchNo: Int? = null
    override fun init(savedInstanceState: Bundle?) {
        testBatchNo = intent.getIntExtra("testBatchNo", -1)
        bookNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        chapterNo = intent.getStringExtra(IntentParmsUtils.CHAPTERNO_KEY)
        itemNo = intent.getStringExtra(IntentParmsUtils.ITEMNO_KEY)
        verifyNo = intent.getStringExtra(IntentParmsUtils.VERIFYNO_KEY)
        titlename = intent.getStringExtra(IntentParmsUtils.TITLE_KEY)
        datalist  = intent.getSerializableExtra(IntentParmsUtils.NEXT_JUMP_ACTIVITY_DATA)as List<Mp20ReadItemV2ModelItemModel>?
        initview()
        // A testNo extra means an earlier attempt is reopened for review. Without it (-1) a new
        // quiz is fetched.
        var teStno = intent.getIntExtra("testNo", -1)
        if (teStno == -1) {
            getMp20ReadQuizChoice()
        } else {
            getUserReadQuizDetail(teStno)
        }
        // The audio button starts hidden. playMusic only shows it for questions whose mediaTypeNo
        // is 4.
        findViewById<ImageView>(R.id.player_img).visibility = View.GONE
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    /**
     * 点击事件
     */
    fun adapterOnClick() {
        // The listener belongs to the adapter instance, so playMusic calls this again after every
        // new BNewTaskAdapter it creates. Each tap records the option and advances. On the last
        // question it builds the answer list and submits. Example: with 15 questions, a tap on
        // index 14 raises index to 15, which is not below 15, so the submit branch runs.
        adapter?.setOnItemChildClickListener { adp, view, position ->
            Logger.e("===============")
            var previous_question_next_question = findViewById<LinearLayout>(R.id.Previous_question_next_question)
            // The prev/next bar is visible only in review mode (a reopened attempt or after
            // OnLookAnswer), so taps are ignored there and earlier answers can't change.
            if (previous_question_next_question?.visibility == View.VISIBLE) {
                return@setOnItemChildClickListener
            }
            val b = adapter?.data!!.get(position)
            // The tapped position 0..3 is stored as the choice, matching the A..D order in which
            // the load methods build the four options.
            b?.user_chooses_the_answer = position
            index = index?.plus(1)
            var indexInt = index!!
            if (indexInt < data!!.size) {
                playMusic(index!!)
            } else {
                // The loading indicator is dismissed in the submit callbacks, not here.
                showLoading()
                //ABCD 拼接提交
                var dataStr = ArrayList<String>()
                if (index != dataStr.size) {
                    // Only options with a recorded choice are written, as recNo followed by its
                    // letter. Answering question recNo 7 with A and recNo 9 with C gives
                    // ["7","A","9","C"].
                    data?.forEach {
                        it?.btaskmodel?.forEach {
                            if (it.user_chooses_the_answer != null) {
                                dataStr.add("${it.recNo}")
                                if (it.user_chooses_the_answer == 0) {
                                    dataStr.add("A")
                                }
                                if (it.user_chooses_the_answer == 1) {
                                    dataStr.add("B")
                                }
                                if (it.user_chooses_the_answer == 2) {
                                    dataStr.add("C")
                                }
                                if (it.user_chooses_the_answer == 3) {
                                    dataStr.add("D")
                                }
                            }
                        }
                    }
                } else {
                    index = dataStr.size
                }
                Logger.json(Gson().toJson(dataStr))

                // The list goes out as its Gson JSON text, and getQuizChoiceSubmit strips the
                // brackets and quotes to leave 7,A,9,C.
                getQuizChoiceSubmit(Gson().toJson(dataStr))
            }
        }
    }

    private fun initview() {
        baseback_img.onClick {
            finish()
        }
//上一题
        findViewById<Button>(R.id.up_mention).onClick {
            // Resets the audio icon to its play state before moving, because playMusic releases
            // any running player.
            play()
            index = index?.minus(1)
            // Clamps at the first question and returns without redrawing.
            if (index!! < 0) {
                index = 0
                toast("已经是第一题了")
                return@onClick
            }
            playMusic(index!!)
        }
//下一题
        findViewById<Button>(R.id.down_mention).onClick {
            play()
            index = index?.plus(1)
            var indexInt = index!!
            // Clamps at the last question. Only an option tap, not this button, can reach
            // data.size and trigger submission.
            if (indexInt >= data!!.size) {
                index = data!!.size - 1
                toast("已经是最后一题了")
                return@onClick
            }

            playMusic(index!!)
        }
        setTitle(titlename)

        // The button's tag holds the action the next tap should perform ("play" or "stop"). play()
        // and stop() keep it in step with the icon.
        findViewById<ImageView>(R.id.player_img).onClick {
            playerLister(map3url!!, findViewById<ImageView>(R.id.player_img).tag as String)
        }
    }

    /**
     * Maps answer letters B, C and D to option positions 1, 2 and 3. Everything else, including
     * "A", null and unknown letters, gives 0.
     */
    fun getType(type: String?): Int {

        var typeAys = 0
        if (type == "B") {
            typeAys = 1
        }
        if (type == "C") {
            typeAys = 2
        }
        if (type == "D") {
            typeAys = 3
        }
        return typeAys
    }

    /**
     * 播放中
     */
    fun play() {
        // Puts the button back into its "tap to play" state. It is called when playback pauses,
        // ends or the question changes, not when audio starts.
        findViewById<ImageView>(R.id.player_img).tag = "play"
        findViewById<ImageView>(R.id.player_img).setBackgroundResource(R.mipmap.hot_video)

    }

    /**
     * 停止
     */
    fun stop() {
        // Puts the button into its "tap to stop" state. playerLister calls it right after starting
        // playback.
        findViewById<ImageView>(R.id.player_img).tag = "stop"
        findViewById<ImageView>(R.id.player_img).setBackgroundResource(R.mipmap.stop)
    }

    /**
     * Configures BaseActivity before it inflates the content. ContentLayoutId chooses the screen
     * layout, and the status bar is tinted with color_228B22.
     */
    override fun setParams() {
        IscheckPermissioin = true
        hideTopView = false
        ContentLayoutId = R.layout.activity_b_newtask
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_228B22))
    }

    /**
     * 学生在课本章节的检测内容
     */
    fun getUserReadQuizDetail(testNo: Int?) {
        // Loads a finished attempt for review: it shows the prev/next bar (which locks option
        // taps), rebuilds the four options per question with the stored correct and chosen answers
        // marked, then shows the first question. testNo must be non-null.
        showLoading()
        val map = HashMap<String, Any>()
        map[("testNo")] = testNo!!
        map[("note")] = ""
        HttpRequst
            .getInstall()
            .go(HttpUrl.userReadQuizDetail!!, map, Method.GET, object : HttpResponse<Mp20ReadQuizChoice>() {
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }

                override fun onResponse(response: Mp20ReadQuizChoice?) {
                    super.onResponse(response)
                    cancelLoading()
                    if (response != null && response?.retCode == 0) {
                        findViewById<LinearLayout>(R.id.Previous_question_next_question).visibility = View.VISIBLE
                        var pb_progress = findViewById<ZzHorizontalProgressBar>(R.id.pb_progress)
                        // Progress maximum is the number of returned questions. A successful
                        // response with null data throws here.
                        pb_progress?.setMax(response?.data!!.size)
                        this@BTaskNewActivity.data = response?.data

                        // Only the option whose position equals getType(answer) gets
                        // correct_answer, and likewise for the chosen answer, so at most one
                        // option per question carries each mark.
                        this@BTaskNewActivity.data?.forEach { it ->
                            var list = ArrayList<BTaskItemModel>()
                            var btmode = BTaskItemModel()
                            btmode.imgurl = it.choiceA
                            btmode.recNo = it.recNo
                            if (getType(it.answer) == 0) {
                                btmode.correct_answer = getType(it.answer)
                            }
                            // Option A compares the letter directly because getType also returns 0
                            // for a missing or unknown testAnswer. Comparing getType here would
                            // mark A as chosen for unanswered questions.
                            if (it.testAnswer == "A") {
                                btmode.user_chooses_the_answer = getType(it.testAnswer)
                            }

                            var btmode1 = BTaskItemModel()
                            btmode1.imgurl = it.choiceB
                            btmode1.recNo = it.recNo
                            if (getType(it.answer) == 1) {
                                btmode1.correct_answer = getType(it.answer)
                            }
                            if (getType(it.testAnswer) == 1) {
                                btmode1.user_chooses_the_answer = getType(it.testAnswer)
                            }

                            var btmode2 = BTaskItemModel()
                            btmode2.imgurl = it.choiceC
                            btmode2.recNo = it.recNo
                            if (getType(it.answer) == 2) {
                                btmode2.correct_answer = getType(it.answer)
                            }
                            if (getType(it.testAnswer) == 2) {
                                btmode2.user_chooses_the_answer = getType(it.testAnswer)
                            }

                            var btmode3 = BTaskItemModel()
                            btmode3.imgurl = it.choiceD
                            btmode3.recNo = it.recNo
                            if (getType(it.answer) == 3) {
                                btmode3.correct_answer = getType(it.answer)
                            }
                            if (getType(it.testAnswer) == 3) {
                                btmode3.user_chooses_the_answer = getType(it.testAnswer)
                            }
                            list.add(btmode)
                            list.add(btmode1)
                            list.add(btmode2)
                            list.add(btmode3)
                            it.btaskmodel = list
                        }
                        Logger.json(Gson().toJson(data))
                        // Review always starts from the first question. With the bar visible,
                        // playMusic does not autoplay audio.
                        index = 0
                        playMusic(index!!)
                    } else {
                        toast(response?.retMsg)
                    }
                }
            })
    }

    /**
     * 获取检测内容
     */
    fun getMp20ReadQuizChoice() {
        // Fetches a new quiz and sends all four intent keys (bookNo, chapterNo, itemNo, verifyNo),
        // which must be present. testBatchNo picks the endpoint and extra parameters, then each
        // question gets four blank option models and the first question is shown.
        showLoading()
        val map = HashMap<String, Any>()
        map[("bookNo")] = bookNo!!
        map[("chapterNo")] = chapterNo!!
        map[("itemNo")] = itemNo!!
        map[("sysInfo")] = SystemUtil.getDeviceInfo(this@BTaskNewActivity)
        map[("verifyNo")] = verifyNo!!
        map[("note")] = "新版章节模块内部详情查询"
        var url = HttpUrl.mp20ReadQuizChoice!!
        var stepNo = intent.getIntExtra("stepNo", -1)
        // The batch endpoint also sends stepNo. The same stepNo later switches submission into
        // level scoring.
        if (testBatchNo!! > -1) {
            url = HttpUrl.readQuizChoice_251_99
            map[("testBatchNo")] = testBatchNo!!
            map[("stepNo")] = stepNo
        } else if (testBatchNo != null && testBatchNo == -2) {
            url = HttpUrl.mp20ReadQuizChoiceError
            map[("errorTypeNo")] = intent.getIntExtra("errorTypeNo",-1)
            map[("quizNo")] = intent.getStringExtra("quizNumber")
        }
        HttpRequst
            .getInstall()
            .go(url, map, Method.GET, object : HttpResponse<Mp20ReadQuizChoice>() {
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }

                override fun onResponse(response: Mp20ReadQuizChoice?) {
                    super.onResponse(response)
                    if (response != null && response.retCode == 0) {
                        testBatchNo = response?.testBatchNo!!.toInt()//这里保存下，成绩回显才有请求数据
                        var pb_progress = findViewById<ZzHorizontalProgressBar>(R.id.pb_progress)
                        // Progress maximum comes from recNum rather than the size of quiz.
                        pb_progress.setMax(response?.recNum!!)
                        data = response?.quiz
                        testNo = response?.testNo
                        // No correct or chosen marks are set yet. Choices are filled in by option
                        // taps, and correct marks only after OnLookAnswer.
                        data?.forEach { it ->
                            var list = ArrayList<BTaskItemModel>()
                            var btmode = BTaskItemModel()
                            btmode.imgurl = it.choiceA
                            btmode.recNo = it.recNo

                            var btmode1 = BTaskItemModel()
                            btmode1.imgurl = it.choiceB
                            btmode1.recNo = it.recNo

                            var btmode2 = BTaskItemModel()
                            btmode2.imgurl = it.choiceC
                            btmode2.recNo = it.recNo

                            var btmode3 = BTaskItemModel()
                            btmode3.imgurl = it.choiceD
                            btmode3.recNo = it.recNo
                            list.add(btmode)
                            list.add(btmode1)
                            list.add(btmode2)
                            list.add(btmode3)
                            it.btaskmodel = list
                        }
                        index = 0
                        playMusic(index!!)
                    } else {
                        toast(response?.retMsg)
                    }
                    cancelLoading()
                }
            })
    }

    /**
     * 题目提交
     */
    fun getQuizChoiceSubmit(answerStr: String) {
        // Posts the answers as a flat comma-separated string with a fixed verifyNo of "-9999". A
        // stepNo extra other than -1 turns the response into a level score and grade request.
        // Otherwise a dialog offers answer review or a retry.
        val map = HashMap<String, Any>()
        map[("verifyNo")] = "-9999"
        map[("testNo")] = testNo!!
        // Removing the JSON brackets and quotes turns ["7","A","9","C"] into 7,A,9,C.
        map[("answerStr")] = answerStr.replace("[", "").replace("]", "").replace("\"", "")
        map[("note")] = "新版章节模块内部详情查询"
        HttpRequst
            .getInstall()
            .go(HttpUrl.quizChoiceSubmit!!, map, Method.POST, object : HttpResponse<BTaskSubmitModel>() {
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }

                override fun onResponse(response: BTaskSubmitModel?) {
                    super.onResponse(response)

                    if (response?.retCode == 0) {
                        var stepNo = this@BTaskNewActivity.intent.getIntExtra("stepNo", -1)//关卡标识
                        var gradeType = ""
                        var alertTitle = ""
                        // Level mode: the score counts questions whose answer letter matches the
                        // one submitted, then per-step bands choose the message and gradeType.
                        // Example: stepNo 2 with score 8 falls in 7..10 and sends gradeType "21".
                        // stepNo 5 only splits at 6. stepNo values outside 1..5 assign neither
                        // value.
                        if (stepNo != -1) {
                            //关卡模式 展示结果弹窗
                            var score = checkGradeScore(answerStr)
                            if (stepNo == 1) {
                                if (score >= 13) {
                                    alertTitle = "你已经成功闯过" + stepNo + "关，成为“闯关小达人”！\n准备好开始第" + (stepNo + 1) + "关"
                                    gradeType = "12"
                                } else if (score in 11..12) {
                                    alertTitle = "您的测试结果是一阶下!"
                                    gradeType = "12"
                                } else if (score in 6..10) {
                                    alertTitle = "您的测试结果是一阶"
                                    gradeType = "11"
                                } else {
                                    alertTitle = "您的测试结果是K阶"
                                    gradeType = "KL"
                                }

                            } else if (stepNo == 2) {
                                if (score >= 13) {
                                    alertTitle = "你已经成功闯过" + stepNo + "关，成为“闯关小达人”！\n准备好开始第" + (stepNo + 1) + "关！"
                                    gradeType = "22"
                                } else if (score in 11..12) {
                                    alertTitle = "您的测试结果是二阶下"
                                    gradeType = "22"
                                } else if (score in 7..10) {
                                    alertTitle = "您的测试结果是二阶"
                                    gradeType = "21"
                                } else {
                                    alertTitle = "您的测试结果是一阶下"
                                    gradeType = "12"
                                }
                            } else if (stepNo == 3) {
                                if (score >= 13) {
                                    alertTitle = "你已经成功闯过" + stepNo + "关，成为“闯关小达人”！\n准备好开始第" + (stepNo + 1) + "关！"
                                    gradeType = "31"
                                } else if (score in 9..12) {
                                    alertTitle = "您的测试结果是三阶"
                                    gradeType = "31"
                                } else {
                                    alertTitle = "您的测试结果是二阶下"
                                    gradeType = "22"
                                }

                            } else if (stepNo == 4) {
                                if (score >= 13) {
                                    alertTitle = "你已经成功闯过" + stepNo + "关，成为“闯关小达人”！\n准备好开始第" + (stepNo + 1) + "关！"
                                    gradeType = "41"
                                } else if (score in 9..12) {
                                    alertTitle = "您的测试结果是四阶"
                                    gradeType = "41"
                                } else {
                                    alertTitle = "您的测试结果是三阶"
                                    gradeType = "31"
                                }
                            } else if (stepNo == 5) {
                                if (score >= 6) {
                                    alertTitle = "您的测试结果是五阶"
                                    gradeType = "51"
                                } else {
                                    alertTitle = "您的测试结果是四阶"
                                    gradeType = "41"
                                }
                            }
                            // testBatchNo here is the value saved from the quiz response, so this
                            // path relies on getMp20ReadQuizChoice having run in this activity.
                            getReadBookAfterTest2(gradeType, testBatchNo!!, alertTitle,score)
                        } else {
                            //其他模块 展示对错弹窗
                            var rightAnswer = response!!.rightAnswer?.split(",")
                            // rightAnswer is a comma-separated list with one option position per
                            // question, in question order.
                            DialogUtils.getInstance().AnswerCompletedDialog(this@BTaskNewActivity, response
                                , this@BTaskNewActivity.intent.getStringExtra("studentName"), "", object : DialogUtils.OnAnswerCompleted {
                                override fun OnLookAnswer() {
                                    // Switching on the bar puts the screen in review mode. Each
                                    // question then gets correct_answer on the option whose
                                    // position equals its entry in rightAnswer, e.g. "2,0" marks C
                                    // of the first question and A of the second. A non-numeric
                                    // entry makes toInt throw.
                                    findViewById<LinearLayout>(R.id.Previous_question_next_question).visibility = View.VISIBLE
                                    //匹对全部生成正确与否
                                    this@BTaskNewActivity.data?.forEachIndexed { index, it ->
                                        rightAnswer?.forEachIndexed { indexr, s ->
                                            if (index == indexr) {
                                                it?.btaskmodel?.forEachIndexed { indexb, it ->
                                                    if (s.toInt() == indexb)
                                                        it.correct_answer = s.toInt()
                                                }
                                            }
                                        }
                                    }
                                    Logger.json(Gson().toJson(data))
                                    index = 0
                                    playMusic(index!!)
                                }

                                // Clears every recorded choice and restarts at the first question.
                                // The bar stays hidden, so taps are accepted and audio autoplays
                                // again.
                                override fun onRetry() {
                                    index = 0
                                    this@BTaskNewActivity.data?.forEach { it ->
                                        it.btaskmodel?.forEach { it ->
                                            it.user_chooses_the_answer = null
                                        }
                                    }
                                    playMusic(index!!)
                                }
                            })
                        }
                    } else {
                        toast(response?.retMsg)
                    }
                    // Also dismisses the loading shown by adapterOnClick before submission.
                    cancelLoading()
                }
            })
    }

    fun checkGradeScore(answerStr: String): Int {
        var scroe = 0
        var ass = answerStr!!.replace("[", "").replace("]", "").replace("\"", "")
        var assLsit = ass.split(",")

        //提交串为 题号,选项,题号,选项...，第 index 题的选项位于下标 indexList[index] + index
        var indexList =  arrayListOf(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20)

        // Submitted positions alternate recNo and letter, so question i's letter sits at 2*i+1,
        // which indexList[i]+i yields: 1, 3, 5... indexList covers 20 questions. Example: for
        // 7,A,9,C with answers A and B, only question 0 matches, so the score is 1.
        data?.forEachIndexed{ index, quizModel ->
            if(quizModel.answer == assLsit[indexList[index] + index]){
                scroe ++
            }
        }
        return scroe
    }


    fun playMusic(postion: Int) {
        if (data != null) {
            // Counter and progress are 1-based, so position 0 shows "1/15".
            findViewById<TextView>(R.id.count_tv).text = "${postion + 1}/${data!!.size}"
            var pb_progress = findViewById<ZzHorizontalProgressBar>(R.id.pb_progress)
            pb_progress?.setProgress(postion + 1)
            findViewById<TextView>(R.id.choiceTitle_tv).text = data!!.get(postion)?.choiceTitle
            // Any choiceMediaTypeNo other than 1 shows options in a two-column grid and hides the
            // cover and audio controls. Only mediaTypeNo 2 still shows mediaSource as text.
            if (data!!.get(postion)?.choiceMediaTypeNo != 1) {
                findViewById<ImageView>(R.id.cover_iamge).visibility = View.GONE
                findViewById<ImageView>(R.id.player_img).visibility = View.GONE
                findViewById<LinearLayout>(R.id.medi_ll).visibility = View.GONE
                if (data!!.get(postion)?.mediaTypeNo == 2) {
                    findViewById<LinearLayout>(R.id.medi_ll).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.medi_tv).text = data!!.get(postion)?.mediaSource
                }
                //adapter
                adapter = BNewTaskAdapter(R.layout.item_b_newtask, data!!.get(postion)?.choiceMediaTypeNo!!)
                findViewById<RecyclerView>(R.id.topic_list).layoutManager = GridLayoutManager(this, 2)
                findViewById<RecyclerView>(R.id.topic_list).adapter = adapter

            } else {
                //adapter
                findViewById<LinearLayout>(R.id.medi_ll).visibility = View.GONE
                if (data!!.get(postion)?.mediaTypeNo == 2) {
                    findViewById<LinearLayout>(R.id.medi_ll).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.medi_tv).text = data!!.get(postion)?.mediaSource
                }

                // With choiceMediaTypeNo 1, mediaTypeNo 4 means audio: the play button shows
                // instead of the cover. Other types show the cover only when mediaSource starts
                // with "http", loaded through Glide.
                if (data!!.get(postion)?.mediaTypeNo == 4) {
                    findViewById<ImageView>(R.id.player_img).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.cover_iamge).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.player_img).visibility = View.GONE
                    findViewById<ImageView>(R.id.cover_iamge).visibility = View.VISIBLE
                    if (data!!.get(postion)?.mediaSource.isNullOrEmpty()) {
                        findViewById<ImageView>(R.id.cover_iamge).visibility = View.GONE
                    } else {
                        if (!data!!.get(postion)?.mediaSource!!.startsWith("http")) {    //不是http的开头
                            findViewById<ImageView>(R.id.cover_iamge).visibility = View.GONE
                        } else {
                            Glide.with(this as FragmentActivity).load(data!!.get(postion)?.mediaSource)
                                .into((findViewById<ImageView>(R.id.cover_iamge)))
                        }
                    }
                }

                // Options here use a single-column list with the list item layout. The adapter
                // also gets choiceMediaTypeNo, which must not be null.
                adapter = BNewTaskAdapter(R.layout.item_b_list_task, data!!.get(postion)?.choiceMediaTypeNo!!)
                findViewById<RecyclerView>(R.id.topic_list).layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.topic_list).adapter = adapter

            }
            findViewById<RecyclerView>(R.id.topic_list).isNestedScrollingEnabled = false
            // A fresh adapter was just built, so the tap listener has to be attached again before
            // the options are set.
            adapterOnClick()
            adapter?.setNewData(data?.get(postion)?.btaskmodel)
            map3url = data!!.get(postion)?.mediaSource ?: ""
            // Any player from the previous question is paused and released, so audio never carries
            // over between questions.
            if (playmedia != null) {
                playmedia?.pause()
                playmedia?.release()
                playmedia = null
            }
            // Audio autoplays only while answering. In review mode the user starts it from the
            // button.
            if (findViewById<LinearLayout>(R.id.Previous_question_next_question).visibility == View.GONE) {
                playerLister(map3url!!, "play")
            }

        }
    }

    /**
     * Starts or pauses audio for mp3url according to playetype and keeps the icon in step. An
     * empty URL does nothing. A player is created only when none exists, so a paused player
     * resumes rather than restarting.
     */
    fun playerLister(mp3url: String, playetype: String) {
        if (mp3url.isEmpty()) {
            return
        }
        if (playmedia == null) {
            playmedia = BaseUtil.CacheMediaPlayer(mp3url)
        }
        if (playetype.equals("play")) {
            if (!playmedia?.isPlaying!!) {
                playmedia?.start()
                stop()
            }
        } else {
            if (playmedia?.isPlaying!!) {
                play()
                playmedia?.pause()
            }
        }
        // When playback ends the icon returns to its play state and the player is released, so the
        // next tap builds a new one from the URL.
        playmedia?.setOnCompletionListener {
            play()
            playmedia?.pause()
            playmedia?.release()
            playmedia = null
        }
    }


    /**
     * Asks for the grade report of gradeType within testBatchNo, then shows the result dialog with
     * the level message, score and stepNo. The report page comes from the first returned entry and
     * is null when the list is empty or missing.
     */
    fun getReadBookAfterTest2(gradeType: String, testBatchNo: Int,context:String,score:Int) {
        showLoading()
        val map = HashMap<String, Any>()
        map[("gradeType")] = gradeType
        map[("testBatchNo")] = testBatchNo
        map[("note")] = ""
        HttpRequst
            .getInstall()
            .go(HttpUrl.readBookAfterTest2!!, map, Method.GET, object : HttpResponse<ArrayList<LevelModel>>() {
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }

                override fun onResponse(response: java.util.ArrayList<LevelModel>?) {
                    super.onResponse(response)
                    cancelLoading()
                    val stepNo = this@BTaskNewActivity.intent.getIntExtra("stepNo", -1)
                    DialogUtils.getInstance().showTestResultsDialog(this@BTaskNewActivity,context,response?.firstOrNull()?.reportPage,
                        score,testBatchNo,stepNo)
                }
            })
    }
    /**
     * Stops audio that is still playing when the screen closes. A player already released on
     * completion is null here.
     */
    override fun onDestroy() {
        super.onDestroy()
        playmedia?.stop()
    }

}
