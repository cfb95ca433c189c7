/*
 * Shows the level-test entry screen, which has a cover image, a link to the latest test report and
 * a button that starts a new test. On init it requests the most recent test results. From the
 * first result it keeps reportPage and testBatchNo, which the two click handlers later use. If
 * that request yields nothing usable, both fields keep their defaults, so the report link does
 * nothing and the start dialog gets 0 and an empty page.
 */
package elvivan.ai.ui.home

import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import kotlinx.android.synthetic.main.activity_level_test.*
import me.jessyan.autosize.internal.CustomAdapt
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import elvivan.ai.R
import elvivan.ai.model.LevelModel
import elvivan.ai.ui.WebViewActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils

class LevelTestActivity : BaseActivity(), CustomAdapt {
    /**
     * Filled from the latest result and handed to the start-test dialog. It stays 0 when no result
     * was read.
     */
    var testBatchNo:Int=0
    var reportPage:String=""
    override fun init(savedInstanceState: Bundle?) {

        Glide.with(this).load("${HttpUrl.html_orImage}Resources/images/grade_test_cover.png")
            .into(bg_image)

        getReadBookAfterTest2()
        initLister()
    }

    private fun initLister() {
        content_over.onClick {
            // Opens the report in portrait WebViewActivity only after a report URL has been read,
            // so the click is ignored until then.
            if (!TextUtils.isEmpty(reportPage)){
                startActivity<WebViewActivity>(
                    "url" to reportPage,
                    "title" to "阅读能力测试报告K阶课程",
                    "screenIsHorizontal" to false
                )
            }
        }
        start_test_view.onClick {
            BaseUtil.openRawMusicS(this@LevelTestActivity, R.raw.gradetest_begin)
            // Plays the start sound first and then opens the dialog with whatever batch number and
            // report page are known at that moment.
            DialogUtils.getInstance().showLevelTestStartDialog(this@LevelTestActivity,testBatchNo,reportPage)
        }
    }

    override fun setParams() {
        hideTopView = false
        title = "级别测试"
        ContentLayoutId = R.layout.activity_level_test
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
         return 812f
    }

    fun getReadBookAfterTest2(){
        showLoading()
        val pram= HashMap<String, Any>().apply {
            put("gradeType","")
            // Sends "-1" as the batch number together with an empty grade type and note. The
            // response handler reads only the first list element.
            put("testBatchNo","-1")
            put("note","")
        }
        HttpRequst.getInstall().go(HttpUrl.readBookAfterTest2!!, pram, Method.GET, object :
            HttpResponse<ArrayList<LevelModel>>(){
            override fun onResponse(response: ArrayList<LevelModel>?) {
                super.onResponse(response)
                cancelLoading()
                // If the list is null or empty, or a needed field is null, the exception thrown is
                // caught here. Fields assigned before that point keep their new values, and the
                // rest keep their previous ones.
                try{
                    reportPage=response?.get(0)?.reportPage!!
                    testBatchNo=response?.get(0)?.testBatchNo!!
                    content_over.text="点击查看${response?.get(0)?.userDispName2}最近一次${response?.get(0)?.testDateStr}的测试报告"
                }catch (e:Exception){
                    e.printStackTrace()
                }

            }

            // Hides the loading indicator on failure too, so it does not stay on screen after the
            // toast.
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }
}
