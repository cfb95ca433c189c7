/*
 * Opens the local PDF whose path arrives in the fileurl extra. It starts at the first page and
 * swipes vertically, and CancelAdapt turns off AutoSize scaling for this screen.
 */
package elvivan.ai.ui.curriculum

import android.os.Bundle

import core.library.com.base.BaseActivity

import java.io.File

import kotlinx.android.synthetic.main.activity_pdf.*

import me.jessyan.autosize.internal.CancelAdapt

import elvivan.ai.R

class PdfActivity : BaseActivity(), CancelAdapt {
    override fun setParams() {

        title = "pdf查看器"
        hideTopView = false
        ContentLayoutId = R.layout.activity_pdf
    }

    override fun init(savedInstanceState: Bundle?) {
        pdfview.fromFile(File(intent.getStringExtra("fileurl")))
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .load()
    }
}
