/*
 * A single shared, stateless object whose onDialogDissmage callback runs no code.
 */
package elvivan.ai.ui.curriculum.task

import elvivan.ai.utils.DialogUtils

object CTaskActivityCheckChoiceFlag3 : DialogUtils.OnAnswerStrart {
    override fun onDialogDissmage() {

    }
}
