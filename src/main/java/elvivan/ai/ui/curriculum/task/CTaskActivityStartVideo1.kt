/*
 * A stateless singleton that takes onMonitorplay callbacks and ignores the nullable string passed
 * in.
 */
package elvivan.ai.ui.curriculum.task

import core.library.com.widget.player.ui.StandardVideoController

  object CTaskActivityStartVideo1 : StandardVideoController.onMonitorplayLisster {
        override fun onMonitorplay(it: String?) {

        }

    }
