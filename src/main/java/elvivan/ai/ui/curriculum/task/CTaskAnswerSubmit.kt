/*
 * Runs when the submit button is tapped for a choice or fill-in question. It reads the answer
 * straight off the blackboard view and scores it into AnswerFlag. It then hands the flag to the
 * activity in a fixed order: record it with setAnswerObj, cancel the pending runnable on
 * AnswerWait, call checkChoiceFlag, and hide the button. An early return on an empty answer skips
 * all four steps, so the pending runnable stays armed and the button stays usable.
 */
package elvivan.ai.ui.curriculum.task

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import pl.droidsonroids.gif.GifImageButton

import elvivan.ai.R
import elvivan.ai.model.AiDataModel
import elvivan.ai.model.YesAnswerModel
import elvivan.ai.weigit.BlackBoardView

/**
 * Submit handler: works out AnswerFlag (0 unanswered or wrong fill-in, 1 correct, 2 wrong choice)
 * and then reports it.
 */
class CTaskAnswerSubmit(var outer: CTaskAnswerTestListener, val aidataModel: AiDataModel?) : (View?) -> Unit {
    override fun invoke(it: View?) {
        var AnswerFlag = 0
        // Types 100 and 101 are choice questions; every other type is treated as fill-in.
        if (aidataModel?.quizTypeNo != null && aidataModel.quizTypeNo == 101 ||
            aidataModel?.quizTypeNo != null && aidataModel.quizTypeNo == 100) {
            val selectAnswer = ArrayList<AiDataModel>()
            selectAnswer.clear()
            val imageview = outer.outer.findViewById<BlackBoardView>(R.id.iamge_course)

            // An image view counts as selected when its willNotDraw flag is set; every image's tag
            // must be an AiDataModel.
            imageview.getAllImageList().forEach { itview ->
                var data = itview.tag as AiDataModel
                if (itview.willNotDraw()) {
                    Logger.e("选中id:${data.recNo}")
                    selectAnswer.add(data)
                }
            }
            // Nothing is reported and the button stays visible until at least one option is
            // picked.
            if (selectAnswer.size == 0) {
                outer.outer.toast("请选择正确答案")
                return@invoke
            }
            // The activity's AnswerAcation judges the whole selection at once. For example, if it
            // rejects two ticked options, AnswerFlag becomes 2.
            if (outer.outer.AnswerAcation(selectAnswer)) {
                AnswerFlag = 1
            } else {
                AnswerFlag = 2
            }


        } else {
            //填空题
            val imageview = outer.outer.findViewById<BlackBoardView>(R.id.iamge_course)
            // Only the first entry of getFillInTheBlank is scored below, however many entries
            // there are.
            if (imageview.getFillInTheBlank().size == 0) {
                outer.outer.toast("请选择填空题答案")
                return@invoke
            }
            //获得添加答案 已选判断正确性
            val itview = imageview.getFillInTheBlank()[0] as ImageView
            // The tag must be an AiDataModel or this cast throws.
            val data = itview.tag as AiDataModel

            // An empty answer note leaves AnswerFlag at 0.
            if (data.ansJsonNote == null || TextUtils.isEmpty(data.ansJsonNote)) {

            } else {
                //填空位置答案
                val ysx = Gson().fromJson(data.ansJsonNote, YesAnswerModel::class.java)
                // A positive position on both axes counts as correct.
                if (ysx.x!! > 0 && ysx.y!! > 0) {
                    AnswerFlag = 1
                }
            }

        }
        // aidataModel must be non-null from here on, or this throws before the runnable is
        // removed.
        outer.outer.setAnswerObj(AnswerFlag, aidataModel!!)
        // The pending timeout is removed so it cannot report this question a second time.
        outer.outer.AnswerWait.removeCallbacks(outer.outer.runnable)
        outer.outer.checkChoiceFlag(AnswerFlag, aidataModel!!, true)

        val submitBtn: GifImageButton = outer.outer.findViewById(R.id.submit_image_btn)
        // With the button gone, a second tap cannot score the same question again.
        submitBtn.visibility = View.GONE
    }
}
