/*
 * Lets a student attach up to maxNum pictures for one lesson item, upload them to OSS and report
 * the result to the homework endpoint. On start, getGetHomework1 asks the server whether homework
 * already exists. A retCode of -6170 opens an editable picture grid with a submit button. Any
 * other response shows the stored files read-only and keeps their recNo in rceno for deletion.
 * mSelectedObtainPathResult is one shared list that the picker result, PictureAdapter's delete
 * callback and the upload loop all change or read. sList gathers OSS URLs until its size matches
 * the selection, which triggers getHomeworkUpload1.
 */
package elvivan.ai.ui.curriculum.task

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.orhanobut.logger.Logger

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_job_upload.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.JobuploadAdapter
import elvivan.ai.adapter.PictureAdapter
import elvivan.ai.model.Mp20UserGetItemV2Model
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.BaseUtil
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.GifSizeFilter
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.UIDisplayer

/**
 * Implements PictureAdapter's click callbacks, so add, delete and picture taps from the grid come
 * back to this activity.
 */
class JobUploadActivity : BaseActivity(), PictureAdapter.OnItemClickListener {
    //当前第几课的数据
    var data: Mp20UserGetItemV2Model? = null

    // 待上传图片的适配器
    private var myCommonAdapter: PictureAdapter? = null

    //选择图片的请求码
    private val REQUEST_CODE_CHOOSE = 300

    // 图片的位置列表
    private var mSelectedObtainPathResult = ArrayList<String>()

    // 获取的数据的单据编号
    var rceno: String = ""

    // 可以选择的最大图片数
    private var maxNum = 9

    // 已上传到OSS的图片地址列表
    var sList = ArrayList<String>()

    /**
     * The intent must carry "data", because every request force-unwraps its bookNo, chapterNo and
     * itemNo; a missing extra leaves data null and the first request throws.
     */
    override fun setParams() {
        //是否检查权限
        IscheckPermissioin = true
        //传入界面的数据
        data = intent.getSerializableExtra("data") as Mp20UserGetItemV2Model?
        //是否隐藏顶部标题栏
        hideTopView = false
        //标题
        title = intent.getStringExtra(IntentParmsUtils.TITLE_KEY)
        //视图定义
        ContentLayoutId = R.layout.activity_job_upload
    }

    /**
     * initTitle wires the buttons before the fetch starts, so they work whichever layout the
     * response chooses.
     */
    override fun init(savedInstanceState: Bundle?) {
        // 标题初始化
        initTitle()
        // 获取到相关数的作业类容
        getGetHomework1()
        // Shown only while nothing is selected; it opens the picker through the same path as the
        // grid's add cell, and the position is ignored.
        add_one_iamge.onClick {
            // 添加第一张图片
            onItemAddClick(0)
        }
    }


    //标题的初始化
    private fun initTitle() {
        //删除整个作品 这个不需要网络通信直接删除，或者需要网络通信的删除，这个要区分一下
        delete_btn.onClick {
            // An empty rceno means no stored homework, so delete only clears the local selection
            // with no dialog or request.
            if (TextUtils.isEmpty(rceno)) {
                mSelectedObtainPathResult.clear()
                myCommonAdapter?.notifyDataSetChanged()
            } else
                DialogUtils.getInstance().ShowTipsDialog(this@JobUploadActivity, "确认删除吗？", object : DialogUtils.onShowTipsBack {
                    override fun onCancel(type: Int) {
                        // Only a callback type of 1 leads to the server delete; any other type
                        // leaves everything as it is.
                        when (type) {
                            1 -> {
                                getHomeworkDelete1()
                            }
                        }
                    }
                })
        }
        submit_btn.onClick {
            //有值才能提交，
            if (mSelectedObtainPathResult.size == 0) {
                toast("上传图片不能为空")
                return@onClick
            }
            //清空上次已经上传到OSS的数据，用于判断是否上传成功后在给后台接口通信告知已经上传的资源怕OSS上
            sList.clear()
            // The loading indicator stays up until getHomeworkUpload1's response or error calls
            // cancelLoading.
            showLoading()
            //因为每次上传一张图片成功后会返回 这个OSS上的地址，如果成功的个数和传入OSS要上传的一样，说明OSS上都传到之后，在给接口传入完成上传
            mSelectedObtainPathResult.forEach {
                // Each local path is uploaded separately, and completions can arrive in any order.
                // With 3 pictures, only the third uploadComplete makes sList.size equal 3, so the
                // report is sent once.
                BaseUtil.uploadFile(this@JobUploadActivity, it, "wr", "StudentUpload/", object : UIDisplayer() {
                    override fun uploadComplete(fileUrlpath: String?) {
                        Logger.e("上传成功地址:$fileUrlpath")
                        // URLs are appended in completion order, not selection order, and a null
                        // URL throws here.
                        sList.add(fileUrlpath!!)
                        if ( sList.size ==mSelectedObtainPathResult.size) {
                            // 当有图片的时候可以发起上传后台操作了
                            getHomeworkUpload1()
                        }
                    }
                })
            }
        }
    }

    /**
     * 删除作业的内部文件
     */
    fun getHomeworkDelete1() {
        var map = hashMapOf<String, Any>()
        // recNo identifies the stored homework taken from the last fetch.
        map["recNo"] = rceno
        map["note"] = "getHomeworkDelete1"
        HttpRequst.getInstall().go(HttpUrl.homeworkDelete1!!, map, Method.POST, object : HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                response?.let {
                    if (it.retCode == 0) {
                        this@JobUploadActivity.toast("删除成功")
                        // After a successful delete the screen is refetched, so the layout follows
                        // the server's new state.
                        getGetHomework1()
                    }
                }
                cancelLoading()
            }

            override fun onError(ex: Exception?, message: String?) {
                super.onError(ex, message)
                cancelLoading()
            }
        })
    }

    /**
     * 图片资源上传到服务器端的操作
     */
    fun getHomeworkUpload1() {
        var map = hashMapOf<String, Any>()
        //传入一些相关的基本的数据 bookNo课程编号  chapterNo 章节编号  itemNo项目编号
        map["bookNo"] = data?.bookNo!!
        map["chapterNo"] = data?.chapterNo!!
        map["itemNo"] = data?.itemNo!!
        // 图片的地址看后台需要格式，这个比如需要就是多个以，隔开
        var s = sList.toString()
        // The brackets are stripped from the list's string form, e.g. [a, b] becomes "a, b", so
        // entries are separated by a comma and a space.
        map["fileNames"] = s.replace("[", "").replace("]", "")
        map["isOss"] = "1"
        map["note"] = "HomeworkUpload1"
        HttpRequst.getInstall().go(HttpUrl.homeworkUpload1!!, map, Method.POST, object : HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                response?.let {
                    if (it.retCode == 0) {
                        // Only retCode 0 shows the server's message; the view is not refetched
                        // here, so the editable grid stays on screen.
                        DialogUtils.getInstance().DialogViceTipe(this@JobUploadActivity, it.retMsg)
                    }
                }
                cancelLoading()
            }

            override fun onError(ex: Exception?, message: String?) {
                super.onError(ex, message)
                cancelLoading()
            }
        })
    }

    /**
     * 获取存储的相关作业信息，关联作业的信息的初始化
     */
    fun getGetHomework1() {
        showLoading()
        var map = hashMapOf<String, Any>()
        //传入一些相关的基本的数据 bookNo课程编号  chapterNo 章节编号  itemNo项目编号
        map["bookNo"] = data?.bookNo!!
        map["chapterNo"] = data?.chapterNo!!
        map["itemNo"] = data?.itemNo!!
        HttpRequst.getInstall().go(HttpUrl.mp20GetHomework1!!, map, Method.GET, object : HttpResponse<Mp20UserGetItemV2Model>() {
            override fun onResponse(response: Mp20UserGetItemV2Model?) {
                super.onResponse(response)
                // -6170 is the code for no stored homework; any other code, or a null response,
                // takes the read-only branch.
                if (response != null && response!!.retCode == -6170) {
                    //此原数据无子项， 没有上传
                    submit_btn.setVisibility(View.VISIBLE)
                    tips_view.setVisibility(View.VISIBLE)
                    glid_iamge_list.setVisibility(View.GONE)
                    add_one_iamge.setVisibility(View.VISIBLE)
                    // Clearing rceno makes the delete button act locally, without a request.
                    rceno = ""
                    submit_btn_carview.setVisibility(View.VISIBLE)
                    //初始化数据的时候，先要实现mAdapter 对象，
                    myCommonAdapter = PictureAdapter(mSelectedObtainPathResult, maxNum)
                    //为RecyclerView设置布局管理器
                    glid_iamge_list.setLayoutManager(GridLayoutManager(this@JobUploadActivity, 5))
                    glid_iamge_list.setAdapter(myCommonAdapter)
                    //通过Adapter的setOnMyClickListener()设置条目点击监听
                    myCommonAdapter?.setOnMyClickListener(this@JobUploadActivity)
                } else {
                    //已经上传过作业，展示已上传的图片
                    glid_iamge_list.setVisibility(View.VISIBLE)
                    add_one_iamge.setVisibility(View.GONE)
                    // This branch runs for a null response too; when recNo is missing, rceno
                    // falls back to empty.
                    rceno = response?.recNo ?: ""
                    submit_btn.setVisibility(View.GONE)
                    submit_btn_carview.setVisibility(View.GONE)
                    tips_view.setVisibility(View.INVISIBLE)

                    var mAdapter = JobuploadAdapter(this@JobUploadActivity)

                    //返回的文件名以逗号分隔，拆分成列表
                    var filenameList = response?.fileName?.split(",")

                    //为RecyclerView设置布局管理器
                    glid_iamge_list.setLayoutManager(GridLayoutManager(this@JobUploadActivity, 5))
                    glid_iamge_list.setAdapter(mAdapter)
                    mAdapter.setNewData(filenameList)
                }
                cancelLoading()
            }

            override fun onError(ex: Exception?, message: String?) {
                super.onError(ex, message)
                cancelLoading()
            }
        })
    }

    /**
     * num is the remaining capacity, e.g. 9 − 2 selected = 7, so the total cannot pass maxNum
     * through this picker.
     */
    private fun selectPhoto(num: Int) {
        // 从相册选择图片（可拍照），最多选择 num 张
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(
                        CaptureStrategy(true, "elvivan.ai.fileprovider", "test"))
                .countable(true)
                .maxSelectable(num)
                .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .theme(R.style.Matisse_Zhihu)
                .originalEnable(false)
                .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // New paths are appended, so repeated picks add to the current selection.
            mSelectedObtainPathResult.addAll(Matisse.obtainPathResult(data))
            Log.i("ceshi", "onActivityResult:获取到的地址为: " + mSelectedObtainPathResult[0])
            glid_iamge_list.setVisibility(View.VISIBLE)
            // The single add button is hidden once the grid has items.
            add_one_iamge.setVisibility(View.GONE)
            myCommonAdapter?.notifyDataSetChanged()
        }
    }

    override fun onItemAddClick(position: Int) {
        // 还能选择的图片数 = 最大图片数 - 已选图片数
        selectPhoto(maxNum - mSelectedObtainPathResult.size)
    }

    override fun onItemDelClick(position: Int) {
        // position must be a valid index into mSelectedObtainPathResult, the same list the adapter
        // displays.
        mSelectedObtainPathResult.removeAt(position)
        myCommonAdapter?.notifyDataSetChanged()
    }

    /**
     * Tapping a picture currently does nothing.
     */
    override fun onItemPicClick(position: Int) {
    }
}
