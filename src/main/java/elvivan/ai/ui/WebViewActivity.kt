/*
 * Shows a web page in web_view_v, taking the URL and title from intent extras and logging the URL
 * before loading it. Orientation is fixed from the screenIsHorizontal extra. The activity's
 * onResume, onPause and onDestroy are forwarded to the web view.
 */
package elvivan.ai.ui

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity

import kotlinx.android.synthetic.main.activity_web_view.*

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.utils.StatusBarCompat

class WebViewActivity : BaseActivity(), CustomAdapt {

    var screenIsHorizontal = true

    override fun init(savedInstanceState: Bundle?) {
        initview()
        initWebView()
    }


    private fun initWebView() {
        val url = intent.getStringExtra("url")
        Logger.e("访问地址：$url")

        web_view_v.loadUrl(url)
    }

    private fun initview() {
    }

    override fun setParams() {
        // A missing extra defaults to true, so the page opens in landscape unless the caller
        // passes false.
        screenIsHorizontal = intent.getBooleanExtra("screenIsHorizontal", true)
        if (!screenIsHorizontal) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        hideTopView = false

        title = intent.getStringExtra("title")
        ContentLayoutId = R.layout.activity_web_view
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_228B22))
    }


    override fun onResume() {
        super.onResume()
        web_view_v.onResume()
    }

    override fun onPause() {
        super.onPause()
        web_view_v.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        web_view_v.onDestroy()
    }

    /**
     * For AndroidAutoSize, returning false scales layouts by screen height, which getSizeInDp
     * treats as 812 dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812.0F
    }
}
