/*
 * Listener object whose dialog-dismiss callback does nothing.
 */
package elvivan.ai.ui.curriculum.task

import elvivan.ai.utils.DialogUtils

object UploadFileAction2 : DialogUtils.OnAnswerStrart {
    override fun onDialogDissmage() {

    }

}
