/*
 * Hosts a book's clock-in page: it loads the book's cover, name and level, shows how many books
 * are on the user's shelf, and swaps between a clock-in diary fragment and a ranking fragment
 * inside one container. btnIndex holds which fragment is shown (0 diary, 1 ranking). The
 * pull-to-refresh and load-more listeners read btnIndex to decide which fragment's paging method
 * to call. gotoClock runs first in init, so the diary fragment exists before any listener fires.
 * Each reload of the shelf count after the first comes from onResume, gated by isresume.
 */
package elvivan.ai.ui.home.clockin

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.bumptech.glide.Glide

import core.library.com.Utils.Cacher
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_goto_clockin.*

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.onClick

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.model.BooKlistModel
import elvivan.ai.model.GotoClockinModel
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils

class GotoClockinActivity : BaseActivity(), CustomAdapt {
    private var mFragmentManager: FragmentManager? = null
    private var mFragmentTransaction: FragmentTransaction? = null

    //课时打卡
    private var class_diary: ClassDiaryFragment? = null

    //打卡排行
    private var ranking_list: RankingListFragment? = null
    /**
     * 0 means the diary fragment is shown and 1 the ranking fragment. gotoClock and WechatMoments
     * set it, and the refresh and load-more listeners read it. The starting 1 is replaced by
     * gotoClock in init.
     */
    var btnIndex = 1
    /**
     * Stays false through the first onResume, because init has already requested the shelf count.
     * Later resumes, such as returning from the bookshelf, reload it.
     */
    var isresume: Boolean = false
    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        mFragmentManager = supportFragmentManager
        ContentLayoutId = R.layout.activity_goto_clockin
    }

    override fun init(savedInstanceState: Bundle?) {
        // Sets btnIndex to 0 and creates the diary fragment before the tab and refresh listeners
        // are attached.
        gotoClock()
        clock_car_one.onClick {
            gotoClock()
        }

        clock_car_two.onClick {
            WechatMoments()
        }
        my_book_ll.onClick {
            val params = arrayOf("bookNo" to intent.getIntExtra("bookNo",0),
                    "userNO" to Cacher.get(IntentParmsUtils.Phone_KEY),"Mybookshelf" to true)
            AnkoInternals.internalStartActivity(this, BookshelfActivity::class.java, params)
        }
        // Resets the shown fragment's pageNo to 1 and hands the refresh layout to that fragment's
        // paging method. Nothing runs if that fragment was never created.
        smart_refash.setOnRefreshListener {
            if (btnIndex == 0) {
                class_diary?.pageNo = 1
                class_diary?.Mp20ReadClockIn_page(smart_refash)
            } else {
                ranking_list?.pageNo = 1
                ranking_list?.Mp20ReadClockInRank_page(smart_refash)
            }
        }
        // Advances the shown fragment's pageNo by one (3 becomes 4) before requesting that page.
        // When the fragment is null, the null check skips the increment and the safe call skips
        // the request.
        smart_refash.setOnLoadMoreListener {
            if (btnIndex == 0) {
                if (class_diary != null)
                    class_diary?.pageNo = class_diary?.pageNo?.plus(1)!!
                class_diary?.Mp20ReadClockIn_page(smart_refash)
            } else {
                if (ranking_list != null)
                    ranking_list?.pageNo = ranking_list?.pageNo?.plus(1)!!
                ranking_list?.Mp20ReadClockInRank_page(smart_refash)
            }
        }
        GetBook()
        // A scroll of more than 10 pixels in either direction stops the diary's playing media.
        // With oldScrollY 100, a scrollY of 105 does nothing, while 111 or 89 stops it. This
        // applies even while the ranking tab is shown.
        nested_view.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY + 10) {
                class_diary?.stopMusicOrVideo()
            } else if (scrollY < oldScrollY - 10) {
                class_diary?.stopMusicOrVideo()
            }
        })
        // The fandu view becomes visible only when the bookNo extra equals 9920.
        if (intent.getIntExtra("bookNo",0)==9920){
            fandu.visibility = View.VISIBLE
        }
        jumpAttendclass_view.onClick {
            //跳转上课界面
            getMp20SubItemVoiceUpload()

        }
        Mp20ReadUserExtBook_page()
        // A missing buyFlag extra defaults to 0, which hides the button.
        if (intent.getIntExtra("buyFlag", 0) == 0) {
            jumpAttendclass_view.visibility = View.GONE
        } else {
            jumpAttendclass_view.visibility = View.VISIBLE
        }
    }


    /**
     *打卡预检
     */
    fun getMp20SubItemVoiceUpload() {
        // Posts bookNo with mediaTypeNo 3 as a pre-check. On retCode 0 it opens BookshelfActivity
        // for bookNo 9920 and Clock_Select_TypeActivity for any other book; any other result shows
        // the server's retMsg in a tips dialog.
        var map = HashMap<String, Any>()
        map["bookNo"] = intent.getIntExtra("bookNo", 0)
        map["mediaTypeNo"] = 3
        map["note"] = "打卡预检"
        HttpRequst.getInstall().go(HttpUrl.mp20ClockInUploadPreCheck!!, map, Method.POST, object : HttpResponse<UplpaddFileModel>() {
            override fun onResponse(response: UplpaddFileModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    if (intent.getIntExtra("bookNo",0)==9920){
                        val params = arrayOf("bookNo" to intent.getIntExtra("bookNo", 0),
                                "userNO" to Cacher.get(IntentParmsUtils.Phone_KEY))
                        AnkoInternals.internalStartActivity(this@GotoClockinActivity, BookshelfActivity::class.java, params)
                    }else{
                        val params = arrayOf("bookNo" to intent.getIntExtra("bookNo", 0),
                                "userNO" to Cacher.get(IntentParmsUtils.Phone_KEY))
                        AnkoInternals.internalStartActivity(this@GotoClockinActivity, Clock_Select_TypeActivity::class.java, params)
                    }
                } else {
                    DialogUtils.getInstance().ShowTipsDialog(this@GotoClockinActivity, response?.retMsg, object : DialogUtils.onShowTipsBack {
                        override fun onCancel(it: Int) {

                        }
                    })
                }
                // Runs after both the success and the failure branch, so the loading state ends
                // either way. onError also ends it after showing the exception message.
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (isresume)
            Mp20ReadUserExtBook_page()
        isresume = true
    }

    /**
     * Requests page 1 of the user's shelf for this book, with up to 1000 records sorted
     * descending. book_count shows the size of the returned list, so it never exceeds 1000, and a
     * null list shows 0. No error callback is overridden here.
     */
    fun Mp20ReadUserExtBook_page() {
        var map = HashMap<String, Any>()
        var phone = Cacher.get<String>(IntentParmsUtils.Phone_KEY)
        map["userNo"] = phone
        map["bookNo"] = intent.getIntExtra("bookNo", 0)
        map["sortDir"] = "desc"
        map["pageNo"] = 1
        map["pageRecNum"] = 1000
        map["note"] = "获取书架数据"
        HttpRequst.getInstall().go(HttpUrl.mp20ReadUserExtBook_page, map, Method.GET, object : HttpResponse<BooKlistModel>() {
            override fun onResponse(response: BooKlistModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    if (response.data == null) {
                        book_count.text = 0.toString()
                    } else {
                        book_count.text = response.data!!.size.toString()
                    }
                } else {
                    toast(response?.retMsg)
                }
            }
        })
    }

    /**
     * Fills the cover image (coverPic2), the book name and the level text from a single lookup by
     * bookNo. A non-zero retCode only shows a toast.
     */
    fun GetBook() {
        var map = HashMap<String, Any>()
        map["bookNo"] = intent.getIntExtra("bookNo", 0)
        HttpRequst.getInstall().go(HttpUrl.getBook, map, Method.GET, object : HttpResponse<GotoClockinModel>() {
            override fun onResponse(response: GotoClockinModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    Glide.with(this@GotoClockinActivity).load(response.coverPic2).into(cover_image)
                    book_Name_tv.text = response.bookName
                    content_det.text = response.level
                } else {
                    toast(response?.retMsg)
                }
            }
        })

    }


    /**
     * Highlights card one, greys card two and shows the diary fragment. WechatMoments does the
     * reverse for the ranking fragment.
     */
    fun gotoClock() {
        btnIndex = 0
        clock_car_one.setCardBackgroundColor(resources.getColor(R.color.color_ef8200))
        clock_car_two.setCardBackgroundColor(resources.getColor(R.color.color_DBDCDC))
        setShowFragment(btnIndex)
    }

    fun WechatMoments() {
        btnIndex = 1
        clock_car_one.setCardBackgroundColor(resources.getColor(R.color.color_DBDCDC))
        clock_car_two.setCardBackgroundColor(resources.getColor(R.color.color_ef8200))
        setShowFragment(btnIndex)
    }


    /**
     * 切换界面
     */
    private fun setShowFragment(type: Int) {
        // Every switch hides both fragments, then adds the chosen one on first use or shows it
        // again. Each fragment is created once and reused, so its page state survives tab changes.
        mFragmentTransaction = mFragmentManager?.beginTransaction()
        hideFragment(mFragmentTransaction!!)
        when (type) {
            0 -> if (class_diary == null) {
                // The diary fragment receives the bookNo extra through its constructor. The
                // ranking fragment receives no arguments.
                class_diary = ClassDiaryFragment(intent.getIntExtra("bookNo", 0))
                mFragmentTransaction?.add(R.id.content_fragment, class_diary!!)
            } else mFragmentTransaction?.show(class_diary!!)
            1 -> if (ranking_list == null) {
                ranking_list = RankingListFragment()
                mFragmentTransaction?.add(R.id.content_fragment, ranking_list!!)
            } else mFragmentTransaction?.show(ranking_list!!)
            else -> {
            }
        }
        // A fresh transaction is built and committed on each call, so a transaction can't be
        // reused after commit.
        mFragmentTransaction?.commit()
    }

    /**
     * 隐藏Fragment
     */
    fun hideFragment(fragmentTransaction: FragmentTransaction) {
        if (class_diary != null) {
            fragmentTransaction.hide(class_diary!!)
        }
        if (ranking_list != null) {
            fragmentTransaction.hide(ranking_list!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * AutoSize scales this screen by height, not width. A false here means the design size is
     * measured on the vertical axis.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * This is the design height in dp that the layout is scaled against.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }
}
