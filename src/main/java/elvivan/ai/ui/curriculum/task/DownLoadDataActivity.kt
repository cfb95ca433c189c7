/*
 * Shows downloadable materials for a book in a horizontal list. init sets up the adapter first,
 * then reads the book, chapter and module numbers from the intent and starts a GET request. The
 * parsed item list from that request replaces the adapter's data. Request errors show as a toast
 * with the exception message, and a close icon finishes the screen.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_down_load_data.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.DownLoadAdapter
import elvivan.ai.model.Mp20ReadItemV2Model
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.StatusBarCompat

class DownLoadDataActivity : BaseActivity() {
    /**
     * initListView must assign this before the request is sent, because the response callback
     * writes into it.
     */
    private lateinit var adapter: DownLoadAdapter
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initListView()

        // All three extras are required: getMp20ReadItemV2 takes non-null Strings, so a missing
        // extra fails at the call below.
        val bookNo = intent.getStringExtra("bookNo")
        val chapterNo = intent.getStringExtra("chapterNo")
        val moduleNo = intent.getStringExtra("moduleNo")
        getMp20ReadItemV2(bookNo, chapterNo, moduleNo)
        clos_img_down.onClick {
            finish()
        }
    }

    override fun setParams() {
        IscheckPermissioin = true
        title = "资料下载"
        hideTopView = false
        ContentLayoutId = R.layout.activity_down_load_data
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_228B22))

    }

    private fun initTitle() {

    }

    private fun initListView() {

        adapter = DownLoadAdapter(this)
        val mLayoutManager = LinearLayoutManager(this)

        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recy_list_view_rc.layoutManager = mLayoutManager
        recy_list_view_rc.adapter = adapter


    }

    /**
     * 下载
     */
    fun getMp20ReadItemV2(bookNo: String, chapterNo: String, modleNo: String) {
        val map = HashMap<String, Any>()
        map.put("bookNo", bookNo)
        map.put("chapterNo", 510)
        map.put("moduleNo", 510)
        map.put("note", "新版章节模块内部详情查询")
        HttpRequst.getInstall().go(
            HttpUrl.mp20ReadItemV2!!,
            map, Method.GET,
            object : HttpResponse<Mp20ReadItemV2Model>() {
                override fun onResponse(response: Mp20ReadItemV2Model?) {
                    super.onResponse(response)
                    // A null response or null item list is handed to setNewData as null.
                    adapter.setNewData(response?.item)
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                }
            }
        )
    }


}
