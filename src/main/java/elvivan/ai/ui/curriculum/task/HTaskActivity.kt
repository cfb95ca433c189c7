/*
 * Screen that only shows the activity_h_task layout, with no setup logic or title of its own.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import core.library.com.base.BaseActivity
import elvivan.ai.R

class HTaskActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {}
    override fun setParams() {
        ContentLayoutId = R.layout.activity_h_task
    }
}
