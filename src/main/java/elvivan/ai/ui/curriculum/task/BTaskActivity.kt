/*
 * Runs a timed or untimed multiple-choice quiz screen: it fetches questions, shows one at a time
 * with its audio or cover image and four options, gathers the chosen options and posts them as one
 * comma-separated answer string. Questions come from getMp20ReadQuizChoice for a new attempt, or
 * from getUserReadQuizDetail to review a past test. The visibility of
 * Previous_question_next_question works as the shared review-mode flag: when visible, option
 * clicks are ignored, audio does not autoplay and the back button closes at once. The index field
 * and data list are shared by navigation, playMusic and submission, and the single MediaPlayer is
 * released whenever the question changes.
 */
package elvivan.ai.ui.curriculum.task

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_b_task.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.BTaskAdapter
import elvivan.ai.model.BTaskItemModel
import elvivan.ai.model.BTaskSubmitModel
import elvivan.ai.model.LevelModel
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.Mp20ReadQuizChoice
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.model.QuizModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.SystemUtil

/**
 * Holds the quiz state for one screen; index is the position in data of the question on screen,
 * and init relies on setParams having already filled bookNo, chapterNo, itemNo, verifyNo and
 * titlename from the intent.
 */
class BTaskActivity : BaseActivity() {
    var bookNo :String ?= null
    var chapterNo :String ?= null
    var itemNo :String ?= null
    var verifyNo :String ?= null
    var titlename :String ?= null
    /**
     * Each QuizModel gets a four-item btaskmodel list, options A to D in that order, built after
     * the fetch, and user choices are kept on those items.
     */
    var data :List<QuizModel> ?= null
    /**
     * Server-issued test id from getMp20ReadQuizChoice, required by getQuizChoiceSubmit.
     */
    var testNo :Int ?= null
    /**
     * Audio URL of the current question, set by playMusic and read by the play button.
     */
    var map3url :String ?= null
    var playmedia: MediaPlayer? = null
    var timer: CountDownTimer? = null
    var datalist :List<Mp20ReadItemV2ModelItemModel> ? = null
    var index :Int ?= 0
    private var adapter :BTaskAdapter ?= null

    /**
     * Picks the data source from the intent: a testNo extra of -1 (or absent) starts a new
     * attempt, any other value loads that test for review.
     */
    override fun init(savedInstanceState: Bundle?) {
        initview()

        val teStno = intent.getIntExtra("testNo",-1)

        if(teStno == -1) {
            getMp20ReadQuizChoice()
        }else{
            getUserReadQuizDetail(teStno)
        }

        // The same two titles also change which id goes into the submitted answer string
        // (quizRecNo instead of the option's recNo).
        if(titlename == "普通错题集" || titlename == "顽固错题集"){
            error_ll.visibility = View.VISIBLE
        }

        // Timed mode is switched on by the global IntentParmsUtils.isshow flag, which onDestroy
        // clears again.
        if(IntentParmsUtils.isshow){
            val responsedata = intent.getSerializableExtra("response") as Mp20UserGetItemV2Model

            // duration is in seconds and must be non-null; for example 60 gives a 60000 ms
            // countdown ticking every 1000 ms.
            timer = object : CountDownTimer((responsedata.duration!! * 1000).toLong(), 1000L) {
                override fun onFinish() {
                    showLoading()
                    var dataStr : ArrayList<String> = ArrayList()
                    // Builds a flat list of id/letter pairs; for example question 5 answered C and
                    // question 6 left blank gives ["5","C","6","X"], sent as "5,C,6,X".
                    data?.forEachIndexed { index, itemModel ->
                        itemModel.btaskmodel?.forEachIndexed { index, model ->
                            if(model.user_chooses_the_answer != null){
                                if(titlename != "普通错题集" && titlename != "顽固错题集") {
                                    dataStr.add(model.recNo.toString())
                                } else {
                                    dataStr.add(itemModel.quizRecNo.toString())
                                }
                                // Choices are stored as option positions 0 to 3, so this maps them
                                // back to letters, the reverse of getType.
                                when(model.user_chooses_the_answer){
                                    0 -> dataStr.add("A")
                                    1 -> dataStr.add("B")
                                    2 -> dataStr.add("C")
                                    3 -> dataStr.add("D")
                                }
                            }else if(index == itemModel.btaskmodel!!.lastIndex && itemModel.btaskmodel!!.all { it.user_chooses_the_answer == null }){
                                // When time runs out, a question with no choice is still sent once,
                                // with "X" as its answer.
                                if(titlename != "普通错题集" && titlename != "顽固错题集") {
                                    dataStr.add(model.recNo.toString())
                                } else {
                                    dataStr.add(itemModel.quizRecNo.toString())
                                }
                                dataStr.add("X")
                            }
                        }
                    }
                    Logger.json(Gson().toJson(dataStr))
                    getQuizChoiceSubmit(Gson().toJson(dataStr))
                }
                override fun onTick(millisUntilFinished: Long) {
                    remaining_tv.visibility = View.VISIBLE;
                    // Shows whole seconds left, e.g. 59999 ms remaining shows 59.
                    remaining_tv.text = "还剩" + "${millisUntilFinished/1000}" + "s"

                }
            }
            timer?.start()
        }


        // In review mode the back button closes the screen directly; during an attempt it shows a
        // confirmation dialog.
        baseback_img.onClick {
            if(Previous_question_next_question.visibility == View.VISIBLE){
                finish()
            }else{
                DialogUtils.getInstance().BackDialogShow(this@BTaskActivity)
            }
        }

    }

    /**
     * Must be called again after each new adapter is created in playMusic, because the listener is
     * attached to the adapter instance.
     */
    fun adapterOnClick(){
        adapter?.setOnItemChildClickListener { adp, view, position ->
            Logger.e("===============")
            // Review mode shows the answers read-only, so taps must not change stored choices or
            // move on.
            if(Previous_question_next_question.visibility == View.VISIBLE){
                return@setOnItemChildClickListener
            }
            var model = adapter?.data!![position]
            // The clicked row's position (0 to 3) is stored as the choice, which is the value the
            // letter mapping below expects.
            model?.user_chooses_the_answer = position

            // Choosing an option moves straight to the next question; after the last one the
            // collected answers are submitted.
            index = index?.plus(1)!!
            if(index!! < data!!.size) {
                playMusic(index!!)
            }else{
                showLoading()
                var dataStr : ArrayList<String> = ArrayList()
                if(index == null || index != dataStr.size) {
                    // Unlike the timer path, unanswered questions are left out of the string here.
                    data?.forEachIndexed { index, itemModel ->
                        itemModel.btaskmodel?.forEachIndexed { index, model ->
                            if (model.user_chooses_the_answer != null) {
                                if(titlename != "普通错题集" && titlename != "顽固错题集") {
                                    dataStr.add(model.recNo.toString())
                                } else {
                                    dataStr.add(itemModel.quizRecNo.toString())
                                }
                                when (model.user_chooses_the_answer) {
                                    0 -> dataStr.add("A")
                                    1 -> dataStr.add("B")
                                    2 -> dataStr.add("C")
                                    3 -> dataStr.add("D")
                                }
                            }
                        }
                    }
                }else{
                    index = dataStr.size
                }
                Logger.json(Gson().toJson(dataStr))

                getQuizChoiceSubmit(Gson().toJson(dataStr))
            }
        }
    }

    /**
     * Wires the previous, next and audio buttons; navigation clamps index to 0 and data.size - 1
     * and shows a toast at either end.
     */
    private fun initview() {

        up_mention.onClick {
            // Resets the audio icon and tag because playMusic releases the current player before
            // the next question is shown.
            play()
            index = index?.minus(1)!!
            if(index!! < 0){
                index = 0
                toast("已经是第一题了")
                return@onClick
            }
            playMusic(index!!)
        }

        down_mention.onClick {
            play()
            index = index?.plus(1)!!
            if(index!! >= data!!.size){
                index = data!!.size - 1
                toast("已经是最后一题了")
                return@onClick
            }
            playMusic(index!!)
        }

        player_img.onClick {
            // The button's tag holds the action its next tap performs: "play" starts the audio,
            // anything else pauses it.
            playerLister(map3url!!,player_img.tag as String)
        }

    }


    /**
     * Converts an answer letter to an option position: "B" gives 1, "C" 2, "D" 3, and every other
     * value, including "A" and null, gives 0.
     */
    fun getType(type :String?) :Int{
        var typeAys = 0
        if(type == "B"){
            typeAys = 1
        }else if(type == "C"){
            typeAys = 2
        }else if(type == "D"){
            typeAys = 3
        }
        return typeAys
    }

    fun play() {
        // Tag "play" with the play icon means the audio is idle and the next tap starts it.
        player_img.tag = "play"
        player_img.setBackgroundResource(R.mipmap.hot_video)
    }

    /**
     * Tag "stop" with the stop icon means the audio is playing and the next tap pauses it.
     */
    fun stop(){
        player_img.tag = "stop"
        player_img.setBackgroundResource(R.mipmap.stop)
    }

    override fun setParams() {
        IscheckPermissioin = true
        bookNo = intent.getStringExtra(elvivan.ai.utils.IntentParmsUtils.BOOKNO_KEY)
        chapterNo = intent.getStringExtra(elvivan.ai.utils.IntentParmsUtils.CHAPTERNO_KEY)
        itemNo = intent.getStringExtra(elvivan.ai.utils.IntentParmsUtils.ITEMNO_KEY)
        verifyNo = intent.getStringExtra(elvivan.ai.utils.IntentParmsUtils.VERIFYNO_KEY)
        titlename = intent.getStringExtra(elvivan.ai.utils.IntentParmsUtils.TITLE_KEY)
        // Unchecked cast; a missing extra leaves datalist null.
        datalist = intent.getSerializableExtra(elvivan.ai.utils.IntentParmsUtils.NEXT_JUMP_ACTIVITY_DATA) as List<Mp20ReadItemV2ModelItemModel>?
        hideTopView = false
        title = titlename
        isBack = false
        ContentLayoutId = R.layout.activity_b_task
    }

    /**
     * 题目详情
     */
    fun getUserReadQuizDetail(testNo:Int?){
        // Review path: the response carries the questions with both the correct answer and the
        // answer given in that test.
        showLoading()
        val map = HashMap<String, Any>()
        map["testNo"] = testNo!!
        map["note"] = ""

        HttpRequst.getInstall().go(elvivan.ai.url.HttpUrl.userReadQuizDetail!!, map, Method.GET, object : HttpResponse<Mp20ReadQuizChoice>() {
            override fun onResponse(response: Mp20ReadQuizChoice?) {
                super.onResponse(response)
                cancelLoading()
                if(response != null && response!!.retCode == 0){
                    // Turning this on puts the whole screen into review mode before the first
                    // question is drawn.
                    Previous_question_next_question.visibility = View.VISIBLE
                    pb_progress.max = response.data?.size!!
                    data =  response.data
                    data?.forEachIndexed { index, quizModel ->
                        var model = ArrayList<BTaskItemModel>()

                        var btmodeA = BTaskItemModel()
                        btmodeA.imgurl = quizModel.choiceA
                        btmodeA.recNo = quizModel.recNo
                        // Only the option whose position matches the answer gets correct_answer;
                        // for example answer "C" sets it only on btmodeC, to 2.
                        if(getType(quizModel.answer) == 0) {
                            btmodeA.correct_answer = getType(quizModel.answer)
                        }
                        // Option A compares the letter directly, because getType also returns 0
                        // for null or unknown values and would otherwise mark A as chosen.
                        if (quizModel.testAnswer == "A") {
                            btmodeA.user_chooses_the_answer = getType(quizModel.testAnswer)
                        }

                        var btmodeB = BTaskItemModel()
                        btmodeB.imgurl = quizModel.choiceB
                        btmodeB.recNo = quizModel.recNo
                        if(getType(quizModel.answer) == 1) {
                            btmodeB.correct_answer = getType(quizModel.answer)
                        }
                        if (getType(quizModel.testAnswer) == 1) {
                            btmodeB.user_chooses_the_answer = getType(quizModel.testAnswer)
                        }

                        var btmodeC = BTaskItemModel()
                        btmodeC.imgurl = quizModel.choiceC
                        btmodeC.recNo = quizModel.recNo
                        if(getType(quizModel.answer) == 2) {
                            btmodeC.correct_answer = getType(quizModel.answer)
                        }
                        if (getType(quizModel.testAnswer) == 2) {
                            btmodeC.user_chooses_the_answer = getType(quizModel.testAnswer)
                        }

                        var btmodeD = BTaskItemModel()
                        btmodeD.imgurl = quizModel.choiceD
                        btmodeD.recNo = quizModel.recNo
                        if(getType(quizModel.answer) == 3) {
                            btmodeD.correct_answer = getType(quizModel.answer)
                        }
                        if (getType(quizModel.testAnswer) == 3) {
                            btmodeD.user_chooses_the_answer = getType(quizModel.testAnswer)
                        }
                        model.add(btmodeA)
                        model.add(btmodeB)
                        model.add(btmodeC)
                        model.add(btmodeD)
                        quizModel.btaskmodel = model
                    }

                    Logger.json(Gson().toJson(data))

                    // Starts the review from the first question; playMusic does not autoplay here
                    // because review mode is already on.
                    index = 0
                    playMusic(index!!)
                }else{
                    toast(response?.retMsg)
                }
            }


            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }


    /**
     *题目详情
     */
    fun getMp20ReadQuizChoice(){
        // New-attempt path; bookNo, chapterNo, itemNo and verifyNo must all be non-null or the
        // call throws.
        showLoading()
        val map = HashMap<String, Any>()
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo!!
        map["itemNo"] = itemNo!!
        map["sysInfo"] = SystemUtil.getDeviceInfo(this)
        map["verifyNo"] = verifyNo!!
        map["note"] = "新版章节模块内部详情查询"

        var url = HttpUrl.mp20ReadQuizChoice!!
        // 请求题目接口判断是从哪里跳转过来的
        val testBatchNo = intent.getIntExtra("testBatchNo",-1)
        val stepNo = intent.getIntExtra("stepNo",-1)
        // The testBatchNo extra picks the endpoint: values of 0 or more use readQuizChoice_251_99
        // with stepNo, -2 uses the wrong-question endpoint with errorTypeNo and quizNo, and any
        // other value keeps the default URL.
        if(testBatchNo > -1) {
            url = HttpUrl.readQuizChoice_251_99!!
            map["testBatchNo"] = -1
            map["stepNo"] = stepNo
        }else if(testBatchNo == -2){ // 错题巩固
            url = HttpUrl.mp20ReadQuizChoiceError!!
            map["errorTypeNo"] = intent.getIntExtra("errorTypeNo",-1)
            val stringExtra = intent.getStringExtra("quizNumber")
            map["quizNo"] = stringExtra
        }

        HttpRequst.getInstall().go(url, map, Method.GET, object : HttpResponse<Mp20ReadQuizChoice>() {
            override fun onResponse(response: Mp20ReadQuizChoice?) {
                super.onResponse(response)
                if(response != null && response!!.retCode == 0){
                    // The progress bar maximum comes from recNum here, while playMusic sets
                    // progress from the position in data.
                    pb_progress.max = response!!.recNum!!
                    data =  response!!.quiz
                    testNo = response!!.testNo
                    // Options start with no correct or chosen value, so nothing is marked until
                    // the user answers or asks to see answers.
                    data?.forEachIndexed { index, quizModel ->
                        var model = ArrayList<BTaskItemModel>()

                        var btmodeA = BTaskItemModel()
                        btmodeA.imgurl = quizModel.choiceA
                        btmodeA.recNo = quizModel.recNo

                        var btmodeB = BTaskItemModel()
                        btmodeB.imgurl = quizModel.choiceB
                        btmodeB.recNo = quizModel.recNo

                        var btmodeC = BTaskItemModel()
                        btmodeC.imgurl = quizModel.choiceC
                        btmodeC.recNo = quizModel.recNo

                        var btmodeD = BTaskItemModel()
                        btmodeD.imgurl = quizModel.choiceD
                        btmodeD.recNo = quizModel.recNo

                        model.add(btmodeA)
                        model.add(btmodeB)
                        model.add(btmodeC)
                        model.add(btmodeD)
                        quizModel.btaskmodel = model
                    }
                    index = 0
                    playMusic(index!!)
                }else if(response != null && response?.retCode == -2259){
                    finish()
                    toast(response.retMsg)
                }else{
                    toast(response?.retMsg)
                }
                // Loading is cancelled after every response branch, unlike the review path which
                // cancels it first.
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
     * 提交答案
     */
    fun getQuizChoiceSubmit(answerStr :String){
        // Cancelling the timer stops the countdown from sending a second submission after a manual
        // one, or after the timeout itself.
        timer?.cancel()

        val map = HashMap<String, Any>()
        map["verifyNo"] = verifyNo!!
        map["testNo"] = testNo!!
        // Strips the JSON array brackets and quotes, so ["12","A"] becomes 12,A.
        map["answerStr"] = answerStr.replace("[","").replace("]","").replace("\"","").toString()
        map["note"] = "新版章节模块内部详情查询"

        var url = HttpUrl.quizChoiceSubmit!!
        // 错题测评提交答案
        if(intent.getIntExtra("testBatchNo",-1) == -2) {
            url = HttpUrl.mp20QuizChoiceErrorSubmit!!
        }


        HttpRequst.getInstall().go(url, map, Method.POST, object : HttpResponse<BTaskSubmitModel>() {
            override fun onResponse(response: BTaskSubmitModel?) {
                super.onResponse(response)
                if(response?.retCode != 0){
                    toast(response?.retMsg)
                }else{

                    val testBatchNo = intent.getIntExtra("testBatchNo",-1)
                    val stepNo = intent.getIntExtra("stepNo",-1)

                    // rightAnswer holds one option position per question, in question order,
                    // separated by commas.
                    val rightAnswer = response!!.rightAnswer?.split(",")

                    DialogUtils.getInstance().AnswerCompletedDialog(this@BTaskActivity, response!!, intent.getStringExtra("studentName"), titlename,
                        object : DialogUtils.OnAnswerCompleted{
                            // Clears every stored choice and restarts from the first question; in
                            // timed mode start() begins the countdown again from its full
                            // duration.
                            override fun onRetry() {
                                index = 0
                                data?.forEachIndexed { index, quizModel ->
                                    quizModel.btaskmodel?.forEachIndexed { index, BTaskItemModel ->
                                        BTaskItemModel.user_chooses_the_answer = null
                                    }
                                }
                                if(IntentParmsUtils.isshow){
                                    timer?.start()
                                }
                                playMusic(index!!)
                            }

                            override fun OnLookAnswer() {
                                // Switches to review mode so the marked answers can be browsed
                                // without changing them.
                                Previous_question_next_question.visibility = View.VISIBLE
                                // Question i takes the i-th entry of rightAnswer; for example
                                // "2,0" marks option C on the first question and option A on the
                                // second. Each entry must be numeric, as toInt throws otherwise.
                                data?.forEachIndexed { i, model ->
                                    rightAnswer?.forEachIndexed { index, s ->
                                        if(i == index){
                                            model.btaskmodel?.forEachIndexed { indexb, bmodel ->
                                                if(s.toInt() == indexb) {
                                                    bmodel.correct_answer = s.toInt()
                                                }
                                            }
                                        }
                                    }
                                }

                                Logger.json(Gson().toJson(data))
                                index = 0
                                playMusic(index!!)
                            }

                        })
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

    fun checkGradeScore(answerStr :String) :Int{
        var scroe = 0
        var ass = answerStr.replace("[","").replace("]","").replace("\"","")
        val assLsit = ass?.split(",")

        var indexList = arrayListOf<Int>(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20)
        data?.forEachIndexed { index, quizModel ->
            if(quizModel.answer == assLsit?.get(indexList[index] + index)){

                scroe += 1
            }
        }
        return scroe
    }

    /**
     * Renders the question at postion: counter, progress, titles, media and options, then swaps in
     * a fresh adapter and player.
     */
    fun playMusic(postion :Int){

        if(data != null){
            // Counter and progress are 1-based, so position 0 of 10 shows 1/10.
            count_tv.text = "${postion + 1}" + "/" +"${data!!.size}"
            pb_progress.progress = postion + 1
            choiceTitle_tv.text = data?.get(postion)?.choiceTitle
            quizTitle.text = data?.get(postion)?.quizTitle
            quizTitle2.text = data?.get(postion)?.quizTitle2

            // Media type 1 uses a single-column list with either the audio button (mediaTypeNo 4)
            // or a cover image loaded only from an http URL; other types use a 4-column grid with
            // the audio button.
            if(data?.get(postion)?.choiceMediaTypeNo == 1){
                if(data?.get(postion)?.mediaTypeNo == 4){
                    player_img.visibility = View.VISIBLE
                    cover_iamge.visibility = View.GONE
                }else{
                    player_img.visibility =  View.GONE
                    if(!TextUtils.isEmpty(data?.get(postion)?.mediaSource) && data?.get(postion)?.mediaSource!!.startsWith("http")){
                        cover_iamge.visibility =  View.VISIBLE
                        Glide.with(this).load(data?.get(postion)?.mediaSource).into(cover_iamge)
                    }else{
                        cover_iamge.visibility =  View.GONE
                    }
                }

                adapter = BTaskAdapter(R.layout.item_b_list_task, data?.get(postion)?.choiceMediaTypeNo!!)
                topic_list.layoutManager = LinearLayoutManager(this)
                topic_list.adapter = adapter
            }else{
                player_img.visibility =  View.VISIBLE
                cover_iamge.visibility =  View.GONE
                adapter = BTaskAdapter(R.layout.item_b_task, data?.get(postion)?.choiceMediaTypeNo!!)
                topic_list.layoutManager = GridLayoutManager(this,4)
                topic_list.adapter = adapter
            }

            topic_list.isNestedScrollingEnabled = false

            // The adapter was just replaced, so the click listener has to be attached again.
            adapterOnClick()

            adapter?.setNewData(data?.get(postion)?.btaskmodel)

            // mediaSource must be non-null here or this line throws; an empty string is allowed
            // and makes playerLister do nothing.
            map3url = data?.get(postion)?.mediaSource!!

            // Releasing the old player is required because playerLister only creates a new one
            // when playmedia is null, so it would otherwise keep the previous question's audio.
            if(playmedia != null){
                playmedia?.pause()
                playmedia?.release()
                playmedia = null
            }

            // Autoplay happens only during an attempt, not in review mode.
            if(Previous_question_next_question.visibility == View.GONE) {
                playerLister(map3url!!, "play")
            }

        }
    }

    /**
     * Creates the player lazily for mp3url, then starts or pauses it according to playetype and
     * updates the button to match.
     */
    fun playerLister(mp3url :String ,playetype :String){

        if (mp3url.isEmpty()){
            return
        }

        if(playmedia == null){
            playmedia = BaseUtil.CacheMediaPlayer(mp3url)
        }

        if(playetype == "play"){
            // Starting playback flips the button to its stop state so the next tap pauses.
            if(!playmedia?.isPlaying!!){
                playmedia?.start()
                stop()
            }
        }else{
            if(playmedia?.isPlaying!!){
                play()
                playmedia?.pause()
            }
        }

        // On completion the player is released and cleared, so the next tap builds a new one and
        // plays from the start.
        playmedia?.setOnCompletionListener {
            play()
            playmedia?.pause()
            playmedia?.release()
            playmedia = null
        }

    }

    fun getReadBookAfterTest2(gradeType :String, testBatchNo :Int,context :String, score :Int){
        showLoading()
        val map = HashMap<String, Any>()
        map["gradeType"] = gradeType
        map["testBatchNo"] = testBatchNo
        map["note"] = ""


        HttpRequst.getInstall().go(elvivan.ai.url.HttpUrl.readBookAfterTest2!!, map, Method.GET, object : HttpResponse<ArrayList<LevelModel>>() {
            override fun onResponse(response: ArrayList<LevelModel>?) {
                super.onResponse(response)
                cancelLoading()
                val stepNo = intent.getIntExtra("stepNo",-1)

                DialogUtils.getInstance().showTestResultsDialog(this@BTaskActivity,context,intent.getStringExtra("reportPage"),score,testBatchNo,stepNo)


            }


            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    /**
     * Stops audio, cancels any pending countdown and resets the global timed-mode flag so a later
     * launch is untimed unless the caller sets it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(playmedia != null){
            playmedia?.stop()
        }
        timer?.cancel()
        IntentParmsUtils.isshow = false
    }

}
