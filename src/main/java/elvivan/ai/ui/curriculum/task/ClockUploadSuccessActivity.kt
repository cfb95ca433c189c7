/*
 * Shows a fixed confirmation layout under a fixed title with the top bar visible; init does
 * nothing, and AutoSize scales the screen against height instead of width.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle

import core.library.com.base.BaseActivity

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R

class ClockUploadSuccessActivity : BaseActivity(), CustomAdapt {
    override fun init(savedInstanceState: Bundle?) {

    }

    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        ContentLayoutId = R.layout.activity_clock_upload_success
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }
}
