/*
 * Binds quiz rows that show each quiz name, and colours and enables a row only when its recNum is
 * positive. Tapping an enabled row sends a GET request for that quiz, tagged with the adapter's
 * errorTypeNo. A retCode of 0 opens BTaskActivity with fixed -1 book, chapter, item and verify
 * extras, a title chosen by errorTypeNo, the cached user info and the quiz number. Any other
 * response shows its retMsg as a toast, using the adapter's own context cast to BaseActivity.
 */
package elvivan.ai.adapter

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.Utils.Cacher
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.GetUserCoinInfoModel
import elvivan.ai.model.Mp20ReadQuizChoice
import elvivan.ai.model.ReadQuizChoiceData
import elvivan.ai.ui.curriculum.task.BTaskActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.SystemUtil

class ReadQuizChoiceErrorAdapter(var context: Context, var errorTypeNo: Int) :
        BaseQuickAdapter<ReadQuizChoiceData, BaseViewHolder>(R.layout.item_read_quiz_choice_error) {


    override fun convert(helper: BaseViewHolder?, item: ReadQuizChoiceData?) {
        var rl_bagk_bg = helper?.getView<RelativeLayout>(R.id.rl_bagk_bg)
        helper?.setText(R.id.content_view, item?.quizNoName)

        // A positive recNum gives the highlight colour and an enabled row; zero or less gives grey
        // and a disabled row. For example, recNum 3 is tappable and recNum 0 is not, because a
        // disabled view does not turn touches into clicks.
        if (item?.recNum!! > 0) {
            rl_bagk_bg?.setBackgroundColor(context.resources.getColor(R.color.color_8fc31))
            helper?.itemView?.isEnabled = true
        } else {
            rl_bagk_bg?.setBackgroundColor(context.resources.getColor(R.color.color_dcdddd))
            helper?.itemView?.isEnabled = false
        }
        // The listener is set again on every bind, so a recycled row never keeps the quiz of the
        // item it showed before.
        helper?.itemView?.onClick {

            getMp20ReadQuizChoice(item!!.quizNo!!)
        }

    }

    /**
     * The book, chapter, item and verify numbers are sent as -1, matching the -1 extras that the
     * success path puts on the intent; only errorTypeNo and quizNo change between requests.
     */
    fun getMp20ReadQuizChoice(quiz: String) {
        var map = HashMap<String, Any>()
        map.put("bookNo", -1)
        map.put("chapterNo", -1)
        map.put("itemNo", -1)
        map.put("sysInfo", SystemUtil.getDeviceInfo(mContext))
        map.put("verifyNo", -1)
        map.put("note", "新版章节模块内部详情查询")
        val url = HttpUrl.mp20ReadQuizChoiceError
        map.put("errorTypeNo", errorTypeNo)
        map.put("quizNo", quiz!!)
        HttpRequst.getInstall().go(url, map, Method.GET, object : HttpResponse<Mp20ReadQuizChoice>() {
            override fun onResponse(response: Mp20ReadQuizChoice?) {
                super.onResponse(response)
                // Only a non-null response with retCode 0 counts as success; everything else,
                // including a null response, falls through to the toast branch.
                if (response != null && response!!.retCode == 0) {
                    var intent = Intent(context, BTaskActivity::class.java)
                    intent.putExtra(IntentParmsUtils.BOOKNO_KEY, "-1")
                    intent.putExtra(IntentParmsUtils.CHAPTERNO_KEY, "-1")
                    intent.putExtra(IntentParmsUtils.ITEMNO_KEY, "-1")
                    intent.putExtra(IntentParmsUtils.VERIFYNO_KEY, "-1")
                    // errorTypeNo 1 selects the first title, and any other value selects the
                    // second.
                    if (errorTypeNo == 1) {
                        intent.putExtra(IntentParmsUtils.TITLE_KEY, "普通错题集")
                    } else {
                        intent.putExtra(IntentParmsUtils.TITLE_KEY, "顽固错题集")
                    }
                    // This expects Cacher to hold a GetUserCoinInfoModel under USERINFO; the cast
                    // throws if the entry is absent or of another type.
                    var user = Cacher.get(IntentParmsUtils.USERINFO) as GetUserCoinInfoModel // 用户信息
                    intent.putExtra("studentName", user.userInfo)
                    intent.putExtra("testBatchNo", -2)
                    intent.putExtra("errorTypeNo", errorTypeNo)
                    intent.putExtra("quizNumber", quiz)
                    context.startActivity(intent)
                } else {
                    // The toast needs mContext to be a BaseActivity, so this adapter must be
                    // hosted by one.
                    var activity = mContext as BaseActivity
                    activity.toast(response?.retMsg)
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
            }
        })
    }

}
