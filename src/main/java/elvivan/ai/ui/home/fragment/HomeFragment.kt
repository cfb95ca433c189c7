/*
 * Builds the home screen: a banner loaded from the server, shortcut images that open other
 * screens, and two tabs that swap between two course lists in the same container. setUpView wires
 * the views and shows the first tab; onActivityCreated loads the banner; onResume fetches the
 * user's coin info and may show an ad dialog. Tab switching goes through MyCourses or AllCourses,
 * which set btnIndex and call setShowFragment. That method hides both cached HomeListFragment
 * instances and then adds or shows the one asked for. The filter radio buttons reload only the
 * second list, and only after it exists.
 */
package elvivan.ai.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener

import core.library.com.Utils.GlideUtils
import core.library.com.Utils.Cacher
import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.ArrayList
import java.util.HashMap

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.BannerData
import elvivan.ai.model.BannerModel
import elvivan.ai.model.GetUserCoinInfoModel
import elvivan.ai.ui.ChartActivity
import elvivan.ai.ui.WebViewActivity
import elvivan.ai.ui.curriculum.task.SharActivity
import elvivan.ai.ui.home.HomeActivity
import elvivan.ai.ui.home.LevelTestActivity
import elvivan.ai.ui.home.VocabularyActivity
import elvivan.ai.ui.home.clockin.GotoClockinActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.SystemUtil
import elvivan.ai.weigit.FlowRadioGroup
import elvivan.ai.weigit.VerticalTextview

/**
 * The two HomeListFragment fields and the fragment manager are shared between the tab handlers and
 * setShowFragment, so the tab methods must run only after setUpView has assigned mFragmentManager.
 */
class HomeFragment : BaseFragment() {

    /**
     * Created the first time setShowFragment runs with type 1, then reused; later visits only show
     * or hide it.
     */
    private var homelistFragmentone: HomeListFragment? = null //我的课程
    /**
     * Created the first time setShowFragment runs with type -1; every filter listener calls it
     * through ?. so filters do nothing until this tab has been opened once.
     */
    private var homelistFragmenttwo: HomeListFragment? = null //全部课程
    /**
     * Assigned in setUpView and dereferenced with !! in setShowFragment, so it must be set before
     * any tab switch.
     */
    private var mFragmentManager: FragmentManager? = null
    /**
     * Replaced with a new transaction on every setShowFragment call and committed at the end of
     * that call.
     */
    private var mFragmentTransaction: FragmentTransaction? = null
    /**
     * Holds 1 for the first tab and -1 for the second; the same value becomes the type passed to
     * HomeListFragment.
     */
    var btnIndex: Int = 1

    /**
     * The manager is assigned before MyCourses because MyCourses reaches setShowFragment, which
     * uses it; the screen therefore always opens on the first tab.
     */
    override fun setUpView() {
        mFragmentManager = activity!!.supportFragmentManager
        MyCourses()

        initLister()

    }

    /**
     * Wires the shortcut images, the two tab cards and the filter radio buttons; each handler
     * looks its view up in contentView.
     */
    private fun initLister() {
        contentView.findViewById<ImageView>(R.id.advisory_image).onClick {
            activity?.startActivity<ChartActivity>()
        }

        contentView.findViewById<ImageView>(R.id.level_test).onClick {
            activity?.startActivity<LevelTestActivity>()
        }

        // Opens the clock-in screen with fixed extras: bookNo 9920 and buyFlag 1.
        contentView.findViewById<ImageView>(R.id.FanRead).onClick {
            activity?.startActivity<GotoClockinActivity>(
                "bookNo" to 9920, "buyFlag" to 1
            )
        }
        // First tab: switches the list and hides the filter group, because the filters apply only
        // to the second list.
        contentView.findViewById<CardView>(R.id.huode_car_btn_one).onClick {
            MyCourses()
            contentView.findViewById<FlowRadioGroup>(R.id.flow_radio_group).visibility =
                View.GONE
        }
        // Second tab: switches the list and shows the filter group.
        contentView.findViewById<CardView>(R.id.dec_car_btn_two).onClick {
            AllCourses()
            contentView.findViewById<FlowRadioGroup>(R.id.flow_radio_group).visibility =
                View.VISIBLE
        }

        // Each filter listener reacts only when b is true, so the button that loses its check does
        // not trigger a second load. The first seven filters pass a level label as the first
        // argument with an empty second argument.
        contentView.findViewById<RadioButton>(R.id.radio_selected).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //美幼课堂LK
                        homelistFragmenttwo?.getServiceListData("美幼课堂LK", "")
                    }
                }
            })

        contentView.findViewById<RadioButton>(R.id.radio_selected1).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        homelistFragmenttwo?.getServiceListData("分级精读L1", "")
                    }
                }
            })

        contentView.findViewById<RadioButton>(R.id.radio_selected2).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //精读写作L2
                        homelistFragmenttwo?.getServiceListData("精读写作L2", "")
                    }
                }
            })

        contentView.findViewById<RadioButton>(R.id.radio_selected3).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //精读写作L3
                        homelistFragmenttwo?.getServiceListData("精读写作L3", "")
                    }
                }
            })

        contentView.findViewById<RadioButton>(R.id.radio_selected4).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //精读写作L4
                        homelistFragmenttwo?.getServiceListData("精读写作L4", "")
                    }
                }
            })

        contentView.findViewById<RadioButton>(R.id.radio_selected5).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //精读写作L5
                        homelistFragmenttwo?.getServiceListData("精读写作L5", "")
                    }
                }
            })
        // From here on the filters pass an empty first argument and a category label as the
        // second.
        contentView.findViewById<RadioButton>(R.id.radio_selected6).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //美国课本
                        homelistFragmenttwo?.getServiceListData("", "美国课本")

                    }
                }
            })

        contentView.findViewById<RadioButton>(R.id.radio_selected7).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //自然拼读
                        homelistFragmenttwo?.getServiceListData("", "自然拼读")
                    }
                }
            })

        contentView.findViewById<RadioButton>(R.id.radio_selected8).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //词汇语法
                        homelistFragmenttwo?.getServiceListData("", "词汇语法")
                    }
                }
            })

        contentView.findViewById<RadioButton>(R.id.radio_selected9).setOnCheckedChangeListener(
            object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
                    if (b) {
                        //拓展课程

                        homelistFragmenttwo?.getServiceListData("", "拓展课程")
                    }
                }
            })
        // An ImageView rather than a radio button; it opens the vocabulary screen with an empty
        // book number.
        contentView.findViewById<ImageView>(R.id.radio_selected10).onClick {
            mContext.startActivity<VocabularyActivity>(
                IntentParmsUtils.BOOKNO_KEY to ""
            )
        }

        // Casts the host to HomeActivity and asks it to change page; a host of any other type
        // would throw ClassCastException here.
        contentView.findViewById<ImageView>(R.id.classmate_circle).onClick {
            (activity as HomeActivity).selectPage()
        }

        // Opens the share screen with a fixed title extra.
        contentView.findViewById<ImageView>(R.id.shar_view_img).onClick {
            mContext.startActivity<SharActivity>(
                IntentParmsUtils.TITLE_KEY to "分享有奖"
            )
        }
    }

    /**
     * Layout that BaseFragment inflates into contentView.
     */
    override fun setParams(): Int {
        return R.layout.fragment_home
    }

    /**
     * The banner is loaded here rather than in setUpView; useBanner later reads view!!, which
     * needs the fragment view to exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBannerDataView()
    }


    /**
     * 首页轮播图
     */
    fun getBannerDataView() {
        // Every showLoading is matched by a cancelLoading in both onResponse and onError, so the
        // loading indicator closes whether the request succeeds or fails.
        showLoading()
        HttpRequst.getInstall().go(
            HttpUrl.readViewpager!!,
            null,
            Method.GET,
            object : HttpResponse<BannerModel>() {
                override fun onResponse(response: BannerModel?) {
                    super.onResponse(response)
                    cancelLoading()
                    // A response without data shows an empty banner.
                    useBanner(response?.data ?: arrayListOf())

                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }
            })
    }


    /**
     * 我获得的课程
     */
    fun MyCourses() {
        // Sets the first card to the highlight colour and the second to grey, then shows the list
        // for index 1.
        btnIndex = 1
        contentView.findViewById<CardView>(R.id.huode_car_btn_one)
            .setCardBackgroundColor(resources.getColor(R.color.color_228B22))
        contentView.findViewById<CardView>(R.id.dec_car_btn_two)
            .setCardBackgroundColor(resources.getColor(R.color.color_DCDCDC))
        setShowFragment(btnIndex)
    }

    /**
     * 全部课程
     */
    fun AllCourses() {
        // Mirror of MyCourses: the colours are swapped and index -1 selects the all-courses list.
        btnIndex = -1
        contentView.findViewById<CardView>(R.id.huode_car_btn_one)
            .setCardBackgroundColor(resources.getColor(R.color.color_DCDCDC))
        contentView.findViewById<CardView>(R.id.dec_car_btn_two)
            .setCardBackgroundColor(resources.getColor(R.color.color_228B22))
        setShowFragment(btnIndex)
    }

    /**
     * Binds the list to the banner: each item's picture is loaded by Glide into the holder's image
     * view, and a click opens WebViewActivity with that item's medisSource as the url. An empty
     * list yields a banner with no pages.
     */
    fun useBanner(list: List<BannerData>) {
        val banner: Banner<BannerData, BannerImageAdapter<BannerData>> =
            view!!.findViewById<Banner<BannerData, BannerImageAdapter<BannerData>>>(R.id.banner_view)
        val adapter: BannerImageAdapter<BannerData> =
            object : BannerImageAdapter<BannerData>(list) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: BannerData?,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(activity!!)
                        .load(data?.picture!!)
                        .into(holder?.imageView!!)
                }
            }

        // Registers this fragment as a lifecycle observer for the banner before the adapter, click
        // listener and circle indicator are set in one chain.
        banner.addBannerLifecycleObserver(this)
            .setAdapter(adapter)
            .setOnBannerListener(object :
                OnBannerListener<BannerData> {

                override fun OnBannerClick(data: BannerData?, position: Int) {
                    Logger.e("==========" + data?.medisSource)
                    activity!!.startActivity<WebViewActivity>(
                        "url" to data?.medisSource!!,
                        "title" to "Walawala精读课堂",
                        "screenIsHorizontal" to false
                    )
                }
            }).setIndicator(CircleIndicator(activity))

    }

    /**
     * titleList and heardList are parallel by index: onSwitch uses the index of the line now shown
     * to pick the avatar from heardList, so heardList needs at least as many entries as titleList.
     */
    fun initTextView(titleList: ArrayList<String>, heardList: ArrayList<String>) {
        contentView.findViewById<VerticalTextview>(R.id.vertical_view)
            .setTextList(titleList as MutableList<String>)
        // Sets the text style with fixed values 15f, 5 and black; then two timings are set, 3000L
        // for how long a line stays and 300 for the animation.
        contentView.findViewById<VerticalTextview>(R.id.vertical_view).setText(
            15f, 5, Color.BLACK
        )
        contentView.findViewById<VerticalTextview>(R.id.vertical_view).setTextStillTime(3000L)
        contentView.findViewById<VerticalTextview>(R.id.vertical_view).setAnimTime(300)
        contentView.findViewById<VerticalTextview>(R.id.vertical_view).setOnItemClickListener(
            object :
                VerticalTextview.OnItemClickListener {
                // Item clicks on the scrolling text are accepted but cause no action.
                override fun onItemClick(position: Int) {
                }
            })
        contentView.findViewById<VerticalTextview>(R.id.vertical_view)
            .setVerTicalTextViewSwitchBakc(object : VerticalTextview.VerTicalTextViewSwitchBakc {
                override fun onSwitch(it: Int) {
                    //根据下标拿到头像链接
                    GlideUtils.loadCircleImage(
                        activity,
                        heardList[it],
                        contentView.findViewById<ImageView>(R.id.heard_iamge)
                    )
                }
            })

        // Starts auto scrolling once the list, style, timings and callbacks are in place; onPause
        // stops it.
        contentView.findViewById<VerticalTextview>(R.id.vertical_view).startAutoScroll()


    }


    /**
     * Stops the vertical text scrolling that initTextView started, whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        contentView.findViewById<VerticalTextview>(R.id.vertical_view).stopAutoScroll()
    }

    /**
     * Hides every list created so far, then adds or shows the requested one in reply_layout within
     * one transaction. First call with 1: list one is created, loaded with two empty arguments and
     * added. A later call with -1: list one is hidden, list two is created and added. Calling 1
     * again: both are hidden and list one is shown without reloading.
     */
    private fun setShowFragment(type: Int) {
        mFragmentTransaction = mFragmentManager!!.beginTransaction()
        hideFragment(mFragmentTransaction!!)
        when (type) {
            -1 -> {
                if (homelistFragmenttwo == null) {
                    homelistFragmenttwo = HomeListFragment(type, this)
                    // The first filter is checked after homelistFragmenttwo is assigned, so its
                    // listener finds a non-null list and loads the first filter. Checking it
                    // before the assignment would skip that initial load.
                    contentView.findViewById<RadioButton>(R.id.radio_selected).isChecked = true

                    mFragmentTransaction?.add(R.id.reply_layout, homelistFragmenttwo!!)
                } else {
                    mFragmentTransaction?.show(homelistFragmenttwo!!)
                }
            }

            1 -> {
                if (homelistFragmentone == null) {
                    homelistFragmentone = HomeListFragment(type, this)
                    // Only the first list is loaded here directly; the second list gets its first
                    // load from the radio check above.
                    homelistFragmentone!!.getServiceListData("", "")
                    mFragmentTransaction?.add(R.id.reply_layout, homelistFragmentone!!)
                } else {
                    mFragmentTransaction?.show(homelistFragmentone!!)
                }
            }
        }
        // Any other type value adds or shows nothing, yet the hide and the commit still happen.
        mFragmentTransaction?.commit()
    }

    /**
     * Coin info is refreshed on every resume, but only while the host activity's checkPage equals
     * radioIndex.
     */
    override fun onResume() {
        super.onResume()
        val ac = activity as HomeActivity
        if (ac.checkPage == R.id.radioIndex)
            getUserCoinInfo()
    }

    /**
     * Sends device info as sysInfo. When retCode is 0, the response is cached under USERINFO, and
     * the ad dialog opens only if notAdFlag is exactly 0; a null or other flag shows nothing. Any
     * other retCode shows retMsg in a toast.
     */
    fun getUserCoinInfo() {
        val map = HashMap<String, Any>()
        val deviceInfo = SystemUtil.getDeviceInfo(activity)
        map["sysInfo"] = deviceInfo
        HttpRequst.getInstall().go(HttpUrl.getUserCoinInfo!!,
            map,
            Method.GET,
            object : HttpResponse<GetUserCoinInfoModel>() {
                override fun onResponse(response: GetUserCoinInfoModel) {
                    super.onResponse(response)
                    if (response.retCode == 0) {
                        Cacher.set(IntentParmsUtils.USERINFO, response)
                        val notAdFlag = response.notAdFlag
                        if (notAdFlag != null)
                            if (notAdFlag == 0)
                                DialogUtils.getInstance()
                                    .showAdDialog(activity, response.adPic,
                                        object :
                                            DialogUtils.onCommentBack {
                                            override fun onComment(it: String?) {
                                                // The secondary appid2/adUrl2 pair is used unless
                                                // both are empty, and then the primary appid/adUrl
                                                // pair is used. The web view opens only when the
                                                // chosen appid is empty and its url is not. Example:
                                                // appid2 "", adUrl2 "", appid "", adUrl "u" falls
                                                // back and opens "u". If appid2 is "a" and adUrl2 is
                                                // "u", the pair is kept and nothing opens.
                                                if (it == "gotoUrl") {
                                                    var appid = response.appid2
                                                    var url = response.adUrl2
                                                    if (TextUtils.isEmpty(appid) && TextUtils.isEmpty(
                                                            url
                                                        )
                                                    ) {
                                                        appid = response.appid
                                                        url = response.adUrl
                                                    }
                                                    if (TextUtils.isEmpty(appid) && !TextUtils.isEmpty(
                                                            url
                                                        )
                                                    ) {
                                                        activity!!.startActivity<WebViewActivity>(
                                                            "url" to url!!,
                                                            "title" to "Walawala原版精读",
                                                            "screenIsHorizontal" to false
                                                        )
                                                    }
                                                } else if (it == "clos_numer") {
                                                    // The dialog's close result records on the server
                                                    // that this ad, identified by adNo, should not be
                                                    // shown again.
                                                    Mp20UserNotAdFlagSet(response.adNo!!)
                                                }

                                            }
                                        })
                    } else {
                        toast(response.retMsg)
                    }
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                }
            })
    }

    /**
     * Posts adNo with notAdFlag 1. The success response is not read; only errors reach the user,
     * as a toast.
     */
    fun Mp20UserNotAdFlagSet(adNo: String) {
        val map = HashMap<String, Any>()
        map["adNo"] = adNo
        map["notAdFlag"] = 1
        HttpRequst.getInstall().go(HttpUrl.mp20UserNotAdFlagSet!!,
            map, Method.POST, object : HttpResponse<GetUserCoinInfoModel>() {
                override fun onResponse(response: GetUserCoinInfoModel) {
                    super.onResponse(response)

                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                }
            })


    }


    /**
     * Makes the tips view visible and sets its text. The given colour is used only when it starts
     * with "#"; otherwise a fixed fallback colour applies.
     */
    fun showtips(msg: String, color: String?) {
        view!!.findViewById<TextView>(R.id.tips_view).visibility =
            View.VISIBLE
        if (color?.startsWith("#")!!) {
            view!!.findViewById<TextView>(R.id.tips_view)
                .setTextColor(Color.parseColor(color))
        } else {
            view!!.findViewById<TextView>(R.id.tips_view)
                .setTextColor(Color.parseColor(("#C2A658")))
        }
        view!!.findViewById<TextView>(R.id.tips_view).text = msg
    }


    /**
     * Hides each list that has been created and skips any that is still null, so it is safe to
     * call before either tab has been opened.
     */
    fun hideFragment(fragmentTransaction: FragmentTransaction) {
        if (homelistFragmentone != null) {
            fragmentTransaction.hide(homelistFragmentone!!)
        }
        if (homelistFragmenttwo != null) {
            fragmentTransaction.hide(homelistFragmenttwo!!)
        }
    }


}
