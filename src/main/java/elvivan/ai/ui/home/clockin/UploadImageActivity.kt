/*
 * Lets the user pick up to nine images, shows them in a three-column grid, uploads each file
 * through BaseUtil.uploadFile and, once every upload has reported back, posts the joined URLs with
 * book and note fields to the clock-in endpoint. The selected-path list is shared by the adapter,
 * the picker (as preselected paths) and the upload loop. For bookNo 9920 a page field is shown and
 * required. On server success a dialog opens, and its callback closes three earlier screens and
 * this one.
 */
package elvivan.ai.ui.home.clockin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import core.library.com.Utils.ActivityManager
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.imagepicker.GlideLoader
import core.library.com.widget.imagepicker.ImagePicker

import kotlinx.android.synthetic.main.activity_upload_image.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.PictureAdapter
import elvivan.ai.model.UplpaddFileModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.UIDisplayer

import com.orhanobut.logger.Logger

import me.jessyan.autosize.internal.CustomAdapt

class UploadImageActivity : BaseActivity(), CustomAdapt {

    override fun setParams() {
        hideTopView = false
        title = "WalaWala原版精读"
        ContentLayoutId = R.layout.activity_upload_image
    }

    private var myCommonAdapter: PictureAdapter? = null
    /**
     * The same list object is handed to PictureAdapter and ImagePicker, and is only changed in
     * place here, each change followed by notifyDataSetChanged.
     */
    var mSelectedObtainPathResult: java.util.ArrayList<String> =
        java.util.ArrayList<String>()
    private val REQUEST_CODE_CHOOSE: Int = 300
    /**
     * One limit feeds both the adapter and the picker's max count.
     */
    private var maxNum: Int = 9
    override fun init(savedInstanceState: Bundle?) {
        myCommonAdapter = PictureAdapter(mSelectedObtainPathResult, maxNum)
        upload_list.layoutManager = GridLayoutManager(this, 3)
        upload_list.adapter = myCommonAdapter
        myCommonAdapter?.setOnMyClickListener(object : PictureAdapter.OnItemClickListener {
            override fun onItemDelClick(position: Int) {
                mSelectedObtainPathResult.removeAt(position)
                myCommonAdapter?.notifyDataSetChanged()
            }

            override fun onItemAddClick(position: Int) {
                // The picker gets the current paths, and onActivityResult replaces the list with
                // its result, so picking again replaces the selection rather than appending to it.
                selectPhoto(
                    maxNum, REQUEST_CODE_CHOOSE
                )
            }

            override fun onItemPicClick(position: Int) {
            }
        })

        upload_btn.onClick {
            if (mSelectedObtainPathResult.size <= 0) {
                toast("请上传图片")
                return@onClick
            }
            // The 9920 check appears three times and must stay in step: page validation here,
            // field visibility below and the studyPageNo entry in the request.
            if (intent.getIntExtra("bookNo", 0) == 9920) {
                if (TextUtils.isEmpty(page_edt.text.toString())) {
                    toast("请填写阅读第几页")
                    return@onClick
                }
            }

            // URLs are appended in the order the callbacks arrive.
            val imagurlList = ArrayList<String>()

            mSelectedObtainPathResult.forEachIndexed { index, s ->
                showLoading()
                BaseUtil.uploadFile(
                    this@UploadImageActivity, s, "wr", "student/", object : UIDisplayer() {
                        override fun uploadComplete(fileUrlpath: String?) {
                            Logger.e("上传成功地址:$fileUrlpath")
                            imagurlList.add(fileUrlpath!!)
                            // Completion is judged by count alone: with three images, the third
                            // successful callback triggers the submit.
                            if (imagurlList.size == mSelectedObtainPathResult.size) {
                                // ArrayList.toString gives "[a, b]", so stripping the brackets
                                // sends "a, b", with a comma and a space between URLs.
                                getMp20SubItemVoiceUpload(imagurlList.toString().replace("[","").replace("]","").trim())
                            }
                        }
                    })
            }
        }

        if (intent.getIntExtra("bookNo",0) == 9920){
            tet_9920_ll.visibility = View.VISIBLE
            var bookname = intent.getStringExtra("bookName")
             book_page_view.setText("今日读到《${bookname}》第")
        }
    }

    /**
     * Reads the page and note fields when the request is sent, after the uploads finish, not when
     * the button was pressed.
     */
    fun getMp20SubItemVoiceUpload(fileurl: String) {
        val map = HashMap<String, Any>()

        val bookno = intent.getIntExtra("bookNo", 0)
        if (bookno == 9920) {
            map["studyPageNo"] = page_edt.text.toString()
        }

        map["bookNo"] = bookno//书籍编号
        map["fileName"] = fileurl//图片地址
        map["isOss"] = 1

        map["mediaNote"] = mediaNote_edt.text.toString()//打卡留言

        map["mediaTypeNo"] = 3 //图片

        // Falls back to 0 when the launching intent has no such extra.
        map["userExtBookNo"] = intent.getIntExtra("userExtBookNo", 0)
        map["note"] = "打卡上传图片"

        HttpRequst.getInstall().go(HttpUrl.mp20ClockInUpload!!, map, Method.POST,
            object : HttpResponse<UplpaddFileModel>() {
                override fun onResponse(response: UplpaddFileModel?) {
                    super.onResponse(response)
                    // A retCode of 0 counts as success, and any other reply shows its retMsg.
                    if (response != null && response.retCode == 0) {

                        DialogUtils.getInstance().showUploadDialog(this@UploadImageActivity,
                            object : DialogUtils.onCommentBack {
                                override fun onComment(it: String) {
                                    // These run only when the dialog calls back: the three earlier
                                    // screens are cleared through ActivityManager, then this
                                    // activity finishes.
                                    ActivityManager.getInstance()
                                        .ClearAssignmentActivity(Clock_Select_TypeActivity::class.java)
                                    ActivityManager.getInstance()
                                        .ClearAssignmentActivity(BookShlfDetialActivity::class.java)
                                    ActivityManager.getInstance()
                                        .ClearAssignmentActivity(BookshelfActivity::class.java)
                                    finish()
                                }
                            })
                    } else {
                        toast(response?.retMsg)
                    }
                    // Loading is dismissed on both branches, after the dialog is shown on success.
                    cancelLoading()
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                    toast(ex?.message)
                    cancelLoading()
                }
            }

        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a different request code leaves the current selection untouched.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            var lsitfdata = data!!.getStringArrayListExtra("selectItems");
            // Clearing before addAll makes the returned array the whole selection.
            mSelectedObtainPathResult.clear()
            mSelectedObtainPathResult.addAll(lsitfdata)
            myCommonAdapter?.notifyDataSetChanged()
        }
    }

    private fun selectPhoto(indeximg: Int, REQUEST_SELECT_IMAGES_CODE: Int) {
        ImagePicker.getInstance().setTitle("选择图片").showCamera(true).showImage(true).showVideo(false)
            .setSingleType(true).setMaxCount(indeximg).setImagePaths(mSelectedObtainPathResult)
            .setImageLoader(GlideLoader()).start(this@UploadImageActivity, REQUEST_SELECT_IMAGES_CODE)
    }

    /**
     * With AutoSize, false means scaling is based on screen height, using the 812 dp design height
     * below.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }
}
