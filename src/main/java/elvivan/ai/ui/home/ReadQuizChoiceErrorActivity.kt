/*
 * Shows one error-question collection as a three-column grid. The errorTypeNo intent extra sets
 * the title in setParams, is sent in the GET request from getReadBookAfterTest2, and is passed to
 * the adapter, so all three read the same value. init issues the request once; the success
 * callback builds the adapter and the grid, and both callbacks clear the loading indicator shown
 * before the call.
 */
package elvivan.ai.ui.home

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_read_quiz_choice_error.*

import elvivan.ai.R
import elvivan.ai.adapter.ReadQuizChoiceErrorAdapter
import elvivan.ai.model.ReadQuizChoiceModel
import elvivan.ai.url.HttpUrl

class ReadQuizChoiceErrorActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        getReadBookAfterTest2()
    }

    override fun setParams() {
        hideTopView = false
        // Only 1 picks the common title; 2, any other value, or a missing extra (read as -1) falls
        // through to the stubborn title.
        if (intent.getIntExtra("errorTypeNo", -1) == 1) {
            title = "普通错题集"
        } else {
            title = "顽固错题集"
        }

        ContentLayoutId = R.layout.activity_read_quiz_choice_error
    }


    /**
     * 网络请求-我的错题集列表加载
     */

    fun getReadBookAfterTest2() {
        showLoading()

        val map = HashMap<String, Any>()
        // Only errorTypeNo changes between calls; every other field is sent with the fixed values
        // below.
        map["bookNo"] = -1
        map["chapterNo"] = -1
        map["errorTypeNo"] = intent.getIntExtra("errorTypeNo", -1)
        map["itemNo"] = "1"
        map["quizNo"] = "1"
        map["verifyNo"] = "1"

        HttpRequst.getInstall().go(HttpUrl.mp20ReadQuizChoiceErrorQuizNo!!, map, Method.GET, object : HttpResponse<ReadQuizChoiceModel>() {
            override fun onResponse(response: ReadQuizChoiceModel) {
                super.onResponse(response)
                cancelLoading()
                var adapter = ReadQuizChoiceErrorAdapter(this@ReadQuizChoiceErrorActivity, intent.getIntExtra("errorTypeNo", -1))
                rec_list_view.layoutManager = GridLayoutManager(this@ReadQuizChoiceErrorActivity, 3)
                rec_list_view.adapter = adapter
                adapter.setNewData(response.quiz!!)
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }
}
