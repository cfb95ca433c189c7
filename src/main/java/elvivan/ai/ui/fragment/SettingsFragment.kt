/*
 * Fills a four-column grid with five fixed settings icons. setUpView attaches a SettingsAdapter to
 * the RecyclerView and then gives it the list of icon resource ids.
 */
package elvivan.ai.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.library.com.base.BaseFragment
import elvivan.ai.R
import elvivan.ai.adapter.SettingsAdapter

/**
 * @Desc:    设置 的fragment
 */
class SettingsFragment : BaseFragment() {
    override fun setParams(): Int {
        return R.layout.fragment_settings
    }

    override fun setUpView() {
        // The icons appear in the order of this list. With four columns, the fifth icon wraps onto
        // a second row.
        val ic_list = arrayListOf<Int>(
                R.mipmap.set_one,
                R.mipmap.set_two,
                R.mipmap.set_four,
                R.mipmap.set_five,
                R.mipmap.set_six
                )
        contentView?.findViewById<RecyclerView>(R.id.recy_list_view)?.layoutManager = GridLayoutManager(activity, 4)
        val seeting = SettingsAdapter(activity!!)
        contentView?.findViewById<RecyclerView>(R.id.recy_list_view)?.adapter = seeting
        seeting.setNewData(ic_list)
    }

}
