/*
 * Third link of the voice chain. Once recognition completes, it stops recording; when the file
 * address arrives, it uploads the file and passes the recognised text on to CTaskVoiceUpload.
 */
package elvivan.ai.ui.curriculum.task

import com.orhanobut.logger.Logger

import java.io.File

import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.VoiceUtils

/**
 * Recording callback for a voice question, created fresh each time the recording dialog opens.
 */
class CTaskVoiceRecording(val outer: CTaskVoiceQuestionStart) : VoiceUtils.OnRecordingCallback {
    override fun onRecognitionComplete(content: String?) {
        // Recording stops once recognition finishes, which then leads to the file address being
        // delivered.
        VoiceUtils.getInstance().stopRecording()
    }

    override fun onVoiceAddress(filePath: String?, content: String?) {
        Logger.e("回调地址$filePath")
        // filePath must be non-null, since File does not accept null.
        val file = File(filePath)
        if (file.exists()) {
            Logger.e("文件在")
            // Upload only starts when the recorded file exists; otherwise the answer is silently
            // dropped.
            BaseUtil.uploadFile(outer.outer.outer, filePath!!, "sv", "student/", CTaskVoiceUpload(this, content))
        }
    }
}
