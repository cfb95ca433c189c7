/*
 * Switches one container between two clock-in child fragments, driven by two cards whose
 * background colors mark the active one. setUpView takes the activity's fragment manager, then
 * initview shows the first child and wires both cards. Each switch hides both children in one
 * transaction, then adds or shows the chosen one. The second child's music stops whenever the
 * first is chosen or this fragment stops.
 */
package elvivan.ai.ui.home.fragment

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import core.library.com.base.BaseFragment
import org.jetbrains.anko.onClick
import elvivan.ai.R
import elvivan.ai.ui.home.clockin.Clock_in_one_Fragment
import elvivan.ai.ui.home.clockin.Clock_in_two_Fragment

class ClockUpFragment : BaseFragment() {

    /**
     * Index of the shown child, 0 or 1; the starting 1 is replaced by 0 as soon as initview calls
     * gotoClock.
     */
    var btnIndex = 1
    private var mFragmentManager: FragmentManager? = null
    private var mFragmentTransaction: FragmentTransaction? = null

    private var clock_in_one: Clock_in_one_Fragment? = null
    private var clock_in_two: Clock_in_two_Fragment? = null

    override fun setUpView() {
        // Must be set before initview runs, since setShowFragment dereferences it with !! on the
        // first switch.
        mFragmentManager = requireActivity().supportFragmentManager
        initview()
    }

    private fun initview() {
        gotoClock()
        contentView.findViewById<CardView>(R.id.clock_car_btn_one).onClick {
            gotoClock()
        }

        contentView.findViewById<CardView>(R.id.clock_car_btn_two).onClick {
            WechatMoments()
        }

    }

    override fun onStop() {
        super.onStop()
        // Does nothing if the second child was never created.
        clock_in_two?.stopMusicStop()
    }

    fun gotoClock() {
        btnIndex = 0
        contentView.findViewById<CardView>(R.id.clock_car_btn_one).setCardBackgroundColor(resources.getColor(R.color.color_228B22))
        contentView.findViewById<CardView>(R.id.clock_car_btn_two).setCardBackgroundColor(resources.getColor(R.color.color_DCDCDC))
        setShowFragment(btnIndex)
    }

    fun WechatMoments() {
        btnIndex = 1
        contentView.findViewById<CardView>(R.id.clock_car_btn_one).setCardBackgroundColor(resources.getColor(R.color.color_DCDCDC))
        contentView.findViewById<CardView>(R.id.clock_car_btn_two).setCardBackgroundColor(resources.getColor(R.color.color_228B22))
        setShowFragment(btnIndex)
    }

    override fun setParams(): Int {
        return R.layout.fragment_clockup
    }

    /**
     * Each child is created and added once, then only shown again, so its state survives switching
     * back and forth.
     */
    private fun setShowFragment(type: Int) {
        mFragmentTransaction = mFragmentManager!!.beginTransaction()
        // Hiding both children first leaves only the chosen one visible after commit.
        hideFragment(mFragmentTransaction!!)

        when (type) {
            0 -> {
                if (clock_in_one == null) {
                    clock_in_one = Clock_in_one_Fragment()
                    mFragmentTransaction?.add(R.id.reply_layout_clockin, clock_in_one!!)
                } else {
                    mFragmentTransaction?.show(clock_in_one!!)
                }
                clock_in_two?.stopMusicStop()
            }
            1 -> {
                if (clock_in_two == null) {
                    clock_in_two = Clock_in_two_Fragment()
                    mFragmentTransaction?.add(R.id.reply_layout_clockin, clock_in_two!!)
                } else {
                    mFragmentTransaction?.show(clock_in_two!!)
                }
                // Each time the second child is shown, its paging restarts at page 1 and it
                // reloads, even right after being added.
                clock_in_two?.pageNo = 1
                clock_in_two?.Mp20ReadClockIn_page()
            }
        }
        mFragmentTransaction?.commit()
    }

    fun hideFragment(fragmentTransaction: FragmentTransaction) {
        clock_in_one?.let { fragmentTransaction.hide(it) }
        clock_in_two?.let { fragmentTransaction.hide(it) }
    }
}
