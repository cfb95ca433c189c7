/*
 * Collects a cover image, book name, page count and two optional info fields, then adds the book
 * in two steps: first it uploads the cover, then it posts the form. A pick made through
 * ImagePicker comes back in onActivityResult, which stores the local path in imageurl, and the
 * upload card needs that value. When BaseUtil.uploadFile reports the remote path,
 * getMp20SubItemVoiceUpload reads the fields again and posts them. Through CustomAdapt, the layout
 * is sized against screen height.
 */
package elvivan.ai.ui.home.clockin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.imagepicker.GlideLoader
import core.library.com.widget.imagepicker.ImagePicker

import java.io.File

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.UIDisplayer

/**
 * 添加书架
 */
class AddBookShelIfActivity : BaseActivity(), CustomAdapt {

    /**
     * Used both when starting the picker and when checking the result in onActivityResult, so
     * results with other request codes are ignored.
     */
    val REQUEST_CODE_CHOOSE = 123


    /**
     * Local path of the chosen cover; it stays null until a pick succeeds and is replaced by each
     * later successful pick.
     */
    var imageurl: String? = null


    override fun setParams() {
        hideTopView = false

        title = "WalaWala原版精读"

        ContentLayoutId = R.layout.activity_add_book_shel_if
    }


    override fun init(savedInstanceState: Bundle?) {
        var select_img = findViewById<ImageView>(R.id.select_img)

        select_img.onClick {
            selectPhoto(1, REQUEST_CODE_CHOOSE)
        }

        var upload_img_car = findViewById<CardView>(R.id.upload_img_car)

        upload_img_car.onClick {
            // The checks run cover, then name, then page count, and stop at the first empty one
            // with its own toast; the two info fields are never checked.
            if (TextUtils.isEmpty(imageurl)) {
                toast("封面不能为空")
                return@onClick
            }
            var book_Name_view = findViewById<EditText>(R.id.book_Name_view)

            if (TextUtils.isEmpty(book_Name_view.text.toString())) {
                toast("书名不能为空")
                return@onClick
            }

            var page_no = findViewById<EditText>(R.id.page_no)
            if (TextUtils.isEmpty(page_no.text.toString())) {
                toast("页数不能为空")
                return@onClick
            }
            // The local path goes to the upload, and only its completion callback moves on to the
            // form post, so nothing is posted unless uploadComplete runs.
            BaseUtil.uploadFile(this@AddBookShelIfActivity, imageurl!!, "wr", "student/", object : UIDisplayer() {
                override fun uploadComplete(fileUrlpath: String?) {
                    Logger.e("上传成功地址:${fileUrlpath}")
                    getMp20SubItemVoiceUpload(fileUrlpath!!)
                }
            })

        }
    }


    /**
     * 上传文件回调
     */


    fun getMp20SubItemVoiceUpload(fileurl: String) {

        // The fields are read here, after the upload finishes, so edits made during the upload are
        // what gets sent; the page count is sent as text.
        showLoading()
        var map = HashMap<String, Any>()

        var page_no = findViewById<EditText>(R.id.page_no)
        map["bookPageNo"] = page_no.text.toString()
        map["fileName"] = fileurl

        var infi_tv = findViewById<EditText>(R.id.infi_tv)
        map["info"] = infi_tv.text.toString()

        var info_tv_2 = findViewById<EditText>(R.id.info_tv_2)
        map["info2"] = info_tv_2.text.toString()

        map["mediaTypeNo"] = 3
        var book_Name_view = findViewById<EditText>(R.id.book_Name_view)
        map["userExtBookName"] = book_Name_view.text.toString()

        HttpRequst.getInstall().go(HttpUrl.mp20UserExtBookAdd!!, map, Method.POST, object : HttpResponse<UplpaddFileModel?>() {
            override fun onResponse(response: UplpaddFileModel?) {
                super.onResponse(response)
                toast("上传成功")
                cancelLoading()
                // A null body or any non-zero retCode keeps the screen open and shows the server
                // message; only retCode 0 closes it.
                if (response == null||response.retCode != 0){
                    toast(response?.retMsg)
                }else{
                    finish()
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }


    private fun selectPhoto(indeximg: Int, REQUEST_SELECT_IMAGES_CODE: Int) {
        ImagePicker.getInstance()
                .setTitle("选择图片")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(indeximg)//设置最大选择图片数目
                .setImageLoader(GlideLoader())//设置自定义图片加载器
                .start(this, REQUEST_SELECT_IMAGES_CODE)// REQUEST_SELECT_IMAGES_CODE为Intent调用的requestCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // selectPhoto set the picker's maximum to 1, so only index 0 is read; a cancelled pick
        // leaves imageurl and the preview unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            //添加成功
            val lsitfdata = data!!.getStringArrayListExtra("selectItems")
            Glide.with(this).load(File(lsitfdata[0])).into(findViewById<ImageView>(R.id.select_img))
            imageurl = lsitfdata[0]
        }
    }


    /**
     * Returning false makes AutoSize scale this screen by height, treating it as 812 dp tall, the
     * value getSizeInDp returns.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }


}
