/*
 * Second link of the voice chain: CTaskAnswerTestListener creates it, and it creates
 * CTaskVoiceRecording, which later reaches back through outer for the activity and for this model.
 */
package elvivan.ai.ui.curriculum.task

import elvivan.ai.model.AiDataModel
import elvivan.ai.utils.DialogUtils

/**
 * Opens the recording dialog after the start dialog closes, using the question's duration as its
 * limit.
 */
class CTaskVoiceQuestionStart(val outer: CTaskAnswerTestListener, var aidataModel: AiDataModel?) : DialogUtils.OnAnswerStrart {
    override fun onDialogDissmage() {
        // Duration must be non-null or this throws.
        DialogUtils.getInstance().recordingDialog(outer.outer, aidataModel!!.duration!!, CTaskVoiceRecording(this))
    }
}
