/*
 * Loads one list with a GET request that has no parameters and shows it in a three-column grid. It
 * reuses the error-collection layout, so the list view is the same rec_list_view. init starts the
 * request; on success the adapter is filled from the response's data field, not quiz as in
 * ReadQuizChoiceErrorActivity, and on failure the exception message is toasted.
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
import elvivan.ai.adapter.VocabularyAdapter
import elvivan.ai.model.ReadQuizChoiceModel
import elvivan.ai.url.HttpUrl

class VocabularyActivity : BaseActivity() {

    override fun init(savedInstanceState: Bundle?) {
        getReadBookAfterTest2()
    }

    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        ContentLayoutId = R.layout.activity_read_quiz_choice_error
    }


    /**
     * 网络请求-正规进度表加载
     */

    fun getReadBookAfterTest2() {
        showLoading()

        HttpRequst.getInstall().go(HttpUrl.mp20ReadExamBook!!, null, Method.GET, object : HttpResponse<ReadQuizChoiceModel>() {
            override fun onResponse(response: ReadQuizChoiceModel) {
                super.onResponse(response)
                cancelLoading()
                var adapter = VocabularyAdapter(this@VocabularyActivity)
                rec_list_view.layoutManager = GridLayoutManager(this@VocabularyActivity, 3)
                rec_list_view.adapter = adapter
                adapter.setNewData(response.data!!)
            }

            // Loading is cleared on both paths, so the indicator does not stay up after a failed
            // request.
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }
}
