/*
 * Shows a share-awards cover image chosen by month and lets the user request a share item from the
 * server. `init` first calls `initview`, which shows the reward-query button and links it to
 * `RewardQueryActivity` with item 145. It then loads the cover for the `month` extra, or for the
 * current month when none is given. When a month is given, it also hides the three action buttons.
 * Both share buttons call `getMp20UserGetItemV2("130")`, which shows a loading indicator, sends a
 * GET request and opens `ShareItActivity` with the response on success.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.Calendar
import java.util.HashMap

import me.jessyan.autosize.internal.CancelAdapt

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import pl.droidsonroids.gif.GifImageView

import elvivan.ai.R
import elvivan.ai.model.Mp20ReadItemV2Model
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.ui.curriculum.RewardQueryActivity
import elvivan.ai.ui.curriculum.ShareItActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.StatusBarCompat
import elvivan.ai.utils.SystemUtil

class SharActivity : BaseActivity(), CancelAdapt {
    override fun init(savedInstanceState: Bundle?) {
        initview()
        // `Calendar.MONTH` counts from zero, so the `+ 1` below maps March (2) to
        // `share_awards_3.png`.
        var c = Calendar.getInstance();
        //返回月份
        var month = intent.getIntExtra("month", -1)
        // -1 is the fallback `getIntExtra` returns when the caller passed no `month` extra.
        if (month == -1) {
            //系统将以自己定的时间对奖品进行变更
            Glide.with(this).load(HttpUrl.html_orImage + "Resources/images/share_awards_" + (c.get(Calendar.MONTH) + 1) + ".png").into(findViewById<ImageView>(R.id.cover_image))

        } else {
            //系统将不做任何变化
            Glide.with(this).load(HttpUrl.html_orImage + "Resources/images/share_awards_" + month + ".png").into(findViewById<ImageView>(R.id.cover_image))
            // This must run after `initview`, which set this button to `VISIBLE`; hiding it here
            // overrides that.
            findViewById<ImageView>(R.id.reward_query).visibility = View.GONE

            findViewById<ImageView>(R.id.huodon_btn).visibility = View.GONE
            findViewById<GifImageView>(R.id.gif_share_btn).visibility = View.GONE

        }

        // The GIF button requests item 130 straight away; the `huodon_btn` handler below requests
        // it only once the tips dialog calls back.
        findViewById<GifImageView>(R.id.gif_share_btn).onClick {
            getMp20UserGetItemV2("130")
        }
        findViewById<ImageView>(R.id.huodon_btn).onClick {
            DialogUtils.getInstance().SharTips(this, object : DialogUtils.onCommentBack {
                override fun onComment(it: String?) {
                    getMp20UserGetItemV2("130")
                }
            })
        }
    }
    private fun initview() {
        findViewById<ImageView>(R.id.reward_query).visibility=View.VISIBLE
        findViewById<ImageView>(R.id.reward_query).onClick {
            startActivity<RewardQueryActivity>("itemNo" to 145)

        }
    }
    /**
     * Sends fixed book 4 and chapter 503 with the given item number and the device info, then
     * routes the reply to the share screen or to a toast.
     */
    fun getMp20UserGetItemV2(itemNo:String){
        showLoading()
        val params = HashMap<String, Any>()
        params["bookNo"] = 4
        params["chapterNo"]=503
        params["itemNo"] =itemNo
        params["sysInfo"] = SystemUtil.getDeviceInfo(this)
        params["note"] = "查询模块项目V2-2019-12-16 (Auth)"
        HttpRequst.getInstall().go(HttpUrl.mp20UserGetItemV2!!, params, Method.GET, object : HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                // Here success means `retCode` 0; a null response reaches the `else` branch and
                // toasts a null message.
                if (response != null && response.retCode == 0) {
                    startActivity<ShareItActivity>("data" to response)
                }else{
                    toast(response?.retMsg)
                }
                // The loading indicator is dismissed in both the success and error callbacks, so
                // it never stays up after a reply.
                cancelLoading()
            }
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }


    /**
     * Queries chapter 503 with module -1 and shows the reward-query button when item 145 appears
     * in the result.
     */
    fun getMp20ReadItemV2() {
        val params = HashMap<String, Any>()
        params["bookNo"] = 4
        params["chapterNo"] = 503
        params["moduleNo"] = -1
        params["note"] = "新版章节模块内部详情查询"
        HttpRequst.getInstall().go(
            HttpUrl.mp20ReadItemV2!!,
            params,
            Method.GET,
            object : HttpResponse<Mp20ReadItemV2Model>() {
                override fun onResponse(response: Mp20ReadItemV2Model?) {
                    super.onResponse(response)
                    // Unlike the request above, this one treats `retCode` 1 as success.
                    if (response != null && response.retCode == 1) {

                        response.item?.forEachIndexed { _, itemN ->
                            val itemNo = itemN.itemNo
                            // 145 matches the item number that `initview` passes to
                            // `RewardQueryActivity`.
                            if (itemNo != null && itemNo.toInt()==145){
                                findViewById<ImageView>(R.id.reward_query).visibility=View.VISIBLE
                            }
                        }

                    }
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                }
            })
    }

    /**
     * Sets the layout and the title from the intent extra, keeps the top bar shown and colours the
     * status bar green.
     */
    override fun setParams() {
        hideTopView = false
        title = intent.getStringExtra(IntentParmsUtils.TITLE_KEY)
        ContentLayoutId = R.layout.activity_shar
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_228B22))
    }
}
