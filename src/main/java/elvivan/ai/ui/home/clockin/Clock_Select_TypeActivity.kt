/*
 * Offers three ways to submit a clock-in: image upload, video and voice, each opening its own
 * activity. Every launch forwards bookNo and userExtBookNo from this activity's intent, using 0
 * when an extra is missing.
 */
package elvivan.ai.ui.home.clockin

import android.os.Bundle

import core.library.com.base.BaseActivity

import kotlinx.android.synthetic.main.activity_clock_select_type.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R

class Clock_Select_TypeActivity : BaseActivity(), CustomAdapt {
    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        ContentLayoutId = R.layout.activity_clock_select_type
    }

    override fun init(savedInstanceState: Bundle?) {

        pic_view.onClick {
            startActivity<UploadImageActivity>("bookNo" to intent.getIntExtra("bookNo",0),
                    "userExtBookNo" to intent.getIntExtra("userExtBookNo",0))
        }

        video_play_car.onClick {
            startActivity<ClockinVideoActivity>("bookNo" to intent.getIntExtra("bookNo",0),
                    "userExtBookNo" to intent.getIntExtra("userExtBookNo",0))
        }

        recording_car_view.onClick {
            startActivity<ClockinVoiceActivity>("bookNo" to intent.getIntExtra("bookNo",0),
                    "userExtBookNo" to intent.getIntExtra("userExtBookNo",0))
        }
    }

    /**
     * Returning false makes AutoSize scale this screen against its height rather than its width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * Design height in dp used by that height-based scaling.
     */
    override fun getSizeInDp(): Float {
        return 812F
    }
}
