/*
 * Adds, edits or deletes one delivery address. When the screen starts, a chain of GET lookups
 * fills the province, city, district and street lists. The region picker is built from those
 * lists, and the street picker from the street list. The selected names, held in provincetv,
 * citytv and countytv, are sent together with the typed fields when the address is saved. An
 * address passed in through the intent switches the screen from add mode to edit mode: its fields
 * are prefilled, the delete button is shown, and save sends an update instead of an add.
 */
package elvivan.ai.ui.Logistics

import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.qqtheme.framework.picker.SinglePicker

import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_edit_address.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.sdk15.listeners.onClick

import elvivan.ai.R
import elvivan.ai.model.AddressListModel
import elvivan.ai.model.CityModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DevUtils
import elvivan.ai.utils.DialogUtils
import elvivan.ai.weigit.NewAddressPicker

class EditAddressActivity : BaseActivity(), CustomAdapt {
    /**
     * The address being edited, or null when a new one is being added; each save and delete branch
     * depends on this null check.
     */
    var data: AddressListModel? = null
    /**
     * Each list is replaced wholesale by the response of its lookup, so it holds only the most
     * recent result for that level.
     */
    var province: ArrayList<CityModel> = ArrayList()
    var city: ArrayList<CityModel> = ArrayList()
    var district: ArrayList<CityModel> = ArrayList()
    var street: ArrayList<CityModel> = ArrayList()
    /**
     * Names sent on save. They start empty, so an add that never uses the region picker sends
     * empty strings.
     */
    var provincetv: String? = ""
    var citytv: String? = ""
    var countytv: String? = ""

    override fun init(savedInstanceState: Bundle?) {
        // Null when the caller passes no "data" extra, which puts the screen in add mode.
        data = intent.getSerializableExtra("data") as AddressListModel?
        getMp20ReadArea_province()
        initView()
    }

    private fun initView() {
        delete_btn.visibility = if (data != null) View.VISIBLE else View.GONE
        if (data != null) {
            // Seeding these from the saved address lets an update keep the original region when
            // the picker is not used.
            provincetv = data!!.province
            citytv = data!!.city
            countytv = data!!.district
            text_btn.text = "${data!!.province}${data!!.city}${data!!.district}"
            addr_tv.setText(data!!.addr)
            receiver_user_tv.setText(data!!.receiver)
            phone_tv_view.setText(data!!.receiverPhone)
            streetv.text = data!!.street
            // Only the value 1 counts as default; any other stored value leaves the box unchecked.
            check_box_view.isChecked = data!!.isDefault==1
        }
        // The same button either creates or updates, chosen by whether an address was passed in.
        save_btn.onClick {
            if (data == null)
                ReceiverAddrAdd()
            else
                ReceiverAddrUpdate()
        }
        delete_btn_view.onClick {
            DialogUtils.getInstance().ShowTipsDialog(this@EditAddressActivity, "确认删除吗？", object : DialogUtils.onShowTipsBack {
                override fun onCancel(it: Int) {
                    // Deletion runs only when the dialog callback reports 1; any other value does
                    // nothing.
                    if (it == 1)
                        ReceiverAddrDelete()
                }
            })
        }
        streetv.onClick {
            // The street list depends on a chosen region, so the street picker stays closed until
            // the region text is non-empty.
            if (text_btn.text.isEmpty()){
                toast("请先选择省市区")
                return@onClick
            }
            streetDialog()
        }
        text_btn.onClick {
            // Converts each loaded model to its name; a model with a null name throws here.
            var provincelist = ArrayList<String>()
            province.forEach {
                provincelist.add(it.province!!)
            }
            var citylist = ArrayList<String>()
            city.forEach {
                citylist.add(it.city!!)
            }
            var districtlist = ArrayList<String>()
            district.forEach {
                districtlist.add(it.district!!)
            }
            // Receives whatever the three lists hold at the moment, which after startup is the
            // first province's cities and the first city's districts.
            val picker = NewAddressPicker(this@EditAddressActivity, provincelist, citylist, districtlist)
            picker.setShadowVisible(true)
            picker.setTextSizeAutoFit(true)
            // The width is the screen width less 150 pixels; the height comes from a dimension
            // resource.
            picker.setSize(DevUtils.getScreenWidth(this@EditAddressActivity) - 150, resources.getDimension(R.dimen.qb_px_200).toInt())
            picker.setOnAddressPickListener { province, city, county ->
                provincetv = province
                citytv = city
                countytv = county
                text_btn.text = "$province$city$county"
                // Any earlier street is cleared because it may not belong to the newly picked
                // district.
                streetv.text = ""
                // Reloads the street list for the picked region so the street picker offers
                // matching entries.
                getMp20ReadArea_street(province, city, county)
            }
            picker.show()
        }
    }

    fun streetDialog() {
        // Built from the latest street lookup, so it reflects the district that was loaded most
        // recently.
        var strname = arrayListOf<String>()
        street.forEach {
            strname.add(it.street!!)
        }
        var streetpick = SinglePicker(this, strname)
        streetpick.setCycleDisable(true)
        streetpick.setCanceledOnTouchOutside(false)
        streetpick.setDividerRatio(0f)
        streetpick.setShadowColor(Color.RED, 40);
        streetpick.setCycleDisable(true)
        streetpick.setSize(DevUtils.getScreenWidth(this) - 150, resources.getDimension(R.dimen.qb_px_250).toInt())
        streetpick.setOnItemPickListener(object : SinglePicker.OnItemPickListener<String> {
            // Only the text is stored; on save, the street is read back from this view.
            override fun onItemPicked(index: Int, data: String?) {
                streetv.text = data
            }
        })
        streetpick.show()
    }

    override fun setParams() {
        // Consumed by BaseActivity to configure the title bar and inflate the content layout.
        hideBackView = false
        hideTopView = false
        title = "编辑地址"
        ContentLayoutId = R.layout.activity_edit_address
    }

    fun ReceiverAddrDelete() {
        showLoading()
        val map = HashMap<String, Any>()
        // Only reached in edit mode, because the delete button is hidden when data is null.
        map.put("recNo", data!!.recNo!!)
        HttpRequst.getInstall().go(HttpUrl.receiverAddrDelete!!, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                // retCode 0 is treated as success and closes the screen; any other code, or a null
                // response, shows the server message and keeps the screen open.
                if (response != null && response.retCode == 0) {
                    toast("删除成功")
                    finish()
                } else
                    toast(response?.retMsg)
                // Runs on both branches, so the indicator is always dismissed once a response
                // arrives.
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
     * Sends the typed fields plus the selected region names; the default flag is sent as 1 or 0.
     */
    fun ReceiverAddrAdd() {
        showLoading()
        var map = HashMap<String, Any>()
        map.put("addr", addr_tv.text.toString())
        map.put("city", citytv!!)
        map.put("province", provincetv!!)
        map.put("district", countytv!!)
        map.put("street", streetv.text.toString())
        map.put("isDefault", if (check_box_view.isChecked) 1 else 0)
        // Fixed note text that distinguishes an add from the edit request below.
        map.put("note", "添加")
        map.put("receiver", receiver_user_tv.text.toString())
        map.put("receiverPhone", phone_tv_view.text.toString())
        HttpRequst.getInstall().go(HttpUrl.receiverAddrAdd!!, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    toast("添加成功")
                    finish()
                } else
                    toast(response?.retMsg)
                cancelLoading()
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })
    }

    fun ReceiverAddrUpdate() {
        showLoading()
        val map = HashMap<String, Any>()
        // The record number identifies which stored address the update replaces; the other fields
        // mirror those sent by the add request.
        map.put("recNo", data!!.recNo!!)
        map.put("addr", addr_tv.text.toString())
        map.put("city", citytv!!)
        map.put("province", provincetv!!)
        map.put("district", countytv!!)
        map.put("street", streetv.text.toString())
        map.put("isDefault", if (check_box_view.isChecked) 1 else 0)
        map.put("note", "编辑")
        map.put("receiver", receiver_user_tv.text.toString())
        map.put("receiverPhone", phone_tv_view.text.toString())
        HttpRequst.getInstall().go(HttpUrl.receiverAddrUpdate!!, map, Method.POST, object : HttpResponse<BaseModel>() {
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    toast("修改成功")
                    finish()
                } else
                    toast(response?.retMsg)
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
     * Starts a chain of lookups: provinces, then cities of the first province, then districts of
     * the first city, then streets of the first district. The loading indicator shown here is
     * cancelled in the street step, or wherever the chain stops early on an error or empty list.
     */
    fun getMp20ReadArea_province() {
        showLoading()
        val map = HashMap<String, Any>()
        HttpRequst.getInstall().go(HttpUrl.readArea_province!!, map, Method.GET, object : HttpResponse<ArrayList<CityModel>>() {
            override fun onResponse(response: ArrayList<CityModel>?) {
                super.onResponse(response)
                province = response!!
                // Only the element at index 0 starts the next lookup, so the chain always follows
                // the first entry of each level.
                response.forEachIndexed { index, m ->
                    if (index == 0)
                        getMp20ReadArea_city(m.province!!)
                }
                // With no provinces the chain stops here, so the indicator must be cancelled here
                // rather than in the street step.
                if (response.isEmpty())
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
     * Fetches the cities of one province and passes the first one down the chain. For example, a
     * response of [A, B] stores both and looks up districts only for A.
     */
    fun getMp20ReadArea_city(province: String) {
        val map = HashMap<String, Any>()
        map.put("province", province)
        HttpRequst.getInstall().go(HttpUrl.readArea_city!!, map, Method.GET, object : HttpResponse<ArrayList<CityModel>>() {
            override fun onResponse(response: ArrayList<CityModel>?) {
                super.onResponse(response)
                city = response!!
                response.forEachIndexed { index, m ->
                    if (index == 0)
                        // The province argument is passed through unchanged, so each later lookup
                        // carries the full path from the top level.
                        getMp20ReadArea_district(province, m.city!!)
                }
                if (response.isEmpty())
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
     * Same pattern one level down; an empty response cancels loading because no street lookup will
     * follow.
     */
    fun getMp20ReadArea_district(province: String, city: String) {
        val map = HashMap<String, Any>()
        map.put("province", province)
        map.put("city", city)
        HttpRequst.getInstall().go(HttpUrl.readArea_district!!, map, Method.GET, object : HttpResponse<ArrayList<CityModel>>() {
            override fun onResponse(response: ArrayList<CityModel>?) {
                super.onResponse(response)
                district = response!!
                response.forEachIndexed { index, m ->
                    if (index == 0)
                        getMp20ReadArea_street(province, city, m.district!!)
                }
                if (response.isEmpty())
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
     * The final step of the startup chain, and also called directly after a region is picked,
     * which reloads only the street list.
     */
    fun getMp20ReadArea_street(province: String, city: String, district: String) {
        val map = HashMap<String, Any>()
        map.put("province", province)
        map.put("city", city)
        map.put("district", district)
        HttpRequst.getInstall().go(HttpUrl.readArea_street!!, map, Method.GET, object : HttpResponse<ArrayList<CityModel>>() {
            override fun onResponse(response: ArrayList<CityModel>?) {
                super.onResponse(response)
                street = response!!
                // Dismisses the indicator shown by the province step, ending the chain.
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
     * Under AndroidAutoSize's CustomAdapt, returning false scales the screen by height rather than
     * by width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    /**
     * The design height in dp that the screen's height is mapped to.
     */
    override fun getSizeInDp(): Float {
        return 812f
    }
}
