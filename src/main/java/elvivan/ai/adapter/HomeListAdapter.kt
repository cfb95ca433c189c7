/*
 * Binds each HomeListData row of item_homelist in one of two card layouts picked by flag, and
 * makes the whole row clickable. With flag 1 the first card shows the cover, book name and an info
 * block. With any other flag the second card shows the cover, name and a detail line; bought rows
 * also get a badge and an overlay sized to the cover. The click handler routes by UIVersionNo,
 * bookNo and buyFlag to one of three screens or to a QR dialog.
 */
package elvivan.ai.adapter

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.model.HomeListData
import elvivan.ai.ui.curriculum.CurriculumActivity
import elvivan.ai.ui.home.HomeActivity
import elvivan.ai.ui.home.VocabularyActivity
import elvivan.ai.ui.home.WrongQuestionActivity
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils

/**
 * flag is fixed for the adapter's life, so every row uses the same card. context loads the images
 * and, for unbought rows, is cast to HomeActivity to read qrUrl.
 */
class HomeListAdapter(var context: Context, var flag: Int) :
    BaseQuickAdapter<HomeListData, BaseViewHolder>(R.layout.item_homelist) {

    override fun convert(helper: BaseViewHolder?, item: HomeListData?) {
        helper!!.let {
            if (flag == 1) {
                helper.getView<CardView>(R.id.car_view_test_one)?.visibility = View.VISIBLE
                Glide.with(context).load(item?.coverPic2).into(helper.getView<ImageView>(R.id.cover_image)!!)
                helper.setText(R.id.book_Name_tv, item?.bookName)

                // Rows with UIVersionNo -1 show info and info2 on two lines. All others show info
                // followed by start date, end date and next book name, and string concatenation
                // renders any null among these fields as the text null.
                if (item?.UIVersionNo != null && item.UIVersionNo == -1) {
                    helper.setText(R.id.itemnfo_tv, item.info + "\n" + item.info2)
                } else {
                    helper.setText(
                        R.id.itemnfo_tv,
                        item?.info
                            + "\n" + "开课日期:" + item?.startDateStr
                            + "\n" + "有效期至:" + item?.endDateStr
                            + "\n" + "后续:" + item?.nextBookName
                    )
                }
            } else {
                val coverImage = helper.getView<ImageView>(R.id.cover_image_one)!!
                Glide.with(context).load(item?.coverPic2).into(coverImage)

                val boughtView = helper.getView<View>(R.id.bought_view)!!
                // The cover's measured size is only known at draw time, so the overlay is resized
                // to match it just before a draw whenever it differs (setting it on every draw would
                // request a new layout each frame); returning true lets the draw go ahead.
                coverImage.viewTreeObserver.addOnPreDrawListener(object :
                    ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        val layoutParamsone = boughtView.layoutParams as RelativeLayout.LayoutParams
                        val changed = layoutParamsone.width != coverImage.measuredWidth || layoutParamsone.height != coverImage.measuredHeight
                        layoutParamsone.width = coverImage.measuredWidth //获取imageVIew的宽
                        layoutParamsone.height = coverImage.measuredHeight //获取imageVIew的高
                        if (changed) boughtView.layoutParams = layoutParamsone
                        return true
                    }
                })

                helper.getView<CardView>(R.id.car_view_test_two)?.visibility = View.VISIBLE
                helper.setText(R.id.book_Name_tv_one, item?.bookName)
                helper.setText(R.id.content_det_one, item?.info2)
                val bought_tv = helper.getView<TextView>(R.id.bought_tv)
                if (item?.buyFlag == 1) {
                    bought_tv.visibility = View.VISIBLE
                    helper.setGone(R.id.bought_view, true)
                    // Both dates lose their dashes, so yyyy-MM-dd becomes an eight-digit yyyyMMdd
                    // number whose order matches calendar order, and a plain integer comparison
                    // decides expiry. The test is strict, so a course whose end date is today
                    // still reads as bought. A bought row needs a non-null, well-formed
                    // endDateStr, or the conversion below throws.
                    val endtime = item.endDateStr?.replace("-", "")
                    val nowTimestamp =
                        BaseUtil.getCurrentTime("yyyy-MM-dd").replace("-", "")
                    if (nowTimestamp.toInt() > endtime?.toInt()!!) {
                        bought_tv.text = "已过期"
                        bought_tv.setBackgroundResource(R.drawable.round_one_bg)
                    } else {
                        bought_tv.text = "已购买"
                        bought_tv.setBackgroundResource(R.drawable.round_bg)
                    }
                } else {
                    bought_tv.visibility = View.INVISIBLE
                    // The overlay is hidden on rows that were not bought, and shows on bought
                    // rows along with the badge.
                    helper.setGone(R.id.bought_view, false)
                }
            }
            helper.itemView.onClick {
                if (item?.UIVersionNo != null && item.UIVersionNo == -1) {
                    // UIVersionNo -1 rows skip the purchase check: bookNo 9900 opens
                    // WrongQuestionActivity and any other bookNo opens VocabularyActivity, each
                    // receiving bookNo as a string under BOOKNO_KEY.
                    if (item.bookNo == 9900) {
                        mContext.startActivity<WrongQuestionActivity>(IntentParmsUtils.BOOKNO_KEY to item.bookNo.toString())
                    } else {
                        mContext.startActivity<VocabularyActivity>(IntentParmsUtils.BOOKNO_KEY to item.bookNo.toString())
                    }

                } else {
                    // Only a buyFlag of exactly 0 shows the QR dialog, which needs the adapter's
                    // context to be a HomeActivity. A null buyFlag, 1 or any other value opens
                    // CurriculumActivity, and a null item would pass the string null as bookNo.
                    if (item?.buyFlag != null && item.buyFlag == 0) {
                        DialogUtils.getInstance().QRDialog(mContext, (context as HomeActivity).qrUrl)
                    } else {
                        mContext.startActivity<CurriculumActivity>(IntentParmsUtils.BOOKNO_KEY to item?.bookNo.toString())
                    }
                }
            }
        }
    }
}
