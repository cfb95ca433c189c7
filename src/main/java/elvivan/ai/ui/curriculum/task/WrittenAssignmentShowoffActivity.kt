/*
 * Shows one student's written homework for a chapter, with the teacher's review, stars, a
 * recording and share data. The chapter item comes in through the intent in setParams. init wires
 * the list and the tap handlers and then sends one GET request. Its successful response fills the
 * texts and the image grid, and sets the fields that the share and play taps read later. Each play
 * tap makes a new Player, and the one from the latest tap is kept in mPlayer for onDestroy.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.WrittenAdapter
import elvivan.ai.adapter.WrittenOneAdapter
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.model.SharModelView
import elvivan.ai.model.WrittenAssignmentModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.Player

class WrittenAssignmentShowoffActivity : BaseActivity() {
    var data: Mp20UserGetItemV2Model? = null
    var adapter: WrittenAdapter? = null
    var ftFileName: String? = ""
    var mediaSource: String? = ""
    var fileName: String? = ""
    var subItemNo: String? = ""
    var titleName: String? = ""
    private var listimage: List<String>? = null;
    private var mPlayer: Player? = null
    private var shar: SharModelView? = null
    /**
     * The adapter is created in initTitle before the request is sent, so the response callback has
     * a list adapter to fill.
     */
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
            getReadHomeworkShow_2()
    }

    override fun setParams() {
        IscheckPermissioin = true
        hideTopView = false
        title = intent.getStringExtra(IntentParmsUtils.TITLE_KEY);
        // If the extra is missing, the cast yields null, and the non-null assertions in
        // getReadHomeworkShow_2 then throw.
        data = intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        ContentLayoutId = R.layout.activity_written_assignment_showoff
    }

    private fun initTitle() {
        adapter = WrittenAdapter(this);
        val recyclerViewLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.wr_list_vuew)?.layoutManager = recyclerViewLayoutManager
        findViewById<RecyclerView>(R.id.wr_list_vuew)?.isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.wr_list_vuew).adapter = adapter;

        findViewById<LinearLayout>(R.id.shar_rl).onClick {
            // shar and titleName are only set after a successful readHomeworkShow_1 response;
            // until then there is nothing to share.
            if (shar != null)
                // By the time shar is set, titleName has been set in the same response block, so
                // titleName!! holds once shar is non-null.
                BaseUtil.getMp20ShareDataAdd(this@WrittenAssignmentShowoffActivity, data!!, shar!!, null, titleName!!)
        }
        findViewById<ImageView>(R.id.yuan_iamge).onClick {
            // mediaSource starts as an empty string, so taps do nothing until a response supplies
            // a non-empty source.
            if (!TextUtils.isEmpty(mediaSource))
                play(mediaSource!!, findViewById<ImageView>(R.id.yuan_iamge))
        }
    }

    fun play(url: String, playView: ImageView) {
        // The new Player replaces any earlier one in mPlayer.
        mPlayer = Player(null, null, null, playView, null, null)
        mPlayer!!.setRes(R.mipmap.play_now)
        mPlayer!!.playUrl(url)
    }

    fun getReadHomeworkShow_2() {
        showLoading();
        val map = HashMap<String, Any>()
        // Both bookNo and chapterNo are asserted non-null, so a null item or a null field throws
        // before the request is sent.
        map.put("bookNo", data?.bookNo!!)
        map.put("chapterNo", data?.chapterNo!!)
        map.put("note", "删除文件")
        HttpRequst.getInstall().go(HttpUrl.readHomeworkShow_1!!, map, Method.GET, object : HttpResponse<WrittenAssignmentModel>() {

            override fun onResponse(response: WrittenAssignmentModel?) {
                super.onResponse(response)
                if (response != null) {
                    // Only retCode 0 updates the screen; any other code or a null body just
                    // dismisses the loading indicator below.
                    if (response.retCode == 0) {
                        adapter?.setNewData(response.data)
                        findViewById<TextView>(R.id.ftNote).setText(response.ftNote)
                        findViewById<TextView>(R.id.ftDispName).setText("点评老师:${response.ftDispName}  ${response.ftNoteTime}")
                        findViewById<TextView>(R.id.dispName).setText("${response.dispName}  ${response.ftNoteTime}")
                        ftFileName = response.ftFileName
                        fileName = response.fileName
                        mediaSource = response.mediaSource
                        subItemNo = response.subItemNo

                        // The label shows the isComment value in parentheses, for example 2
                        // becomes "(2)".
                        findViewById<TextView>(R.id.comment_ivew).setText("点赞（${response.isComment})")
                        // Hide the teacher's note and stars and show the submitted images instead
                        if (response.isComment != null && response.isComment == 0) {
                            findViewById<LinearLayout>(R.id.start_ll).visibility = View.GONE
                            findViewById<TextView>(R.id.ftNote).visibility = View.GONE
                            findViewById<TextView>(R.id.ftDispName).visibility = View.GONE
                            // A comma list splits into separate URLs, for example "a.jpg,b.jpg"
                            // gives two entries; a null field leaves listimage null.
                            listimage = response.fileName?.split(",");
                        } else {
                            listimage = response.ftFileName?.split(",");
                        }
                        // The share model is built after listimage is chosen, so the shared images
                        // are the same ones shown in the grid.
                        shar = SharModelView()
                        shar!!.imgUrlArr = listimage
                        shar!!.bookname = "${response.bookNo}";
                        shar!!.recNo = "${response.recNo}"
                        shar!!.thumbTimes = "${response.thumbTimes}"
                        // A null dispName makes the assertion throw inside the callback.
                        titleName = "${response.dispName!!}正在学习" + data?.bookSampName + "精读课程" + data?.chapterName
                        val adapter1 = WrittenOneAdapter(this@WrittenAssignmentShowoffActivity)
                        // The grid has three columns, so five images fill two rows.
                        findViewById<RecyclerView>(R.id.rec_list_v)?.layoutManager = GridLayoutManager(this@WrittenAssignmentShowoffActivity, 3)
                        findViewById<RecyclerView>(R.id.rec_list_v)?.adapter = adapter1;
                        adapter1.setNewData(listimage)
                        // ftStar is asserted non-null; ftStar 3 runs i = 0, 1, 2 and adds three
                        // stars, while 0 gives the empty range 0..-1 and adds none.
                        var intValue=response.ftStar!!
                        for ( i in 0 ..intValue-1){
                            val img = ImageView(this@WrittenAssignmentShowoffActivity)
                            img.setImageResource(R.mipmap.star)
                            // LinearLayout.LayoutParams takes pixels, so each star is 80 by 80 px
                            // with a 20 px left margin.
                            val params=LinearLayout.LayoutParams(80,80);
                            params.setMargins(20,1,1,1)
                            img.setLayoutParams(params);
                            findViewById<LinearLayout>(R.id.start_ll).addView(img)
                        }
                    }
                }
                // This runs on both the success and the non-zero code paths, and onError dismisses
                // the indicator as well.
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                cancelLoading()
            }
        })
    }

    // The recording stops and its player is released when the screen closes.
    override fun onDestroy() {
        super.onDestroy()
        // If play was never tapped, mPlayer is null and nothing is stopped.
        mPlayer?.stop()
    }
}
