/*
 * Shows the delivery details for one record number and lets the user choose and save a shipping
 * address. init sets up a horizontal five-step status bar and the click handlers, then getService
 * loads the record; its deliver_status decides which layouts appear, whether addData and the
 * tracking number are filled, and which step is highlighted. The address buttons open
 * AddressManagerActivity with request code 123, and onActivityResult stores the picked address in
 * addData. DelirverAddrSet posts addData and closes the screen on success. getMp20ReadDeliverRoute
 * loads the route list: automatically for WAITSIGN and later states, and on tap for WAITSEND.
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

import kotlinx.android.synthetic.main.activity_deliver_phone.*

import me.jessyan.autosize.internal.CustomAdapt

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

/**
 * 快递详情
 */
class DeliverPhoneActivity : BaseActivity(), CustomAdapt {
    /**
     * Assigned in initview. getService's callback calls setNewData on it, so initview must run
     * before getService, as init does.
     */
    private lateinit var adapter: ScheduleAdapter

    /**
     * Address that the save button posts. It is set either by the picker result or by a WAITAPPLY
     * response, and saving does nothing while it is null.
     */
    var addData: AddressListModel? = null

    /**
     * Record number read from the launching intent in setParams, defaulting to 0, and sent as the
     * only query parameter of getService.
     */
    var recNo = 0

    /**
     * Order here is the order of the steps in the bar. Each string must equal a server
     * deliver_status value exactly, or no step is highlighted.
     */
    var typelsit: ArrayList<String> =
        ArrayList<String>(listOf("WAITADDR", "WAITAPPLY", "WAITSEND", "WAITSIGN", "SIGN"))

    /**
     * One ScheduleModel per entry of typelsit, built once in initview, all unselected until
     * getService marks the current status.
     */
    var horizText: ArrayList<ScheduleModel> = ArrayList()

    /**
     * Taken from the details response and sent back unchanged when saving the address. It stays
     * empty if getService has not succeeded.
     */
    var deliverTypeNo: String = ""

    /**
     * Views and the step list must exist before the network callback fills them, hence initview
     * before getService.
     */
    override fun init(savedInstanceState: Bundle?) {
        initview()
        getService()
    }

    private fun initview() {
        val ms = LinearLayoutManager(this@DeliverPhoneActivity)
        ms.orientation = LinearLayoutManager.HORIZONTAL
        schedule_list.layoutManager = ms
        adapter = ScheduleAdapter(this@DeliverPhoneActivity)
        schedule_list.adapter = adapter

        typelsit.forEach {
            val scmodel = ScheduleModel()
            scmodel.setSelect(false)
            scmodel.setType(it)
            horizText.add(scmodel)
        }

        // Both address buttons use request code 123, the only code onActivityResult handles.
        add_address_btn.onClick {
            val intent = Intent()
            intent.setClass(this@DeliverPhoneActivity, AddressManagerActivity::class.java)
            startActivityForResult(intent, 123)

        }

        select_btn_view.onClick {
            val intent = Intent()
            intent.setClass(this@DeliverPhoneActivity, AddressManagerActivity::class.java)
            startActivityForResult(intent, 123)
        }

        // Nothing happens until an address is picked or loaded from a WAITAPPLY record.
        save_data_btn.onClick {
            if (addData != null) {
                DelirverAddrSet(addData!!)
            }
        }

        // The link hides itself so the route is requested once. It uses the tracking number that
        // getService put into expressTid_tv in the WAITSEND branch.
        look_view_logistics.onClick {
            look_view_logistics.visibility = View.GONE
            getMp20ReadDeliverRoute(expressTid_tv.text.toString())
        }

        copy_one.onClick {
            copy(order_id_tv.text.toString())
        }

        copy_two.onClick {
            copy(expressTid_tv.text.toString())
        }


        // Turns off the list's own nested scrolling so that it scrolls together with its parent
        // instead.
        logistics_list.isNestedScrollingEnabled = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results are ignored, keeping the previous addData.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // Reads the model the picker returned under the "data" key, then swaps the add button
            // for the address card. The address line joins province, city, district, street and
            // addr with no separators.
            val listData = data?.getSerializableExtra("data") as AddressListModel
            addData = listData
            courier_information_layout.visibility = View.VISIBLE
            remake_ll_view.visibility = View.VISIBLE
            add_address_btn.visibility = View.GONE
            suohuo_ll_layout.visibility = View.GONE
            receiver_name.text = "收货人：${listData.receiver}"
            tv_receiverPhone.text = "联系电话：${listData.receiverPhone}"
            tv_receiverAddr.text =
                "收货地址：${listData.province}${listData.city}${listData.district}${listData.street}${listData.addr}"
        }
    }

    override fun setParams() {
        hideBackView = false
        hideTopView = false
        title = "快递详情"
        // Read here so that recNo is ready before init calls getService.
        recNo = intent.getIntExtra(IntentParmsUtils.RECNO_KEY, 0)
        ContentLayoutId = R.layout.activity_deliver_phone
    }

    fun getService() {
        showLoading()

        val map = HashMap<String, Any>().apply {
            put("recNo", recNo)
        }

        // retCode 0 counts as success. Any other code toasts retMsg, and the loading dialog is
        // cancelled on success, failure and error alike.
        HttpRequst.getInstall().go(HttpUrl.getDeliver!!, map, Method.GET, object :
            HttpResponse<LogisticsDetailsModel>() {
            override fun onResponse(response: LogisticsDetailsModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    order_id_tv.text = "订单号：${response.orderID}"
                    item_information_tv.text = "物品信息：${response.buyerNote}"

                    receiver_name.text = "收货人：${response.receiver}"
                    tv_receiverPhone.text = "联系电话：${response.receiverPhone}"
                    tv_receiverAddr.text = "收货地址：${response.receiverAddr}"

                    deliverTypeNo = response.deliverTypeNo.toString()

                    // Only four statuses are tested by name. SIGN and any unknown value fall to
                    // the final branch and show the signed label.
                    var strname = ""
                    if (response.deliver_status == "WAITADDR") {
                        strname = "待填地址"
                        add_address_btn.visibility = View.VISIBLE
                    } else if (response.deliver_status == "WAITAPPLY") {
                        strname = "待确认"
                        tv_receiverPhone.text = "联系电话：${response.receiverPhone}"
                        remake_edit?.setText(response.buyerNote)
                        courier_information_layout.visibility = View.VISIBLE
                        remake_ll_view.visibility = View.VISIBLE


                        // Rebuilds the saved address from the response so the user can press save
                        // without picking an address again.
                        val resule = AddressListModel()
                        resule.addr = response.addr
                        resule.district = response.district
                        resule.street = response.street
                        resule.city = response.city
                        resule.receiver = response.receiver
                        resule.receiverPhone = response.receiverPhone
                        resule.province = response.province
                        addData = resule
                    } else if (response.deliver_status == "WAITSEND") {
                        strname = "待发货"

                        expressTid_tv.text = response.expressTid
                        courier_information_layout.visibility = View.VISIBLE
                        look_view_logistics.visibility = View.VISIBLE
                    } else if (response.deliver_status == "WAITSIGN") {
                        strname = "待签收"
                        courier_information_layout.visibility = View.VISIBLE

                        courier_company_tv.text = "快递公司:${response.expressCorpName}"
                        expressCorpPhone_tv.text = "快递电话:${response.expressCorpPhone}"

                        // The route is requested only when a tracking number exists. Otherwise the
                        // logistics layout stays hidden.
                        val isNULLORNOT = response.expressTid.isNullOrEmpty()
                        if (!isNULLORNOT) {
                            expressTid_tv.text = response.expressTid
                            getMp20ReadDeliverRoute(response.expressTid!!)
                        }

                    } else {
                        strname = "已签收"

                        courier_information_layout.visibility = View.VISIBLE

                        courier_company_tv.text = "快递公司:${response.expressCorpName}"
                        expressCorpPhone_tv.text = "快递电话:${response.expressCorpPhone}"

                        val isNULLORNOT = response.expressTid.isNullOrEmpty()
                        if (!isNULLORNOT) {
                            expressTid_tv.text = response.expressTid
                            getMp20ReadDeliverRoute(response.expressTid!!)
                        }
                    }

                    // Marks only the step whose type equals the status. An unknown status leaves
                    // every step unselected.
                    horizText.forEach {
                        if (it.getType() == response.deliver_status) {
                            it.setSelect(true)
                        }
                    }
                    adapter.setNewData(horizText as ArrayList<ScheduleModel>?)



                    staru_type.text = "收货状态：${strname}"
                    Order_information.text = strname

                } else {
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

    /**
     * 物流
     */
    fun getMp20ReadDeliverRoute(expressTid: String) {
        showLoading()

        // Each call shows loading, creates a new layout manager and adapter, and fills them with
        // the route entries for the given tracking number.
        val map = HashMap<String, Any>().apply {
            put("expressTid", expressTid)
        }

        HttpRequst.getInstall().go(
            HttpUrl.mp20ReadDeliverRoute!!,
            map,
            Method.GET,
            object : HttpResponse<ArrayList<DeliverListModel>>() {
                override fun onResponse(response: ArrayList<DeliverListModel>?) {
                    super.onResponse(response)
                    // A null or empty list leaves logistics_layout hidden but still cancels
                    // loading.
                    if (response != null && response.size > 0) {
                        logistics_layout.visibility = View.VISIBLE
                        logistics_list.layoutManager =
                            LinearLayoutManager(this@DeliverPhoneActivity)
                        val logisticsAdapter = LogisticsAdapter(this@DeliverPhoneActivity)
                        logistics_list.adapter = logisticsAdapter

                        // Reverses the server's order in place, so entries [a, b, c] are shown as
                        // c, b, a.
                        response.reverse()
                        logisticsAdapter.setNewData(response as ArrayList<DeliverListModel>?)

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
     * 添加的地址
     */
    fun DelirverAddrSet(add: AddressListModel) {
        showLoading()

        // orderID comes from the label text with its prefix removed, e.g. "订单号：A1" becomes "A1".
        // note is fixed, and buyerNote is whatever the remark field currently holds.
        val map = HashMap<String, Any>().apply {
            put("addr", add.addr!!)
            put("city", add.city!!)
            put("deliverTypeNo", deliverTypeNo)
            put("district", add.district!!)
            put("note", "保存地址")
            put("orderID", order_id_tv.text.toString().replace("订单号：", ""))
            put("province", add.province!!)
            put("receiver", add.receiver!!)
            put("receiverPhone", add.receiverPhone!!)
            put("street", add.street!!)
            put("buyerNote", remake_edit?.text!!.toString())
        }

        // On success the screen closes. On a non-zero retCode it stays open with the server
        // message.
        HttpRequst.getInstall().go(HttpUrl.delirverAddrSet!!, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0){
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

    /**
     * AutoSize scales this screen by height rather than width.
     */
    override fun isBaseOnWidth(): Boolean = false

    /**
     * Design height, in dp, that AutoSize maps to the real screen height.
     */
    override fun getSizeInDp(): Float = 812F

    /**
     * 复制
     */
    private fun copy(data: String) {
        // Puts the text on the clipboard with no label. copy_one passes the full order label, so
        // its prefix is copied too.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText(null, data)
        clipboard.setPrimaryClip(clipData)
        toast("复制成功")
    }
}
