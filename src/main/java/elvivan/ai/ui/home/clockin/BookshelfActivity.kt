/*
 * Shows a user's bookshelf as a four-column grid laid over a decorative background list that
 * scrolls with it. Init fills the background with blank rows and waits for the first layout to
 * measure one row. That height is used for every grid tile, and only then are the grid adapter
 * created and the shelf fetched. Each fetched list gets one extra entry with a null cover, which
 * is drawn as an "add" tile. Tapping a tile opens the add, edit or detail screen, depending on the
 * "Mybookshelf" extra.
 */
package elvivan.ai.ui.home.clockin

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_bookshelf.*

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.model.BooKlistModel
import elvivan.ai.url.HttpUrl

/**
 * 书架
 */

class BookshelfActivity : BaseActivity(), CustomAdapt {
    /**
     * Stays null until the first layout pass creates it. A fetch result that arrives earlier is
     * dropped by the ?. call.
     */
    var adapterOne: BookItemAdapter? = null
    /**
     * The first onResume skips the reload because the layout listener already starts the first
     * fetch. Later resumes, such as returning from the add or edit screens, reload the shelf.
     */
    var ifresum = false
    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        ContentLayoutId = R.layout.activity_bookshelf

    }

    override fun init(savedInstanceState: Bundle?) {
        var adapter = BgScollViewAdapter()
        bg_rc.layoutManager = LinearLayoutManager(this)
        bg_rc.adapter = adapter
        // Each string becomes one background row. convert binds nothing, so only the number of
        // entries matters.
        var bglist = arrayListOf<String>("", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", "", "", "")
        adapter.setNewData(bglist)
        // Every scroll of the grid is replayed on the background, so the two lists stay aligned
        // row for row.
        book_list_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                bg_rc.scrollBy(dx, dy)
            }
        })
        bg_rc.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed at once so the grid is built once. Without this, every
                // layout pass would create a new adapter and refetch.
                bg_rc.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The background list is non-empty, so a first child exists by the time the global
                // layout fires.
                val bottomHeight: Int = bg_rc.getChildAt(0).height
                Logger.e("高度"+bottomHeight)
                // If a background row measures 300 px, for example, every tile is set to 300 px so
                // each row of books sits on one background row.
                adapterOne = BookItemAdapter(bottomHeight,intent.getIntExtra("bookNo",0),intent.getBooleanExtra("Mybookshelf",false))
                book_list_view.layoutManager = GridLayoutManager(this@BookshelfActivity, 4)
                book_list_view.adapter = adapterOne
                Mp20ReadUserExtBook_page()
            }
        })


    }

    override fun onResume() {
        super.onResume()
        if (ifresum) {
            Mp20ReadUserExtBook_page()
        }
        ifresum = true
    }



    //获取书架
    fun Mp20ReadUserExtBook_page() {
        var requestMap = HashMap<String, Any>()
        // The user number is read from the "userNO" extra.
        requestMap["userNo"] = intent.getStringExtra("userNO")

        requestMap["bookNo"] = intent.getIntExtra("bookNo",0)
        requestMap["sortDir"] = "desc"
        // Requests one page of up to 1000 records in descending order, so the whole shelf is
        // expected in a single response.
        requestMap["pageNo"] = 1
        requestMap["pageRecNum"] = 1000
        requestMap["note"] = "获取书架数据"
        HttpRequst.getInstall().go(HttpUrl.mp20ReadUserExtBook_page, requestMap, Method.GET, object : HttpResponse<BooKlistModel>() {
            override fun onResponse(response: BooKlistModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    // A null list is replaced by a list holding only the placeholder, and a
                    // non-null list gets the placeholder appended. Either way the grid shows at
                    // least one tile, with the add tile last.
                    if (response.data == null) {
                        val data1 = ArrayList<BooKlistModel.BooKlistData>()
                        val booklist = BooKlistModel.BooKlistData()
                        booklist.coverPic = null
                        data1.add(booklist)
                        response.data = data1

                    } else {
                        val booklist = BooKlistModel.BooKlistData()
                        booklist.coverPic = null
                        response.data!!.add(booklist)
                    }

                    // setNewData replaces the whole list, so each reload redraws the shelf from
                    // scratch.
                    adapterOne?.setNewData(response.data!!)
                } else {
                    toast(response?.retMsg)
                }
            }
        })
    }

    override fun isBaseOnWidth(): Boolean {
        return false;
    }

    override fun getSizeInDp(): Float {
        return 812f;
    }

    class BgScollViewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bg_scorl) {
        override fun convert(helper: BaseViewHolder?, item: String?) {

        }
    }

    class BookItemAdapter(var itemHeiight: Int,var bookNo:Int,var Mybookshelf:Boolean) : BaseQuickAdapter<BooKlistModel.BooKlistData, BaseViewHolder>(R.layout.item_book_bg) {
        override fun convert(helper: BaseViewHolder?, item: BooKlistModel.BooKlistData?) {
            val bookViewTitle = helper?.getView<RelativeLayout>(R.id.book_view_title)
            // The cast expects the tile root to be a direct grid child with GridLayoutManager
            // params.
            val layoutParams = bookViewTitle?.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.height = itemHeiight
            bookViewTitle.requestLayout()
            // isEmpty is true for null, so only a null cover counts as the placeholder here. A
            // non-null cover URL goes to Glide.
            if (item?.coverPic == null && TextUtils.isEmpty(item?.coverPic)) {
                helper?.setImageResource(R.id.coverPic_img, R.mipmap.add_book_item)
            } else {
                Glide.with(mContext).load(item?.coverPic).into(helper?.getView<ImageView>(R.id.coverPic_img)!!)
            }
            // The listener is set again on each bind, so it always refers to the item currently
            // shown.
            helper?.itemView?.onClick {
                if (item?.coverPic == null && TextUtils.isEmpty(item?.coverPic)) {
                    mContext.startActivity<AddBookShelIfActivity>()
                } else {
                    // Both branches pass the same extras. The !! operators throw if a real entry
                    // lacks userExtBookNo or userExtBookName.
                    if (Mybookshelf==true){
                        mContext.startActivity<EditBookShlfActivity>(
                                "userExtBookNo" to item?.userExtBookNo!!,
                                "bookNo" to bookNo,
                                "bookName" to item.userExtBookName!!)
                    }else{
                        mContext.startActivity<BookShlfDetialActivity>(
                                "userExtBookNo" to item?.userExtBookNo!!,
                                "bookNo" to bookNo,
                                "bookName" to item.userExtBookName!!)
                    }

                }
            }
        }
    }
}
