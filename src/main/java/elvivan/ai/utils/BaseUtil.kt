/*
 * Gathers stateless helpers used across the app for time strings, size and unit conversion, device
 * and version lookup, media playback, file upload naming, hashing, saving images to the gallery,
 * and social sharing. Most helpers are independent and return a value straight away, except the
 * sharing ones. shareImage and getMp20ShareDataAdd send a request, and on a zero retCode they
 * build a link and hand it to getUmeng, whose share board the caller opens. WXsharePic goes
 * through the WeChat API on App.appInstall instead, using bmpToByteArray and buildTransaction. The
 * only shared mutable state is the mediaPlayer1 field.
 */
package elvivan.ai.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig

import core.library.com.Utils.Cacher
import core.library.com.Utils.GlideLoaderUtils
import core.library.com.Utils.ToastUtil
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.imagepicker.ImagePicker

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random

import org.jetbrains.anko.toast

import elvivan.ai.R
import elvivan.ai.app.App
import elvivan.ai.model.LoginMoel
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.model.SharModel
import elvivan.ai.model.SharModelOneView
import elvivan.ai.model.SharModelView
import elvivan.ai.url.HttpUrl

object BaseUtil {

    /**
     * Formats the current moment with the given SimpleDateFormat pattern; with the default pattern
     * the result is a 19-character date-time string.
     */
    fun getCurrentTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val sdf = SimpleDateFormat(pattern)
        val da = Date(System.currentTimeMillis())
        return sdf.format(da)
    }

    /**
     * Picks the largest unit below which the size falls, using powers of 1024, and always keeps
     * two decimals: 1536 is under 1048576, so it becomes 1536/1024 = 1.5 and is printed as
     * "1.50K".
     */
    fun FormentFileSize(fileS: Long): String {
        var fileSizeString = ""
        val df = DecimalFormat("#.00")
        if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()).toString() + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS.toDouble() / 1024).toString() + "K"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS.toDouble() / 1048576).toString() + "M"
        } else {
            fileSizeString = df.format(fileS.toDouble() / 1073741824).toString() + "G"
        }
        return fileSizeString
    }

    /**
     * Logs and returns the identifier from getMacAddress, so both methods yield the same string.
     */
    fun getDeviceId(context: Context): String {
        Logger.e("getDeviceId : " + BaseUtil.getMacAddress(context))
        return getMacAddress(context)
    }

    /**
     * Despite the name, this returns whatever DeviceIdUtil.getDeviceId produces for the context,
     * not a network hardware address.
     */
    fun getMacAddress(context: Context): String {
        val SerialNumber = DeviceIdUtil.getDeviceId(context)
        return SerialNumber
    }

    fun getDeviceBrand(): String? {
        return Build.BRAND
    }


    /**
     * 调取视频
     */
    private val VIDEO_RESULTCODE = 1000
    private val VIDEO_ZIP_CODE = 1002

    /**
     * 调取图片列表
     */
    private val IMAGE_LIST_CODE = 1001
    /**
     * Request code passed to the picker; the chosen item comes back to the activity's
     * onActivityResult tagged with this value.
     */
    fun OpenImageList(context: Activity) {
        // Configures the shared picker for a single image with a camera button and no videos, then
        // starts it from the given activity.
        ImagePicker.getInstance()
                .setTitle("视频选择")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(1) //设置最大选择图片数目
                .setImageLoader(GlideLoaderUtils())//设置自定义图片加载器
                .start(context, IMAGE_LIST_CODE)
    }


    /**
     * 打开Mp3
     */
    private var mediaPlayer1: MediaPlayer? = null

    /**
     * MediaPlayer.create returns a player that is already prepared, so start can follow at once;
     * the result replaces the reference kept in mediaPlayer1.
     */
    fun openRawMusicS(context: Context, mp3Res: Int): MediaPlayer {
        mediaPlayer1 = MediaPlayer.create(context, mp3Res)
        mediaPlayer1?.start()
        return mediaPlayer1!!
    }


    /**
     * 缓存播放器
     */
    fun CacheMediaPlayer(mp3url: String): MediaPlayer {
        // prepare blocks the calling thread until the stream is buffered, so the returned player
        // can be started directly; an IOException is only printed, and the player is returned
        // anyway.
        val player = MediaPlayer()
        try {
            player.stop()
            player.reset()
            player.setDataSource(mp3url)
            player.prepare() // 进行缓冲
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return player
    }


    /**
     * 播放流媒体
     */
    fun initMediaPlayer(mp3url: String): MediaPlayer {
        // prepareAsync returns at once, so callers must wait for the player's prepared callback
        // before starting playback.
        var player = MediaPlayer()
        try {
            player.stop()
            player.reset()
            player.setDataSource(mp3url)
            player.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return player
    }




    /**
     * Builds the remote object name and passes it with the local path to the OSS helper, which is
     * initialised first with the same pathKey and displayer.
     */
    fun uploadFile(context: Context, path: String, heardName: String, pathKey: String, displayer: UIDisplayer) {
        AliYunOssUploadUtils.getInstall().initOSS(context, pathKey, displayer)
        // The name is prefix + 14-digit timestamp + 3 random characters + the last four characters
        // of userNo (all of it if shorter), e.g. userNo "1234567" contributes "4567"; with no
        // cached login nothing is appended.
        val userNoTip = getRandomString(3)
        val data = Cacher.get(IntentParmsUtils.LOGINMOEL_KEY) as LoginMoel?
        var retStr = ""
        if (data != null) {
            val userNo = data.userNo
            if (!TextUtils.isEmpty(userNo)) {
                if (userNo!!.length > 4) {
                    val i = userNo.length - 4
                    retStr = userNo.substring(i)
                } else {
                    retStr = userNo
                }
            }
        }
        var fileEnd = ""
        var fileName = getCurrentTime("yyyyMMddHHmmss")
        fileName = heardName + fileName + userNoTip + retStr
        // The extension depends only on the prefix: "wr" gives .jpg, "video" gives .mp4, and any
        // other prefix gives .mp3.
        if (heardName == "wr") {
            fileEnd = ".jpg"
        } else if (heardName == "video") {
            fileEnd = ".mp4"
        } else {
            fileEnd = ".mp3"
        }
        fileName = fileName + fileEnd
        AliYunOssUploadUtils.getInstall().uploadFiel(fileName, path, pathKey)
    }


    /**
     * nextInt(62) yields an index from 0 to 61, which matches the 26 lower-case, 26 upper-case and
     * 10 digit characters of base, so every character can be drawn.
     */
    fun getRandomString(length: Int): String {
        val base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        val random = Random()
        val sb = StringBuffer()
        for (i in 0 until length) {
            val number = random.nextInt(62)
            sb.append(base[number])
        }
        return sb.toString()
    }


    /**
     * 获取版本名.
     */
    fun getVerName(context: Context): String {
        // Falls back to an empty string when the package lookup throws NameNotFoundException.
        var verName = ""
        try {
            verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }

    /**
     * Each of these three returns one field of the current date: a four-digit year, a two-digit
     * month and a two-digit day, zero-padded.
     */
    fun getYY(): String {
        val sdf = SimpleDateFormat("yyyy")
        return sdf.format(Date())
    }

    fun getMM(): String {
        val sdf = SimpleDateFormat("MM")
        return sdf.format(Date())
    }

    fun getdd(): String {
        val sdf = SimpleDateFormat("dd")
        return sdf.format(Date())
    }


    /**
     * 格式化时间
     */
    fun getReadableTimeYMD8(date: String?,  pattern: String = "MM月"): String {
        // Input must be six digits in year-then-month form; with the default pattern only the
        // two-digit month followed by the month character is returned. Null, blank or unparsable
        // input gives an empty string.
        val sDateFormat1 = SimpleDateFormat("yyyyMM", Locale.getDefault())
        val sDateFormat2 = SimpleDateFormat(pattern, Locale.getDefault())
        if (date == null || date.trim().isEmpty()) {
            return ""
        }
        try {
            val dt = sDateFormat1.parse(date)
            return sDateFormat2.format(dt)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    open fun dip2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 15dp is 22.5 +
        // 0.5 = 23.0, which gives 23.
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        // Same rounding in reverse: 45px at density 3.0 is 15.0 + 0.5 = 15.5, which truncates to
        // 15.
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }


    /**
     * 微信分享
     */
    fun getUmeng(
        context: Context,
        url: String,//连接
        title: String//标题
    ): ShareAction {

        // The cast throws ClassCastException unless the context is a BaseActivity; the listener
        // built from it receives the share result.
        context as BaseActivity
        val  mShareListener= CustomShareListener(
            context
        )


        // The board lists only WeChat friends and timeline. The returned action is not opened
        // here, so callers call open with their ShareBoardConfig. The web page, title, fixed
        // description and logo thumbnail are built only when a platform is tapped, then shared to
        // that platform.
        val mShareAction = ShareAction(context as Activity)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
            .setShareboardclickCallback { snsPlatform, share_media ->
                var web = UMWeb(url)
                web.setTitle(title)//标题
                web.setDescription("精致的有趣的课程是要花时间的，我真是没有那么多时间。但是学得不扎实的话终究是有问题的。这套课程我很欣赏，也解决了我的问题！现1元可体验，还送在线分级“可以听”的图书馆。")//描述
                web.setThumb(UMImage(context, R.mipmap.mp_logo))//缩略图
                ShareAction(context as Activity).withMedia(web)
                    .setPlatform(share_media)
                    .setCallback(mShareListener)
                    .share()
            }
        return mShareAction
    }


    /**
     * 微信 --- 发送图片
     */
    fun WXsharePic(
        context: Context,
        transaction: String,//标识
        isSession: Boolean,//是否为朋友信
        bitmap: Bitmap?,
        path: String?,
        isrecycle: Boolean = true
    ) {

        // A null API reference is turned into a thrown NullPointerException, while a missing
        // client only shows a toast and returns.
        var isInstall = App.appInstall.api?.isWXAppInstalled
        if (isInstall == null) throw NullPointerException()
        if (!isInstall) {
            ToastUtil.showTextToas(context, "您还未安装微信客户端")
            return
        }
        // A non-empty path takes priority, and the image is sent by file path; otherwise the
        // bitmap itself becomes the image object.
        val imgObj: WXImageObject?
        if (!path.isNullOrEmpty()) {
            imgObj = WXImageObject()
            imgObj.setImagePath(path)
        } else {
            imgObj = WXImageObject(bitmap)
        }

        //初始化 WXImageObject 和 WXMediaMessage 对象
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        //设置缩略图
        if (bitmap != null) {
            // The 200x200 thumbnail is made before the source may be recycled, because a recycled
            // bitmap can no longer be drawn from.
            val small = Bitmap.createScaledBitmap(bitmap, 200, 200, true)
            if (isrecycle) {
                bitmap.recycle()
            }
            msg.thumbData = bmpToByteArray(small)
        }

        //构造一个 Req
        val req = SendMessageToWX.Req()


        //transaction 用于唯一标识一个请求
        req.transaction = buildTransaction(transaction)
        req.message = msg
        // isSession true sends to a chat session, false posts to the timeline.
        req.scene = if (!isSession) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession//WXSceneSession  ；WXSceneTimeline
        App.appInstall.api?.sendReq(req)
    }

    //微信发送 对图片压缩
    private fun bmpToByteArray(bmp: Bitmap): ByteArray {
        // PNG is lossless, so the quality value of 100 has no effect on the thumbnail bytes.
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    //标识
    private fun buildTransaction(type: String?): String {
        // Appends the current milliseconds to the type, so "img" becomes "img" followed by the
        // time; a null type yields the milliseconds alone.
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }


    /**
     * 获取分享配置并分享图片
     */
    fun shareImage(
        context: Context,
        verifyNo: String,
        bookNo: String,
        chapterNo: String,
        itemNo: String
    ) {

        // Requires a BaseActivity context; loading is shown here and cancelled on both the
        // response and the error path.
        var activity: BaseActivity = context as BaseActivity
        activity.showLoading()
        val map = HashMap<String, Any>()
        map.put("verifyNo", verifyNo)//作业编号
        map.put("bookNo", bookNo)//图书编号
        map.put("chapterNo", chapterNo)//章
        map.put("itemNo", itemNo)
        map.put("shareType", 1)//分享类型
        map.put("note", "分享内容")
        HttpRequst.getInstall().go(HttpUrl.getShareConfig!!, map, Method.GET, object : HttpResponse<LoginMoel>() {

            override fun onResponse(response: LoginMoel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    val config = ShareBoardConfig()
                    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER)
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE)
                    // Every "~" in the returned card picture path is replaced with the image base
                    // URL, and the result is shared with an empty title from a centred board.
                    BaseUtil.getUmeng(context, response.cardPic!!.replace("~", HttpUrl.image_url_, false), "").open(config)
                }
                activity.cancelLoading()
            }

            override fun onError(ex: Exception?, message: String?) {
                super.onError(ex, message)
                activity.cancelLoading()
            }
        })
    }

    interface onPlayStatus {
        fun Playsutus(statu: String)
    }


    /**
     * 添加 Mp20ShareDataAdd
     */
    fun getMp20ShareDataAdd(context: Context, datanew: Mp20UserGetItemV2Model, sharList: SharModelView?, sharModelOneView: SharModelOneView?, title: String, json: String? = "") {

        // The context must be a BaseActivity, whose loading indicator spans the request.
        val ac: BaseActivity = context as BaseActivity
        ac.showLoading()
        val map = HashMap<String, Any>()
        map.put("bookNo", datanew.bookNo!!)//图书编号
        map.put("chapterNo", datanew.chapterNo!!)//章
        map.put("verifyNo", datanew.verifyNo!!)
        map.put("itemNo", datanew.itemNo!!)

        // jsonData is overwritten in order, so when several sources are given the non-empty json
        // string wins, then sharModelOneView, then sharList.
        if (sharList != null) {
            map.put("jsonData", Gson().toJson(sharList))
        }
        if (sharModelOneView != null) {
            map.put("jsonData", Gson().toJson(sharModelOneView))
        }

        if (!TextUtils.isEmpty(json)) {
            map.put("jsonData", json!!)
        }
        map.put("note", "分享")

        HttpRequst.getInstall().go(HttpUrl.mp20ShareDataAdd!!, map, Method.POST, object : HttpResponse<SharModel>() {
            override fun onResponse(response: SharModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {

                    // The share page follows the same precedence as jsonData, so the link matches
                    // the payload that was sent; the server's viewToken is appended as a query
                    // parameter.
                    var url = ""
                    if (sharList != null) {
                        url = HttpUrl.shareHomeWork1
                    }
                    if (sharModelOneView != null) {
                        url = HttpUrl.shareHomeWork2
                    }

                    if (!TextUtils.isEmpty(json)) {
                        url = HttpUrl.shareHomeWork3
                    }

                    val config = ShareBoardConfig()
                    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER)
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE)
                    BaseUtil.getUmeng(context, "$url?viewToken=${response.viewToken}", title).open(config)
                }
                ac.cancelLoading()
            }

            override fun onError(ex: Exception?, message: String?) {
                super.onError(ex, message)
                ac.cancelLoading()
            }
        })
    }


    /**
     * 保存图片
     */
    fun saveImageToGallery(mBitmap: Bitmap, content: Context) {

        // Writing only goes ahead when external storage is mounted; otherwise a toast is shown.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 首先判断sdcard是否可用
            content.toast("sdcard未使用")
            return
        }
        // 获取相册目录
        val appDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).absoluteFile
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        // 文件名
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        // 新建文件
        val file = File(appDir, fileName)
        // 获取文件对应的输出流
        var fos: FileOutputStream? = null
        // Any failure while writing returns early, so the gallery insert and scan broadcast happen
        // only for a fully written file.
        try {
            fos = FileOutputStream(file)
            // 将位图输出到文件中
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos!!.flush()
            fos!!.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // 把文件插入到系统图库
        try {
            // insertImage adds the image to the media store under fileName, and the broadcast then
            // asks the scanner to index the file on disk.
            MediaStore.Images.Media.insertImage(content.contentResolver,
                    file.absolutePath, fileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // 最后通知图库更新
        content.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)))
    }


    /**
     * md5加密。
     */
    fun getMD5Str(str: String): String {

        // Hashes the UTF-8 bytes of the input with MD5 and returns the digest as lower-case hex.
        var digest: ByteArray? = null
        try {
            val md5 = MessageDigest.getInstance("md5")
            digest = md5.digest(str.toByteArray(Charset.forName("utf-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        //16是表示转换为16进制数
        var md5str = BigInteger(1, digest).toString(16)
        //BigInteger会把0省略掉，需补全至32位
        while (md5str.length < 32) {
            md5str = "0$md5str"
        }
        return md5str
    }
}
