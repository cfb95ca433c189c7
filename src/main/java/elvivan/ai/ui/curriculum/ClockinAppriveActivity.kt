/*
 * Shows a clock-in upload that has already been made: its upload time, its cover image, and a
 * button to upload again. setParams stores the file name, the time and the record from the intent,
 * and init fills the views from those fields. Re-upload opens ClockInActivity with the same record
 * and closes this screen.
 */
package elvivan.ai.ui.curriculum

import android.os.Bundle

import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity

import kotlinx.android.synthetic.main.activity_clockin_apprive.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.ui.curriculum.task.ClockInActivity
import elvivan.ai.url.HttpUrl

class ClockinAppriveActivity : BaseActivity(), CustomAdapt {
    private var data: Mp20UserGetItemV2Model? = null
    private var fileName = ""
    private var filetime = ""
    override fun init(savedInstanceState: Bundle?) {
        re_upload.setOnClickListener {
            // Calling finish() right after the start means going back from ClockInActivity does
            // not return to this screen.
            startActivity<ClockInActivity>("data" to data!!)
            finish()
        }
        fileTime_tv_view.text = "上传时间:" + filetime
        Logger.e("============" + fileName.replace("~", HttpUrl.image_url_))
        // Every ~ in the stored path is replaced with HttpUrl.image_url_, so ~/a.jpg becomes
        // image_url_ followed by /a.jpg.
        Glide.with(this).load(fileName.replace("~", HttpUrl.image_url_))
            .into(cover_iamge_view)

    }

    override fun setParams() {
        hideTopView = false
        // Each !! throws if the caller left out fileName or filetime.
        fileName = intent.getStringExtra("fileName")!!
        filetime = intent.getStringExtra("filetime")!!
        data = intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        title = "Brightleaf原版精读"
        ContentLayoutId = R.layout.activity_clockin_apprive
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }


}
