/*
 * Callback for the exit-record request. When retCode is 0 it shows the completion dialog with the
 * average score and the coin flag; otherwise it shows the server's message.
 */
package elvivan.ai.ui.curriculum.task

import elvivan.ai.model.AiModel
import elvivan.ai.utils.DialogUtils

/**
 * Handles the exit-record response; numScore is the summed score across all quizzes.
 */
class CTaskRecordExitResponse(val outer: CTaskActivity, val numScore: Int) :
    core.library.com.http.HttpResponse<AiModel>() {
    override fun onResponse(response: AiModel?) {
        super.onResponse(response)
        outer.cancelLoading()
        if (response != null && response.retCode == 0) {
            DialogUtils.getInstance().AIAnswerCompletedDialog(
                outer,
                (numScore / outer.quizInfo.size).toString(),response.coinFlag!!, CTaskRecordExitDialogActions(this)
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
