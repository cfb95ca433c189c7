/*
 * Shows a list of purchased books fetched from the server and opens CurriculumActivity for
 * whichever book is tapped. BaseActivity uses setParams to configure the title bar and content
 * layout, then calls init, which attaches PurchasedAdapter to the list and calls getServer.
 * getServer shows a loading indicator and sends a GET with no parameters. On a response it hides
 * the indicator and hands the returned list to the adapter, which binds names, a validity period
 * and a cover image to each row.
 */
package elvivan.ai.ui.home.mine

import android.os.Bundle
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_purchased.*

import org.jetbrains.anko.startActivity

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.model.PurchasedMoel
import elvivan.ai.ui.curriculum.CurriculumActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.wxapi.onClick

class PurchasedActivity : BaseActivity(), CustomAdapt {
    /**
     * With isBaseOnWidth returning false, screen scaling uses a design height of 812 dp rather
     * than the width.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun setParams() {
        hideBackView = false
        hideTopView = false
        title = "已购课程"
        ContentLayoutId = R.layout.activity_purchased
    }

    private lateinit var adapter: PurchasedAdapter
    /**
     * The adapter must be assigned before getServer runs, because the response callback writes
     * into it.
     */
    override fun init(savedInstanceState: Bundle?) {
        adapter = PurchasedAdapter()
        purchased_list.layoutManager = LinearLayoutManager(this)
        purchased_list.adapter = adapter
        getServer()
    }

    fun getServer(){
        showLoading()
        var parmas=HashMap<String,Any>()
        HttpRequst.getInstall().go(HttpUrl.readMyBookLexile,parmas,Method.GET,object :HttpResponse<ArrayList<PurchasedMoel>>(){
            override fun onResponse(response: ArrayList<PurchasedMoel>) {
                super.onResponse(response)
                cancelLoading()
                // setNewData replaces the whole list rather than appending, so calling getServer
                // again refreshes the rows instead of duplicating them.
                adapter.setNewData(response)
            }
        })
    }
    class PurchasedAdapter : BaseQuickAdapter<PurchasedMoel, BaseViewHolder>(R.layout.item_purchase_list){
        override fun convert(helper: BaseViewHolder?, item: PurchasedMoel?) {
            helper?.setText(R.id.grade, item?.bookName)
            helper?.setText(R.id.item_purchase_list_title, item?.bookEnName)
            // The dates are joined with plain string concatenation, so a null date shows as the
            // text "null".
            helper?.setText(R.id.efficient_tv,"有效期:"+item?.startDate+" 到 "+item?.endDate)
            Glide.with(mContext).load(item?.coverPic2).into(helper?.getView(R.id.item_purchase_list_img) as ImageView)
            // Clicks within 800 ms of the previous one are ignored
            helper?.getView<CardView>(R.id.jump_Attend_class)?.onClick(800) {
                // bookNo goes through toString, so a null bookNo is passed on as "null".
                mContext.startActivity<CurriculumActivity>(IntentParmsUtils.BOOKNO_KEY to item?.bookNo.toString())
            }
            // Tapping the card or anywhere else on the row opens the same screen with the same
            // book number.
            helper?.itemView?.onClick(800) {
                mContext.startActivity<CurriculumActivity>(IntentParmsUtils.BOOKNO_KEY to item?.bookNo.toString())
            }
        }

    }
}
