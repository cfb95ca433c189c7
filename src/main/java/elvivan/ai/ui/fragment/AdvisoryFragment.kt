/*
 * Shows a layout with a GIF image; tapping the image opens ChartActivity from the hosting
 * activity.
 */
package elvivan.ai.ui.fragment

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import core.library.com.base.BaseFragment
import pl.droidsonroids.gif.GifImageView
import elvivan.ai.R
import elvivan.ai.ui.ChartActivity

/**
 * @Desc:     咨询客服的fragment
 */
class AdvisoryFragment : BaseFragment() {
    override fun setParams(): Int {
        return R.layout.fragment_advisory
    }

    override fun setUpView() {
        val ima =contentView?.findViewById<GifImageView>(R.id.contact_customer_img)
        ima?.onClick {
            // activity!! throws if the fragment is no longer attached when the click arrives.
            activity!!.startActivity<ChartActivity>()
        }

    }

}
