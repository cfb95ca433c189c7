/*
 * Shows a share poster and share texts for the item passed in the "data" extra, and lets the user
 * share, save or copy them. init wires the click listeners, then shareImage requests the share
 * config. The response puts the poster URL into cover_image_view and the two texts into shareNote.
 * It also downloads the poster file and turns it into the shared bitmap. Each of the two share
 * buttons and the save button first calls shareImageExit with the same four ids, then uses bitmap
 * if it has loaded. onDestroy recycles the bitmap.
 */
package elvivan.ai.ui.curriculum

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_share_it.*

import me.jessyan.autosize.internal.CancelAdapt

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.LoginMoel
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.StatusBarCompat

/**
 * CancelAdapt is the AutoSize marker interface that keeps this screen out of automatic density
 * adaptation.
 */
class ShareItActivity : BaseActivity(), CancelAdapt {
    /**
     * Full poster address, built in shareImage once "~" is replaced.
     */
    var url: String = ""
    private var data: Mp20UserGetItemV2Model? = null
    /**
     * Position in shareNote of the text shown in content_tv; it starts at 0, so the first text
     * appears when the response arrives.
     */
    var index: Int = 0
    /**
     * Filled only by shareImage, which adds two entries in order: shareNote, then shareNote2.
     */
    var shareNote = ArrayList<String>()

    override fun setParams() {
        // The four ids of this model feed both requests; the !! at each call site throws if the
        // extra or any id is null.
        this.data = intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        hideTopView = false
        title = "分享有奖"
        ContentLayoutId = R.layout.activity_share_it
        StatusBarCompat.setStatusBarColor(this, this.resources.getColor(R.color.color_228B22))
    }


    /**
     * Stays null until the poster file has been decoded in onResourceReady; until then the share
     * and save buttons send only the flag request.
     */
    var bitmap: Bitmap? = null
    fun initview() {
        wx_shar_view.onClick {
            // The request is asynchronous, so the share below runs without waiting for its answer.
            shareImageExit(
                this@ShareItActivity,
                data?.verifyNo!!,
                data?.bookNo!!,
                data?.chapterNo!!,
                data?.itemNo!!
            )
            bitmap?.let {
                // The two share buttons differ only in the third argument, true here and false
                // below.
                BaseUtil.WXsharePic(this@ShareItActivity, "649846541", true, it, "", false)
            }
        }
        wx_py_view.onClick {
            shareImageExit(
                this@ShareItActivity,
                data?.verifyNo!!,
                data?.bookNo!!,
                data?.chapterNo!!,
                data?.itemNo!!
            )
            bitmap?.let {
                BaseUtil.WXsharePic(this@ShareItActivity, "649846541", false, it, "", false)
            }
        }
        save_icon_btn.onClick {
            shareImageExit(
                this@ShareItActivity,
                data?.verifyNo!!,
                data?.bookNo!!,
                data?.chapterNo!!,
                data?.itemNo!!
            )
            val temp = this.externalCacheDir?.absolutePath + "/abc.jpg"
            bitmap?.let {
                BaseUtil.saveImageToGallery(it, this@ShareItActivity)
                // No toast while the poster has not loaded: nothing was saved.
                this@ShareItActivity.toast("保存成功")
            }
        }
        shar_launcher.onClick {
            // Opens the text panel; tapping the panel itself hides it again.
            shar_fragment.visibility = View.VISIBLE
        }
        copy_image_btn.onClick {
            // Copies whichever share text content_tv shows at that moment.
            copy(content_tv.text.toString())
            shar_fragment.visibility = View.GONE
        }
        chang_image_btn.onClick {
            // Cycles through shareNote and wraps to 0; with an empty list (request failed or not
            // back yet) the text stays as it is.
            index++
            if (index >= shareNote.size) {
                // With the two texts from shareImage, taps move index from 0 to 1, then from 2
                // back to 0.
                index = 0
            }
            shareNote.getOrNull(index)?.let { content_tv.text = it }
        }
        shar_fragment.onClick {
            shar_fragment.visibility = View.GONE
        }
    }

    private fun copy(data: String) {
        // 将文本内容放到系统剪贴板里。
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is null; only the text is placed on the clipboard.
        val clipData = ClipData.newPlainText(null, data)
        cm.setPrimaryClip(clipData)
        this@ShareItActivity.toast("复制成功")
    }

    fun shareImage(context: Context,
                   verifyNo: String, bookNo: String,
                   chapterNo: String,
                   itemNo: String) {
        // The context must be a BaseActivity or the cast throws; callers here pass this activity.
        val mContext = context as BaseActivity
        mContext.showLoading()
        val requestMap = HashMap<String, Any>()
        requestMap["verifyNo"] = verifyNo
        requestMap["bookNo"] = bookNo
        requestMap["chapterNo"] = chapterNo
        requestMap["itemNo"] = itemNo
        requestMap["shareType"] = 1
        requestMap["note"] = "分享内容"
        HttpRequst.getInstall().go(
            HttpUrl.getShareConfig!!,
            requestMap,
            Method.GET,
            object : HttpResponse<LoginMoel>() {
                override fun onResponse(response: LoginMoel?) {
                    super.onResponse(response)
                    response?.let {
                        // Only retCode 0 fills the poster and texts; any other code just hides the
                        // loading view.
                        if (it.retCode == 0) {
                            // Replaces every "~" with the image base URL, so "~/p/a.jpg" becomes
                            // image_url_ + "/p/a.jpg".
                            url = it.cardPic!!.replace("~", HttpUrl.image_url_)
                            Glide.with(this@ShareItActivity).load(url).into(cover_image_view)
                            // The order matters: index 0 maps to shareNote and 1 to shareNote2.
                            shareNote.add(it.shareNote!!)
                            shareNote.add(it.shareNote2!!)
                            content_tv.text = shareNote[index]
                            val temp = this@ShareItActivity.externalCacheDir?.absolutePath + "/abc.jpg"
                            // A second load of the same URL, this time as a downloaded file, so
                            // the poster can be re-encoded for sharing and saving.
                            Glide.with(this@ShareItActivity).asFile().load(url).placeholder(android.R.drawable.ic_delete).thumbnail(0.1f).into(object : CustomTarget<File>() {
                                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                    // Decodes the download, writes it as JPEG at quality 40 to
                                    // abc.jpg in externalCacheDir, then decodes that file again.
                                    // If opening the file fails, bitmap keeps the first decode.
                                    bitmap = BitmapFactory.decodeFile(resource.absolutePath, null)
                                    try {
                                        val out = FileOutputStream(temp)
                                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 40, out)
                                        bitmap = BitmapFactory.decodeFile(temp)
                                        out.close()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                    // Hides the loading view again, now that the file is ready.
                                    this@ShareItActivity.cancelLoading()
                                }
                                // Left empty: bitmap is decoded on its own, so it holds no
                                // reference to anything Glide clears.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                }

                            })
                        }
                    }
                    // Runs for every response, whatever its retCode, while the file download may
                    // still be under way.
                    mContext.cancelLoading()
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    // On error only the loading view is hidden, so the poster, the texts and
                    // bitmap stay empty.
                    mContext.cancelLoading()
                }

            })
    }


    /**
     * Sends the same ids to shareFlagSet. The response content is ignored, and both callbacks only
     * hide the loading view.
     */
    fun shareImageExit(context: Context,
                       verifyNo: String, bookNo: String,
                       chapterNo: String,
                       itemNo: String) {
        val mContext = context as BaseActivity
        mContext.showLoading()
        val requestMap = HashMap<String, Any>()
        requestMap["verifyNo"] = verifyNo
        requestMap["bookNo"] = bookNo
        requestMap["chapterNo"] = chapterNo
        requestMap["itemNo"] = itemNo
        requestMap["note"] = "分享"

        HttpRequst.getInstall().go(
            HttpUrl.shareFlagSet!!, requestMap,
            Method.GET,
            object : HttpResponse<LoginMoel>() {
                override fun onResponse(response: LoginMoel?) {
                    super.onResponse(response)
                    mContext.cancelLoading()
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    mContext.cancelLoading()
                }

            })
    }


    override fun init(savedInstanceState: Bundle?) {
        // Listeners are set before the request starts, so the buttons work before the poster
        // arrives.
        initview()
        shareImage(
            this,
            data?.verifyNo!!,
            data?.bookNo!!,
            data?.chapterNo!!,
            data?.itemNo!!
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // bitmap is null if the poster never loaded, in which case nothing is recycled.
        bitmap?.recycle()
    }
}
