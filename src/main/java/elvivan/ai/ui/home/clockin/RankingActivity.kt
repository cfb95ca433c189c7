/*
 * Hosts the ranking list fragment declared in the layout and turns the refresh layout's pull and
 * load-more gestures into the fragment's paging calls. The screen is sized against a height of 812
 * dp rather than against width.
 */
package elvivan.ai.ui.home.clockin

import android.os.Bundle

import core.library.com.base.BaseActivity

import kotlinx.android.synthetic.main.activity_ranking.*

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R

class RankingActivity :BaseActivity(), CustomAdapt{
    override fun setParams() {
        title = "Walawala原版精读"
        hideTopView = false
        ContentLayoutId = R.layout.activity_ranking

    }

    override fun init(savedInstanceState: Bundle?) {
        val testFragment = supportFragmentManager.findFragmentById(R.id.fragmentTest) as RankingListFragment

        smart_view.setOnRefreshListener {
            // pageNo must be set before the request, because the fragment reads it when building
            // the query and clears its list only on page 1.
            testFragment.pageNo = 1
            testFragment.Mp20ReadClockInRank_page(smart_view)
        }
        smart_view.setOnLoadMoreListener {
            testFragment.pageNo += 1
            testFragment.Mp20ReadClockInRank_page(smart_view)
        }
    }

    override fun isBaseOnWidth(): Boolean {
      return false
    }

    override fun getSizeInDp(): Float {
     return  812f
    }



}
