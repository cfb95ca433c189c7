/*
 * Shows one study item passed in as the "data" extra and offers two actions on it. One downloads
 * the item's mediaSource PDF into the app's pdf folder and opens it in PdfActivity. The other
 * POSTs a request to the sendEmail URL to mail the item's file to the address in the email field.
 * Both actions, and the views filled in initview, read the response field, so setParams must have
 * filled it before initview runs.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import com.orhanobut.logger.Logger
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import kotlinx.android.synthetic.main.activity_downone_load_data.*
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import elvivan.ai.R
import elvivan.ai.app.App
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.ui.curriculum.PdfActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.SystemUtil

class DownLoadDataOneActivity : BaseActivity() {

    /**
     * Filled from the intent in setParams, and stays null when the "data" extra is absent.
     */
    var response : Mp20UserGetItemV2Model ?=null

    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initview()
    }

    private fun initview() {
        book_samp_name_tv.text = response?.bookSampName

        chapterName_tv.text = response?.chapterName

        itemName_tv_view.text = response?.itemName
        email_edt.setText(response?.email)
        clos_img_downtwo.onClick {
            finish()
        }
        send_message.onClick{
           // Only bookNo is passed in; the method reads every other request field from response
           // itself.
           getMp20UserGetItemV2(response?.bookNo!!)

        }
    }

    override fun setParams() {
        // The cast is to a nullable type, so a missing extra gives null rather than a cast
        // failure.
        response=intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        title="资料下载"
        hideTopView=false
        ContentLayoutId=R.layout.activity_downone_load_data
    }

    private fun initTitle() {
        send_view.onClick {
            showLoading()
            // Every download goes to the same file name in the pdfUrl directory.
            HttpRequst.getInstall().download(response?.mediaSource,App.appInstall.pdfUrl?.absolutePath,"elvivan.pdf",object :HttpResponse<String>(){
                override fun onDownLoadSuccess(bytesRead: Long, contentLength: Long, done: Boolean) {
                    // Percent done, e.g. 512 of 2048 bytes gives 25; an unknown contentLength
                    // (zero or less) shows 0.
                    val progress = if (contentLength > 0) (bytesRead * 100 / contentLength).toInt() else 0
                    // The loading text is rewritten on each progress callback, so the percentage
                    // updates as bytes arrive.
                    showLoading("正在下载新版本请勿操作$progress%")
                    Logger.e("正在下载$progress%")
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast("下载失败")
                    cancelLoading()
                }

                override fun onComplete(path: String?) {
                    super.onComplete(path)
                    Logger.e("下载地址:" + path)
                    cancelLoading()
                    // The saved file's path goes to PdfActivity as the "fileurl" extra.
                    startActivity<PdfActivity>("fileurl" to path!!)
                }
            })
        }



    }

    /**
     * Builds the form and POSTs it to sendEmail. A reply with retCode 0 shows a toast and closes
     * the screen; otherwise retMsg is shown and the screen stays open.
     */
    fun getMp20UserGetItemV2(bookNo: String) {
        showLoading()
        var parms = HashMap<String, Any?>()
        parms.put("bookNo", bookNo)
        // chapterNo and itemNo are fixed at 510 whatever item is shown.
        parms["chapterNo"] = 510
        parms.put("itemNo", 510)
        parms.put("sysInfo", SystemUtil.getDeviceInfo(this))
        parms.put("note", "查询模块项目V2-2019-12-16 (Auth)")
        parms.put("email", email_edt.text.toString())
        parms.put("fileName", response?.fileName!!)
        // The mail body separates its lines with </br> tags.
        parms.put("text", "课本：" + response?.bookSampName + "</br>" +
                "     章节：" + response?.chapterName + "</br>" +
                "    项目：" + response?.itemName + "</br>" +
                "     文件在附件，请下载。" + "</br>" +
                "    系统邮件，勿回复")
        parms.put("title", response?.itemName!!)
        parms.put("verifyNo", response?.verifyNo!!)

        HttpRequst.getInstall().go(HttpUrl.sendEmail!!, parms, Method.POST, object : HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                // On a network error the spinner is only cleared, with no message to the user.
                cancelLoading()
            }

            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                if (response != null && response.retCode==0){
                    toast("发送成功")
                    finish()
                }else{
                    toast(response?.retMsg)
                }
                // Runs after both branches, so the spinner is cleared whether or not the send
                // succeeded.
                cancelLoading()
            }
        })
    }
}
