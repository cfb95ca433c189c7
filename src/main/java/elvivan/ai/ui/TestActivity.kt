/*
 * Supplies activity_test as its layout and does nothing in init.
 */
package elvivan.ai.ui

import android.os.Bundle

import core.library.com.base.BaseActivity

import elvivan.ai.R

class TestActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun setParams() {
        ContentLayoutId = R.layout.activity_test
    }

}
