/*
 * Loads one of the user's books by the number passed in the launching intent, shows its name, page
 * count, two info fields and cover, and lets the user replace the cover and save the edits. On
 * start, init fetches the book with a GET request that fills the views and imageurl. Picking a
 * photo goes through ImagePicker and returns in onActivityResult, which swaps imageurl for a local
 * file path. Saving checks the fields, uploads a local cover first if needed, and then posts every
 * field. The shared imageurl links loading, picking, preview and saving.
 */
package elvivan.ai.ui.home.clockin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.bumptech.glide.Glide

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.imagepicker.GlideLoader
import core.library.com.widget.imagepicker.ImagePicker

import com.orhanobut.logger.Logger

import kotlinx.android.synthetic.main.activity_edit_bookshle_detial.*

import org.jetbrains.anko.onClick

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.model.BookShlfDetialModel
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.ui.FullScreenActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.UIDisplayer

import java.io.File
import java.util.ArrayList

class EditBookShlfActivity : BaseActivity(), CustomAdapt {
    /**
     * Returning false here, together with 812 from getSizeInDp, makes AutoSize scale this screen
     * against a design height of 812 dp rather than a width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

    /**
     * Holds either a remote cover URL from the server or a local file path from the picker, and
     * stays null until one of them sets it.
     */
    var imageurl: String? = null
    /**
     * Passed to the picker and checked again in onActivityResult, so both places must use this
     * same value.
     */
    val REQUEST_CODE_CHOOSE = 123

    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        ContentLayoutId = R.layout.activity_edit_bookshle_detial
    }

    override fun init(savedInstanceState: Bundle?) {
        // getIntExtra returns a non-null Int, so let always runs, and a missing extra requests
        // book number 0.
        intent.getIntExtra("userExtBookNo", 0)?.let {
            Mp20GetUserExtBook(it)
        }
        change_car.onClick {
            selectPhoto(1, REQUEST_CODE_CHOOSE)
        }
        save_car.onClick {
            // The checks run in the order cover, name, page count, so only the first empty field
            // is reported.
            if (!TextUtils.isEmpty(imageurl)) {
                if (!TextUtils.isEmpty(userExtBookName.text.toString())) {
                    if (!TextUtils.isEmpty(bookPageNo.text.toString())) {
                        // Local files are uploaded first; remote URLs are submitted as they are
                        if (!imageurl!!.startsWith("http")) {
                            // The URL returned by the upload goes to the same save call as a
                            // remote cover, and fileUrlpath!! throws if the callback delivers
                            // null.
                            BaseUtil.uploadFile(this, imageurl!!, "wr", "student/", object : UIDisplayer() {
                                override fun uploadComplete(fileUrlpath: String?) {
                                    Logger.e("上传成功地址:" + fileUrlpath)
                                    getMp20SubItemVoiceUpload(fileUrlpath!!)
                                }

                            })
                        } else {
                            getMp20SubItemVoiceUpload(imageurl!!)
                        }

                    } else {
                        toast("页数不能为空")
                    }

                } else {
                    toast("书名不能为空")
                }
            } else {
                toast("封面不能为空")
            }

        }
        coverPic_oss.onClick {
            var imageUrls = ArrayList<String>()
            // This expects a cover to be set, either loaded from the server or picked; with
            // imageurl null, the tap is ignored.
            val url = imageurl ?: return@onClick
            imageUrls.add(url)
            startActivity(Intent(this, FullScreenActivity::class.java).apply {
                putExtra("data", imageUrls)
                putExtra("index", 0)
            })
        }


    }

    fun Mp20GetUserExtBook(userExtBookNo: Int) {
        val params: MutableMap<String, Any> = HashMap()
        params["userExtBookNo"] = userExtBookNo
        params["note"] = "取用户泛读书本"
        // Only a response with retCode 0 fills the views; any other response shows its retMsg.
        HttpRequst.getInstall().go<BookShlfDetialModel>(HttpUrl.mp20GetUserExtBook, params, Method.GET, object : HttpResponse<BookShlfDetialModel?>() {
            override fun onResponse(response: BookShlfDetialModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    userExtBookName.text = response.userExtBookName
                    bookPageNo.text = response.bookPageNo.toString()
                    info_num.text = response.info.toString()
                    info2_tv.text = response.info2.toString()
                    // coverPic_oss is preferred; otherwise "~" in coverPic is replaced by
                    // HttpUrl.image_url_, so "~/a.jpg" becomes image_url_ followed by "/a.jpg".
                    if (!response.coverPic_oss.isNullOrEmpty()) {
                        imageurl = response.coverPic_oss
                        Glide.with(this@EditBookShlfActivity).load(response.coverPic_oss).into(coverPic_oss)
                    } else {
                        imageurl = response.coverPic?.replace("~", HttpUrl.image_url_)
                        Glide.with(this@EditBookShlfActivity)
                                .load(response.coverPic?.replace("~", HttpUrl.image_url_))
                                .into(coverPic_oss)
                    }
                } else {
                    toast(response?.retMsg)
                }
            }
        })
    }

    /**
     * Posts every edited field together with the cover URL to mp20UserExtBookUpdate, always with
     * mediaTypeNo 3.
     */
    fun getMp20SubItemVoiceUpload(fileurl: String) {
        showLoading()
        val params: MutableMap<String, Any> = HashMap()
        params["bookPageNo"] = bookPageNo.text.toString()
        params["fileName"] = fileurl
        params["info"] = info_num.text.toString()
        params["info2"] = info2_tv.text.toString()
        params["mediaTypeNo"] = 3
        params["userExtBookName"] = userExtBookName.text.toString()
        // Reads the book number again from the intent, so the update targets the same book that
        // init loaded.
        params["userExtBookNo"] = intent.getIntExtra("userExtBookNo", 0)

        HttpRequst.getInstall().go(HttpUrl.mp20UserExtBookUpdate!!, params, Method.POST, object : HttpResponse<UplpaddFileModel?>() {
            override fun onResponse(response: UplpaddFileModel?) {
                super.onResponse(response)
                // The loading view shown at the start is cancelled on both the response path and
                // the error path.
                cancelLoading()
                if (response != null && response.retCode == 0) {
                    toast("修改成功")
                } else {
                    toast(response?.retMsg)
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code leaves imageurl and the shown cover unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // The picker is started with a max count of 1, so the first entry is the chosen file,
            // and data!! assumes a result intent came back.
            val lsitfdata = data!!.getStringArrayListExtra("selectItems")
            Glide.with(this).load(File(lsitfdata[0])).into(coverPic_oss)
            imageurl = lsitfdata[0]
        }

    }

    /**
     * 选择图片
     */
    private fun selectPhoto(indeximg: Int, REQUEST_SELECT_IMAGES_CODE: Int) {
        // Allows camera and images but not video, and returns its selection to onActivityResult
        // under the given request code.
        ImagePicker.getInstance()
                .setTitle("选择图片")
                .showCamera(true)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setMaxCount(indeximg)
                .setImageLoader(GlideLoader())
                .start(this, REQUEST_SELECT_IMAGES_CODE)
    }


}
