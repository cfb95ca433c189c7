/*
 * Shows an order confirmation screen for exchanging the item passed in the launching intent under
 * "data", and sends the exchange order. setParams reads that item, and init binds it to the views
 * and starts loading the saved receiver addresses. The first saved address fills the address
 * block. Choosing another address through AddressManagerActivity (request code 123) returns a
 * result that onActivityResult writes into the same text views. The confirm button shows that
 * address in a tips dialog: type 0 reopens the address picker, and any other type asks for a
 * password and then sends an order built from those text views.
 */
package elvivan.ai.ui.home.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bumptech.glide.Glide

import core.library.com.base.BaseActivity
import core.library.com.http.BaseModel
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_redeem_now.*

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.AddressListModel
import elvivan.ai.model.DetailInfoModel
import elvivan.ai.ui.Logistics.AddressManagerActivity
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.DialogUtils

class RedeemNowActivity : BaseActivity(), CustomAdapt {
    var response: DetailInfoModel?=null
    override fun setParams() {

        title = "确认订单"
        hideTopView = false
        // The extra is cast as nullable, so a missing item leaves response null; the bindings in
        // init then show empty text, or "Wa币:null" for the price.
        response= intent.getSerializableExtra("data")as DetailInfoModel?
        ContentLayoutId = R.layout.activity_redeem_now
    }

    override fun init(savedInstanceState: Bundle?) {
        title_one_tv.text=response?.title
        // The second title is hidden when it is null or empty, but its text is still assigned
        // below.
        if(TextUtils.isEmpty(response?.second_title)){
            second_title_tv.visibility=View.GONE
        }
        second_title_tv.text=response?.second_title
        coinPrice_tv_now.text="Wa币:"+response?.coinPrice
        // The quantity is shown as fixed at one, matching the "num" value sent in
        // Mp20ProcExchangeOrder.
        price_tv_now.text="x1"
        Glide.with(this).load(response?.image).into(cover_iamge)
        add_address_car.onClick {
            val intent = Intent()
            intent.setClass(this@RedeemNowActivity, AddressManagerActivity::class.java)
            // Code 123 must match the requestCode checked in onActivityResult, or the chosen
            // address is ignored.
            startActivityForResult(intent, 123)
        }
        redeem_now_btn_v.onClick {
            // The dialog text joins receiver, phone and address with commas, taken from whatever
            // the views hold at that moment.
            val con=receiver_name_tv.text.toString()+","+tel.text.toString()+","+address_tv.text.toString()
            DialogUtils.getInstance().ShowTipsDialog(this@RedeemNowActivity,con, "更换地址",
                object : DialogUtils.onShowTipsBack {
                    override fun onCancel(type: Int) {
                        // Type 0 reopens the address picker. Any other type opens password input,
                        // and the entered text becomes the order's coinPass.
                        if(type==0){
                            val intent = Intent()
                            intent.setClass(this@RedeemNowActivity, AddressManagerActivity::class.java)
                            startActivityForResult(intent, 123)
                        }else{
                            DialogUtils.getInstance().showPasswordInputDialog(this@RedeemNowActivity,response?.coinPrice,object : DialogUtils.onCommentBack {
                                override fun onComment(comment: String) {
                                    Mp20ProcExchangeOrder(comment)
                                }

                            })
                        }

                    }

                })

        }
        getService()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            val listData= data?.getSerializableExtra("data")as AddressListModel
            detailed_address_tv.visibility=View.GONE
            // Same visibility switch as getService: the placeholder is hidden and the filled
            // address block is shown.
            detailed_address_ll.visibility=View.VISIBLE
            receiver_name_tv.text=listData.receiver
            tel.text=listData.receiverPhone
            // Here the address is built by joining province, city, district, street and addr with
            // no separator. getService instead shows receiverAddr as a whole.
            address_tv.text=listData.province+listData.city+listData.district+listData.street+listData.addr
        }
    }
    /**
     * With AutoSize, returning false adapts the layout by screen height, against a design height
     * of 812 dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }
    //我要兑换
    fun Mp20ProcExchangeOrder(pasd:String){
        // showLoading is balanced by cancelLoading in both onResponse and onError.
        showLoading()
        val map = HashMap<String, Any>()
        map["buyer_message"] = ""
        map["coinPass"] = pasd
        map["coinPayment"] = response?.coinPrice!!
        map["item_id"] = response?.item_id!!
        map["num"] = 1
        map["passType"] = ""
        // Receiver, address and phone are read back from the text views, so the order uses
        // whichever address was displayed last.
        map["receiver"] = receiver_name_tv.text.toString()
        map["receiverAddr"] = address_tv.text.toString()
        map["receiverPhone"] = tel.text.toString()
        // buyer_message, passType and sku_id are sent as fixed values; only the password, price,
        // item id and displayed address vary.
        map["sku_id"] = -1
        HttpRequst.getInstall().go(HttpUrl.Mp20ProcExchangeOrder!!, map, Method.POST, object : HttpResponse<BaseModel>(){
            override fun onResponse(response: BaseModel?) {
                super.onResponse(response)
                // Only retCode 0 counts as success and closes the screen. Any other code, or a
                // null body, shows retMsg instead.
                if(response!=null&&response.retCode==0){
                    toast("兑换成功")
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
    //读取收货地址，显示第一条
    fun getService(){
        val map = HashMap<String, Any>()
        HttpRequst.getInstall().go(HttpUrl.Mp20ReadReceiverAddr!!, map, Method.GET, object : HttpResponse<ArrayList<AddressListModel>>(){
            override fun onResponse(response: ArrayList<AddressListModel>?) {
                super.onResponse(response)
                if(response!=null&&response.size>0){
                    detailed_address_tv.visibility=View.GONE
                    detailed_address_ll.visibility=View.VISIBLE
                    // Only index 0 is used, so just the first returned address is displayed.
                    response.forEachIndexed { index, addressListModel ->
                        if(index==0){
                            receiver_name_tv.text=addressListModel.receiver
                            tel.text=addressListModel.receiverPhone
                            address_tv.text=addressListModel.receiverAddr
                        }

                    }
                }else{
                    // A null or empty list shows the placeholder, which prompts the user to add an
                    // address.
                    detailed_address_tv.visibility=View.VISIBLE
                    detailed_address_ll.visibility=View.GONE

                }
            }
            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                cancelLoading()
            }
        })


    }
}
