/*
 * Lets the user pick one local video, preview a frame of it, play it, then upload it and post it
 * as a clock-in. The select button works in two stages: the first tap opens the picker, and
 * onActivityResult stores the path in videoUrl, shows the preview and relabels the button. The
 * next tap checks the input and uploads the file through BaseUtil.uploadFile. The returned URL
 * goes to getMp20SubItemVoiceUpload, which posts the clock-in and, on success, closes three
 * earlier screens and this one. Book number 9920 adds a required page field, which init shows and
 * the post sends as studyPageNo.
 */
package elvivan.ai.ui.home.clockin

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.content.Intent

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.orhanobut.logger.Logger

import core.library.com.Utils.ActivityManager
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.imagepicker.GlideLoader
import core.library.com.widget.imagepicker.ImagePicker
import core.library.com.widget.player.PlayerConfig
import core.library.com.widget.player.ui.StandardVideoController

import java.io.File
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_clockin_video.*

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.UIDisplayer

/**
 * Screen adaptation is based on height, with a design height of 812 dp, not on width.
 */
class ClockinVideoActivity : BaseActivity(), CustomAdapt {
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        // Selects the layout whose views the synthetic properties used throughout this class refer
        // to.
        ContentLayoutId = R.layout.activity_clockin_video
    }


    @SuppressLint("SetTextI18n")
    override fun init(bundle: Bundle?) {
        upload_btn_select.setOnClickListener {
            // The button label doubles as state: it holds this prompt only until a video is
            // picked, because onActivityResult then changes it to "发布打卡".
            if (select_tv.text.toString() == "请选择视频") {
                selectPhoto(1, REQUEST_CODE_CHOOSE)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(videoUrl)) {
                toast("视频地址不能为空")
                return@setOnClickListener
            }
// The page number is required only for book 9920, which matches the check that shows the field in
// init and the one that sends it in getMp20SubItemVoiceUpload.
if(intent.getIntExtra("bookNo", 0)==9920){
    if (TextUtils.isEmpty(page_edt_video.text.toString())) {
        toast("请填写阅读第几页")
        return@setOnClickListener
    }

}

            // cancelLoading appears only in the callbacks of getMp20SubItemVoiceUpload, so the
            // indicator stays visible through both the upload and the post.
            showLoading()
            BaseUtil.uploadFile(
                this@ClockinVideoActivity,
                videoUrl,
                "video",
                "student/",
                object : UIDisplayer() {
                    override fun uploadComplete(fileUrlpath: String?) {
                        Logger.e("上传成功地址:$fileUrlpath")
                        // The uploaded file's URL becomes the fileName of the clock-in post; the
                        // !! throws if the callback passes null.
                        getMp20SubItemVoiceUpload(fileUrlpath!!)
                    }
                })
        }
        cover_image_play.setOnClickListener {
            // Nothing plays until a video has been picked, because videoUrl starts empty.
            if (!TextUtils.isEmpty(videoUrl)) {
                startVideo(videoUrl)
            }
        }
        if (intent.getIntExtra("bookNo", 0) == 9920) {
            tet_9920_ll_video.visibility = View.VISIBLE
            val bookname = intent.getStringExtra("bookName")
            book_page_view_video.text = "今日读到《${bookname}》第"
        }


    }

    /**上传
     * @param fileurl 上传后的文件地址
     */
    fun getMp20SubItemVoiceUpload(fileurl: String) {
        // The request carries the book number, the uploaded URL, the note typed by the user and
        // fixed type fields; studyPageNo is added only for book 9920.
        var params = HashMap<String, Any>()
        val bookNo = intent.getIntExtra("bookNo", 0)
        params["bookNo"] = bookNo
        params["fileName"] = fileurl
        params["isOss"] = 1
        if (bookNo == 9920) {
            params["studyPageNo"] =  page_edt_video.text.toString()
        }
        params["mediaNote"] =  mediaNote_edt.text.toString()
        params["mediaTypeNo"] = 5
        params["note"] =   "打卡上传视频"
        HttpRequst.getInstall().go(HttpUrl.mp20ClockInUpload!!, params, Method.POST,
            object : HttpResponse<UplpaddFileModel>() {
                override fun onResponse(response: UplpaddFileModel?) {
                    super.onResponse(response)
                    // A retCode of 0 counts as success; any other code, or a null response, shows
                    // retMsg instead.
                    if (response?.retCode == 0) {
                        DialogUtils.getInstance().showUploadDialog(this@ClockinVideoActivity,object:DialogUtils.onCommentBack{
                            override fun onComment(it: String?) {
                                // Removes the selection, book-detail and bookshelf screens before
                                // finishing this one, so the user leaves the whole clock-in flow
                                // once they confirm the dialog.
                                ActivityManager.getInstance().ClearAssignmentActivity(Clock_Select_TypeActivity::class.java)
                                ActivityManager.getInstance().ClearAssignmentActivity(BookShlfDetialActivity::class.java)
                                ActivityManager.getInstance().ClearAssignmentActivity(BookshelfActivity::class.java)
finish()
                            }
                        })
                     } else {
                        toast(response?.retMsg)
                    }
                    // Runs on both branches, so the loading indicator is dismissed whether the
                    // server accepted the post or not.
                    cancelLoading()
                }
                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }
            })
    }


    /**操作相册
     */
    val REQUEST_CODE_CHOOSE = 300
    /**
     * Opens the picker for videos only, with at most indeximg items (1 here). Its result comes
     * back through onActivityResult under REQUEST_SELECT_IMAGES_CODE.
     */
    private fun selectPhoto(indeximg: Int, REQUEST_SELECT_IMAGES_CODE: Int) {
        ImagePicker.getInstance()
            .setTitle("选择图片")//设置标题
            .showCamera(false)//是否显示拍照按钮
            .showImage(false)//是否展示图片
            .showVideo(true)//是否展示视频
            .setSingleType(true)//设置图片视频不能同时选择
            .setMaxCount(indeximg)//最大选择图片数量
            .setImagePaths(mSelectedObtainPathResult)//保存上一次选择图片的状态
            .setImageLoader(GlideLoader())//设置自定义图片加载器
            .start(this, REQUEST_SELECT_IMAGES_CODE)//REQUEST_SELECT_IMAGES_CODE为请求码
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Only the first path in "selectItems" is used, and picking again replaces the earlier
            // video.
            videoUrl = data!!.getStringArrayListExtra("selectItems")!![0]
            video_ll?.visibility = View.VISIBLE
            select_tv.text = "发布打卡"
            // A frame time of 1 µs asks for the frame nearest the very start of the video.
            loadVideoScreenshot(videoUrl, cover_image, 1)
        }
    }

    private val mSelectedObtainPathResult = ArrayList<String>()//选中的返回值

    internal var videoUrl = ""//视频地址

    /**
     * 加载视频截图
     *
     * @param uri             视频地址
     * @param imageView       显示封面的ImageView
     * @param frameTimeMicros 要截取的帧
     */
    fun loadVideoScreenshot(uri: String, imageView: ImageView?, frameTimeMicros: Long) {
        val requestOptions = RequestOptions.frameOf(frameTimeMicros)
        // OPTION_CLOSEST takes the frame nearest the requested time, even if it is not a sync
        // frame.
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
        requestOptions.transform(object : BitmapTransformation() {
            // The cache key is a fixed string built from the package name, so results cached for
            // this transform are shared across all videos that use it.
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                try {
                    messageDigest.update((packageName + "RotateTransform").toByteArray(charset("utf-8")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun transform(
                pool: BitmapPool,
                toTransform: Bitmap,
                outWidth: Int,
                outHeight: Int
            ): Bitmap {
                return toTransform
            }
        })
        // videoUrl is a local file path from the picker, so it is loaded as a File.
        val builder = Glide.with(this).load(File(uri))
            .apply(requestOptions)
        builder.into(imageView!!)
    }

    private fun startVideo(url: String) {
        val controller = StandardVideoController(this)
        // "play" hides the cover and its play button; "end" shows them again and releases the
        // player, so the next tap on the cover goes through startVideo again.
        controller.setOnMonitorplayLisster(object : StandardVideoController.onMonitorplayLisster {
            override fun onMonitorplay(it: String?) {
                when (it) {
                    "play" -> {
                        cover_image!!.visibility = View.GONE
                        cover_image_play!!.visibility = View.GONE
                    }
                    "end" -> {
                        cover_image.visibility = View.VISIBLE
                        cover_image_play.visibility = View.VISIBLE
                        player_view!!.release()
                    }
                }
            }

        })
        player_view!!.setPlayerConfig(PlayerConfig.Builder()
            .build())
        player_view.setScreenScale(0)//默认比例
        player_view.setVideoController(controller)
        player_view.setUrl("file://$url")
        player_view.setTitle("")
        player_view.start()
        player_view.refresh()
    }

    override fun onDestroy() {
        // Releases the player even when playback never reached "end"; the ?. skips this when the
        // view is absent.
        player_view?.release()
        super.onDestroy()
    }


}
