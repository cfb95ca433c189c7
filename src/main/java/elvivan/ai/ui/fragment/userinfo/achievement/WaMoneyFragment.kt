/*
 * Requests the user's coin total with a GET call as soon as the view is set up. On success it
 * shows the total, picks a bottle image for the current 500-coin tier and shows the coins left
 * until the next tier. A null response or a non-zero retCode leaves the screen unchanged.
 */
package elvivan.ai.ui.fragment.userinfo.achievement

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import elvivan.ai.R
import elvivan.ai.model.MyAchievementsMoel
import elvivan.ai.url.HttpUrl

class WaMoneyFragment : BaseFragment() {
    override fun setParams(): Int =R.layout.fragment_wa_money

    override fun setUpView() {
        getUserWaMoney()
    }

    fun getUserWaMoney() {
        val pram = HashMap<String, Any?>().apply {
            put("note", "获取w币")
        }
        HttpRequst.getInstall()
            .go(HttpUrl.getUserWaMoney, pram, Method.GET, object : HttpResponse<MyAchievementsMoel>() {
                override fun onResponse(response: MyAchievementsMoel?) {
                    super.onResponse(response)
                    // The callback can arrive after the fragment has been detached, and
                    // contentView is only usable while it is added.
                    if (!isAdded) return
                    if (null != response && response.retCode == 0) {
                        contentView.findViewById<TextView>(R.id.context_cont).text = "${response.coin!!.toInt()}"

                      // Integer division by 500 gives the tier and images start at 1. For example,
                      // 1234 coins gives 1234/500+1 = 3, so wa_img3.png is loaded, and 499 coins
                      // gives wa_img1.png.
                      val wa_bottle= response.coin!!.toInt()/500+1
                        Glide.with(this@WaMoneyFragment)
                            .load("${HttpUrl.html_orImage}Resources/images/waMoney/wa_img${wa_bottle}.png")
                            .into(contentView.findViewById<ImageView>(R.id.bottle_image))

                        // The remainder is taken in floating point, so 1234 coins gives 500-234 =
                        // 266.0 and the text shows "266.0". An exact multiple such as 1000 gives
                        // 500.0.
                        val count=500f-(response.coin!!%500f)

                        contentView.findViewById<TextView>(R.id.content_text).text="再获得Wa币${count}，小蝌蚪就升级了！"

                    }
                }
            })
    }
}
