/*
 * Shows one book's course as three levels: chapters, the modules of a chapter, and the items of a
 * module. init asks for the chapter list, and its reply picks a starting chapter and asks for that
 * chapter's modules. Tapping a module asks for its items, which fill book_list. The fields below
 * carry the chosen chapter and module between the network callbacks, onResume and the download
 * button. Every request dereferences bookNo with !!, so setParams must have read it from the
 * intent before any request is built.
 */
package elvivan.ai.ui.curriculum

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.Utils.GlideUtils
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_curriculum.*
import kotlinx.android.synthetic.main.activity_curriculum.view.*

import me.jessyan.autosize.AutoSizeCompat

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import elvivan.ai.R
import elvivan.ai.adapter.CurriculumAdapter
import elvivan.ai.adapter.CurriculumBookAdapter
import elvivan.ai.model.Mp20ReadChapterV2MoItemModel
import elvivan.ai.model.Mp20ReadChapterV2Model
import elvivan.ai.model.Mp20ReadItemV2Model
import elvivan.ai.model.Mp20ReadModuleV2Model
import elvivan.ai.model.Mp20ReadModuleV2ModelItemModel
import elvivan.ai.ui.curriculum.task.DownLoadDataActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.StatusBarCompat
import elvivan.ai.utils.VoiceUtils

/**
 * 课程首页
 */
class CurriculumActivity :BaseActivity(){
    /**
     * Read from the intent in setParams; if the extra is missing, every request and the download
     * click throw.
     */
    var bookNo:String? = null
    private lateinit var adapter : CurriculumAdapter
    private lateinit var curriculumAdapter: CurriculumBookAdapter

    /**
     * Set by the first module reply that has an unfinished module and never reset, so later
     * replies always preselect index 0.
     */
    var iscontor = false
    /**
     * Stays false through the first onResume so the first load is not fetched twice; from then on
     * each resume refetches the items.
     */
    var isContorlRefash = false
    /**
     * Chapter list from the last chapter reply; while it is null the chapter button does nothing.
     */
    var item:  List<Mp20ReadChapterV2MoItemModel>? =null
    /**
     * Set by module taps and reused by onResume to refresh the items; both start empty.
     */
    var chapterNoStr: String? = ""
    var moduleNoMode: String? = ""

    /**
     * Set on every item request, even one that later fails, and sent to DownLoadDataActivity as
     * the download target.
     */
    var chapterNojump: String? = ""
    var modleNojump: String? = ""

    /**
     * The chapter request goes out before the adapters exist, and its replies lead into
     * adapter.setNewData, so the lateinit adapters must be assigned before any reply is handled.
     */
    override fun init(savedInstanceState: Bundle?) {
        getMp20ReadChapterV2("-1")
        initView()

        initListData()
        initbookList()

    }

    /**
     * Applies AutoSize density to the global resources on every lookup, so sizes stay adapted even
     * if the global density is reset elsewhere.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    private fun initbookList(){
        curriculumAdapter = CurriculumBookAdapter(this)
        book_list.adapter = curriculumAdapter
        book_list.layoutManager =LinearLayoutManager(this)
    }

    private fun initView() {
        btn_charpt.onClick {
         if(item!=null){
             DialogUtils.getInstance().showPopUpWindow(
                     this@CurriculumActivity,
                     btn_charpt,
                     item!!,
                     btn_charpt.measuredWidth,
                     object : DialogUtils.PoupWindwosCblack {
                         // A null selection throws at data!!; a chapter numbered "-1" updates only
                         // the label and picture and keeps the current module list.
                         override fun onPoupWindwos(data: Mp20ReadChapterV2MoItemModel?) {
                             btn_charpt.text = data?.chapterName
                             GlideUtils.loadImage(this@CurriculumActivity, data!!.chapterPic, tble_image)
                             if(data!!.chapterNo!! != "-1"){
                                 getMp20ReadModuleV2(data!!.chapterNo!!)
                             }
                         }

                     })

         }
        }
        back_layout.onClick {
            finish()
        }
        // An empty string is sent if no item request has run yet.
        downLoad_flag.onClick {
            startActivity<DownLoadDataActivity>(Pair("bookNo",bookNo!!),Pair("chapterNo",chapterNojump!!),Pair("moduleNo",modleNojump!!))
        }

    }

    private fun initListData(){
        adapter = CurriculumAdapter(this)
        course_list.layoutManager = LinearLayoutManager(this)
        course_list.adapter = adapter
        adapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(ad: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // The row's chapterNo comes from the stamp added in getMp20ReadModuleV2; if it is
                // null, !! throws. A null moduleNo turns into the text "null" through toString.
                chapterNoStr = (adapter.data[position] as Mp20ReadModuleV2ModelItemModel?)?.chapterNo!!
                moduleNoMode = (adapter.data[position] as Mp20ReadModuleV2ModelItemModel?)?.moduleNo.toString()
                getMp20ReadItemV2(chapterNoStr!!,moduleNoMode!!)
            }
        })
    }

    /**
     * Runs before init's requests and supplies the bookNo they need, the layout and a transparent
     * status bar.
     */
    override fun setParams() {
        bookNo =intent.getStringExtra(IntentParmsUtils.BOOKNO_KEY)
        ContentLayoutId = R.layout.activity_curriculum
        StatusBarCompat.setStatusBarColor(this,resources.getColor(R.color.transparent))
    }

    /**
     * 新版章节模块查询
     */
    fun getMp20ReadModuleV2(chapterNo:String){
        val map = HashMap<String,Any>()
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo
        map["note"] = "新版章节模块查询"
        HttpRequst.getInstall().go(HttpUrl.Mp20ReadModuleV2!!, map, Method.GET,object : HttpResponse<Mp20ReadModuleV2Model>(){
            override fun onResponse(response: Mp20ReadModuleV2Model?) {
                super.onResponse(response)
                // Only retCode 0 counts as success; any other code, or a null reply, shows retMsg,
                // which may be null.
                if(response!=null && response?.retCode == 0){
                    // the first unfinished module is selected, only once per activity
                    var overFlag = 0
                    response.item?.forEachIndexed { index, mp20ReadModuleV2ModelItemModel ->
                        if(mp20ReadModuleV2ModelItemModel.overFlag!=null&&mp20ReadModuleV2ModelItemModel.overFlag==0&&iscontor==false){
                            overFlag = index
                            iscontor = true
                        }
                    }
                    // Example: on the first reply with overFlags [1, 0, 0], index 1 is selected; a
                    // later reply with [0, 0] gets index 0 because iscontor is already true.
                    response.item?.forEachIndexed { index, mp20ReadModuleV2ModelItemModel -> if(index == overFlag){
                        mp20ReadModuleV2ModelItemModel.isSelect = true
                    } 
                    // Each module gets the requested chapter number so the child-click handler can
                    // read it back from the row.
                    mp20ReadModuleV2ModelItemModel.chapterNo = chapterNo
                    
                    }
                    adapter.setNewData(response?.item)
                }else{
                    toast(response?.retMsg)
                }
            }

            // Only this error path calls cancelLoading.
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    fun getMp20ReadItemV2(chapterNo:String,modleNo:String){
        // Stored before the request, so the download button targets this chapter and module even
        // if the request fails.
        chapterNojump = chapterNo
        modleNojump = modleNo
        val map = HashMap<String,Any>()
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterNo
        map["moduleNo"] = modleNo
        map["note"] = "新版章节模块内部详情查询"
        HttpRequst.getInstall().go(HttpUrl.mp20ReadItemV2!!, map, Method.GET,object : HttpResponse<Mp20ReadItemV2Model>(){
            override fun onResponse(response: Mp20ReadItemV2Model?) {
                super.onResponse(response)
                // Replaces the whole item list; a null reply passes null to setNewData.
                curriculumAdapter.setNewData(response?.item)
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume after creation only sets the flag; returning from
        // DownLoadDataActivity refetches the items for the last tapped module.
        if(isContorlRefash){
            getMp20ReadItemV2(chapterNoStr!!,moduleNoMode!!)
        }
        isContorlRefash = true
    }
    /**
     * Returns the book name, the download flag, a suggested chapter and the chapter list; init
     * calls it with "-1".
     */
    fun getMp20ReadChapterV2(chapterno:String){
        val map = HashMap<String,Any>()
        map["bookNo"] = bookNo!!
        map["chapterNo"] = chapterno
        map["note"] = "新版章节模块内部详情查询"
        HttpRequst.getInstall().go(HttpUrl.Mp20ReadChapterV2!!, map, Method.GET,object : HttpResponse<Mp20ReadChapterV2Model>(){
            override fun onResponse(response: Mp20ReadChapterV2Model?) {
                super.onResponse(response)
                contentView.tv_bookSampName.text = response?.bookName
                item = response?.item

                    // The download button is shown only when downFlag is exactly 1.
                    if(response?.downFlag!=null&&response?.downFlag==1){
                        downLoad_flag.visibility = View.VISIBLE
                    }else{
                        downLoad_flag.visibility = View.GONE
                    }


                    // With a suggested chapter other than "-1", that chapter's modules are loaded;
                    // otherwise the first chapter in the list is used.
                    if(response?.need_study_chapterNo!=null&&response?.need_study_chapterNo!="-1"){
                        getMp20ReadModuleV2(response?.need_study_chapterNo!!)
                        btn_charpt.text = response?.need_study_chapterName

                        // Puts the suggested chapter's picture into tble_image by matching chapter
                        // numbers.
                        response?.item?.forEachIndexed { index, mp20ReadChapterV2MoItemModel ->
                            if(response?.need_study_chapterNo!=null&&response?.need_study_chapterNo!="-1"){
                                if(response?.need_study_chapterNo == mp20ReadChapterV2MoItemModel.chapterNo){
                                    GlideUtils.loadImage(this@CurriculumActivity,mp20ReadChapterV2MoItemModel.chapterPic,tble_image)
                                }
                            }else{
                                var ImageUrl = intent.getStringExtra("ImageUrl")
                                if(ImageUrl != null && !TextUtils.isEmpty(ImageUrl)){
                                    GlideUtils.loadImage(this@CurriculumActivity,ImageUrl,tble_image)
                                }

                            }
                        }
                    }else{
                        // Here the suggested number is null or "-1", so the picture always comes
                        // from the intent's "ImageUrl". Example: with three chapters, that same
                        // URL is loaded three times.
                        response?.item?.forEachIndexed { index, mp20ReadChapterV2MoItemModel ->
                            if(index == 0){
                                getMp20ReadModuleV2(mp20ReadChapterV2MoItemModel.chapterNo!!)
                                btn_charpt.text = mp20ReadChapterV2MoItemModel.chapterName

                            }
                            if(response?.need_study_chapterNo!=null&&response?.need_study_chapterNo!="-1"){
                                if(response?.need_study_chapterNo == mp20ReadChapterV2MoItemModel.chapterNo){
                                    GlideUtils.loadImage(this@CurriculumActivity,mp20ReadChapterV2MoItemModel.chapterPic,tble_image)

                                }
                            }else{
                                var ImageUrl = intent.getStringExtra("ImageUrl")
                                if(ImageUrl != null && !TextUtils.isEmpty(ImageUrl)){
                                    GlideUtils.loadImage(this@CurriculumActivity,ImageUrl,tble_image)
                                }
                            }
                        }
                    }

            }
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
            }
        })
    }



    /**
     * Opens the recording dialog with 10. Both callbacks are empty, so the file path and
     * recognized text are dropped.
     */
    fun test(view: View){
        DialogUtils.getInstance().recordingDialog(
                this,
                10,
                object : VoiceUtils.OnRecordingCallback {
                    override fun onVoiceAddress(filePath: String, content: String) {

                    }

                    override fun onRecognitionComplete(content: String) {
                    }
                })
    }
}
