/*
 * Shows the test account and password for the book number in the launching intent, fetched with
 * the same user-info GET that StartTestActivity uses. The user can copy either value to the
 * clipboard or open a help page in WebViewActivity. Each credential is displayed after a label
 * prefix, and the copy handlers strip that same prefix again, so the two strings must stay
 * identical. A failed request shows the parsed message and closes the screen; a non-zero retCode
 * only shows retMsg.
 */
package elvivan.ai.ui.curriculum.task

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.StartModel
import elvivan.ai.ui.WebViewActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.StatusBarCompat

class StartTestNumberActivity : BaseActivity() {
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initview()
    }

    private fun initview() {
        // The help URL is shown underlined through HTML; the click handler reads the view's text
        // back, which after Html.fromHtml holds only the plain URL without the tags, and passes it
        // on as the page address.
        findViewById<TextView>(R.id.browse_t).setText(Html.fromHtml("<u>" + HttpUrl.html_orImage + "home/help/nv66x72o</u>"))
        findViewById<TextView>(R.id.browse_t).onClick {
            startActivity<WebViewActivity>(
                "url" to findViewById<TextView>(R.id.browse_t).text.toString(),
                "title" to "STAR测试操作指南"
            )
        }
        findViewById<TextView>(R.id.copy_one).onClick {
            // Only the bare value is copied, without the label prefix set when the account was
            // loaded.
            copy(findViewById<TextView>(R.id.testAcc).text.toString().removePrefix("账号："))
        }
        findViewById<TextView>(R.id.copy_two).onClick {
            copy(findViewById<TextView>(R.id.testPass).text.toString().removePrefix("密码："))
        }
        // Starts the credential request only after every click handler is attached.
        GetSTARTTestUserInfo()
    }

    override fun setParams() {
        initTitle()
        ContentLayoutId = R.layout.activity_start_test_number
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_228B22))
    }

    private fun initTitle() {
        title = "Walawala经读Ai课堂"
        hideTopView = false
    }


    fun GetSTARTTestUserInfo() {
        val params: HashMap<String, Any> = HashMap()
        val bbokNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        params["bookNo"] = bbokNo
        params["note"] = "获取"
        HttpRequst.getInstall().go(
            HttpUrl.getSTARTTestUserInfo!!,
            params, Method.GET,
            object : HttpResponse<StartModel>() {
                override fun onResponse(response: StartModel?) {
                    super.onResponse(response)
                    // On success the labelled strings written here are the ones the copy handlers
                    // later strip back to bare values.
                    if (response != null && response.retCode == 0) {
                        findViewById<TextView>(R.id.testAcc).setText("账号：" + response.testAcc)
                        findViewById<TextView>(R.id.testPass).setText("密码：" + response.testPass)
                    } else {
                        toast(response?.retMsg)
                    }
                }

                // Any request failure toasts the parse text and closes the screen, so no empty
                // credentials are left on display.
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(parse)
                    finish()
                }
            })
    }

    /**
     * Replaces the current primary clip with an unlabelled plain-text clip holding data, then
     * confirms with a toast.
     */
    private fun copy(data: String) {
        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText(null, data)
        cm.primaryClip = mClipData
        toast("复制成功")
    }
}
