/*
 * Hosts four tab icons at the bottom and swaps a matching fragment into the replay_fragment
 * container when one is tapped. Each tap handler sets up the header buttons, reorders the icons,
 * highlights the tapped one, creates its fragment on first use and commits a replace transaction.
 * The starting tab comes from the "postion" intent extra, which simulates a tap on that icon. Icon
 * order and highlighting both depend on each icon's tag being a string holding 0 to 3, which
 * indexes the two icon resource lists. The user's nickname and avatar are fetched from the server,
 * and tab 3 exposes a logout button that calls the server before returning to the login screen.
 */
package elvivan.ai.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import core.library.com.Utils.ActivityManager
import core.library.com.Utils.Cacher
import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_system_setting.*

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.LoginActivity
import elvivan.ai.R
import elvivan.ai.model.UserinforModel
import elvivan.ai.ui.fragment.AdvisoryFragment
import elvivan.ai.ui.fragment.MessageFragment
import elvivan.ai.ui.fragment.MyCoursesFragment
import elvivan.ai.ui.fragment.SettingsFragment
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.SystemUtil

class SystemSettingActivity : BaseActivity() {

    //个人设置
    private var seetingfragment: SettingsFragment? = null

    /**
     * Each tab's fragment is created lazily by its click handler and kept here, so the same
     * instance is reused on later taps of that tab.
     */
    private var MessageFragment: MessageFragment? = null
    private var advisoryFragment: AdvisoryFragment? = null
    private var myCoursesFragment: MyCoursesFragment? = null


    /**
     * Ordered by tab index; setIndex walks this order, so changing it changes which icons end up
     * stacked on top.
     */
    private var imageLite: ArrayList<ImageView>? = null

    /**
     * Indexed by tag value rather than list position, so the entry at index 2 is the plain icon
     * for the icon tagged "2".
     */
    var UnselectedImgagelistIcon = arrayListOf(
        R.mipmap.mtlesson,
        R.mipmap.mt_buy_lesson,
        R.mipmap.msg,
        R.mipmap.mtset
    )

    var selectedImgagelistIcon = arrayListOf(
        R.mipmap.mtlesson_,
        R.mipmap.mtbuylesson_,
        R.mipmap.mtmessage_,
        R.mipmap.mtset_
    )


    /**
     * Click handlers are attached before performClickBtn runs, because that call relies on
     * performClick reaching them.
     */
    override fun init(savedInstanceState: Bundle?) {
        imageLite = arrayListOf(
            add_image0,
            add_image1,
            add_image2,
            add_image3
        )
        // Tab 3 is the only tab that shows the logout button; the other three hide both header
        // buttons through showOtherBtn.
        add_image3.onClick {
            showExitBtn()
            setIndex((add_image3.tag as String).toInt())
            setBacggroundIcon((add_image3.tag as String).toInt())
            if (seetingfragment == null) {
                seetingfragment =
                    SettingsFragment()
            }
            buttonClick(seetingfragment!!)
        }

        add_image2.onClick {
            showOtherBtn()
            setIndex((add_image2.tag as String).toInt())
            setBacggroundIcon((add_image2.tag as String).toInt())
            if (MessageFragment == null) {
                MessageFragment = MessageFragment()
            }
            buttonClick(MessageFragment!!)
        }

        add_image1.onClick {
            showOtherBtn()
            setIndex((add_image1.tag as String).toInt())
            setBacggroundIcon((add_image1.tag as String).toInt())
            if (advisoryFragment == null) {
                advisoryFragment =
                    AdvisoryFragment()
            }
            buttonClick(advisoryFragment!!)
        }

        add_image0.onClick {
            showOtherBtn()
            setIndex((add_image0.tag as String).toInt())
            setBacggroundIcon((add_image0.tag as String).toInt())
            if (myCoursesFragment == null) {
                myCoursesFragment =
                    MyCoursesFragment()
            }
            buttonClick(myCoursesFragment!!)
        }

        // Any value other than 0 to 3 matches no branch, so no tab is selected and the container
        // stays empty.
        performClickBtn(
            intent.getIntExtra(
                "postion",
                0
            )
        )

        getUserInfoData()
        // 内容区和头像区的宽度跟随 ll_getview_width 的实际宽度
        val viewTreeObserver =
            ll_getview_width.viewTreeObserver
        viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // The listener removes itself once it has copied the width, since setting layout
                // params requests a new layout before every draw otherwise. Returning true lets
                // the current frame draw with the old widths; the new widths apply on the next
                // layout pass.
                override fun onPreDraw(): Boolean {
                    ll_getview_width.viewTreeObserver.removeOnPreDrawListener(this)
                    // 获取实际宽度
                    var lp_fl =
                        replay_fragment.layoutParams as LinearLayout.LayoutParams
                    lp_fl.width = ll_getview_width.measuredWidth
                    replay_fragment.layoutParams = lp_fl

                    var lp_icon =
                        heard_iamge_layout.layoutParams as LinearLayout.LayoutParams
                    lp_icon.width = ll_getview_width.measuredWidth
                    heard_iamge_layout.layoutParams = lp_icon
                    return true
                }
            }
        )

        back_layout.onClick {
            finish()
        }


        share_btn.onClick {
            // The button text is the mode flag: only showExitBtn sets it to "退出登录", so the
            // confirmation dialog appears only while tab 3 is active.
            if (share_btn.text == "退出登录") {
                //确认退出
                DialogUtils.getInstance().ShowTipsDialog(
                    this@SystemSettingActivity,
                    "确认退出吗？",
                    object :
                        DialogUtils.onShowTipsBack {
                        override fun onCancel(it: Int) {
                            // Logout goes ahead only when the dialog passes 1 to this callback;
                            // any other value just closes the dialog.
                            if (it == 1) {
                                UserLogout()
                            }
                        }
                    })
            }

        }

    }

    private fun showExitBtn() {
        attention_btn.visibility = View.GONE
        share_btn.visibility = View.VISIBLE
        share_btn.text = "退出登录"
    }

    private fun showOtherBtn() {
        attention_btn.visibility = View.GONE
        share_btn.visibility = View.GONE
        // Resetting the label also turns off the logout check in the share_btn click handler.
        share_btn.text = "分享有奖"
    }


    private fun performClickBtn(postion: Int) {
        when (postion) {
            0 -> {
                add_image0.performClick()
            }
            1 -> {
                add_image1.performClick()
            }
            2 -> {
                add_image2.performClick()
            }
            3 -> {
                add_image3.performClick()
            }
        }
    }


    /**
     * Sends a note, the local time, the device ID when one is available, and device info in a POST
     * to the logout endpoint.
     */
    fun UserLogout() {
        val params = HashMap<String, Any>()
        params["note"] = "退出"
        params["localTime"] = BaseUtil.getCurrentTime()
        BaseUtil.getDeviceId(this)?.let {
            params["deviceID"] = it
        }

        val deviceInfo =
            SystemUtil.getDeviceInfo(this)
        params["sysInfo"] = deviceInfo

        HttpRequst.getInstall().go(
            HttpUrl.userLogout!!,
            params,
            Method.POST,
            object :
                HttpResponse<BaseModel>() {
                override fun onResponse(response: BaseModel) {
                    super.onResponse(response)
                    // On retCode 0 the cache is cleared before leaving, and the login screen is
                    // started before every tracked activity is finished; any other code shows the
                    // server's message.
                    if (response.retCode == 0) {
                        Cacher.clear()
                        startActivity<LoginActivity>()
                        ActivityManager.getInstance().finishAllActivity()
                    } else {
                        toast(response.retMsg)
                    }
                }

                override fun onError(
                    ex: Exception?,
                    parse: String?
                ) {
                    super.onError(ex, parse)
                    // ex may be null, so the toast then gets a null message.
                    toast(ex?.message)
                }
            })

    }

    /**
     * Supplies the layout resource that BaseActivity inflates; the synthetic view references used
     * in init come from this layout.
     */
    override fun setParams() {
        ContentLayoutId =
            R.layout.activity_system_setting
    }

    //把当前点击的按钮 图标设置到最上层
    private fun setIndex(indexTag: Int) {
        // Brings icons to the front in list order and stops at the matching tag, so the tapped
        // icon ends up on top. For indexTag 2, icons 0, 1 and 2 are raised in that order, icon 2
        // is topmost, and icon 3 keeps its place.
        for (it in imageLite!!) {
            it.bringToFront()
            if ((it.tag as String).toInt() == indexTag) {
                break
            }
        }
    }

    //设置当前按钮 图片高亮
    fun setBacggroundIcon(indexTag: Int) {
        // Every icon is reset, so exactly one is highlighted afterwards. For indexTag 1, icon 1
        // gets selectedImgagelistIcon[1] and icons 0, 2 and 3 get their own unselected entries.
        for (it in imageLite!!) {
            if ((it.tag as String).toInt() == indexTag) {
                it.setImageResource(selectedImgagelistIcon[indexTag])
            } else {
                it.setImageResource(
                    UnselectedImgagelistIcon[(it.tag as String).toInt()]
                )
            }
        }
    }


    /**
     * fragment替换
     *
     * @param fragment
     */
    fun buttonClick(fragment: Fragment) {
        // Replace removes whatever fragment currently sits in the container. Because instances are
        // cached, returning to a tab re-adds the same fragment object.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.replay_fragment,
            fragment
        )
        fragmentTransaction?.commit()
    }


    /**
     * 取用户资料+家长信息(Auth)
     */
    fun getUserInfoData() {
        val params = HashMap<String, Any>()
        params["note"] = "取用户资料+家长信息(Auth)"
        HttpRequst.getInstall().go(
            HttpUrl.mp20GetUserInfo2,
            params,
            Method.GET,
            object :
                HttpResponse<UserinforModel>() {
                // The response is nullable here; a null response sets the name text to null and
                // passes a null URL to the avatar loader.
                override fun onResponse(response: UserinforModel?) {
                    super.onResponse(response)
                    userName_tv.text = response?.nickname
                    GlideUtils.loadCircleImage(
                        this@SystemSettingActivity,
                        response?.headimgurl,
                        imv_heard
                    )
                }
            })

    }


}
