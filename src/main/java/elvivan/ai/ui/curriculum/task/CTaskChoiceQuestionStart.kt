/*
 * A stateless singleton, so every non-voice question shares the same instance.
 */
package elvivan.ai.ui.curriculum.task

import elvivan.ai.utils.DialogUtils

/**
 * Start dialog for non-voice questions needs no follow-up on dismissal.
 */
object CTaskChoiceQuestionStart : DialogUtils.OnAnswerStrart {
    override fun onDialogDissmage() {
    }
}
