/*
 * Shows the activity_mine_money layout under a visible top bar titled Wa币; init adds nothing, so
 * the screen shows only what the layout holds.
 */
package elvivan.ai.ui.home.mine

import android.os.Bundle

import core.library.com.base.BaseActivity

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R

class MineMoneyActivity : BaseActivity(), CustomAdapt {

    override fun setParams() {
        title = "Wa币"
        hideTopView = false
        ContentLayoutId = R.layout.activity_mine_money
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    /**
     * AutoSize scales this screen by height against an 812dp design height.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }
}
