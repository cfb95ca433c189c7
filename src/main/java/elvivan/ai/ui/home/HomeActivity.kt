/*
 * Hosts the app's three main pages in a ViewPager, with a RadioGroup as the tab bar. Swiping
 * checks the matching radio button, and checking a button moves the pager to its page. Each tab
 * change and each stop of the activity calls ClockUpFragment.onStop directly. During init the
 * activity registers with the WeChat Open SDK and fetches a QR-code config URL into qrUrl. It also
 * sizes its layout through AutoSize against an 812dp screen height.
 */
package elvivan.ai.ui.home

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import kotlinx.android.synthetic.main.activity_home.*
import me.jessyan.autosize.internal.CustomAdapt
import elvivan.ai.R
import elvivan.ai.adapter.MainPageAdapter
import elvivan.ai.model.QrDataModel
import elvivan.ai.model.QrModel
import elvivan.ai.ui.home.fragment.ClockUpFragment
import elvivan.ai.ui.home.fragment.HomeFragment
import elvivan.ai.ui.home.fragment.MineFragment
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.FixScreen
import elvivan.ai.wxapi.Configs

class HomeActivity : BaseActivity(), CustomAdapt {
    /**
     * The order added here sets the page indices 0, 1 and 2 that the radio listener and selectPage
     * depend on.
     */
    private val fragmentList = ArrayList<Fragment>()
    private var homeFragment = HomeFragment()
    private var clockUpFragment = ClockUpFragment()
    private  var mineFragment = MineFragment()//我的
    private lateinit var mPagerAdapter: MainPageAdapter
    var qrUrl: String? = null
    /**
     * Holds the id of the radio button last checked, not a page index, and starts on the first
     * tab.
     */
    var checkPage = R.id.radioIndex
    private lateinit var api: IWXAPI
    override fun init(savedInstanceState: Bundle?) {

        registToWx()
        fragmentList.add(homeFragment)
        fragmentList.add(clockUpFragment)
        fragmentList.add(mineFragment)
        mPagerAdapter = MainPageAdapter(supportFragmentManager, fragmentList)
        viewPager.adapter = mPagerAdapter
        // With a limit of 2 and three pages, every fragment stays created whichever page is shown.
        viewPager.offscreenPageLimit = 2
        //默认加载第一页
        val chilView: RadioButton = radioGroup.getChildAt(0) as RadioButton
        // The radio listener is attached only afterwards in initLister, so this check fires no
        // page change. The pager is already at item 0.
        chilView.isChecked = true
        initLister()
        Mp20ReadConfig2()
    }


    override fun onStop() {
        super.onStop()
        // The same fragment instances live in fragmentList, so this calls onStop on the page the
        // pager holds, on top of its own lifecycle call.
        clockUpFragment.onStop()
    }

    private fun initLister() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Checking the button fires onCheckedChanged, which sets currentItem to the position
            // just selected. The pager and the tab bar therefore end up agreeing without a loop.
            override fun onPageSelected(position: Int) {

                val view = radioGroup.getChildAt(position) as RadioButton
                view.isChecked = true
            }
        })

        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {

                // Each branch calls clockUpFragment.onStop before switching, even when the target
                // is the ClockUp page itself.
                checkPage = i
                when (i) {
                    R.id.radioIndex -> {
                        clockUpFragment.onStop()
                        viewPager.currentItem = 0
                    }
                    R.id.radioInfo -> {
                        clockUpFragment.onStop()
                        viewPager.currentItem = 1
                    }
                    R.id.radioMe -> {
                        clockUpFragment.onStop()
                        viewPager.currentItem = 2


                    }
                }
            }
        })

    }

    /**
     * Jumps straight to the ClockUp page, index 1, and calls that fragment's WechatMoments. Moving
     * the pager also checks the second radio button through the page listener.
     */
    fun selectPage() {
        viewPager.currentItem = 1
        clockUpFragment.WechatMoments()

    }


    /**
     * Must run before WeCharLogin, which uses the lateinit api. init calls it first for that
     * reason.
     */
    private fun registToWx() {
        //微信登录注册
        api = WXAPIFactory.createWXAPI(this, Configs.APP_ID, true);
        api!!.registerApp(Configs.APP_ID);//注册到微信

    }

    override fun setParams() {
        fixScreenOverlap()
        hideTopView = false
        hideBackView = true
        isExit = true

        title = "WalaWala原版精读"
        ContentLayoutId = R.layout.activity_home
    }

    /**
     * Returning false together with the 812dp size below makes AutoSize scale the layout by screen
     * height.
     */
    override fun isBaseOnWidth(): Boolean {

        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }


    /**
     * Requests the "app_qrcode_buy" config with a GET call and keeps only the first returned
     * entry's cfgValue in qrUrl. A null data list leaves qrUrl unchanged, and a non-zero retCode
     * or a request error shows a toast instead.
     */
    fun Mp20ReadConfig2() {
        val params = HashMap<String, Any?>().apply {
            put("note", "获取所有配置")
            put("cfgIDStr", "app_qrcode_buy")
        }
        HttpRequst.getInstall()
            .go(
                HttpUrl.mp20ReadConfig2!!,
                params,
                Method.GET,
                object : HttpResponse<QrModel>() {
                    override fun onResponse(response: QrModel) {
                        super.onResponse(response)
                        if (response.retCode == 0) {
                            // forEachIndexed visits every entry, but only index 0 is assigned, so
                            // the later entries are ignored.
                            response.data?.forEachIndexed { index: Int, qrDataModel: QrDataModel ->
                                if (index == 0) {
                                    qrUrl = qrDataModel.cfgValue
                                }
                            }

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
     * Sends a WeChat OAuth request with scope snsapi_userinfo and a fixed state string when the
     * WeChat app is installed. Otherwise it shows a toast. The result is returned through the
     * SDK's callback, not here.
     */
    fun WeCharLogin() {
        if (api!!.isWXAppInstalled) {
            val req = SendAuth.Req()
            Logger.e("********************")
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_gg_login_state"
            api!!.sendReq(req)
        } else {
            toast("您的设备未安装微信客户端！")
        }
    }

    /**
     * Called from setParams and applies FixScreen's adjustment to the content view only on devices
     * that FixScreen reports as having a navigation bar.
     */
    private fun fixScreenOverlap() {

        if (FixScreen.checkDeviceHasNavigationBar(this)) {

            FixScreen.assistActivity(this.findViewById(android.R.id.content))
        }

    }
}
