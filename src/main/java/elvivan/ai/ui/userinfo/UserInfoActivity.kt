/*
 * Hosts a two-tab user profile screen in which two image tabs swap a personal-information fragment
 * and an achievements fragment into one container. It also registers with the WeChat SDK and can
 * start a WeChat login. init registers the app first, wires both tab clicks, then simulates a
 * click on the tab named by the "postion" extra, so a fragment shows from the start. Each tab
 * click runs the same steps: reorder the tabs' stacking, swap the tab icons, then replace the
 * container's fragment. Each fragment is created on its first click and reused after that. The
 * tabs' view tags "0" and "1" act as indices into both icon lists.
 */
package elvivan.ai.ui.userinfo

import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import core.library.com.base.BaseActivity
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick
import elvivan.ai.R
import elvivan.ai.ui.fragment.userinfo.MyAchievementsFragment
import elvivan.ai.ui.fragment.userinfo.PersonalInformationFragment
import elvivan.ai.utils.StatusBarCompat
import elvivan.ai.wxapi.Configs

class UserInfoActivity : BaseActivity() {
    var personalInformationFragment: PersonalInformationFragment? = null
    var myAchievementsFragment: MyAchievementsFragment? = null
    /**
     * Indexed by a tab's tag value: entry 0 belongs to add_image0 and entry 1 to add_image1, in
     * the same order as selectedImgagelistIcon.
     */
    var UnselectedImgagelistIcon: ArrayList<Int> = arrayListOf(R.mipmap.user_info_, R.mipmap.achievement_)
    var selectedImgagelistIcon: ArrayList<Int> = arrayListOf(R.mipmap.userinfo, R.mipmap.achievement)
    private var imageLite: ArrayList<ImageView>? = null
    /**
     * Set by registToWx at the start of init, so WeCharLogin works only after init has run.
     */
    private lateinit var api: IWXAPI
    override fun init(savedInstanceState: Bundle?) {
        registToWx()

        imageLite = arrayListOf(
                find<ImageView>(R.id.add_image0),
                find<ImageView>(R.id.add_image1)
        )

        find<ImageView>(R.id.add_image1).onClick {
            setIndex(Integer.parseInt(find<ImageView>(R.id.add_image1).getTag() as String));
            setBacggroundIcon(Integer.parseInt((find<ImageView>(R.id.add_image1)).getTag() as String))
            if (myAchievementsFragment == null) {
                myAchievementsFragment = MyAchievementsFragment();
            }
            buttonClick(myAchievementsFragment!!);
        }

        find<ImageView>(R.id.add_image0).onClick {
            setIndex(Integer.parseInt(find<ImageView>(R.id.add_image0).getTag() as String));
            setBacggroundIcon(Integer.parseInt((find<ImageView>(R.id.add_image0)).getTag() as String))
            if (personalInformationFragment == null) {
                // This fragment is handed the activity's imv_heard image view.
                personalInformationFragment = PersonalInformationFragment(find<ImageView>(R.id.imv_heard));
            }
            buttonClick(personalInformationFragment!!);
        }
        // Runs after both click listeners are set, so the simulated click reaches them. The
        // default is 0. Any value other than 0 or 1 clicks nothing and leaves the container empty.
        performClickBtn(intent.getIntExtra("postion" , 0))
        find<RelativeLayout>(R.id.back_layout_view).onClick {
            finish()
        }

        // match the content and title widths to the measured tab bar width, once: setting layout
        // params requests a new layout, so a listener left in place would relayout before every draw
        find<LinearLayout>(R.id.lab_layout).viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener { override fun onPreDraw(): Boolean {
            find<LinearLayout>(R.id.lab_layout).viewTreeObserver.removeOnPreDrawListener(this)
            var layoutParamsone = find<RelativeLayout>(R.id.content_rl_view).layoutParams as RelativeLayout.LayoutParams
            layoutParamsone.width = find<LinearLayout>(R.id.lab_layout).measuredWidth
            find<RelativeLayout>(R.id.content_rl_view).setLayoutParams(layoutParamsone)


            // titleheard_view sits in a LinearLayout parent, so its params are cast to a different
            // type than content_rl_view's RelativeLayout params.
            var layoutParams = find<RelativeLayout>(R.id.titleheard_view).layoutParams as LinearLayout.LayoutParams
            layoutParams.width = find<LinearLayout>(R.id.lab_layout).measuredWidth
            find<RelativeLayout>(R.id.titleheard_view).setLayoutParams(layoutParams)
            // Returning true lets this draw pass go ahead.
            return true
        } })

    }


    private fun registToWx() {
        api = WXAPIFactory.createWXAPI(this, Configs.APP_ID, true)
        api.registerApp(Configs.APP_ID)
    }

    fun WeCharLogin() {
        // Without the WeChat app installed, only a toast is shown and no auth request is sent.
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            Logger.e("********************")
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_gg_login_state"
            api.sendReq(req)
        } else {
            toast("您的设备未安装微信客户端！");
        }
    }

    private fun performClickBtn(postion: Int) {
        when (postion) {
            0 -> {
                find<ImageView>(R.id.add_image0).performClick()
            }
            1 -> {
                find<ImageView>(R.id.add_image1).performClick()
            }
        }
    }


    override fun setParams() {
        ContentLayoutId = R.layout.activity_user_info;
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.transparent));
    }


    fun setBacggroundIcon(indexTag: Int) {

        // Example: with indexTag 1, add_image1 gets selectedImgagelistIcon[1] and add_image0 gets
        // UnselectedImgagelistIcon[0].
        for (k in imageLite!!) {
            if (Integer.parseInt(k.getTag() as String) == indexTag) {
                k.setImageResource(selectedImgagelistIcon[indexTag])
            } else {
                k.setImageResource(UnselectedImgagelistIcon[Integer.parseInt(k.getTag() as String)])
            }
        }
    }

    fun buttonClick(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // replace removes whatever fragment is in my_userinfo; a reused instance is added again.
        transaction.replace(R.id.my_userinfo, fragment)
        transaction?.commit()
    }

    /**
     * Brings the tabs to the front in list order, up to and including the matching one. With
     * indexTag 0, only add_image0 moves. With indexTag 1, add_image0 moves and then add_image1,
     * leaving add_image1 on top within its parent.
     */
    private fun setIndex(indexTag: Int) {
        for (k in imageLite!!) {
            k.bringToFront()
            if (Integer.parseInt(k.getTag() as String) == indexTag) {
                break;
            }
        }
    }
}
