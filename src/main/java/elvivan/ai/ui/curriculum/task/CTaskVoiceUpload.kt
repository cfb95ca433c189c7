/*
 * Last link of the voice chain. When the upload finishes, it stores the file address on the
 * activity and sends it, with the text and the question, through getMp20SubItemVoiceUpload.
 */
package elvivan.ai.ui.curriculum.task

import com.orhanobut.logger.Logger

import elvivan.ai.utils.UIDisplayer

/**
 * Upload callback for a recorded voice answer; holds the recognised text so it can be sent with
 * the uploaded file's address.
 */
class CTaskVoiceUpload(private val outer: CTaskVoiceRecording, val content: String?) :
    UIDisplayer() {
    override fun uploadComplete(fileUrlpath: String?) {
        Logger.e("上传成功地址:$fileUrlpath")
        // outer.outer.outer.outer steps from CTaskVoiceRecording through CTaskVoiceQuestionStart
        // and CTaskAnswerTestListener to CTaskActivity.
        outer.outer.outer.outer.uploadMp3Url = fileUrlpath
        // Both the address and the recognised text must be non-null here, and the parent must
        // still carry its data model.
        outer.outer.outer.outer.getMp20SubItemVoiceUpload(fileUrlpath!!, content!!, outer.outer.aidataModel!!)
    }

}
