/*
 * Runs a listen-and-read audio screen. setParams reads the audio URL, the item model, the item
 * list and the book, chapter and item numbers from the launching intent. init then builds a Player
 * over the seek bar, time labels and control buttons, and starts playback from the stored study
 * point. Player events drive the rest: a play event posts a "play" media event and spins the
 * record image, and a completion event stops the spin and, in single-play mode, shows the
 * completion dialog and posts an "end" event plus an item query. On destroy the player is stopped
 * and seek bar progress is posted to the exit endpoint.
 */
package elvivan.ai.ui.curriculum.task

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_listen_and_read.*

import elvivan.ai.R
import elvivan.ai.model.Mp20ReadItemV2ModelItemModel
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.JumpUtils
import elvivan.ai.utils.Player
import elvivan.ai.utils.StatusBarCompat
import elvivan.ai.utils.SystemUtil

//听读新版
class ListenAndReadActivity : BaseActivity() {
    /**
     * Created in setInitView and declared lateinit, so the click listeners and onDestroy need init
     * to have run first, or any access throws UninitializedPropertyAccessException.
     */
    private lateinit var mPlayer: Player
    //volume    0 开启声音     1 关闭声音
    var volume = 0
    /**
     * Filled from the "data" intent extra. study_point, verifyNo, mediaSource and mediaTypeNo are
     * read from it with !!, so a missing extra or field throws NullPointerException.
     */
    var data: Mp20UserGetItemV2Model? = null
    var itemNo: String? = null
    /**
     * Passed to JumpUtils when the user picks the look-answer option in the completion dialog.
     */
    var datalist: List<Mp20ReadItemV2ModelItemModel>? = null
    var bookNo: String? = null
    var chapterNo: String? = null
    var mpa3Url: String? = null
    //    0单播  1循环
    var singleType = 0

    override fun init(savedInstanceState: Bundle?) {
        setInitView()
        // Toggles between 0 and 1 and writes the same number to the player's PlayMode. playVoide
        // shows the completion dialog only while it is 0.
        cycle_btn.setOnClickListener {
            if (singleType == 0) {
                cycle_btn.setImageResource(R.mipmap.loop_selected)
                singleType = 1
                toast("已打开循环播放")
            } else {
                cycle_btn.setImageResource(R.mipmap.loop_noselected)
                singleType = 0
                toast("已关闭循环播放")
            }
            mPlayer.PlayMode = singleType
        }
        // Each tap flips the flag and the icon together, then closes the player's volume or
        // reopens it with this activity.
        volume_btn.setOnClickListener {
            if (volume == 0) {
                volume_btn.setImageResource(R.mipmap.volume_no)
                volume = 1
                mPlayer.CloseVolume()
            } else {
                volume_btn.setImageResource(R.mipmap.volume)
                volume = 0
                mPlayer.OpenVolume(this)
            }
        }
    }

    /**
     * The player is bound to the seek bar, the start and end time labels, and the play, up and
     * down images, so the layout set in setParams must already be inflated.
     */
    fun setInitView() {
       //音频地址加载

        mPlayer = Player(
            seekBar_iamge, start_tiem, end_time,
            play_img, up_img, down_img
        )
//        暂停的背景
        mPlayer.setRes(R.mipmap.playnew)
//        暂停时的播放icon
        mPlayer.setplayIcon(R.mipmap.pause_icon)
        title_name_n.text = intent.getStringExtra("title")
        icon_back_image.setOnClickListener {
            finish()
        }
       // Starts from data.study_point, so data must have been set by setParams. The !! throws if
       // the extra or its study point is null.
       mPlayer.playUrl(
            mpa3Url,
            data?.study_point!!,
            true
        )
        mPlayer.setPlayEvent(
            object : Player.PlayEvent {
                override fun playVoide(event: String?) {
                    // Event names are matched as exact strings. Any event other than "Comple" or
                    // "play" only stops the spin.
                    if (event == "Comple") {
                        // In loop mode (singleType 1), completion skips the dialog and both
                        // reports, and only the animation stop below runs.
                        if (singleType == 0) {
                            DialogUtils.getInstance().missionCompleted(this@ListenAndReadActivity, null,
                                object : DialogUtils.OnAnswerCompleted {
                                    override fun onRetry() {
                                        // Retry restarts the same player without reloading the
                                        // URL.
                                        mPlayer.play()
                                    }
                                        override fun OnLookAnswer() {
                                            // itemTypeNo is a string converted to an Int, so a
                                            // non-numeric value throws NumberFormatException
                                            // before the jump happens.
                                            val jumpdta = JumpUtils.getItemTypeNo(
                                                datalist!!,
                                                itemNo!!
                                            )
                                            JumpUtils.getMp20UserGetItemV2(
                                                this@ListenAndReadActivity,
                                                jumpdta.bookNo!!,
                                                jumpdta.chapterNo!!,
                                                jumpdta.itemNo!!,
                                                jumpdta.itemTypeNo!!.toInt(),
                                                datalist!!
                                            )
                                            // Closing here triggers onDestroy, which posts the
                                            // exit report using the seek bar position at that
                                            // moment.
                                            finish()
                                        }
                                })
                            //                end (播放完结)
                            getMp20UserMediaEvent("end")
                            //                结束后查询条目
                            getMp20UserGetItemV2()
                        }
                        stopAnimation()
                    } else if (event == "play") {
                        //                播放
                        getMp20UserMediaEvent("play")
                        AnimationView()
                    } else {
                        stopAnimation()
                    }
                }
            })
    }

    //        唱片动画
    fun AnimationView() {
        // The pivot is 0.5 of the view's own width and height, so the image turns about its
        // center. At 3000 ms per turn and a repeat count of -1 (Animation.INFINITE), it keeps
        // spinning until stopAnimation clears it.
        val animation = RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        //核心代码，设置插值器,到目前为止，旋转效果已经出来了
        val lin = LinearInterpolator()
        animation.setInterpolator(lin)
        animation.setDuration(3000)//设置动画持续周期
        animation.setRepeatCount(-1)//设置重复次数
        animation.setFillAfter(true)//动画执行完后是否停留在执行完的状态
        // Each play event starts a fresh animation from 0 degrees, so a pause followed by a resume
        // restarts the turn rather than continuing it.
        content_image.startAnimation(animation)
    }

    fun stopAnimation() {
        content_image.clearAnimation()
    }

    //播放结束后手动调用
    fun getMp20UserGetItemV2() {
        val map = HashMap<String, Any>()
            map["bookNo"] = bookNo!!
            map["chapterNo"] = chapterNo!!
            map["itemNo"] = itemNo!!
            map["verifyNo"] = data?.verifyNo!!
            map["sysInfo"] = SystemUtil.getDeviceInfo(this@ListenAndReadActivity)
            map["note"] = "UserMediaEvent"
        HttpRequst.getInstall().go(
            HttpUrl.mp20UserGetItemV2!!,
            map,
            Method.GET, object : HttpResponse<Mp20UserGetItemV2Model>() {
                override fun onResponse(response: Mp20UserGetItemV2Model?) {
                    super.onResponse(response)
                }

                // Errors are shown as a toast with the exception message, followed by
                // cancelLoading.
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }
            })
    }

    //UserMediaEvent    （用户媒体事件）
    fun getMp20UserMediaEvent(p_event: String) {
        val map = HashMap<String, Any>()
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo!!
        map["itemNo"] = itemNo!!
        map["sysInfo"] = SystemUtil.getDeviceInfo(this@ListenAndReadActivity)
        map["fileName"] = data?.mediaSource!!
        map["p_event"] = p_event
        map["verifyNo"] = data?.verifyNo!!
        map["note"] = "新版章节模块内部详情查询"
        HttpRequst.getInstall().go(
            HttpUrl.mp20UserMediaEvent!!,
            map,
            Method.POST, object : HttpResponse<Mp20UserGetItemV2Model>() {
                override fun onResponse(response: Mp20UserGetItemV2Model?) {
                    super.onResponse(response)
                    // A null response, or any retCode other than 0, shows retMsg as a toast.
                    if (response == null || response.retCode != 0)
                        toast(response?.retMsg)
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }
            })
    }

    override fun setParams() {
        IscheckPermissioin = true
        mpa3Url = intent.getStringExtra("url")
        // A missing extra gives null. An extra of another type throws ClassCastException, and the
        // list's element type is not checked by the cast.
        data = intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        itemNo = intent.getStringExtra(IntentParmsUtils.ITEMNO_KEY)
        datalist = intent.getSerializableExtra(IntentParmsUtils.NEXT_JUMP_ACTIVITY_DATA) as List<Mp20ReadItemV2ModelItemModel>?
        bookNo = intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        chapterNo = intent.getStringExtra(IntentParmsUtils.CHAPTERNO_KEY)
        ContentLayoutId = R.layout.activity_listen_and_read
//        状态栏颜色
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.white))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped first, and getUserMediaExit then reads the seek bar values as they
        // stand.
        mPlayer.stop()
        //        退出事件
        getUserMediaExit()
    }

    //退出时上报学习进度
    fun getUserMediaExit() {
        // Paired with cancelLoading in both the response and error callbacks.
        showLoading()
        val map = HashMap<String, Any>()

        map["verifyNo"] = data?.verifyNo!!
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo!!
        map["itemNo"] = itemNo!!
        map["mediaTypeNo"] = data?.mediaTypeNo!!
        map["mediaSource"] = data?.mediaSource!!
        // isFirst and score are fixed at -1, with score sent as the string "-1".
        map["isFirst"] = -1
        // Integer division by 1000 truncates. A max of 185400 gives 185 for mediaSecond,
        // total_study_second and max_study_point alike, and a progress of 92999 gives 92 for
        // study_point.
        map["mediaSecond"] = seekBar_iamge.max / 1000
        map["total_study_second"] = seekBar_iamge.max / 1000
        map["max_study_point"] = seekBar_iamge.max / 1000
        map["study_point"] = seekBar_iamge.progress / 1000
        map["score"] = "-1"
        map["sysInfo"] = SystemUtil.getDeviceInfo(this)
        HttpRequst.getInstall().go(
            HttpUrl.userMediaExit!!,
            map, Method.POST, object : HttpResponse<Mp20UserGetItemV2Model>() {
                override fun onResponse(response: Mp20UserGetItemV2Model?) {
                    super.onResponse(response)
                    // As in getMp20UserMediaEvent, a null response or any non-zero retCode shows
                    // retMsg, and loading is cancelled in every case.
                    if (response == null || response.retCode != 0)
                        toast(response?.retMsg)
                    cancelLoading()
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }
            })
    }
}
