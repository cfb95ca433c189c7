/*
 * Serves a fixed list of fragments to a ViewPager by position, and fm must be non-null because it
 * is unwrapped with !!.
 */
package elvivan.ai.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class MainPageAdapter(fm: FragmentManager?, fragmentList: List<Fragment>) : FragmentPagerAdapter(fm!!) {
    var fragmentList: List<Fragment>
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // pages are rebuilt from the list.
        return  PagerAdapter.POSITION_NONE
    }

    override fun getItemId(position: Int): Long {
        // Ids come from each fragment's hashCode, so a different fragment instance at the same
        // position gets a new id rather than reusing the cached one.
        return fragmentList[position].hashCode().toLong()
    }

    //赋值
    init {
        this.fragmentList = fragmentList
    }
}
