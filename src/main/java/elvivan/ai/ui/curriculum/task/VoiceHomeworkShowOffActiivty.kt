/*
 * Shows a submitted voice homework with its teacher review, and lets the user play the recordings
 * and share the result. init sets up a two-column grid list and the click handlers, then sends one
 * GET request built from the book and chapter numbers of the "data" intent extra, so setParams
 * must fill data first. A successful response fills the list, the text views, the audio file
 * names, the star row and the share payload. Each playback tap creates a new Player kept in
 * palulist, and onDestroy pauses those players and the adapter's own.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_show_homework.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.VoiceHomeworkAdapter
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.model.SharModelOneView
import elvivan.ai.model.WrittenAssignmentModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.Player

class VoiceHomeworkShowOffActiivty : BaseActivity() {

    var adapter: VoiceHomeworkAdapter? = null
    var data: Mp20UserGetItemV2Model? = null
    var sharModelOneView: SharModelOneView? = null
    /**
     * These audio file names stay empty until a successful response fills them, so the play
     * handlers do nothing before then.
     */
    var ftFileName: String? = ""
    var mediaSource: String? = ""
    var fileName: String? = ""
    var subItemNo: String? = ""
    var titleName: String? = ""

    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        getReadHomeworkShow_2()
    }

    override fun setParams() {
        data = intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        title = intent.getStringExtra(IntentParmsUtils.TITLE_KEY)
        hideTopView = false
        ContentLayoutId = R.layout.activity_show_homework
    }

    /**
     * Collects every Player made by play so onDestroy can pause them; entries are never removed,
     * so each tap adds one more.
     */
    var palulist: ArrayList<Player> = arrayListOf()
    private fun initTitle() {
        adapter = VoiceHomeworkAdapter(this)
        // Two columns, scrolling vertically.
        val gridmageManager = GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false)

        wr_list_vuew?.layoutManager = gridmageManager
        wr_list_vuew.adapter = adapter
        play_iamge_layout.onClick {
            // TextUtils.isEmpty is true for both null and "", so the !! on the next line only runs
            // on a non-empty name.
            if (!TextUtils.isEmpty(fileName)) {
                play(fileName!!, play_iamge_layout, R.mipmap.play_now, one_play_iamge)
            }
        }
        play_iamge_two.onClick {
            if (!TextUtils.isEmpty(ftFileName)) {
                play(ftFileName!!, play_iamge_two, R.mipmap.play_now, two_play_iamge)
            }
        }
        yuan_iamge.onClick {
            if (!TextUtils.isEmpty(mediaSource)) {
                // Unlike the other two buttons, this one passes no image for Player's
                // RotateThePicture.
                play(mediaSource!!, yuan_iamge, R.mipmap.tingluyin, null)
            }
        }
        // sharModelOneView and titleName are set once the request has succeeded; until then there
        // is nothing to share.
        shar_ll.onClick {
            if (sharModelOneView != null)
                // data is non-null here only because the request earlier used data!!; titleName is
                // assigned in the same response block as sharModelOneView.
                BaseUtil.getMp20ShareDataAdd(this@VoiceHomeworkShowOffActiivty, data!!, null, sharModelOneView!!, titleName!!)

        }
    }

    /**
     * Builds a fresh Player for each call with playView as its only view, sets res through setRes
     * and original_play through setplayIcon, and starts the URL.
     */
    fun play(url: String, playView: ImageView, res: Int, conteimg: ImageView?) {
        val mPlayer = Player(null, null, null, playView, null, null)
        mPlayer.RotateThePicture = conteimg
        mPlayer.setRes(res)
        mPlayer.setplayIcon(R.mipmap.original_play)
        mPlayer.playUrl(url)
        palulist.add(mPlayer)
    }

    fun getReadHomeworkShow_2() {
        showLoading()
        val map = HashMap<String, Any>()
        // Requires the "data" extra with a non-null bookNo and chapterNo; otherwise the !! throws
        // before any request is sent.
        map.put("bookNo", data?.bookNo!!)
        map.put("chapterNo", data?.chapterNo!!)
        map.put("note", "删除文件")

        HttpRequst.getInstall().go(HttpUrl.readHomeworkShow_2!!, map, Method.GET, object : HttpResponse<WrittenAssignmentModel>() {
            override fun onResponse(model: WrittenAssignmentModel?) {
                super.onResponse(model)
                model?.let {
                    // Only retCode 0 updates the screen; a null model or any other code just
                    // dismisses the loading indicator.
                    if (model.retCode == 0) {
                        adapter?.setNewData(model.data)
                        ftNote.text = model?.ftNote
                        ftDispName.text = "点评老师:" + model?.ftDispName + "  " + model?.ftNoteTime
                        fileTime_tv.text = "我的朗读\n  " + model?.ftFileTime
                        ftFileName = model?.ftFileName
                        fileName = model?.fileName
                        mediaSource = model?.mediaSource
                        subItemNo = model?.subItemNo
                        dian_zan.text = "点赞（" + model?.isComment + ")"
                        // Builds the share payload from the same response, using the file names
                        // assigned just above.
                        sharModelOneView = SharModelOneView()
                        sharModelOneView!!.myOriginalVoice = fileName
                        sharModelOneView!!.teacherCorrectVoice = ftFileName
                        sharModelOneView!!.bookname = data?.bookSampName
                        sharModelOneView!!.thumbTimes = model?.thumbTimes.toString()
                        sharModelOneView!!.recNo = model.recNo!!.toString()
                        titleName = model?.dispName + "正在学习" + data?.bookSampName + "精度课堂" + data?.chapterName + "赶快来看看吧"


                        // An isComment of 0 hides the star row, the teacher note and name, and the
                        // original-audio section.
                        if (model?.isComment == 0) {
                            start_ll.visibility = View.GONE
                            ftNote.visibility = View.GONE
                            ftDispName.visibility = View.GONE
                            original_ll.visibility = View.GONE
                        }
                        // Adds one 80×80 star per ftStar; for example, 3 adds three stars with 20
                        // px left margins, and 0 adds none.
                        for (i in 0 until model.ftStar!!) {
                            var img = ImageView(this@VoiceHomeworkShowOffActiivty)
                            img.setImageResource(R.mipmap.star)
                            val params = LinearLayout.LayoutParams(80, 80)
                            params.setMargins(20, 1, 1, 1)
                            //注意这里需要使用上面定义的params，而不是img.LayoutParams
                            img.layoutParams = params
                            start_ll.addView(img)
                        }
                    }
                }

                // Runs whether or not retCode was 0.
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                // The failure path must also dismiss the indicator, or it would stay on screen.
                cancelLoading()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pauses the players created here and those held by the adapter, so audio does not keep
        // going after the screen closes.
        palulist.forEach { it.pause() }
        adapter?.palulist?.forEach { it.pause() }
    }
}
