/*
 * Shows the items inside one chapter module of a book, styled by the book's UI version number.
 * setParams reads the HomeListData, the title and the layout from the intent. init relies on that
 * data already being set: it styles the back button and header, attaches ClockInRuleAdapter to the
 * list, and then requests the items. The GET response goes straight to the adapter, which shows
 * each item's name with an icon numbered by its row.
 */
package elvivan.ai.ui.curriculum

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_clock_in_rule.*

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.model.HomeListData
import elvivan.ai.model.Mp20ReadItemV2Model
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.url.HttpUrl

class ClockInRuleActivity : BaseActivity(), CustomAdapt {


    /**
     * Created in init before the request is sent, so the response callback can reach it.
     */
    private lateinit var adapter: ClockInRuleAdapter
    var data: HomeListData? = null
    override fun setParams() {
        hideTopView = false
        data = intent.getSerializableExtra("data") as HomeListData?
        title = intent.getStringExtra("title")
        ContentLayoutId = R.layout.activity_clock_in_rule
    }

    override fun init(savedInstanceState: Bundle?) {
        // The resource name follows UIVersionNo, so version 3 gives back_btn_3; if data is null,
        // the name becomes back_btn_null.
        val imgname = "back_btn_" + data?.UIVersionNo
        // getIdentifier returns 0 when no mipmap with that name exists in the elvivan.ai package.
        val imgid = resources.getIdentifier(
            imgname,
            "mipmap",
            "elvivan.ai"
        ) //根据图片名称，得到图片ID
        back_icon.setImageResource(imgid)
        // The header background is fetched from the server with the same version suffix and is
        // applied only once Glide delivers the drawable.
        Glide.with(this)
            .load(HttpUrl.html_orImage + "Resources/images/item_bg02_" + data?.UIVersionNo + ".png")
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // View.setBackground needs API 16 (JELLY_BEAN), so older devices keep the
                    // layout's own background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        back_view!!.background = resource
                    }
                }
            })
        list_content.layoutManager = LinearLayoutManager(this)
        adapter = ClockInRuleAdapter()
        list_content.adapter = adapter
        // Called after the adapter is attached, so the response has an adapter to fill.
        getMp20ReadItemV2()
        back_icon.setOnClickListener { finish() }

    }

    /**
     * 课程内模块获取
     */
    fun getMp20ReadItemV2() {
        val paramsMap = HashMap<String, Any>()
        // Each !! throws if the intent carried no data, the book has no bookNo, or no chapterNo
        // string extra was passed.
        paramsMap["bookNo"] = data!!.bookNo!!
        paramsMap["chapterNo"] = intent.getStringExtra("chapterNo")!!
        paramsMap["moduleNo"] = -1
        paramsMap["note"] = "新版章节模块内部详情查询"
        HttpRequst.getInstall().go(
            HttpUrl.mp20ReadItemV2!!,
            paramsMap,
            Method.GET,
            object : HttpResponse<Mp20ReadItemV2Model>() {
                override fun onResponse(response: Mp20ReadItemV2Model?) {
                    super.onResponse(response)
                    // Replaces any rows shown earlier with the item list from the response.
                    adapter.setNewData(response?.item)
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    // Failures only show the exception message, and the list keeps whatever rows
                    // it already had.
                    toast(ex?.message)
                }
            })
    }

    /**
     * AutoSize scales this screen by height, against an 812dp design height, instead of by width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    class ClockInRuleAdapter :
        BaseQuickAdapter<Mp20ReadItemV2ModelItemModel, BaseViewHolder>(R.layout.item_clock_in_rule) {
        override fun convert(helper: BaseViewHolder?, item: Mp20ReadItemV2ModelItemModel?) {
            helper?.setText(R.id.itemName_t, item?.itemName)
            // Icons are numbered from 1, so the row at adapterPosition 0 gets
            // module_icon_2010_green_1 and the third row gets module_icon_2010_green_3. The icon
            // depends on the row's position, not on the item's content.
            val imgname =
                "module_icon_2010_green_" + if (helper != null) helper.adapterPosition + 1 else null
            val imgid = mContext.resources.getIdentifier(
                imgname,
                "mipmap",
                "elvivan.ai"
            ) //根据图片名称，得到图片ID
            helper?.setImageResource(
                R.id.heard_img,
                imgid
            )
        }
    }
}
