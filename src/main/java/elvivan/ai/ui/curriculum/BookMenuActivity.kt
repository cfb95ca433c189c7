/*
 * Shows one book's chapter menu, using the HomeListData passed in the intent under "data".
 * setParams reads that data, and init depends on it for the book number and the card clicks. A
 * chapter request with chapterno -1 returns the chapters. On retCode 0 the response sets the
 * title, book name and rights note, and chapters 503, 501 and 560 each fill and reveal a fixed
 * card. Every other chapter goes into a two-column grid of cover images. Tapping the first two
 * cards opens ClockInRuleActivity with the book, that card's chapter number and the name shown on
 * it.
 */
package elvivan.ai.ui.curriculum

import android.os.Bundle
import android.view.View.VISIBLE
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import kotlinx.android.synthetic.main.activity_book_menu.*
import me.jessyan.autosize.internal.CustomAdapt
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import elvivan.ai.R
import elvivan.ai.model.HomeListData
import elvivan.ai.model.Mp20ReadChapterV2MoItemModel
import elvivan.ai.model.Mp20ReadChapterV2Model
import elvivan.ai.url.HttpUrl

class BookMenuActivity : BaseActivity(), CustomAdapt {
    override fun setParams() {
        hideTopView = false
        // The cast allows null, so a missing extra leaves data null and the later data!! and
        // data?.bookNo!! throw.
        data = intent.getSerializableExtra("data") as HomeListData?
        ContentLayoutId = R.layout.activity_book_menu
    }
    private lateinit var adapter: BookMenuAdapter
    var data : HomeListData? = null

    override fun init(savedInstanceState: Bundle?) {

        // The grid gets only the chapters that don't fill a card.
        img_view_list.layoutManager = GridLayoutManager(this, 2)
        adapter = BookMenuAdapter()
        img_view_list.adapter = adapter
        getMp20ReadChapterV2()

        one_car.onClick {
            // The chapter number is sent as the string "503" to match the card filled by chapter
            // 503. The title is read from the card's text at tap time.
            startActivity<ClockInRuleActivity>("data" to data!!,"chapterNo" to "503","title" to chapterName_one.text.toString())
        }

        two_car.onClick {
            // This card maps to chapter 501 in the same way.
            startActivity<ClockInRuleActivity>("data" to data!!,"chapterNo" to "501","title" to chapterName_two.text.toString())
        }
    }

    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    fun getMp20ReadChapterV2(){
        showLoading()

        val params = HashMap<String,Any>()

        // bookNo must be non-null here, or !! throws before the request is sent.
        params["bookno"] = data?.bookNo!!
        params["chapterno"] = -1
        params["note"] = ""

        HttpRequst.getInstall().go(HttpUrl.Mp20ReadChapterV2!!, params, Method.GET, object : HttpResponse<Mp20ReadChapterV2Model>(){
            override fun onResponse(response: Mp20ReadChapterV2Model?) {
                super.onResponse(response)

                // A null body and a non-zero retCode both reach the toast branch, which shows
                // retMsg or null.
                if (response != null && response.retCode == 0){

                    setTitle(response.bookName)

                    bookName_t.text = response.bookName
                    rightsNote_v.text = response.rightsNote

                    val list = ArrayList<Mp20ReadChapterV2MoItemModel>()

                    // Chapters 503, 501 and 560 fill the fixed cards; all others go to the grid
                    response.item!!.forEachIndexed { index, mp20ReadChapterV2ItemModel ->

                        if (null != mp20ReadChapterV2ItemModel.chapterNo && mp20ReadChapterV2ItemModel.chapterNo!!.toInt() == 503){
                            chapterName_one.text = mp20ReadChapterV2ItemModel.chapterName

                            val manager: RequestManager = Glide.with(this@BookMenuActivity)
                            val requestBuilder: RequestBuilder<*>
                            if (mp20ReadChapterV2ItemModel.chapterPic!!.endsWith("gif")) {
                                requestBuilder = manager.asGif()
                            }
                            manager.load(mp20ReadChapterV2ItemModel.chapterPic).into(chapterPic_one)
                            // The card becomes visible only if its chapter is in the response. If
                            // the number repeats, the later item overwrites the name and image.
                            one_car.visibility = VISIBLE

                        }else if (null != mp20ReadChapterV2ItemModel.chapterNo && mp20ReadChapterV2ItemModel.chapterNo!!.toInt() == 501){
                            chapterName_two.text = mp20ReadChapterV2ItemModel.chapterName

                            val manager: RequestManager = Glide.with(this@BookMenuActivity)
                            val requestBuilder: RequestBuilder<*>
                            if (mp20ReadChapterV2ItemModel.chapterPic!!.endsWith("gif")) {
                                requestBuilder = manager.asGif()
                            }
                            manager.load(mp20ReadChapterV2ItemModel.chapterPic).into(chapterPic_two)
                            two_car.visibility = VISIBLE

                        }else if (null != mp20ReadChapterV2ItemModel.chapterNo && mp20ReadChapterV2ItemModel.chapterNo!!.toInt() == 560){
                            chapterName_three.text = mp20ReadChapterV2ItemModel.chapterName

                            val manager: RequestManager = Glide.with(this@BookMenuActivity)
                            val requestBuilder: RequestBuilder<*>
                            if (mp20ReadChapterV2ItemModel.chapterPic!!.endsWith("gif")) {
                                requestBuilder = manager.asGif()
                            }
                            manager.load(mp20ReadChapterV2ItemModel.chapterPic).into(chapterPic_three)
                            car_three.visibility = VISIBLE

                        }else{
                            // Items with a null chapterNo land here too, since each check tests
                            // for null first.
                            list.add(mp20ReadChapterV2ItemModel)
                        }
                    }

                    // The grid is filled in one call after the loop, so it holds the non-card
                    // chapters in response order. For example, items 503, 12, 501, 7 fill cards
                    // one and two and leave a grid of 12 then 7.
                    adapter.setNewData(list)

                }else{
                    toast(response?.retMsg)
                }

                // Loading is cancelled after either branch. On an exception, onError cancels it
                // instead.
                cancelLoading()
            }
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    class BookMenuAdapter : BaseQuickAdapter<Mp20ReadChapterV2MoItemModel, BaseViewHolder>(R.layout.item_cover_img){
        override fun convert(helper: BaseViewHolder?, item: Mp20ReadChapterV2MoItemModel?) {

            // Each grid cell only shows the item's chapterPic in cover_img, loaded through the
            // adapter's mContext.
            Glide.with(mContext).load(item?.chapterPic).into(helper?.getView<ImageView>(R.id.cover_img)!!)

            helper?.itemView?.onClick {

            }
        }
    }
}
