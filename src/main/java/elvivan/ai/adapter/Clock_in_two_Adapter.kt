/*
 * Shows each feed entry from WechatMomentsData in a card row and wires the row's actions: like,
 * comment, page more comments, delete, build a poster to show or share, and play attached audio or
 * video. convert fills a row from one item and parses its preView JSON into liker names and
 * comment previews. Actions send requests through HttpRequst; likes and deletes then edit the
 * adapter's data and call notifyDataSetChanged, so convert redraws from the changed item. One
 * MediaPlayer and one Handler ticker serve all rows: fastId marks which item's audio is loaded,
 * and the progressBar, playicon and music_car fields point at the row that last started audio,
 * while the video fields do the same for video so stopMusic and stopVideo can reset that row.
 * sharSwitch must be set before Sharview runs, because its async success callback reads it to
 * choose between full-screen display and the two share modes.
 */
package elvivan.ai.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import core.library.com.Utils.Cacher
import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.player.IjkVideoView
import core.library.com.widget.player.PlayerConfig
import core.library.com.widget.player.ui.StandardVideoController

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

import java.io.IOException
import java.security.MessageDigest

import kotlinx.android.synthetic.main.item_comment.view.comment_item_view

import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.toast

import elvivan.ai.R
import elvivan.ai.model.CommentModel
import elvivan.ai.model.CommentMoreModel
import elvivan.ai.model.Info
import elvivan.ai.model.LoginMoel
import elvivan.ai.model.PraiseModel
import elvivan.ai.model.WechatMomentsModel.WechatMomentsData
import elvivan.ai.ui.FullScreenActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.DrawLongPictureUtil
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.weigit.FriendsCircleImageLayout

import kotlin.collections.ArrayList
import kotlin.collections.HashMap

class Clock_in_two_Adapter() : BaseQuickAdapter<WechatMomentsData, BaseViewHolder>(R.layout.item_clock_two_list) {


    /**
     * Built with no looper argument, so it uses the looper of the thread that creates the adapter,
     * and mTicker's progress updates run there.
     */
    var handler: Handler? = Handler()


    var gson: Gson = Gson()

    /**
     * Point to the views of the row that last started audio, not the row being bound; mTicker and
     * stopMusic update these views.
     */
    var progressBar: ProgressBar? = null

    var playicon: ImageView? = null

    /**
     * One player for all rows, created on the first audio tap and then reused, so starting another
     * row's audio replaces the current source.
     */
    var mediaPlayer: MediaPlayer? = null

    var music_car: CardView? = null

    /**
     * 0 means no audio is loaded; otherwise it holds the recNo of the loaded item, and a second
     * tap on that row toggles pause and resume instead of reloading.
     */
    var fastId = 0//当切换音频时 标记Id

    /**
     * Set when a row's video play button is tapped, so stopVideo releases that player and shows
     * that row's cover again.
     */
    var player_view: IjkVideoView? = null

    var cover_image: ImageView? = null

    var  cover_image_play: ImageView? = null

    /**
     * 0 opens the poster full screen; 1 and 2 send it to BaseUtil.WXsharePic. The value is read
     * when drawing succeeds, not when Sharview is called.
     */
    var sharSwitch = 0//是否是微信分享

    /**
     * Optional listener for avatar taps; it receives the tapped item's userNo as a string.
     */
    var heardclack: onHeardImageClickBack? = null

    interface onHeardImageClickBack {
        fun onHeardClickBack(urerno: String);
    }

    /**
     * Runs for every bound row, including recycled ones, so each view whose visibility or content
     * varies is set in both branches, and comment_ll is emptied before it is refilled.
     */
    override fun convert(helper: BaseViewHolder?, item: WechatMomentsData?) {
        //是否是排头兵

        if (item?.eliteFlag == null || item.eliteFlag != 1) {
            // A null eliteFlag or any value other than 1 hides the badge; only exactly 1 shows it.
            helper?.setVisible(R.id.deep_choose_icon, false)
        } else {
            helper?.setVisible(R.id.deep_choose_icon, true)
        }
        GlideUtils.loadCircleImage(mContext, item?.headimgurl, helper?.getView(R.id.avatar_view))

        //用户名字
        helper?.setText(R.id.friends_circle_item_name_tv, item?.userDispName)
        //内容
        helper?.setText(R.id.friends_circle_item_content_tv, item?.subTitle)
        // A null or empty mediaNote sets the view to GONE, so it takes no space.
        if (TextUtils.isEmpty(item?.mediaNote)) {
            helper?.getView<TextView>(R.id.mediaNote)?.visibility = View.GONE
        } else {
            helper?.getView<TextView>(R.id.mediaNote)?.visibility = View.VISIBLE
            helper?.setText(R.id.mediaNote, item?.mediaNote)
        }
        //书籍名称
        helper?.setText(R.id.bookName_view, item?.bookName)
        //书籍内容
        helper?.setText(R.id.content_det_start, item?.bookInfo)

        //赞数量
        helper?.setText(R.id.likeNum_tv, item?.likeNum.toString())

        helper?.setText(R.id.likeNoteNum_tv, item?.likeNoteNum.toString())

        //发布时间
        helper?.setText(R.id.diffTimeStr_tv, item?.diffTimeStr)

        if(TextUtils.isEmpty(item?.extInfo)){
            helper?.getView<TextView>(R.id.extInfo)?.visibility = View.GONE
        }else{
            helper?.getView<TextView>(R.id.extInfo)?.visibility = View.VISIBLE
            helper?.setText(R.id.extInfo,item?.extInfo)
        }


        // Only ifILike == 1 shows the liked icon; null and every other value show the unliked one.
        if (item?.ifILike == null || item.ifILike != 1) {
            helper?.setImageResource(R.id.link_icon, R.mipmap.praise_one)
        } else {
            helper?.setImageResource(R.id.link_icon, R.mipmap.praise_two)
        }


        //图片
        val frdataimgage = helper?.getView<FriendsCircleImageLayout>(R.id.item_image_layout)
        //视频
        val video_play_view = helper?.getView<RelativeLayout>(R.id.video_play_view)
        //音频
        val music_layout = helper?.getView<CardView>(R.id.music_layout)

        //点赞
        helper?.getView<LinearLayout>(R.id.praise_ll)?.onClick {
            // The third argument is true when the item is not liked yet, so fabulous sends a like;
            // otherwise it sends an unlike. adapterPosition is read at click time, not bind time.
            fabulous(item?.recNo.toString(),
                    helper.adapterPosition,
                    item?.ifILike == null || item.ifILike != 1)
        }

        //生成图片
        helper?.getView<TextView>(R.id.generate_tv)?.onClick {
            // Set before Sharview because its async success callback reads sharSwitch.
            sharSwitch = 0//普通分享
            Sharview(item)
        }

        //回复预览
        val preView = gson.fromJson(item?.preView, CommentModel::class.java)
        //点赞集合
        val prove_view = helper?.getView<TextView>(R.id.prove_view);
        // Each liker name is followed by a space, so likers A and B give "A B ".
        var likeList = ""

        // A null like list counts as empty. The parsed preView itself must be non-null, since it
        // is used without a null check.
        if (preView.like?.isNotEmpty() == true) {
            prove_view?.visibility = View.VISIBLE
        } else {
            prove_view?.visibility = View.GONE
        }

        //拼接点赞人名字
        preView.like?.forEachIndexed { index, likeData ->
            likeList += likeData.fansUserDispName + " "
        }

        prove_view?.text = likeList
        //回复集合
        val comment_ll = helper?.getView<LinearLayout>(R.id.comment_ll)

        if (preView.likeNote?.isNotEmpty() == true) {
            comment_ll?.visibility = View.VISIBLE
        } else {
            comment_ll?.visibility = View.GONE
        }

        // Emptied first so a recycled row keeps no comment views from the item it showed before.
        comment_ll?.removeAllViews()

        preView.likeNote?.forEachIndexed { index, likeNoteData ->
            val view = mContext.layoutInflater.inflate(R.layout.item_comment, null)
            // The name and the comment text are both HTML-escaped before they go into the markup,
            // so user text is shown literally; only the name and the colon sit inside the colored
            // font tag.
            view.findViewById<TextView>(R.id.comment_item_view).text = Html.fromHtml("<font color=\"#F08200\">${TextUtils.htmlEncode("${likeNoteData.fansUserDispName}")}:</font>${TextUtils.htmlEncode("${likeNoteData.likeNote}")}")
            // A tap on a comment only logs its recNo.
            view.findViewById<TextView>(R.id.comment_item_view).onClick {
                Logger.e("点击了" + likeNoteData.recNo)
            }

            comment_ll?.addView(view)
        }


        //添加更多
        addMore(comment_ll!!, item?.recNo.toString(), item);


        //文件类型 5：视频, 4：音频


        if (item?.mediaTypeNo == 5) {//视频
            // Each media branch leaves exactly one of the three containers visible, which recycled
            // rows depend on.
            video_play_view?.visibility = View.VISIBLE
            frdataimgage?.visibility = View.GONE
            music_layout?.visibility = View.GONE
            // A frame time of 1 microsecond takes the cover from the very start of the video.
            loadVideoScreenshot(mContext, item.fileName, helper?.getView<ImageView>(R.id.cover_image), 1)
            helper?.getView<ImageView>(R.id.cover_image_play)?.onClick {
                // Saved at tap time rather than bind time, so stopVideo later targets the row that
                // actually started playing.
                player_view = helper.getView<IjkVideoView>(R.id.player_view)
                cover_image = helper.getView<ImageView>(R.id.cover_image)
                cover_image_play = helper.getView<ImageView>(R.id.cover_image_play)
                startVideo(item.fileName, player_view!!,cover_image!!,cover_image_play!!)
            }
        } else if (item?.mediaTypeNo == 4) {//音频
            video_play_view?.visibility = View.GONE
            frdataimgage?.visibility = View.GONE
            music_layout?.visibility = View.VISIBLE
            helper?.getView<ImageView>(R.id.play_view)?.onClick {
                // Saved at tap time so mTicker and stopMusic act on the row that started audio.
                progressBar = helper.getView(R.id.prog_view)
                playicon = helper.getView(R.id.play_view)
                music_car = helper.getView(R.id.music_layout)
                // recNo is passed as the identity of the item: a second tap on the same row
                // toggles playback, and a tap on another row loads new audio.
                initMediaPlayer(item.fileName!!, helper.getView(R.id.prog_view), helper.getView(R.id.play_view), music_car!!, item.recNo!!)
            }
        } else {//图片和文字

            video_play_view?.visibility = View.GONE
            frdataimgage?.visibility = View.VISIBLE
            music_layout?.visibility = View.GONE

            // Here fileName holds comma-separated URLs, so "a.jpg,b.jpg" gives two images; a null
            // fileName gives an empty list.
            val fileName = item?.fileName
            val imageData = fileName?.split(",")
            val imagelist = ArrayList<String>()
            imageData?.forEach {
                imagelist.add(it)
            }

            frdataimgage?.setImageUrls(imagelist)
            //添加图片
        }

        //书籍图片
        Glide.with(mContext).load(item?.bookCoverPic2).into(helper?.getView<ImageView>(R.id.book_cover)!!)

        //分享弹窗
        helper?.getView<LinearLayout>(R.id.share_ll_vieww)?.onClick {
            showSharDialog(item);
        }
        //评论
        helper?.getView<LinearLayout>(R.id.comment_ll_view)?.onClick {
            showCommentDialog(item);
        }
        //头像点击

        helper?.getView<ImageView>(R.id.avatar_view)?.onClick {
            // Only fires when a listener has been set.
            if (heardclack != null) {
                heardclack!!.onHeardClickBack(item?.userNo.toString())
            }
        }
        // The cached value must be a numeric string. It is parsed as a Long and compared to the
        // item's userNo, and parseLong throws on anything else.
        val CacheruserNo = Cacher.get<String>(IntentParmsUtils.Phone_KEY)

        //删除
        if (item?.userNo == java.lang.Long.parseLong((CacheruserNo as String))) {
            // Delete shows only on entries whose userNo equals the cached number.
            helper?.setVisible(R.id.delete_tv, true)
        } else {
            helper?.setVisible(R.id.delete_tv, false)
        }

        helper?.getView<TextView>(R.id.delete_tv)!!.onClick {
            // Only a callback value of 1 deletes the item; any other value leaves it as it is.
            DialogUtils.getInstance().ShowTipsDialog(mContext, "确认删除吗？", object : DialogUtils.onShowTipsBack {
                override fun onCancel(it: Int) {
                    if (it == 1) {
                        DeleteItem(item)
                    }
                }
            })
        }

    }


    /**
     * 获取视频截图显示到ImageView
     */
    fun loadVideoScreenshot(context: Context, uri: String?, imageView: ImageView?, frameTimeMicros: Long) {

        // frameOf takes microseconds. OPTION_CLOSEST asks the decoder for the frame nearest that
        // time rather than the nearest sync frame.
        var option = RequestOptions.frameOf(frameTimeMicros)
        option.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
        option.transform(object : BitmapTransformation() {

            // These fixed bytes are this transformation's part of Glide's disk cache key, so these
            // frames get cache entries of their own.
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                try {
                    messageDigest.update((context.packageName.toString() + "RotateTransform").toByteArray(charset("utf-8")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Returns the bitmap unchanged; the transformation adds only its cache key.
            override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                return toTransform
            }
        })

        // imageView must be non-null here.
        Glide.with(context).load(uri).apply(option).into(imageView!!)

    }

    /**
     * 添加更多
     */
    fun addMore(ll: LinearLayout, id: String, item: WechatMomentsData?) {

        // Builds a "更多" row from the comment layout and adds it at the end of ll; each call adds
        // one such row.
        val moreView = mContext.layoutInflater.inflate(R.layout.item_comment, null)
        moreView.comment_item_view.text = "更多"
        moreView.comment_item_view.textSize = 12f
        moreView.comment_item_view.textColor = Color.BLACK
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 5, 0, 0)
        moreView.comment_item_view.layoutParams = params
        // pageNo goes up before the request, and getMore lowers it again if the page comes back
        // empty, for example 1 → 2 → back to 1.
        moreView.onClick {
            Logger.e("点击了更多")
            // item and its pageNo must be non-null at this point.
            item?.pageNo = item?.pageNo?.plus(1)!!
            getMore(id, ll, item)
        }
        ll.addView(moreView)
    }


    /**
     * 开始播放视频
     */
    private fun startVideo(url: String?, player: IjkVideoView, cover_image:ImageView,cover_image_play:ImageView) {

        // A new controller is made on each start. Its callback hides this row's cover and play
        // button on "play", shows them again on "end", and ignores other states.
        val controller = StandardVideoController(mContext);
        controller.setOnMonitorplayLisster(object : StandardVideoController.onMonitorplayLisster {
            override fun onMonitorplay(it: String?) {

                if(it.equals("play")){
                    cover_image.visibility = View.GONE
                    cover_image_play.visibility = View.GONE
                }else if(it.equals("end")){
                    cover_image.visibility = View.VISIBLE
                    cover_image_play.visibility = View.VISIBLE
                }
            }
        })
        controller.hidbtn()
        // Cache, scale mode 0, controller, URL and empty title are all set before start; refresh
        // runs after start.
        player.setPlayerConfig(PlayerConfig.Builder().enableCache().build())
        player.setScreenScale(0);
        player.setVideoController(controller);
        player.setUrl(url);
        player.setTitle("");
        player.start();

        player.refresh()
    }


    /**
     * 初始化音频
     */
    fun initMediaPlayer(mp3url: String, progressBar: ProgressBar, playicon: ImageView, carview: CardView, recno: Int) {


        // Created only once, then kept for every later row.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }

        // Same item as the one loaded: only pause or resume, and swap the icon and card color,
        // with no reload.
        if (fastId == recno) {
            if (mediaPlayer?.isPlaying == true) {
                playicon.setImageResource(R.mipmap.icon_play)
                carview.setCardBackgroundColor(Color.parseColor("#8EC31F"))
                mediaPlayer?.pause()
            } else {
                carview.setCardBackgroundColor(Color.parseColor("#B6B6B6"))
                playicon.setImageResource(R.mipmap.iconpause)
                mediaPlayer?.start()
            }
            return
        }

        // A different item: the shared player is stopped and reset first, because setDataSource is
        // only valid in the idle state that reset returns to.
        try {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(mp3url)
            mediaPlayer?.prepareAsync()

            // Playback starts only after async preparation finishes. The bar's max is set to the
            // duration in milliseconds, so mTicker can copy currentPosition straight into it.
            mediaPlayer?.setOnPreparedListener {
                val lengthoftime = it.duration
                carview.setCardBackgroundColor(Color.parseColor("#B6B6B6"))
                progressBar.progress = 0
                playicon.setImageResource(R.mipmap.iconpause)
                progressBar.max = lengthoftime
                handler?.post(mTicker)
                mediaPlayer?.start()
            }

            // At the natural end the row goes back to its idle look, fastId returns to 0 so the
            // next tap reloads, and the ticker stops.
            mediaPlayer?.setOnCompletionListener {
                carview.setCardBackgroundColor(Color.parseColor("#8EC31F"))
                playicon.setImageResource(R.mipmap.icon_play)
                progressBar.progress = 0
                fastId = 0
                handler?.removeCallbacks(mTicker)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Runs after the try block, so this recno is recorded whether or not setDataSource
        // succeeded.
        fastId = recno
    }

    /**
     * Copies the player position into the shared progressBar, then schedules itself again on
     * handler until removeCallbacks stops it.
     */
    val mTicker = object : Runnable {
        override fun run() {
            val progress = progressBar?.progress!!
            val max = progressBar?.max!!
            // The position is copied only while the bar's progress is not past its max.
            if (progress <= max) {
                var currentPosition = mediaPlayer!!.currentPosition
                progressBar?.progress = currentPosition
            }
            val now = SystemClock.uptimeMillis()
            // Aims the next run at the next whole second of uptime: now=12345 gives
            // 12345+655=13000, and now=13000 gives 14000, never the same instant.
            var next = now + (1000 - now % 1000)
            handler?.postAtTime(this, next)
        }
    }

    //关闭音频
    fun stopMusic() {
        // With no player created yet there is nothing to stop.
        if (mediaPlayer == null)
            return

        // Resets only while audio is playing; a paused player is left as it is, and fastId keeps
        // its value.
        if (mediaPlayer?.isPlaying!!) {
            mediaPlayer?.stop()
            fastId = 0
            progressBar?.progress = 0
            playicon?.setImageResource(R.mipmap.icon_play)
            music_car?.setCardBackgroundColor(Color.parseColor("#8EC31F"))
            handler?.removeCallbacks(mTicker)
        }
    }

    //关闭视频
    fun stopVideo() {
        // Nothing to do until some row has started a video.
        if (player_view == null)
            return
        // Releases all JCVideoPlayer instances and the stored IjkVideoView, then shows the stored
        // row's cover and play button again.
        JCVideoPlayer.releaseAllVideos()
        player_view?.release()
        cover_image_play?.visibility = View.VISIBLE
        cover_image?.visibility = View.VISIBLE
    }


    //点赞 和取消点赞
    fun fabulous(likeListRecNo: String, postion: Int, like: Boolean) {

        val map = HashMap<String, Any>()

        var url = ""
        if (like) {
            map["likeTypeNo"] = 1
            map["clockInRecNo"] = likeListRecNo
            url = HttpUrl.mp20ClockInLike
        } else {
            map["opTypeNo"] = 11
            map["likeListRecNo"] = likeListRecNo
            url = HttpUrl.mp20ClockInUnLike
        }


        map["note"] = "打卡列表"

        HttpRequst.getInstall().go(url, map, Method.POST, object : HttpResponse<PraiseModel>() {
            override fun onResponse(response: PraiseModel?) {
                super.onResponse(response)
                // retCode 0 counts as success; any other code shows retMsg as a toast, if there is
                // one.
                if (response?.retCode == 0) {


                    if (like) {
                        // data is indexed directly by the adapter position captured at click time.
                        data[postion]?.ifILike = 1


                        //点赞向回复列表添加一条数据
                        val preView = gson.fromJson(data[postion]?.preView, CommentModel::class.java)

                        // The cached login value must be a LoginMoel. The new entry takes
                        // userEnName as its display name and userNo, as text, as its recNo.
                        val user = Cacher.get(IntentParmsUtils.LOGINMOEL_KEY) as LoginMoel
                        val userdata = CommentModel.LikeData()
                        userdata.fansUserDispName = user.userEnName
                        userdata.recNo = user.userNo.toString()

                        // A null or empty list is replaced with a new ArrayList before the add.
                        if (preView.like?.isNotEmpty() != true) {
                            preView.like = ArrayList<CommentModel.LikeData>()
                        }
                        preView.like!!.add(userdata)
                        data[postion]?.preView = Gson().toJson(preView)


                    } else {
                        data[postion]?.ifILike = 0


                        val preView = gson.fromJson(data[postion]?.preView, CommentModel::class.java)
                        val user = Cacher.get(IntentParmsUtils.LOGINMOEL_KEY) as LoginMoel

                        // Removes every liker entry whose recNo matches the current user's userNo.
                        preView.like?.removeAll { likeData -> likeData.recNo == user.userNo }
                        data[postion]?.preView = Gson().toJson(preView)
                    }

                    // The counts come from the server response, not from local arithmetic.
                    data[postion]?.likeNum = response.likeNum

                    data[postion]?.likeNoteNum = response.likeNoteNum
                    //刷新
                    notifyDataSetChanged()
                } else {
                    response?.retMsg?.let { mContext.toast(it) }
                }
            }
        })
    }

    /**
     * 获取分页 评论列表
     */
    fun getMore(clockInRecNo: String, ll: LinearLayout, item: WechatMomentsData?) {
        // Asks for one page of comments (likeTypeNo 2, descending, up to 100 per page) at the
        // item's current pageNo.
        val map = HashMap<String, Any>()
        map["note"] = "打卡列表"
        map["clockInRecNo"] = clockInRecNo
        map["likeTypeNo"] = 2
        map["sortDir"] = "desc"
        map["sortField"] = ""
        // item and pageNo must be non-null.
        map["pageNo"] = item?.pageNo!!
        map["pageRecNum"] = "100"

        HttpRequst.getInstall().go(HttpUrl.mp20ReadClockInLikeList_page, map, Method.GET, object : HttpResponse<CommentMoreModel>() {
            override fun onResponse(response: CommentMoreModel?) {
                super.onResponse(response)
                if (response?.retCode == 0) {
                    // A non-empty page replaces the comments on screen with this page alone; it
                    // does not append.
                    if (response.data?.size ?: 0 > 0) {

                        // Also removes the old "更多" row; addMore puts a new one back at the end.
                        ll.removeAllViews()
                        // Filled in step with the views, so the item's preView ends up holding the
                        // same comments that are shown, and the next bind draws them again.
                        val likeList = ArrayList<CommentModel.LikeNoteData>()
                        response.data?.forEachIndexed { index, likeNoteData ->
                            val likedata = CommentModel.LikeNoteData()
                            likedata.fansUserDispName = likeNoteData.fansUserDispName
                            likedata.likeNote = likeNoteData.likeNote
                            likedata.recNo = likeNoteData.recNo
                            likeList.add(likedata)
                            val view = mContext.layoutInflater.inflate(R.layout.item_comment, null)
                            view.findViewById<TextView>(R.id.comment_item_view).text = Html.fromHtml("<font color=\"#F08200\">${TextUtils.htmlEncode("${likeNoteData.fansUserDispName}")}:</font>${TextUtils.htmlEncode("${likeNoteData.likeNote}")}")
                            view.findViewById<TextView>(R.id.comment_item_view).onClick {
                                Logger.e("点击了" + likeNoteData.recNo)
                            }

                            ll.addView(view)

                        }

                        //添加更多按钮
                        addMore(ll, clockInRecNo, item);

                        //替换data中的评论集合
                        val preView: CommentModel = gson.fromJson(item?.preView, CommentModel::class.java)
                        // Only likeNote is replaced; like and the other preView fields keep their
                        // parsed values.
                        preView.likeNote = likeList
                        item?.preView = Gson().toJson(preView)


                    } else {
                        if (item != null) {
                            // An empty page undoes the increment from addMore, and the comments on
                            // screen stay as they are.
                            item.pageNo = item.pageNo - 1
                        }
                    }
                } else {
                    response?.retMsg?.let { mContext.toast(it) };
                }
            }
        })
    }


    /**
     * 分享
     */
    fun Sharview(item: WechatMomentsData?) {
        // mContext must be a BaseActivity; the loading shown here is cancelled only in onSuccess.
        val activ = mContext as BaseActivity
        //加载loading
        activ.showLoading("图片生成中")

        var map = HashMap<String, Any>()

        // item, bookNo, chapterNo, recNo and itemNo must all be non-null.
        map["bookNo"] = item?.bookNo!!
        map["chapterNo"] = item?.chapterNo!!
        map["clockInRecNo"] = item.recNo!!
        map["itemNo"] = item.itemNo!!
        map["userNo"] = Cacher.get<String>(IntentParmsUtils.Phone_KEY)

        HttpRequst.getInstall().go(HttpUrl.mp20GetQrcodeConfig, map, Method.GET, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                // retCode is not checked here; drawing starts on any response that reaches this
                // callback.
                super.onResponse(response)
                //开始生成图片
                val drawLongPictureUtil = DrawLongPictureUtil(mContext)
                drawLongPictureUtil.setListener(object : DrawLongPictureUtil.Listener {
                    override fun onSuccess(path: String) {
                        //分享
                        Logger.e("==========="+"成功"+path)
                        var dataimg = ArrayList<String>()
                        dataimg.add(path)
                        activ.cancelLoading()
                        // 0 shows the poster full screen; 1 and 2 call BaseUtil.WXsharePic with
                        // the second and last boolean arguments set the opposite way.
                        if (sharSwitch == 0)
                            showImage(imags = dataimg)
                        else if (sharSwitch == 1)
                            BaseUtil.WXsharePic(mContext, "649846541", true, null, path, false)
                        else if (sharSwitch == 2)
                            BaseUtil.WXsharePic(mContext, "649846541", false, null, path, true)
                    }

                    // Failure only writes a log line.
                    override fun onFail() {
                        Logger.e("生成失败")
                    }
                });

                val info = Info()

                // Video and audio entries use the book cover as the poster image; other entries
                // use their comma-separated fileName, or an empty list when it is null.
                val imageUrls = if (item.mediaTypeNo == 5 || item.mediaTypeNo == 4) {// 视频 //音频
                    listOf<String>(item.bookCoverPic2!!)
                } else {
                    item.fileName?.split(",") ?: listOf()
                }

                // With an empty list the callback runs at once with null; otherwise it runs on the
                // download thread, and setData and startDraw are called on that thread.
                getImgPathFromCache(imageUrls!!,object :OnImagePath{
                    override fun onImagePath(data: ArrayList<String>?) {
                        info.content = item.mediaNote
                        info.nikeName = item.userDispName
                        info.nikeview = item.subTitle
                        info.heard = item.headimgurl
                        // Holds local file paths only for the URLs that downloaded, so it can be
                        // shorter than imageUrls.
                        info.imageList = data

                        drawLongPictureUtil.setData(info)

                        //开始生成图片
                        drawLongPictureUtil.startDraw();
                    }

                })

            }
        })
    }

    //获取图片在缓存的位置
    fun  getImgPathFromCache(urlList: List<String>,onimage: OnImagePath){
        val  data = arrayListOf<String>()
        // Empty input returns null right away instead of an empty list.
        if(urlList.isEmpty()){
            onimage.onImagePath(null)
            return;
        }

        // future.get() blocks, so the downloads run one after another on a new thread and not on
        // the caller's thread.
        Thread(Runnable {
            urlList?.forEachIndexed { index, s ->
                var future = Glide.with(mContext)
                        .load(s)
                        .downloadOnly(100, 100);
                // A picture that fails to download is left out of the poster.
                val  o = try { future.get() } catch (e: Exception) { null }

                val  filepath = o?.absolutePath

                filepath?.let { data.add(it) }
                // The callback fires after the last URL whether or not that URL succeeded, so it
                // is called once for each non-empty list.
                if(index == urlList.size-1){
                    onimage.onImagePath(data)
                }

            }
        }
        ).start()


    }

    //获取图片的缓存地址的监听
    interface  OnImagePath{
        /**
         * Receives local file paths, or null when no URLs were given.
         */
        fun onImagePath(data: ArrayList<String>?)
    }
    /**
     * 全屏显示图片
     */
    fun showImage(index: Int = 0, imags: ArrayList<String>) {
        // Passes the image list, the start index (0 by default) and a landscape flag to
        // FullScreenActivity as extras.
        mContext.startActivity<FullScreenActivity>("data" to imags, "index" to index, "SCREEN_ORIENTATION_LANDSCAPE" to true)
    }

    /**
     * 分享弹窗
     */
    fun showSharDialog(item: WechatMomentsData?) {
        // Dialog value 0 selects share mode 1 and every other value selects mode 2; in both cases
        // Sharview runs right after.
        DialogUtils.getInstance().showSharDialog(mContext, object : DialogUtils.onShowTipsBack {
            override fun onCancel(it: Int) {
                if (it == 0) {
                    sharSwitch = 1
                } else {
                    sharSwitch = 2
                }
                Sharview(item)
            }
        })
    }

    /**
     * 评论弹窗
     */
    fun showCommentDialog(item: WechatMomentsData?) {
        DialogUtils.getInstance().showCommentDialog(mContext, object : DialogUtils.onCommentBack {
            override fun onComment(comment: String?) {
                // comment must be non-null; a null from the dialog throws here.
                setComment(item, comment!!)
            }
        })
    }

    /***
     * 添加评论
     */
    fun setComment(item: WechatMomentsData?, comment: String) {
        // Posts the comment as likeTypeNo 2 to the same endpoint as likes. The result is only
        // shown as a toast, and the loaded items are not changed.
        val activ = mContext as BaseActivity
        //加载loading
        activ.showLoading()
        val map = HashMap<String, Any>()
        map["clockInRecNo"] = item?.recNo!!
        map["likeNote"] = comment
        map["likeTypeNo"] = 2
        map["note"] = "打卡列表"

        HttpRequst.getInstall().go(HttpUrl.mp20ClockInLike, map, Method.POST, object : HttpResponse<PraiseModel>() {
            override fun onResponse(response: PraiseModel?) {
                super.onResponse(response)
                if (response?.retCode == 0) {
                    activ.toast(response.retMsg)
                } else {
                    activ.toast(response?.retMsg)
                }
                // Loading is cancelled on both the success and the error branch.
                activ.cancelLoading()
            }
        })

    }


    /**
     * 删除用户自己的Item
     */
    fun DeleteItem(item: WechatMomentsData?) {
        // On success, removes every local entry with the same recNo, not only the tapped position,
        // and then redraws the list.
        val activ = mContext as BaseActivity
        //加载loading
        activ.showLoading()
        val map = HashMap<String, Any>()
        // item and its recNo must be non-null.
        map["clockInRecNo"] = item?.recNo!!
        map["note"] = "删除同学圈"

        HttpRequst.getInstall().go(HttpUrl.mp20ClockInDelete, map, Method.POST, object : HttpResponse<PraiseModel>() {
            override fun onResponse(response: PraiseModel?) {
                super.onResponse(response)
                if (response?.retCode == 0) {
                    activ.toast(response.retMsg)
                    data.removeAll { datum -> datum?.recNo == item.recNo }
                    notifyDataSetChanged()
                } else {
                    activ.toast(response?.retMsg)
                }
                activ.cancelLoading()
            }
        })

    }
}
