package elvivan.ai.ui.home.fragment

import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.library.com.base.BaseFragment
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import elvivan.ai.R
import elvivan.ai.adapter.HomeListAdapter
import elvivan.ai.model.HomeListModel
import elvivan.ai.url.HttpUrl

/**
 * flag chooses the layout manager, with 1 for a single column and anything else for a two-column
 * grid. It is also sent as the "flag" request parameter. homeFragment receives the notice and tip
 * results; a list the system recreates has none, and HomeFragment adds new lists of its own.
 */
class HomeListFragment(var flag: Int = 1, var homeFragment: HomeFragment? = null): BaseFragment(){

    // Made from the home fragment's activity on first use: HomeFragment sends the first request
    // before this fragment is added, and the reply can arrive before setUpView runs.
    private val adpater by lazy { HomeListAdapter((homeFragment?.activity ?: activity)!!, flag) }

    override fun setParams(): Int {
        return R.layout.fragment_home_list
    }

    override fun setUpView() {
        initListView()
    }

    private fun initListView() {
        if (flag == 1){
            contentView.findViewById<RecyclerView>(R.id.home_list_view).layoutManager = LinearLayoutManager(activity)
        } else {
            contentView.findViewById<RecyclerView>(R.id.home_list_view).layoutManager = GridLayoutManager(activity,2)
        }
        contentView.findViewById<RecyclerView>(R.id.home_list_view).adapter = adpater
        contentView.findViewById<RecyclerView>(R.id.home_list_view).isNestedScrollingEnabled = true
    }

    fun getServiceListData(level: String, level2: String) {
        showLoading()
        val mutableMapOf = hashMapOf<String, Any>()
        mutableMapOf["flag"] = flag
        mutableMapOf["level"] = level
        mutableMapOf["level2"] = level2
        HttpRequst.getInstall().go(HttpUrl.readBookLexile3!!, mutableMapOf, Method.GET, object : HttpResponse<HomeListModel>() {
            override fun onResponse(response: HomeListModel?) {
                super.onResponse(response)
                cancelLoading()
                if (!isAdded) return
                // response and response.data are asserted non-null, so a null body or a null data
                // list throws here.
                adpater.setNewData(response?.data!!)
                // The ticker is updated only when both strings are non-empty. They are
                // comma-split, so "a,b" becomes ["a","b"], and notices and head images are paired
                // by position.
                if (!TextUtils.isEmpty(response.rollingNotice)&&!TextUtils.isEmpty(response.rollingHeadimg)){
                    val listdata = response.rollingNotice?.split(",")
                    val rollingHeadimg = response.rollingHeadimg?.split(",")
                    homeFragment?.initTextView(ArrayList(listdata!!), ArrayList(rollingHeadimg!!))
                }
                // The tip is shown only for a non-empty maintainNotice, together with its colour
                // value.
                if (!TextUtils.isEmpty(response.maintainNotice)){
                    homeFragment?.showtips(response.maintainNotice!!,response.maintainNoticeColor)
                }

            }

            // On error the loading indicator is cancelled and the exception message is shown as a
            // toast. The list keeps its previous data.
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })

    }
}
