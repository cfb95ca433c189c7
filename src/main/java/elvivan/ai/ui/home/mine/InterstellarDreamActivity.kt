/*
 * Shows a list of stages, each with a star count, an award and a row of icons, plus parent and
 * child signature fields above it. init creates the adapter, wires the two signature views to
 * input dialogs and loads the data with ReadUserStageAward, which fills the header texts and hands
 * the stage list to the adapter. Each edit goes through a UserStageAwardSet POST, and a success
 * reloads the whole screen. The activity's UserStageAwardSet shows a loading indicator and toasts
 * failures. The adapter's copy does neither and reaches the activity by casting its context.
 */
package elvivan.ai.ui.home.mine

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import core.library.com.widget.view.RadiusCardView

import kotlinx.android.synthetic.main.activity_interstellar_dream.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.InterstellarDreamModel
import elvivan.ai.model.InterstellarDreamModel.InterstellarDreamData
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils

/**
 *   星际梦想
 */
class InterstellarDreamActivity : BaseActivity(), CustomAdapt {

    /**
     * Created in init before the first ReadUserStageAward call, which feeds it through setNewData.
     */
    private lateinit var adatper : InterstellarAdapter

    /**
     * Sets the screen title, keeps the top view shown and names the content layout that holds
     * list_interstellar and the signature views.
     */
    override fun setParams() {
        title = "星级梦想"
        hideTopView = false
        ContentLayoutId = R.layout.activity_interstellar_dream
    }

    override fun init(savedInstanceState: Bundle?) {
        adatper =  InterstellarAdapter()
        list_interstellar.layoutManager = LinearLayoutManager(this)
        list_interstellar.adapter = adatper

        initview()

        // Runs last, so the adapter and click handlers are already in place when the response
        // arrives.
        ReadUserStageAward()
    }

    private fun initview(){
        // Opens the dialog prefilled with the current text. The result is saved with the fixed
        // stageNo "101", and stageNum keeps its default "-1".
        parentSign_tv.onClick {
            DialogUtils.getInstance().InterstellDialog(this@InterstellarDreamActivity,1,"${parentSign_tv.text}",0,"父母签名",DialogUtils.onCommentBack {
                UserStageAwardSet(it,"101")
            })
        }

        kidSign_tv.onClick {
            // Same flow as the parent signature, but uses stageNo "102".
            DialogUtils.getInstance().InterstellDialog(this@InterstellarDreamActivity,1,"${kidSign_tv.text}",0,"宝贝签名",DialogUtils.onCommentBack {
                UserStageAwardSet(it,"102")
            })
        }
    }
    /**
     *
     *  设置屏幕适配
     *
     */
    override fun isBaseOnWidth() = false

    /**
     * With isBaseOnWidth false, AutoSize scales this screen by height against an 812dp design.
     */
    override fun getSizeInDp() = 812f


    class InterstellarAdapter : BaseQuickAdapter<InterstellarDreamData, BaseViewHolder> (R.layout.item_interstellar){
        override fun convert(helper: BaseViewHolder?, item: InterstellarDreamData) {

            helper?.setText(R.id.starNum_view,"${item?.starNum}")

            val car_v = helper?.getView<RadiusCardView>(R.id.car_v)
            // Only position 0 gets trRadiu(12f) and only the last position gets brRadiu(12f), so
            // the list's first and last cards get the extra corners.
            if (helper?.adapterPosition==0&&car_v!=null){
                car_v.trRadiu(12f)
            }
            if (helper?.adapterPosition==(data.size-1)&&car_v!=null){
                car_v.brRadiu(12f)
            }

            when{
                // The tiers split starNum into ≤30, 31–150, 151–750 and ≥751, and each sets its
                // own background colour and icon. Each tier first clears add_view_ll because
                // holders are recycled, so icons from an earlier item would otherwise pile up. It
                // then adds one ImageView per stage from 1 to stageNum. For example, starNum 120
                // with stageNum 3 gives the second colour and three huang_star icons. A stageNum
                // of 0 or less makes an empty range, so no icons are added.
                item?.starNum!! <= 30 ->{
                    helper?.getView<LinearLayout>(R.id.add_view_ll)?.removeAllViews()
                    helper?.setBackgroundColor(R.id.bg_v, Color.parseColor("#f8b62b"))
                    for (i in 1..item?.stageNum!! ){
                        val img = ImageView(mContext)
                        img.setBackgroundResource(R.mipmap.hui_sta)
                        helper?.getView<LinearLayout>(R.id.add_view_ll)?.addView(img)
                    }
                }
                item?.starNum!! in 31..150 ->{
                    helper?.getView<LinearLayout>(R.id.add_view_ll)?.removeAllViews()
                    helper?.setBackgroundColor(R.id.bg_v, Color.parseColor("#f39800"))
                    for (i in 1..item?.stageNum!! ){
                        val img = ImageView(mContext)
                        img.setBackgroundResource(R.mipmap.huang_star)
                        helper?.getView<LinearLayout>(R.id.add_view_ll)?.addView(img)
                    }
                }
                item?.starNum!! in 151..750 ->{
                    helper?.setBackgroundColor(R.id.bg_v, Color.parseColor("#ea5413"))
                    helper?.getView<LinearLayout>(R.id.add_view_ll)?.removeAllViews()
                    for (i in 1..item?.stageNum!! ){
                        val img = ImageView(mContext)
                        img.setBackgroundResource(R.mipmap.hui_jiangbei)
                        helper?.getView<LinearLayout>(R.id.add_view_ll)?.addView(img)
                    }
                }
                item?.starNum!! >= 751 ->{
                    helper?.getView<LinearLayout>(R.id.add_view_ll)?.removeAllViews()
                    helper?.setBackgroundColor(R.id.bg_v, Color.parseColor("#e83428"))
                    for (i in 1..item?.stageNum!! ){
                        val img = ImageView(mContext)
                        img.setBackgroundResource(R.mipmap.huang_jiangbei)
                        helper?.getView<LinearLayout>(R.id.add_view_ll)?.addView(img)
                    }
                }
            }

            val hin_edt = helper?.getView<TextView>(R.id.hint_edt)
            // The first bind of each view stores its original background and text colours under
            // the R.id.hint_edt tag. This capture must come before any award styling, so that a
            // recycled view can be restored later.
            if (hin_edt != null && hin_edt.getTag(R.id.hint_edt) == null){
                hin_edt.setTag(R.id.hint_edt, Pair(hin_edt.background?.constantState, hin_edt.textColors))
            }

            if (!TextUtils.isEmpty(item.hint)&& hin_edt != null){
                hin_edt.hint = item.hint
            }
            // With an award, the text is filled in white. The background depends on starNum: 151
            // or more gives one colour and anything lower gives the other.
            if (!TextUtils.isEmpty(item.award)){
                hin_edt?.text = item.award!!
                when{
                    item?.starNum!! >= 151 -> {
                        hin_edt?.setBackgroundColor(Color.parseColor("#23ac38"))
                    }
                    else -> {
                        hin_edt?.setBackgroundColor(Color.parseColor("#f18e19"))
                    }
                }
                hin_edt?.setTextColor(Color.WHITE)
            } else if (hin_edt != null){
                // With no award, the view is cleared and the cached defaults are put back. The
                // background is rebuilt from its ConstantState so that views do not share one
                // Drawable instance.
                hin_edt.text = ""
                val defaults = hin_edt.getTag(R.id.hint_edt) as? Pair<*, *>
                hin_edt.background = (defaults?.first as? Drawable.ConstantState)?.newDrawable()
                (defaults?.second as? ColorStateList)?.let { hin_edt.setTextColor(it) }
            }

            // Only canEdit == 1 shows the field; any other value, null included, hides it.
            when (item.canEdit) {
                1 -> hin_edt?.visibility = View.VISIBLE
                else -> hin_edt?.visibility = View.GONE
            }

            hin_edt?.onClick {
                // The dialog index follows the same star tiers as the icons. For example, starNum
                // 40 gives 3 and starNum 800 gives 5.
                val index :Int =
                when{
                    item?.starNum!! <= 30 ->{
                        2
                    }
                    item?.starNum!! in 31..150 ->{
                        3
                    }
                    item?.starNum!! in 151..750 -> {
                        4
                    }
                    item?.starNum!! >= 751 ->{
                       5
                    }
                    else -> 2
                }

                // stageNum is asserted non-null here; a missing award opens the dialog empty.
                DialogUtils.getInstance().InterstellDialog(mContext,index ,item.award ?: "",item.stageNum!!,"梦想签名",DialogUtils.onCommentBack {
                    // Saves through the adapter's own UserStageAwardSet, passing the item's
                    // stageNo and stageNum as strings.
                    UserStageAwardSet(it,"${item.stageNo}","${item.stageNum}")
                })

            }

        }

        /**
         *   父母设置用户签名
         */
        fun UserStageAwardSet(award: String,stageNo:String,stageNum:String="-1"){
            // The request body matches the activity's version: award, stageNo and stageNum, with
            // stageNum defaulting to "-1".
            val map = HashMap<String,Any>()
            map["award"] = award
            map["stageNo"] = stageNo
            map["stageNum"] = stageNum

            HttpRequst.getInstall().go(HttpUrl.userStageAwardSet!!,map,Method.POST,object :HttpResponse<BaseModel>(){
                override fun onResponse(response: BaseModel?) {
                    super.onResponse(response)
                    // Only retCode 0 triggers a reload, and that reload is reached by casting
                    // mContext to the activity. Other outcomes, including errors, are not shown to
                    // the user.
                    if (response!=null&&response.retCode==0){
                        (mContext as InterstellarDreamActivity).ReadUserStageAward()
                    }
                }

                override fun onError(ex: Exception?, parse: String?) {
                    super.onError(ex, parse)
                }
            })
        }

    }

    /**
     *   父母设置用户签名
     */
    fun UserStageAwardSet(award: String,stageNo:String,stageNum:String="-1"){
        // The loading indicator is cancelled on every outcome: success, non-zero retCode and
        // error.
        showLoading()
        val map = HashMap<String,Any>()
        map["award"] = award
        map["stageNo"] = stageNo
        map["stageNum"] = stageNum

        HttpRequst.getInstall().go(HttpUrl.userStageAwardSet!!,map,Method.POST,object :HttpResponse<InterstellarDreamModel>(){
            override fun onResponse(response: InterstellarDreamModel?) {
                super.onResponse(response)
                // A null response or a non-zero retCode toasts retMsg, which may be null. A
                // success calls ReadUserStageAward, which runs before cancelLoading here.
                if (response==null || response.retCode!=0){
                    toast(response?.retMsg)
                }else{
                    ReadUserStageAward()
                }
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }
    /**
     *   获取星际梦想列表
     */
    fun ReadUserStageAward(){
        showLoading()
        // A GET with no parameters that returns the header signatures, the date text and the stage
        // list together.
        HttpRequst.getInstall().go(HttpUrl.readUserStageAward!!,null,Method.GET,object :HttpResponse<InterstellarDreamModel>(){
            override fun onResponse(response: InterstellarDreamModel?) {
                super.onResponse(response)
                if (response==null || response.retCode!=0){
                    toast(response?.retMsg)
                }else{

                    // The header views and the list are all refreshed from this single response.
                    parentSign_tv.text = response.parentSign
                    kidSign_tv.text = response.kidSign
                    signDateStr_tv.text = response.signDateStr
                    // setNewData replaces the whole list, so every row is bound again, including
                    // its icons and award styling.
                    adatper.setNewData(response.data)
                }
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
