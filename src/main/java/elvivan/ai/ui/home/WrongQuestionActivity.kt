/*
 * Entry screen for the two error collections: each of its two images opens the same DialogUtils
 * dialog, and the only difference is the type number passed, 1 for the common image and 2 for the
 * stubborn one.
 */
package elvivan.ai.ui.home

import android.os.Bundle
import android.widget.ImageView

import core.library.com.base.BaseActivity

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.utils.DialogUtils

/**
 * 我的错题集
 */
class WrongQuestionActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        val common_error_img = findViewById<ImageView>(R.id.common_error_img)
        common_error_img.onClick {
            DialogUtils.getInstance().WrongQuestionDialog(this,1)
        }

        val stubborn_error_img = findViewById<ImageView>(R.id.stubborn_error_img)
        stubborn_error_img.onClick {
            DialogUtils.getInstance().WrongQuestionDialog(this,2)
        }
    }

    override fun setParams() {
        hideTopView = false

        title = "WalaWala原版精读"

        ContentLayoutId = R.layout.activity_wrong_question
    }
}
