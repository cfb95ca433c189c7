/*
 * Bridges the blackboard view to CTaskActivity: each callback updates the activity's slideNo,
 * playback or answer state. onStartAnswering splits into two paths. Voice questions hand a
 * CTaskVoiceQuestionStart to the start dialog, which leads into the recording and upload chain.
 * Other questions arm CTaskAnswerCountdown and attach CTaskAnswerSubmit to the submit button.
 * onEndOfCourse pauses the player, marks the course over, removes the learn runnable and requests
 * the exit record.
 */
package elvivan.ai.ui.curriculum.task

import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import core.library.com.widget.player.IjkVideoView

import org.jetbrains.anko.onClick

import pl.droidsonroids.gif.GifImageButton

import elvivan.ai.R
import elvivan.ai.model.AiDataModel
import elvivan.ai.model.EfJsonNoteModel
import elvivan.ai.utils.DialogUtils
import elvivan.ai.weigit.BlackBoardView

/**
 * Receives blackboard events: jumps, correct answers, end of course and the start of each
 * question.
 */
class CTaskAnswerTestListener(val outer: CTaskActivity):BlackBoardView.OnAnswerTest{
    override fun onProcessAnswering(aiDataModel: AiDataModel?, slider: Int) {
        //跳转事件
        if (!TextUtils.isEmpty(aiDataModel?.efJsonNote)) {
            // efJsonNote is parsed into the jump target; jumpSlideNo must be non-null in both
            // branches below, or this throws.
            val efJson = Gson().fromJson(aiDataModel?.efJsonNote, EfJsonNoteModel::class.java)
            // A videoSecond of -6 jumps the playback; any other value only redraws the blackboard
            // at the new slide.
            if (aiDataModel?.videoSecond==-6.0){
                //跳转课程
                var runtime=efJson.jumpSecond
                outer.slideNo = efJson.jumpSlideNo!!
                Logger.e("跳转-6")
                // jumpSecond must be non-null, or this throws after slideNo has already changed.
                outer.jumpSlider(runtime!!)
            }else{
                outer.slideNo = efJson.jumpSlideNo!!
                outer.findViewById<BlackBoardView>(R.id.iamge_course).setTimeData(aiDataModel, outer.slideNo, 1)
            }


        }
    }

    override fun onYesAnswer(yesAn: String?) {
        // Only stored on the activity; nothing here reads it.
        outer.yesAnswer = yesAn
    }


    override fun onEndOfCourse(aiDataModel: AiDataModel?, slider: Int) {
        outer.findViewById<IjkVideoView>(R.id.player_curriculum).pause()
        // Stop the learn timer before sending the exit record so no tick runs after the course
        // ends.
        outer.IsitOver = true


        outer.run {
            learnHander.removeCallbacks(learnRunable)
            getMp20AIRecordExit()
        }
    }

    override fun onStartAnswering(itthis: AiDataModel?, slider: Int) {
        outer.slideNo = slider
        // Type 200 is a voice question; its wait action is found with key -8, the other types use
        // -7.
        if (itthis?.quizTypeNo == 200) {
            Logger.e("CTaskActivity:开始语音答题")
            val wait = outer.getWaitAction(-8)

            DialogUtils.getInstance().startAnswerTest(outer, CTaskVoiceQuestionStart(this, itthis))
            if (wait != null) {
                // On the voice path the video is moved right away, and no countdown is armed.
                outer.setVideoTime(wait.absSecond!!.toInt())
            }
        } else {
            DialogUtils.getInstance().startAnswerTest(outer, CTaskChoiceQuestionStart)
            val wait = outer.getWaitAction(-7)
            if (wait != null) {
                // Storing the countdown in runnable is what lets CTaskAnswerSubmit remove it from
                // AnswerWait when the user submits.
                outer.runnable = CTaskAnswerCountdown(this,wait)
                // A 20 ms delay runs the countdown setup just after the start dialog is shown.
                outer.AnswerWait.postDelayed(outer.runnable, 20)
            }
            // recNo must be non-null, or this throws before the submit button is shown.
            outer.GetArraylistFile(slider, itthis?.recNo!!) //获取单选多选题答案ID序列
            //提交按钮显示
            val submitBtn: GifImageButton = outer.findViewById(R.id.submit_image_btn)
            submitBtn.visibility = View.VISIBLE
            // A new handler replaces the old one, so it always scores the current question.
            submitBtn.onClick(CTaskAnswerSubmit(this,itthis))
        }
    }


}
