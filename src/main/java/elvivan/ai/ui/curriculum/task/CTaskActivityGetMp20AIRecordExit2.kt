package elvivan.ai.ui.curriculum.task

import kotlin.jvm.internal.Ref

import elvivan.ai.model.AiModel
import elvivan.ai.utils.DialogUtils

/**
 * Handles the exit-record response; numScore is the summed score across all quizzes.
 */
class CTaskActivityGetMp20AIRecordExit2(val outer: CTaskActivity, val numScore: Ref.IntRef) :
    core.library.com.http.HttpResponse<AiModel>() {
    override fun onResponse(response: AiModel?) {
        super.onResponse(response)
        outer.cancelLoading()
        if (response != null && response.retCode == 0) {
            DialogUtils.getInstance().AIAnswerCompletedDialog(
                outer,
                (numScore.element / outer.quizInfo.size).toString(),response.coinFlag!!, CTaskActivityGetMp20AIRecordExit2OnResponse1(this)
            )
            outer.toast("任务成功")
        } else {
            outer.toast(response?.retMsg)
        }
    }

    override fun onError(ex: Exception?, parse: String?) {
        super.onError(ex, parse)
        outer.toast(ex?.message)
        // Loading is cancelled on both success and error.
        outer.cancelLoading()
    }
}
