/*
 * Shows five tab cards above a swipeable pager that holds five list fragments, one per index 0 to
 * 4, and keeps the highlighted tab and the visible page in step. Tapping a card recolors the cards
 * and labels and moves the pager. Swiping the pager calls onPageSelected, which repeats the same
 * recoloring for the new position. Tab N pairs with card huode_car_vN, label add_wa_tvN and page
 * N-1. showTableColor and showTextColor do all the coloring. showNumberMsg can be called
 * separately to fill the count badges of the first four tabs.
 */
package elvivan.ai.ui.home.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.orhanobut.logger.Logger
import core.library.com.base.BaseActivity
import me.jessyan.autosize.internal.CustomAdapt
import org.jetbrains.anko.onClick
import elvivan.ai.R
import elvivan.ai.adapter.MainPageAdapter
import elvivan.ai.ui.home.mine.fragment.LogisticsDetialFragment

/**
 * Also implements CustomAdapt, so the AndroidAutoSize library asks this screen how to scale
 * layouts instead of using the global setting.
 */
class LogisticsDetialActivity : BaseActivity(), CustomAdapt {

    /**
     * Assigned once in init; reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPagerAdapter: MainPageAdapter
    /**
     * Position in this list is the pager page index, and each click handler and when branch below
     * depends on that order.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Sets fields inherited from BaseActivity: whether the back and top views are hidden, the
     * header title and the layout to inflate.
     */
    override fun setParams() {
        hideBackView = false
        hideTopView = false
        title = "我的快递"
        ContentLayoutId = R.layout.activity_logistics_detial
    }

    /**
     * Runs inittable before the adapter is attached; the click handlers only run later, so the
     * pager has its adapter by the time they set currentItem.
     */
    override fun init(savedInstanceState: Bundle?) {
        inittable()
        // Each fragment gets its own page index as its argument, so page i shows
        // LogisticsDetialFragment.newInstance(i).
        fragmentList.add(LogisticsDetialFragment.newInstance(0))
        fragmentList.add(LogisticsDetialFragment.newInstance(1))
        fragmentList.add(LogisticsDetialFragment.newInstance(2))
        fragmentList.add(LogisticsDetialFragment.newInstance(3))
        fragmentList.add(LogisticsDetialFragment.newInstance(4))
        // The adapter is built with the activity's fragment manager and the five-item list, so the
        // pager has exactly five pages.
        mPagerAdapter = MainPageAdapter(supportFragmentManager, fragmentList)
        contentView.findViewById<ViewPager>(R.id.detial_logistics).adapter = mPagerAdapter
        // Keeps up to three pages on each side of the current one alive. For example, on page 0
        // pages 1 to 3 stay created and page 4 does not, while on page 2 all four other pages are
        // within reach.
        contentView.findViewById<ViewPager>(R.id.detial_logistics).offscreenPageLimit = 3
    }

    /**
     * Wires the five tab cards and the pager listener. Each card handler passes its own card and
     * label first, then the other four in ascending order, because the first argument is the one
     * that gets highlighted.
     */
    private fun inittable() {
        // Tab 1 highlights card 1 and label 1, then shows page 0.
        findViewById<CardView>(R.id.huode_car_v1).onClick {
            showTableColor(
                findViewById<CardView>(R.id.huode_car_v1),
                findViewById<CardView>(R.id.huode_car_v2),
                findViewById<CardView>(R.id.huode_car_v3),
                findViewById<CardView>(R.id.huode_car_v4),
                findViewById<CardView>(R.id.huode_car_v5)
            )
            showTextColor(
                findViewById<TextView>(R.id.add_wa_tv1),
                findViewById<TextView>(R.id.add_wa_tv2),
                findViewById<TextView>(R.id.add_wa_tv3),
                findViewById<TextView>(R.id.add_wa_tv4),
                findViewById<TextView>(R.id.add_wa_tv5)
            )
            // Setting currentItem to a page other than the current one makes ViewPager call
            // onPageSelected, which recolors the same views again, so the recolor runs twice and
            // gives the same result.
            contentView.findViewById<ViewPager>(R.id.detial_logistics).currentItem = 0
        }

        // Tab 2 highlights card 2 and label 2, then shows page 1.
        findViewById<CardView>(R.id.huode_car_v2).onClick {
            showTableColor(
                findViewById<CardView>(R.id.huode_car_v2),
                findViewById<CardView>(R.id.huode_car_v1),
                findViewById<CardView>(R.id.huode_car_v3),
                findViewById<CardView>(R.id.huode_car_v4),
                findViewById<CardView>(R.id.huode_car_v5)
            )
            showTextColor(
                findViewById<TextView>(R.id.add_wa_tv2),
                findViewById<TextView>(R.id.add_wa_tv1),
                findViewById<TextView>(R.id.add_wa_tv3),
                findViewById<TextView>(R.id.add_wa_tv4),
                findViewById<TextView>(R.id.add_wa_tv5)
            )
            contentView.findViewById<ViewPager>(R.id.detial_logistics).currentItem = 1
        }

        // Tab 3 highlights card 3 and label 3, then shows page 2.
        findViewById<CardView>(R.id.huode_car_v3).onClick {
            showTableColor(
                findViewById<CardView>(R.id.huode_car_v3),
                findViewById<CardView>(R.id.huode_car_v1),
                findViewById<CardView>(R.id.huode_car_v2),
                findViewById<CardView>(R.id.huode_car_v4),
                findViewById<CardView>(R.id.huode_car_v5)
            )
            showTextColor(
                findViewById<TextView>(R.id.add_wa_tv3),
                findViewById<TextView>(R.id.add_wa_tv1),
                findViewById<TextView>(R.id.add_wa_tv2),
                findViewById<TextView>(R.id.add_wa_tv4),
                findViewById<TextView>(R.id.add_wa_tv5)
            )
            contentView.findViewById<ViewPager>(R.id.detial_logistics).currentItem = 2
        }

        // Tab 4 highlights card 4 and label 4, then shows page 3.
        findViewById<CardView>(R.id.huode_car_v4).onClick {
            showTableColor(
                findViewById<CardView>(R.id.huode_car_v4),
                findViewById<CardView>(R.id.huode_car_v1),
                findViewById<CardView>(R.id.huode_car_v2),
                findViewById<CardView>(R.id.huode_car_v3),
                findViewById<CardView>(R.id.huode_car_v5)
            )
            showTextColor(
                findViewById<TextView>(R.id.add_wa_tv4),
                findViewById<TextView>(R.id.add_wa_tv1),
                findViewById<TextView>(R.id.add_wa_tv2),
                findViewById<TextView>(R.id.add_wa_tv3),
                findViewById<TextView>(R.id.add_wa_tv5)
            )
            contentView.findViewById<ViewPager>(R.id.detial_logistics).currentItem = 3
        }

        // Tab 5 highlights card 5 and label 5, then shows page 4.
        findViewById<CardView>(R.id.huode_car_v5).onClick {
            showTableColor(
                findViewById<CardView>(R.id.huode_car_v5),
                findViewById<CardView>(R.id.huode_car_v1),
                findViewById<CardView>(R.id.huode_car_v2),
                findViewById<CardView>(R.id.huode_car_v3),
                findViewById<CardView>(R.id.huode_car_v4)
            )
            showTextColor(
                findViewById<TextView>(R.id.add_wa_tv5),
                findViewById<TextView>(R.id.add_wa_tv1),
                findViewById<TextView>(R.id.add_wa_tv2),
                findViewById<TextView>(R.id.add_wa_tv3),
                findViewById<TextView>(R.id.add_wa_tv4)
            )
            contentView.findViewById<ViewPager>(R.id.detial_logistics).currentItem = 4
        }
        // setOnPageChangeListener holds a single listener and replaces any listener set earlier by
        // the same call.
        contentView.findViewById<ViewPager>(R.id.detial_logistics)
            .setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // Scroll state and scroll offsets are not used; only the final selected page
                // drives the tab colors.
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Runs when the user swipes to a page and when currentItem is set in code, so the
                // tabs stay right either way.
                override fun onPageSelected(position: Int) {
                    Logger.e("postion" + position)
                    // Positions 0 to 4 map to tabs 1 to 5; any other position leaves the colors
                    // unchanged.
                    when (position) {
                        0 -> {
                            showTableColor(
                                findViewById<CardView>(R.id.huode_car_v1),
                                findViewById<CardView>(R.id.huode_car_v2),
                                findViewById<CardView>(R.id.huode_car_v3),
                                findViewById<CardView>(R.id.huode_car_v4),
                                findViewById<CardView>(R.id.huode_car_v5)
                            )
                            showTextColor(
                                findViewById<TextView>(R.id.add_wa_tv1),
                                findViewById<TextView>(R.id.add_wa_tv2),
                                findViewById<TextView>(R.id.add_wa_tv3),
                                findViewById<TextView>(R.id.add_wa_tv4),
                                findViewById<TextView>(R.id.add_wa_tv5)
                            )
                        }
                        1 -> {
                            showTableColor(
                                findViewById<CardView>(R.id.huode_car_v2),
                                findViewById<CardView>(R.id.huode_car_v1),
                                findViewById<CardView>(R.id.huode_car_v3),
                                findViewById<CardView>(R.id.huode_car_v4),
                                findViewById<CardView>(R.id.huode_car_v5)
                            )
                            showTextColor(
                                findViewById<TextView>(R.id.add_wa_tv2),
                                findViewById<TextView>(R.id.add_wa_tv1),
                                findViewById<TextView>(R.id.add_wa_tv3),
                                findViewById<TextView>(R.id.add_wa_tv4),
                                findViewById<TextView>(R.id.add_wa_tv5)
                            )
                        }
                        2 -> {
                            showTableColor(
                                findViewById<CardView>(R.id.huode_car_v3),
                                findViewById<CardView>(R.id.huode_car_v1),
                                findViewById<CardView>(R.id.huode_car_v2),
                                findViewById<CardView>(R.id.huode_car_v4),
                                findViewById<CardView>(R.id.huode_car_v5)
                            )
                            showTextColor(
                                findViewById<TextView>(R.id.add_wa_tv3),
                                findViewById<TextView>(R.id.add_wa_tv1),
                                findViewById<TextView>(R.id.add_wa_tv2),
                                findViewById<TextView>(R.id.add_wa_tv4),
                                findViewById<TextView>(R.id.add_wa_tv5)
                            )
                        }
                        3 -> {
                            showTableColor(
                                findViewById<CardView>(R.id.huode_car_v4),
                                findViewById<CardView>(R.id.huode_car_v1),
                                findViewById<CardView>(R.id.huode_car_v2),
                                findViewById<CardView>(R.id.huode_car_v3),
                                findViewById<CardView>(R.id.huode_car_v5)
                            )
                            showTextColor(
                                findViewById<TextView>(R.id.add_wa_tv4),
                                findViewById<TextView>(R.id.add_wa_tv1),
                                findViewById<TextView>(R.id.add_wa_tv2),
                                findViewById<TextView>(R.id.add_wa_tv3),
                                findViewById<TextView>(R.id.add_wa_tv5)
                            )
                        }
                        4 -> {
                            showTableColor(
                                findViewById<CardView>(R.id.huode_car_v5),
                                findViewById<CardView>(R.id.huode_car_v1),
                                findViewById<CardView>(R.id.huode_car_v2),
                                findViewById<CardView>(R.id.huode_car_v3),
                                findViewById<CardView>(R.id.huode_car_v4)
                            )
                            showTextColor(
                                findViewById<TextView>(R.id.add_wa_tv5),
                                findViewById<TextView>(R.id.add_wa_tv1),
                                findViewById<TextView>(R.id.add_wa_tv2),
                                findViewById<TextView>(R.id.add_wa_tv3),
                                findViewById<TextView>(R.id.add_wa_tv4)
                            )
                        }
                    }
                }

            })
    }

    /**
     * Fills the count badge of one of the first four tabs: type 1 to 4 picks num_car_one to
     * num_car_four and the matching text view. Any other type does nothing. For example,
     * showNumberMsg(2, 5) shows num_car_two and sets its text to 5. showNumberMsg(2, 0) sets the
     * text to 0 but leaves the card's visibility as it was, because this method only ever makes a
     * card visible and never hides it.
     */
    fun showNumberMsg(type: Int, count: Int) {
        when {
            type == 1 -> {
                if (count > 0) {
                    findViewById<CardView>(R.id.num_car_one).visibility = View.VISIBLE
                }
                // The text is written even when count is zero or negative, so the number is always
                // updated whether or not the badge shows.
                findViewById<TextView>(R.id.num_tv_one).text = count.toString()
            }
            type == 2 -> {
                if (count > 0) {
                    findViewById<CardView>(R.id.num_car_two).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.num_tv_two).text = count.toString()
            }
            type == 3 -> {
                if (count > 0) {
                    findViewById<CardView>(R.id.num_car_three).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.num_tv_three).text = count.toString()
            }
            type == 4 -> {
                if (count > 0) {
                    findViewById<CardView>(R.id.num_car_four).visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.num_tv_four).text = count.toString()
            }
        }
    }


    /**
     * Returning false makes AndroidAutoSize scale this screen by its height, not its width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * The design size that AndroidAutoSize scales against, in dp along the height chosen above.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    /**
     * Gives the selected card one fixed background color and every card in noselect another. With
     * an empty noselect only the selected card changes. The color strings are parsed on each call.
     */
    fun showTableColor(select: CardView, vararg noselect: CardView) {
        select.setCardBackgroundColor(Color.parseColor("#00913A"))
        var i = 0
        // Index loop over the vararg array; the order of the cards does not matter because each
        // one gets the same color.
        while (i < noselect.size) {
            noselect[i].setCardBackgroundColor(Color.parseColor("#DBDCDC"))
            i++
        }
    }

    /**
     * Same pattern as showTableColor for the labels: the selected label gets one text color and
     * each label in noselect another.
     */
    fun showTextColor(select: TextView, vararg noselect: TextView) {
        select.setTextColor(Color.parseColor("#FEFEFE"))
        var i = 0
        while (i < noselect.size) {
            noselect[i].setTextColor(Color.parseColor("#B4B5B5"))
            i++
        }
    }

}
