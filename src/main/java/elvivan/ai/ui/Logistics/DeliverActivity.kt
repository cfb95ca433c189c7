/*
 * Shows one delivery record, fetched by the recNo passed in the launch intent, and lets the user
 * set a shipping address, copy the order and tracking numbers, and view the courier route. init
 * wires up the views and then calls getService. Its response fills the labels, chooses which
 * panels are visible from deliver_status, and highlights the matching step in a horizontal status
 * strip. An address picked in AddressManagerActivity returns through onActivityResult into
 * addData, and the save button posts it through DelirverAddrSet together with deliverTypeNo and
 * the order number read back from the screen. getMp20ReadDeliverRoute loads the tracking history
 * into a second list, either automatically for later statuses or when the user taps the route
 * button.
 */
package elvivan.ai.ui.Logistics

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_deliver.*

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.adapter.LogisticsAdapter
import elvivan.ai.adapter.ScheduleAdapter
import elvivan.ai.model.AddressListModel
import elvivan.ai.model.DeliverListModel
import elvivan.ai.model.LogisticsDetailsModel
import elvivan.ai.model.ScheduleModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils

class DeliverActivity : BaseActivity() {

    /**
     * Record number of the delivery, read in setParams with 0 as the default when the extra is
     * missing; getService sends it as the recNo query parameter.
     */
    var recNo:Int = 0

    override fun init(savedInstanceState: Bundle?) {
        // Views and the status strip must be set up before getService, because its callback writes
        // into them and into adapter.
        initview()
        getService()
    }

    private fun initview() {
        title_name.text = "快递详情"
        back_layout.onClick {
            finish()
        }
        val ms = LinearLayoutManager(this)
        ms.orientation = LinearLayoutManager.HORIZONTAL
        schedule_list.layoutManager = ms
        adapter = ScheduleAdapter(this)
        schedule_list.adapter = adapter

        // Seeds one unselected step per status code, in typelsit order; getService later marks the
        // step whose type equals the response status, so an unknown status leaves no step
        // selected.
        for (it in typelsit){
            val scmodel:ScheduleModel = ScheduleModel()
            scmodel.select = false
            scmodel.type = it
            horizText.add(scmodel)
        }

        // Both buttons open the address manager with request code 123, the code onActivityResult
        // checks.
        add_address_btn.onClick {
            val intent = Intent()
            intent.setClass(this@DeliverActivity, AddressManagerActivity::class.java)
            startActivityForResult(intent, 123)
        }
        select_btn_view.onClick {
            val intent = Intent()
            intent.setClass(this@DeliverActivity, AddressManagerActivity::class.java)
            startActivityForResult(intent, 123)
        }
        save_data_btn.onClick {
            // addData is set either by a picked address or by the WAITAPPLY branch of getService;
            // with neither, tapping save does nothing.
            if (addData != null){
                DelirverAddrSet(addData!!)
            }
        }
        look_view_logistics.onClick {
            // The button hides itself once tapped, and the route is looked up with whatever
            // tracking number is currently shown.
            look_view_logistics.visibility = View.GONE
            getMp20ReadDeliverRoute(expressTid_tv.text.toString())
        }
        copy_one.onClick {
            copy(order_id_tv.text.toString())
        }
        copy_two.onClick {
            copy(expressTid_tv.text.toString())
        }
        // Nested scrolling is turned off so the route list does not take scroll events for itself.
        logistics_list.isNestedScrollingEnabled = false
    }

    /**
     * Puts the given text on the system clipboard as plain text with no label, then confirms with
     * a toast.
     */
    private fun copy(data:String){
        //获取剪贴板管理器：
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText(null, data)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        toast("复制成功")
    }


    /**
     * Address that the save button posts; each successful pick replaces it, so the last pick wins.
     */
    var addData:AddressListModel? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == Activity.RESULT_OK){
            // The picked address arrives as a Serializable extra under the key data; the screen
            // then swaps the add button for the filled-in address and note panels.
            addData = data?.getSerializableExtra("data") as AddressListModel
            courier_information_layout.visibility = View.VISIBLE
            remake_ll_view.visibility = View.VISIBLE
            add_address_btn.visibility = View.GONE
            suohuo_ll_layout.visibility = View.GONE
            receiver_name.text = "收货人：${addData!!.receiver}"
            tv_receiverPhone.text = "联系电话：${addData!!.receiverPhone}"
            tv_receiverAddr.text = "收货地址：${addData!!.province}${addData!!.city}${addData!!.district}${addData!!.street}${addData!!.addr}"
        }
    }

    override fun setParams() {
        // Reads the record number from the launch intent, using 0 if it is absent, and names the
        // layout this screen uses.
        recNo = intent.getIntExtra(IntentParmsUtils.RECNO_KEY,0)
        ContentLayoutId = R.layout.activity_deliver
    }

    /**
     * Status codes in the order the strip shows them; a step is highlighted only when its code
     * exactly equals the deliver_status string the server returns.
     */
    var typelsit:ArrayList<String> = arrayListOf("WAITADDR","WAITAPPLY","WAITSEND","WAITSIGN","SIGN")
    var horizText:ArrayList<ScheduleModel> = ArrayList()
    private lateinit var adapter: ScheduleAdapter

    /**
     * Filled from the getService response and sent back unchanged when the address is saved; it
     * stays empty until that response arrives.
     */
    var deliverTypeNo = ""
    fun getService(){
        showLoading()
        val data = HashMap<String, Any>()
        data["recNo"] = recNo
        HttpRequst.getInstall().go(HttpUrl.getDeliver!!,data,Method.GET,object : HttpResponse<LogisticsDetailsModel>() {
            override fun onResponse(response: LogisticsDetailsModel?) {
                super.onResponse(response)
                // Only a non-null body with retCode 0 counts as success; otherwise the server
                // message is shown, or null if there was no body.
                if (response != null && response.retCode == 0){
                    order_id_tv.text = "订单号：${response.orderID}"
                    item_information_tv.text = "物品信息：${response.buyerNote}"
                    receiver_name.text = "收货人：${response.receiver}"
                    tv_receiverPhone.text = "联系电话：${response.receiverPhone}"
                    tv_receiverAddr.text = "收货地址：${response.receiverAddr}"
                    deliverTypeNo = response.deliverTypeNo.toString()
                    var strname = ""
                    // Each status opens different panels. WAITADDR shows only the add button.
                    // WAITAPPLY shows the address and the editable note. WAITSEND shows the
                    // tracking number with a manual route button. The later states show the
                    // courier details and look up the route automatically.
                    if (response.deliver_status == "WAITADDR"){
                        strname = "待填地址"
                        add_address_btn.visibility = View.VISIBLE
                    }else if (response.deliver_status == "WAITAPPLY"){
                        strname = "待确认"
                        tv_receiverPhone.text = "联系电话：${response.receiverPhone}"
                        remake_edit?.setText(response.buyerNote)
                        courier_information_layout.visibility = View.VISIBLE
                        remake_ll_view.visibility = View.VISIBLE
                        // Rebuilds an address from the response fields so that saving works
                        // without picking a new address.
                        val model:AddressListModel = AddressListModel()
                        model.addr = response.addr
                        model.city = response.city
                        model.district = response.district
                        model.street = response.street
                        model.receiver = response.receiver
                        model.receiverPhone = response.receiverPhone
                        model.province = response.province
                        addData = model
                    }else if (response.deliver_status == "WAITSEND"){
                        strname = "待发货"
                        expressTid_tv.text = response.expressTid
                        courier_information_layout.visibility = View.VISIBLE
                        look_view_logistics.visibility = View.VISIBLE
                    }else if (response.deliver_status == "WAITSIGN"){
                        strname = "待签收"
                        courier_information_layout.visibility = View.VISIBLE
                        courier_company_tv.text = "快递公司:${response.expressCorpName}"
                        expressCorpPhone_tv.text = "快递电话:${response.expressCorpPhone}"
                        // An empty or null tracking number skips the route query.
                        if (!response.expressTid.isNullOrEmpty()){
                            expressTid_tv.text = response.expressTid
                            getMp20ReadDeliverRoute(response.expressTid!!)
                        }
                    }else{
                        strname = "已签收"
                        courier_information_layout.visibility = View.VISIBLE
                        courier_company_tv.text = "快递公司:${response.expressCorpName}"
                        expressCorpPhone_tv.text = "快递电话:${response.expressCorpPhone}"
                        if (!response.expressTid.isNullOrEmpty()){
                            expressTid_tv.text = response.expressTid
                            getMp20ReadDeliverRoute(response.expressTid!!)
                        }
                    }
                    horizText.forEachIndexed { index, scheduleModel ->
                        if (scheduleModel.type == response.deliver_status){
                            scheduleModel.select = true
                        }
                    }
                    // Hands the same list back to the adapter after its select flags were updated
                    // in place.
                    adapter.setNewData(horizText)
                    staru_type.text = "收货状态：${strname}"
                }else{
                    toast(response?.retMsg)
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

    // 快递轨迹
    fun getMp20ReadDeliverRoute(expressTid: String) {
        showLoading()
        val map = HashMap<String, Any>()
        map["expressTid"] = expressTid
        HttpRequst.getInstall().go(HttpUrl.mp20ReadDeliverRoute!!,map,Method.GET,object :HttpResponse<ArrayList<DeliverListModel>>() {
            override fun onResponse(response: ArrayList<DeliverListModel>?) {
                super.onResponse(response)
                // An empty or null route list leaves the route panel hidden.
                if (response != null && response.size > 0){
                    logistics_layout.visibility = View.VISIBLE
                    // A fresh layout manager and adapter are attached on every successful lookup,
                    // replacing any earlier list.
                    logistics_list.layoutManager = LinearLayoutManager(this@DeliverActivity)
                    val adapter = LogisticsAdapter(this@DeliverActivity)
                    logistics_list.adapter = adapter
                    // Reverses the server's order in place before display, so entries A, B, C
                    // appear as C, B, A.
                    response.reverse()
                    adapter.setNewData(response)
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

    fun DelirverAddrSet(add:AddressListModel){
        showLoading()
        val data = HashMap<String, Any>()
        // Every address field must be non-null here, because each one is unwrapped with !!.
        data["addr"] = add.addr!!
        data["city"] = add.city!!
        data["deliverTypeNo"] = deliverTypeNo
        data["district"] = add.district!!
        data["note"] = "保存地址"
        // The order number is recovered from the label that getService filled, by stripping the
        // same prefix that was put in front of it.
        data["orderID"] = order_id_tv.text.toString().replace("订单号：","")
        data["province"] = add.province!!
        data["receiver"] = add.receiver!!
        data["receiverPhone"] = add.receiverPhone!!
        data["street"] = add.street!!
        data["buyerNote"] = remake_edit?.text!!.toString()
        HttpRequst.getInstall().go(HttpUrl.delirverAddrSet!!,data,Method.POST,object : HttpResponse<BaseModel>(){
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                // On retCode 0 the screen closes; on any other code it stays open and shows the
                // server message.
                if (response?.retCode ==0){
                    toast("保存成功")
                    finish()
                }else{
                    toast(response?.retMsg)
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
