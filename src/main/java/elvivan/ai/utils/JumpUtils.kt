/*
 * Loads one course item from the server and opens the screen that matches it, or a dialog in one
 * case. getMp20UserGetItemV2 sends a GET request with the book, chapter and item numbers and shows
 * a loading indicator while it waits. On success, the caller's index picks the activity, and the
 * response fields decide which extras go with it. One branch calls GetShareUpload, a second
 * request whose cardFlag result picks among three activities. getItemTypeNo is a separate list
 * helper that returns the entry after a given item number.
 */
package elvivan.ai.utils

import android.content.Context
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import org.jetbrains.anko.startActivity
import elvivan.ai.model.LoginMoel
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.ui.WebViewActivity
import elvivan.ai.ui.curriculum.ClockinAppriveActivity
import elvivan.ai.ui.curriculum.ShareItActivity
import elvivan.ai.ui.curriculum.task.ATaskActivity
import elvivan.ai.ui.curriculum.task.BTaskActivity
import elvivan.ai.ui.curriculum.task.CTaskActivity
import elvivan.ai.ui.curriculum.task.ClockInActivity
import elvivan.ai.ui.curriculum.task.DTaskActivity
import elvivan.ai.ui.curriculum.task.DownLoadDataOneActivity
import elvivan.ai.ui.curriculum.task.FTaskActivity
import elvivan.ai.ui.curriculum.task.JobUploadActivity
import elvivan.ai.ui.curriculum.task.ListenAndReadActivity
import elvivan.ai.ui.curriculum.task.StartTestActivity
import elvivan.ai.ui.curriculum.task.StartTestNumberActivity
import elvivan.ai.ui.curriculum.task.VoiceHomeworkActivity
import elvivan.ai.ui.curriculum.task.VoiceHomeworkShowOffActiivty
import elvivan.ai.ui.curriculum.task.WrittenAssignmentShowoffActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils.BOOKNO_KEY
import elvivan.ai.utils.IntentParmsUtils.CHAPTERNO_KEY
import elvivan.ai.utils.IntentParmsUtils.ITEMNO_KEY
import elvivan.ai.utils.IntentParmsUtils.MEDIASOURCE_KEY
import elvivan.ai.utils.IntentParmsUtils.MEDIA_TYPE_NO
import elvivan.ai.utils.IntentParmsUtils.NEXT_JUMP_ACTIVITY_DATA
import elvivan.ai.utils.IntentParmsUtils.STUDY_POINT_KEY
import elvivan.ai.utils.IntentParmsUtils.TITLE_KEY
import elvivan.ai.utils.IntentParmsUtils.VERIFYNO_KEY
import elvivan.ai.utils.IntentParmsUtils.VIDEO_TIME_KEY

object JumpUtils {
    /**
     * The index argument, not itemNo, picks the target screen. The same bookNo, chapterNo, itemNo
     * and data list are passed on as extras, so the opened screen can continue through the item
     * list.
     */
    fun getMp20UserGetItemV2(
        context: Context, bookNo: String, chapterNo: String, itemNo: String, index: Int, data: List<Mp20ReadItemV2ModelItemModel>
    ) {
        // The cast throws ClassCastException unless the context is a BaseActivity. The activity
        // reference is needed for showLoading, toast and cancelLoading.
        val activity = context as BaseActivity
        activity.showLoading()
        val params = HashMap<String, Any>()
        params["bookNo"] = bookNo
        params["chapterNo"] = chapterNo
        params["itemNo"] = itemNo
        // Device info from SystemUtil and a fixed "note" string are sent with every request, next
        // to the three identifiers.
        params["sysInfo"] = SystemUtil.getDeviceInfo(context)
        params["note"] = "查询模块项目V2-2019-12-16 (Auth)"
        // The !! throws before any request is sent if HttpUrl.mp20UserGetItemV2 is null, and the
        // loading indicator shown above then stays on screen.
        HttpRequst.getInstall()
            .go(HttpUrl.mp20UserGetItemV2!!, params, Method.GET, object : HttpResponse<Mp20UserGetItemV2Model>() {
                override fun onResponse(response: Mp20UserGetItemV2Model?) {
                    super.onResponse(response)
                    // Only a non-null response with retCode 0 reaches the screen selection. A null
                    // response or any other code shows retMsg as a toast. For a null response that
                    // is a null message.
                    if (response != null && response.retCode == 0) {
                        when (index) {
                            // Each title extra in this method is built as chapter-module-item. For
                            // example, chapterName "C1", moduleName "M2" and itemName "I3" give
                            // "C1-M2-I3". A null part appears as the text "null".
                            20, 40, 45, 47 ->
                                context.startActivity<BTaskActivity>(
                                    BOOKNO_KEY to bookNo,
                                    CHAPTERNO_KEY to chapterNo,
                                    ITEMNO_KEY to itemNo,
                                    "studentName" to response.studentName!!,
                                    VERIFYNO_KEY to response.verifyNo!!,
                                    NEXT_JUMP_ACTIVITY_DATA to data,
                                    TITLE_KEY to "${response.chapterName}-${response.moduleName}-${response.itemName}",
                                    "response" to response
                                )

                            60//语音作业
                            -> context.startActivity<VoiceHomeworkActivity>("data" to response, TITLE_KEY to "${response.chapterName}-${response.moduleName}-${response.itemName}")

                            65 -> context.startActivity<JobUploadActivity>("data" to response, TITLE_KEY to "${response.chapterName}-${response.moduleName}-${response.itemName}")//作业上传

                            90//语音作业
                            -> context.startActivity<VoiceHomeworkShowOffActiivty>("data" to response, TITLE_KEY to "${response.chapterName}-${response.moduleName}-${response.itemName}")

                            95//书写分享
                            ->
                            {
                                context.startActivity<WrittenAssignmentShowoffActivity>("data" to response, TITLE_KEY to "${response.chapterName}-${response.moduleName}-${response.itemName}")
                            }

                            120//开始考试
                            -> {
                                context.startActivity<StartTestActivity>(BOOKNO_KEY to bookNo)
                            }

                            121//开始考试
                            -> {
                                context.startActivity<StartTestNumberActivity>(BOOKNO_KEY to bookNo)
                            }

                            130 -> {
                                // toInt throws NumberFormatException if itemNo is not a plain
                                // decimal integer, so this branch requires numeric item numbers.
                                val parseInt = itemNo.toInt()
                                // only item numbers 130..139 continue to the dialog or share flow
                                if (130 <= parseInt && parseInt <= 139) {
                                    // sharePageNo is compared as a string. Any other value,
                                    // including null, takes the GetShareUpload path.
                                    if (response.sharePageNo == "50")//弹窗
                                    {
                                        DialogUtils.getInstance().ClockInDialog(context, response.info3, response.info5, response.info2, response.info4)
                                    } else {
                                        // response.buyType is passed as GetShareUpload's shareType
                                        // parameter, which is sent as shareTypeNo. The full
                                        // response is passed too, so the screen opened later
                                        // receives it as "data".
                                        GetShareUpload(context, bookNo, chapterNo, itemNo, response.buyType!!, response.verifyNo!!, response)
                                    }
                                } else {
                                    val i = itemNo.toInt()
                                }
                            }

                            // Every field with !! here must be non-null in the response. Otherwise
                            // a NullPointerException is thrown inside the callback before
                            // cancelLoading runs.
                            200 ->
                                context.startActivity<CTaskActivity>(
                                    BOOKNO_KEY to bookNo, CHAPTERNO_KEY to chapterNo, MEDIASOURCE_KEY to response.mediaSource!!, VERIFYNO_KEY to response.verifyNo!!, ITEMNO_KEY to itemNo, "studentName" to response.studentName!!, "debugFlag" to response.debugFlag!!,
                                    NEXT_JUMP_ACTIVITY_DATA to data, "teacherName" to response.teacherName!!
                                )
                            220 ->
                                context.startActivity<DTaskActivity>(
                                    BOOKNO_KEY to bookNo, CHAPTERNO_KEY to chapterNo, ITEMNO_KEY to itemNo, VERIFYNO_KEY to response.verifyNo!!,
                                    "debugFlag" to response.debugFlag!!, NEXT_JUMP_ACTIVITY_DATA to data, TITLE_KEY to "${response.chapterName}-${response.moduleName}-${response.itemName}"
                                )
                            300, 310, 320, 330,
                            360, 370
                            -> {
                                context.startActivity<FTaskActivity>(
                                    BOOKNO_KEY to bookNo, CHAPTERNO_KEY to chapterNo, ITEMNO_KEY to itemNo,
                                    NEXT_JUMP_ACTIVITY_DATA to data, VERIFYNO_KEY to response.verifyNo!!, "data" to response,
                                    TITLE_KEY to "${response.chapterName}-${response.moduleName}-${response.itemName}"
                                )
                            }

                            else -> {
                                // In this fallback, mediaTypeNo decides the screen. A value of 5,
                                // 15, 7, 4 or 6 opens a screen. Any other value, or null, opens
                                // nothing, though the loading indicator is still cancelled below.
                                if (response.mediaTypeNo == 5) {//视频
                                    // The video case also passes the study point and the duration
                                    // as a string under VIDEO_TIME_KEY. The case with value 15
                                    // opens the same ATaskActivity without those extras or the
                                    // response.
                                    context.startActivity<ATaskActivity>(
                                        BOOKNO_KEY to bookNo, CHAPTERNO_KEY to chapterNo, MEDIA_TYPE_NO to response.mediaTypeNo!!,
                                        STUDY_POINT_KEY to response.study_point!!, VIDEO_TIME_KEY to response.duration!!.toString(), NEXT_JUMP_ACTIVITY_DATA to data, "data" to response, ITEMNO_KEY to itemNo
                                    )
                                } else if (response.mediaTypeNo == 15) {//轮播
                                    context.startActivity<ATaskActivity>(BOOKNO_KEY to bookNo, CHAPTERNO_KEY to chapterNo, MEDIA_TYPE_NO to response.mediaTypeNo!!, NEXT_JUMP_ACTIVITY_DATA to data, ITEMNO_KEY to itemNo)
                                } else if (response.mediaTypeNo == 7) {//第三方
                                    // The title is bookSampName and chapterName joined with no
                                    // separator. If bookSampName is null, it starts with "null".
                                    context.startActivity<WebViewActivity>("url" to response.mediaSource!!, "title" to response.bookSampName + response.chapterName!!)
                                } else if (response.mediaTypeNo == 4) {
                                    // Unlike the other titles, this one is chapterName,
                                    // bookSampName and itemName concatenated in that order, with
                                    // no separators.
                                    context.startActivity<ListenAndReadActivity>(
                                        "url" to response.mediaSource!!, "data" to response, NEXT_JUMP_ACTIVITY_DATA to data,
                                        ITEMNO_KEY to itemNo, BOOKNO_KEY to bookNo, CHAPTERNO_KEY to chapterNo, "title" to response.chapterName!! + response.bookSampName + response.itemName
                                    )
                                    //听与读单独页面
                                } else if (response.mediaTypeNo == 6) {
                                    context.startActivity<DownLoadDataOneActivity>("data" to response)
                                }
                            }
                        }
                    } else {
                        activity.toast(response?.retMsg)
                    }
                    // This runs after both the success branch and the failure toast, so the
                    // indicator from showLoading is cleared once per response.
                    activity.cancelLoading()
                }

                // On a transport or parse error, the exception message is shown as a toast, the
                // indicator is cleared, and no screen is opened.
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    activity.toast(ex?.message)
                    activity.cancelLoading()
                }
            })
    }

    /**
     * The list is scanned in full, so if several entries have the same item number, the last one
     * counts. Entries with a null itemNo never match. If nothing matches, the position stays 0 and
     * the second entry is returned. An empty list throws IndexOutOfBoundsException, and a null
     * entry at the result position throws NullPointerException.
     */
    fun getItemTypeNo(data: List<Mp20ReadItemV2ModelItemModel?>, itemNo: String): Mp20ReadItemV2ModelItemModel {
        var indexpostion = 0
        data.forEachIndexed { index, item ->
            val parseInt = itemNo.toInt()
            if (parseInt == item?.itemNo?.toInt()) {
                indexpostion = index
            }
        }
        var next_itemTypeNo_index = indexpostion + 1
        // Once the matched entry is the last one, the index wraps around to the first entry.
        if (next_itemTypeNo_index >= data.size) {
            // For example, with item numbers 10, 20 and 30, asking for "20" returns the entry for
            // 30, and asking for "30" returns the entry for 10.
            next_itemTypeNo_index = 0
        }
        return data[next_itemTypeNo_index]!!
    }


    /**
     * Takes no loading indicator and defines no error callback. The only visible result is the
     * activity opened on a successful response.
     */
    fun GetShareUpload(
        context: Context, bookNo: String?, chapterNo: String, itemNo: String, shareType: String, verifyNo: String, res: Mp20UserGetItemV2Model?
    ) {
        val map = HashMap<String, Any>()
        // bookNo is nullable in the signature but must be non-null here, or the map build throws
        // before the request.
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo
        map["itemNo"] = itemNo
        map["shareTypeNo"] = shareType
        map["verifyNo"] = verifyNo

        HttpRequst.getInstall().go(HttpUrl.getShareUpload, map, Method.GET, object : HttpResponse<LoginMoel>() {
            override fun onResponse(response: LoginMoel?) {
                super.onResponse(response)
                // A null response or a non-zero retCode opens no screen.
                if (response != null && response.retCode == 0) {
                    // A cardFlag of 1 opens the clock-in screen. A cardFlag of 2 opens the
                    // approval screen with the returned file name and time. Any other value opens
                    // the share screen. In every branch, res must be non-null because of the !!.
                    if (response.cardFlag!! == 1)//打卡
                    {
                        context.startActivity<ClockInActivity>("data" to res!!)
                    } else if (response.cardFlag!! == 2)//审核
                    {
                        context.startActivity<ClockinAppriveActivity>("data" to res!!, "fileName" to response.fileName!!, "filetime" to response.fileTime!!)
                    } else {//分享
                        context.startActivity<ShareItActivity>("data" to res!!)
                    }
                }
            }
        })
    }
}
