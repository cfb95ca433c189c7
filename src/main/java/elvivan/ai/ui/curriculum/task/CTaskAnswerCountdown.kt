/*
 * Runs once for each choice or fill-in question. It seeks the video to the wait action's time,
 * then posts whatever runnable the activity holds in its runnable field on AnswerWait after
 * duration seconds.
 */
package elvivan.ai.ui.curriculum.task

import elvivan.ai.model.AiDataModel

/**
 * Starts the answer countdown for choice and fill-in questions.
 */
class CTaskAnswerCountdown(private val outer: CTaskAnswerTestListener, val wait: AiDataModel?) : Runnable {
    override fun run() {
        // A zero duration skips moving the video, but the timeout is still posted with no delay.
        if (wait!!.duration!! > 0) {
            // absSecond is truncated to whole seconds, so 12.7 seeks to 12.
            outer.outer.setVideoTime(wait.absSecond!!.toInt())
        }

        // Duration is in seconds; 15 posts the timeout after 15000 ms.
        outer.outer.AnswerWait.postDelayed(outer.outer.runnable, wait?.duration!! * 1000L)
    }
}
