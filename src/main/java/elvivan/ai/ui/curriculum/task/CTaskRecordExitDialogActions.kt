/*
 * Built by CTaskRecordExitResponse and passed to the completion dialog; it reaches CTaskActivity
 * through outer.outer.
 */
package elvivan.ai.ui.curriculum.task

import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.JumpUtils

/**
 * Completion dialog actions; viewing the answer opens the next item and closes this screen.
 */
class CTaskRecordExitDialogActions(private val outer: CTaskRecordExitResponse) : DialogUtils.OnAnswerCompleted {
    /**
     * Retry does nothing here, so only viewing the answer leaves the screen.
     */
    override fun onRetry() {
    }
    override fun OnLookAnswer() {
// Needs datalist and itemNo to be non-null, or this throws.
val jumpdta= JumpUtils.getItemTypeNo(outer.outer.datalist!!,outer.outer.itemNo!!)
        JumpUtils.getMp20UserGetItemV2(
            outer.outer,
            jumpdta.bookNo!!,
            jumpdta.chapterNo!!,
            jumpdta.itemNo!!,
            jumpdta.itemTypeNo!!.toInt(),
            outer.outer.datalist!!
        )
        // Finishing after the jump request closes this task screen while the next item opens.
        outer.outer.finish()
    }

}
