/*
 * Shows one store item: the item_id from the "data" extra drives a GET for its details, and a
 * retCode 0 answer fills the title, prices, cover image and an HTML description in a WebView. That
 * answer is kept in detailinfo, which the redeem button forwards to RedeemNowActivity.
 */
package elvivan.ai.ui.home.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.Button

import com.bumptech.glide.Glide

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_product_details.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.DetailInfoModel
import elvivan.ai.model.ShoppingMallModel
import elvivan.ai.url.HttpUrl

class ProductDetailsActivity : BaseActivity(), CustomAdapt {
    var data: ShoppingMallModel? = null
    override fun setParams() {
        title = "商品详情"
        hideTopView = false
        // An absent extra leaves data null; Mp20ReadGoods then needs data and its item_id to be
        // non-null.
        data = intent.getSerializableExtra("data") as ShoppingMallModel?
        ContentLayoutId = R.layout.activity_product_details

    }

    var detailinfo: DetailInfoModel? = null
    override fun init(savedInstanceState: Bundle?) {

        val mWebview = findViewById<WebView>(R.id.webview_load)
        val mWebSettings = mWebview.settings

        //适应在不同尺寸的手机上
        mWebSettings.useWideViewPort = true
        mWebSettings.loadWithOverviewMode = true

        Mp20ReadGoods()

        findViewById<Button>(R.id.redeem_now_btn).onClick {
            // Stays a no-op until a retCode 0 response has set detailinfo, so taps before the load
            // or after a failed one do nothing.
            if (detailinfo != null) {
                startActivity<RedeemNowActivity>("data" to detailinfo!!)
            }
        }
    }

    /**
     * 读商品信息
     */
    fun Mp20ReadGoods() {
        val map = HashMap<String, Any>()
        map["item_id"] = data?.item_id!!
        map["retDetailInfo"] = "1"

        HttpRequst.getInstall().go(HttpUrl.mp20GetGoods!!, map, Method.GET, object : HttpResponse<DetailInfoModel>() {
            override fun onResponse(response: DetailInfoModel) {
                super.onResponse(response)
                if (response.retCode == 0) {
                    detailinfo = response
                    title_one.text = response.title
                    // An empty or null second_title hides the view entirely instead of showing
                    // blank text.
                    if (TextUtils.isEmpty(response.second_title)) {
                        second_title.visibility = View.GONE
                    } else {
                        second_title.visibility = (View.VISIBLE)
                        second_title.text = response.second_title
                    }

                    coinPrice_tv.text = "Wa币:" + response.coinPrice
                    // The pattern forces two decimals and at least one integer digit: a price of
                    // 12.5 shows as 原价:￥12.50, and 0.5 as 原价:￥0.50.
                    val df = DecimalFormat("######0.00")
                    price_tv.text = "原价:￥" + df.format(response.price?.toFloat())

                    Glide.with(this@ProductDetailsActivity).load(response.image).into(cover_iamge)
                    // Each "<img" opening tag gets a 100% width attribute inserted so pictures
                    // scale to the WebView width; detailInfo must be non-null here.
                    val dd = response.detailInfo!!.replace("<img", "<img  width='100%' style=/\"word-wrap:break-word; font-family:Arial ")
                    // With a null base URL, images in the HTML load only from absolute URLs.
                    findViewById<WebView>(R.id.webview_load).loadDataWithBaseURL(null, dd, "text/html", "utf-8", null)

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

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }
}
