/*
 * Shows the fragment_go_to_class layout with no view setup of its own.
 */
package elvivan.ai.ui.home.fragment

import core.library.com.base.BaseFragment
import elvivan.ai.R

class GoToClassFragment : BaseFragment() {
    override fun setParams(): Int {
        return R.layout.fragment_go_to_class
    }

    override fun setUpView() {
    }
}
