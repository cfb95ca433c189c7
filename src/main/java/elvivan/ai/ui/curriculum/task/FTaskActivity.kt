/*
 * Shows the study report for one curriculum item. setParams reads the book, chapter, item and
 * verify numbers and the serialized item model from the intent. init then wires the views, fetches
 * the user profile, loads the background and requests the report; that request asserts those four
 * numbers non-null, so setParams must have run first. The item's itemTypeNo picks both the report
 * endpoint and which report sections are shown. The response fills text views, a reading progress
 * bar and two lists, and is kept in ftdata so the share button can copy it into a SharFtModel.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.HashMap

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

import org.jetbrains.anko.onClick

import pl.droidsonroids.gif.GifImageView

import elvivan.ai.R
import elvivan.ai.adapter.FTaskAdapter
import elvivan.ai.adapter.FTaskOneAdapter
import elvivan.ai.model.FTaskModel
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.model.SharFtModel
import elvivan.ai.model.SharModelView
import elvivan.ai.model.UserinforModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.StatusBarCompat

class FTaskActivity : BaseActivity() {
    /**
     * bookNo, chapterNo, itemNo and verifyNo are unwrapped with !! when the report is requested,
     * so a missing intent extra throws NullPointerException there.
     */
    var bookNo: String? = null
    var chapterNo: String? = null
    var itemNo: String? = null
    var verifyNo: String? = null
    var titlename: String? = null
    /**
     * Item model from the "data" extra; its itemTypeNo selects the endpoint and the section
     * layout, and the model itself is passed to the share dialog.
     */
    var data: Mp20UserGetItemV2Model? = null
    /**
     * Holds the latest report response, assigned before retCode is checked, so it can be a failed
     * response or null; the share button copies whatever it holds at click time.
     */
    var ftdata: FTaskModel? = null

    override fun init(savedInstanceState: Bundle?) {
        initview()
        getUserInfoData()
        // The background image URL is the HttpUrl.html_orImage base plus a fixed resource path.
        GlideUtils.loadImage(this@FTaskActivity,HttpUrl.html_orImage + "Resources/images/ai/ai_bg_report.png",findViewById(R.id.background_imgg))
        getMp20GetStudyReport300()
    }

    private fun initview() {
        // Both report lists have nested scrolling turned off, so they do not handle nested scroll
        // gestures themselves.
        findViewById<RecyclerView>(R.id.AnswerContentList).isNestedScrollingEnabled=false
        findViewById<RecyclerView>(R.id.test_result).isNestedScrollingEnabled=false
        // On click, the report fields are copied from ftdata, serialized with Gson and handed to
        // the share dialog together with a greeting text.
        findViewById<GifImageView>(R.id.shar_gif_btn).onClick {
            var shar= SharFtModel()
            shar.coin= ftdata?.coin
            shar.comment2= ftdata?.comment2
            shar.userNo= ftdata?.userNo
            shar.title= ftdata?.title
            shar.subTitle= ftdata?.subTitle
            shar.comment2= ftdata?.comment2
            shar.comment3= ftdata?.comment3
            shar.comment4= ftdata?.comment4
            shar.readTimes= ftdata?.readTimes
            shar.total_readTimes= ftdata?.total_readTimes
            shar.studyMinute= ftdata?.studyMinute
            shar.info= ftdata?.info
            shar.info2= ftdata?.info2
            shar.info3= ftdata?.info3
            shar.info4= ftdata?.info4
            shar.info5= ftdata?.info5
            shar.info6= ftdata?.info6
            shar.info7= ftdata?.info7
            shar.subItemVoice= ftdata?.subItemVoice
            shar.test= ftdata?.test
            shar.titleShare=ftdata?.title + "学习报告"
            // The greeting reads the on-screen text rather than ftdata, so it reflects whatever
            // the profile and report requests have written to these views so far.
            val userName = findViewById<TextView>(R.id.userName_tv).text.toString()
            val title = findViewById<TextView>(R.id.title_tv_view).text.toString()
            val subtitle = findViewById<TextView>(R.id.subTitle_tv_view).text.toString()
            val subcontent="恭喜" + userName + "\n完成了" + title + "\n" + subtitle
            DialogUtils.getInstance().SharDialog(this,subcontent,data,Gson().toJson(shar),findViewById<TextView>(R.id.subTitle_tv_view).text.toString()
            )
        }
    }
    override fun setParams() {
        IscheckPermissioin=true
        bookNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        chapterNo = intent.getStringExtra(IntentParmsUtils.CHAPTERNO_KEY)
        itemNo = intent.getStringExtra(IntentParmsUtils.ITEMNO_KEY)
        verifyNo = intent.getStringExtra(IntentParmsUtils.VERIFYNO_KEY)
        titlename = intent.getStringExtra(IntentParmsUtils.TITLE_KEY)
        // A missing extra casts to null through the nullable type, but an extra of another type
        // throws ClassCastException.
        data = intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        ContentLayoutId = R.layout.activity_f_task
        title = titlename
        hideTopView=false
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.color_228B22))
    }

    fun getUserInfoData() {
        val map = HashMap<String, Any>()
        map["note"] = "取用户资料+家长信息(Auth)"
        HttpRequst.getInstall().go(
            HttpUrl.mp20GetUserInfo2,
            map,
            Method.GET,
            object : HttpResponse<UserinforModel>() {
                override fun onResponse(response: UserinforModel?) {
                    super.onResponse(response)
                    // This nickname is read back from the view when the share greeting is built.
                    findViewById<TextView>(R.id.userName_tv).text = response?.nickname
                    GlideUtils.loadCircleImage(this@FTaskActivity,response?.headimgurl,findViewById(R.id.imv_heard))
                }
            })
    }
    /**
     * Kept as a field so onDestroy can release the media player the adapter exposes.
     */
    private var adpater: FTaskAdapter? = null
    private var shar:SharModelView? =null
    fun getMp20GetStudyReport300() {
        showLoading()
        val map = HashMap<String, Any>()
        // Throws NullPointerException if any of these intent values is absent.
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo!!
        map["itemNo"] = itemNo!!
        map["verifyNo"] = verifyNo!!
        map["note"] = "小程序取学习报告-单词报告"
        // The report endpoint depends on the item type
        var url=HttpUrl.mp20GetStudyReport300
        // Item types other than 310, 320, 330 and 360, or a null data, keep the 300 endpoint; for
        // example itemTypeNo 330 selects mp20GetStudyReport330.
        when (data?.itemTypeNo?.toInt()) {
            300 -> {
                url=HttpUrl.mp20GetStudyReport300
            }
            310 -> {
                url= HttpUrl.mp20GetStudyReport310
            }
            320 -> {
                url=HttpUrl.mp20GetStudyReport320
            }
            330 -> {
                url=HttpUrl.mp20GetStudyReport330
            }
            360 -> {
                url=HttpUrl.mp20GetStudyReport360
            }
        }
        HttpRequst.getInstall().go(
            url,
            map,
            Method.GET,
            object : HttpResponse<FTaskModel>() {
                override fun onResponse(response: FTaskModel?) {
                    super.onResponse(response)
                    // Loading is dismissed before retCode is checked, so both the success path and
                    // the failure path close it.
                    cancelLoading()
                    ftdata=response
                    if (response != null && response.retCode == 0) {
                        // The share view model takes the item type, uses the subtitle as bookname
                        // and bookNo as recNo.
                        shar= SharModelView()
                        shar?.itemTypeNo=data?.itemTypeNo?.toString()
                        shar?.bookname=response.subTitle
                        shar?.recNo=bookNo
                        findViewById<TextView>(R.id.title_tv_view).text = response.title
                        findViewById<TextView>(R.id.subTitle_tv_view).text = response.subTitle
                        // comment2 is rendered as HTML markup, unlike the other text fields, which
                        // are set as plain text.
                        findViewById<TextView>(R.id.teacher_comments_tv).text = Html.fromHtml(response.comment2)
                        findViewById<TextView>(R.id.key_words_tv).text = response.info
                        findViewById<TextView>(R.id.key_statement_tv).text = response.info2
                        findViewById<TextView>(R.id.comment3_tv).text = response.comment3
                        findViewById<TextView>(R.id.comment4_text).text = response.comment4
                        findViewById<TextView>(R.id.studyMinute_tv).text = "${response.studyMinute}分钟"
                        findViewById<TextView>(R.id.coin_tv).text = response.coin.toString()
                        // Read counts are shown as whole numbers in the form done/total.
                        findViewById<TextView>(R.id.open_mouth).text =
                            "${response.readTimes?.toInt()}/${response.total_readTimes?.toInt()}"
                        // Share of completed readings, in percent
                        var percen:Double = 0.0
                        // The guard avoids dividing by zero, but a null total_readTimes still
                        // throws here. Example: readTimes 7 and total 20 give 35.0, then progress
                        // 35 and "35 %"; 2 of 3 gives 66.67, which toInt truncates to 66.
                        if(response.total_readTimes!! > 0){
                            percen=(response.readTimes?.toDouble()!! /response.total_readTimes!!.toDouble()) * 100;
                        }
                        findViewById<ZzHorizontalProgressBar>(R.id.pb_progress_view).setProgress(percen.toInt())
                        findViewById<TextView>(R.id.percen_tv).text = "${(percen.toInt())} %"
                        // Type 300 keeps the layout defaults. Types 310 and 320 relabel the first
                        // section and hide the key statement row. Type 330 reveals an extra block
                        // of five fields. Type 360 replaces the 300–330 block with comments five
                        // to eight.
                        when(data?.itemTypeNo?.toInt()){
                            310 -> {
                                findViewById<TextView>(R.id.three_301_tv).text = "重点字母"
                                // This replaces the info text set above with info3; type 320 uses
                                // info4 in the same way.
                                findViewById<TextView>(R.id.key_words_tv).text = response.info3
                                findViewById<TextView>(R.id.zhongdianyuju).visibility= View.GONE
                                findViewById<TextView>(R.id.key_statement_tv).visibility= View.GONE
                            }
                            320 -> {
                                findViewById<TextView>(R.id.three_301_tv).text = "重点对话"
                                findViewById<TextView>(R.id.key_words_tv).text = response.info4
                                findViewById<TextView>(R.id.zhongdianyuju).visibility= View.GONE
                                findViewById<TextView>(R.id.key_statement_tv).visibility= View.GONE
                            }
                            330 -> {
                                findViewById<LinearLayout>(R.id.layout_330_view).visibility= View.VISIBLE
                                findViewById<TextView>(R.id.letter_view).text = response.info3
                                findViewById<TextView>(R.id.dialogue_tv).text = response.info4
                                findViewById<TextView>(R.id.ballad_view).text = response.info5
                                findViewById<TextView>(R.id.matching_tv).text = response.info6
                                findViewById<TextView>(R.id.operation_view).text = response.info7
                            }
                            360 -> {
                                findViewById<LinearLayout>(R.id.layout_300_330).visibility= View.GONE
                                findViewById<LinearLayout>(R.id.comment_layout).visibility= View.VISIBLE
                                findViewById<TextView>(R.id.comment5).text = response.comment5
                                findViewById<TextView>(R.id.comment6).text = response.comment6
                                findViewById<TextView>(R.id.comment7).text = response.comment7
                                findViewById<TextView>(R.id.comment8).text = response.comment8
                            }
                        }
                        // Each successful response creates new layout managers and adapters for
                        // both lists instead of updating existing ones.
                        findViewById<RecyclerView>(R.id.AnswerContentList).layoutManager = LinearLayoutManager(this@FTaskActivity)
                        adpater = FTaskAdapter(this@FTaskActivity)
                        findViewById<RecyclerView>(R.id.AnswerContentList).adapter = adpater
                        // The voice sub-items go to FTaskAdapter, whose playmedia player is
                        // released in onDestroy.
                        adpater?.setNewData(response.subItemVoice)
                        findViewById<RecyclerView>(R.id.test_result).layoutManager = LinearLayoutManager(this@FTaskActivity)
                        val adpaterone = FTaskOneAdapter(this@FTaskActivity)
                        findViewById<RecyclerView>(R.id.test_result).adapter = adpaterone
                        adpaterone.setNewData(response.test)
                    } else {
                        // A null response or a non-zero retCode shows the server message, and the
                        // views keep their layout defaults.
                        toast(response?.retMsg)
                    }
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    // Network or parse failures show the exception message and close the loading
                    // indicator, leaving the report unfilled.
                    toast(ex?.message)
                    cancelLoading()
                }
            })
    }
    override fun onDestroy() {
        super.onDestroy()
        // The safe call does nothing when no report loaded, because the adapter is only created on
        // a successful response.
        adpater?.playmedia?.release()
    }
}
