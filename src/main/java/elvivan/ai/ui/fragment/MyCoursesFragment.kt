/*
 * Shows the user's books in a three-column grid. setUpView creates the adapter, attaches it to the
 * RecyclerView and then calls initData. initData sends a GET to HttpUrl.mp20ReadMyBook and hands
 * the returned list to the adapter. The adapter field must be assigned before initData runs,
 * because the response callback writes to it.
 */
package elvivan.ai.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import elvivan.ai.R
import elvivan.ai.adapter.MyCoursesAdapter
import elvivan.ai.model.AiReadBookModel
import elvivan.ai.url.HttpUrl

class MyCoursesFragment : BaseFragment() {
    override fun setParams(): Int {
        return R.layout.fragment_my_courses
    }

    private lateinit var adapter:MyCoursesAdapter
    override fun setUpView() {
        adapter =MyCoursesAdapter(activity!!)
        contentView?.findViewById<RecyclerView>(R.id.mycourse_lsit)?.layoutManager =GridLayoutManager(activity,3)
        contentView?.findViewById<RecyclerView>(R.id.mycourse_lsit)?.adapter =adapter
        initData()
    }

    fun initData(){
        val map = HashMap<String,Any>()
        // Every request sends textbookNo as -1.
        map["textbookNo"] = -1
        HttpRequst.getInstall().go(HttpUrl.mp20ReadMyBook!!,map,Method.GET,object : HttpResponse<ArrayList<AiReadBookModel>>(){
            override fun onResponse(response: ArrayList<AiReadBookModel>?) {
                super.onResponse(response)
                // The response is nullable and is passed to setNewData unchanged.
                adapter.setNewData(response)

            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                // On failure, the exception message is shown as a toast and the adapter is not
                // touched.
                toast(ex?.message)
            }
        })

    }
}
