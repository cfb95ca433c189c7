/*
 * Shows the example layout under a visible top bar with a fixed title. Its AutoSize adaptation is
 * keyed to screen height instead of width.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import core.library.com.base.BaseActivity
import me.jessyan.autosize.internal.CustomAdapt
import elvivan.ai.R

class ExampleActivity : BaseActivity(),CustomAdapt {

    override fun init(savedInstanceState: Bundle?) {


    }

    override fun setParams() {
        hideTopView=false
        title="WalaWala原版精读"
        ContentLayoutId = R.layout.activity_example
    }

    /**
     * Returning false makes AutoSize scale by height, using the 812 dp from getSizeInDp as the
     * design height.
     */
    override fun isBaseOnWidth(): Boolean {
            return false
    }

    override fun getSizeInDp(): Float {
            return 812f
    }
}
