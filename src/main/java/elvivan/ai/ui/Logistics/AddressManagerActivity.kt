/*
 * Lists receiver addresses fetched from the server with a GET request, and offers a button that
 * opens the address editor. init wires the button and loads the list once. onResume reloads on
 * every later return, so changes made in EditAddressActivity appear when the user comes back. Each
 * successful response puts a fresh AddressAdapter on the RecyclerView, and errors toast the
 * exception message.
 */
package elvivan.ai.ui.Logistics

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method
import kotlinx.android.synthetic.main.activity_address_manager.*
import me.jessyan.autosize.internal.CustomAdapt
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity
import elvivan.ai.R
import elvivan.ai.adapter.AddressAdapter
import elvivan.ai.model.AddressListModel
import elvivan.ai.url.HttpUrl

class AddressManagerActivity : BaseActivity(), CustomAdapt {

    // Skips the reload on the first onResume, since init already loads the list
    var control = false

    override fun init(savedInstanceState: Bundle?) {
        initView()
        // The first load happens here, which is why onResume skips its first call.
        getService()
    }

    private fun initView(){

        New_address.onClick {
            startActivity<EditAddressActivity>()
        }
    }

    override fun setParams() {
        hideTopView = false
        hideBackView = false
        title = "地址薄"

        ContentLayoutId = R.layout.activity_address_manager
    }

    override fun onResume() {
        super.onResume()
        if (control){
            getService()
        }
        // The flag is set after the check, so only the resume that follows init is skipped and
        // every later resume reloads.
        control = true
    }

    fun getService(){
        showLoading()

        var param = HashMap<String,Any>()

        // The request is sent with an empty parameter map.
        HttpRequst.getInstall().go(HttpUrl.Mp20ReadReceiverAddr!!,param,Method.GET,object : HttpResponse<ArrayList<AddressListModel>>(){
            override fun onResponse(response: ArrayList<AddressListModel>?){
                super.onResponse(response)

                cancelLoading()

                // A new adapter and layout manager are created on each response, so the old list
                // is replaced rather than merged.
                var adapter = AddressAdapter(this@AddressManagerActivity)
                address_list.layoutManager = LinearLayoutManager(this@AddressManagerActivity)
                address_list.adapter =  adapter

                adapter.setNewData(response)

            }
            override fun onError(ex: java.lang.Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
                // The loading indicator is dismissed in both the success and error paths.
                cancelLoading()
            }
        })
    }

    /**
     * With this false, AutoSize scales against screen height, and getSizeInDp's 812 is the design
     * height in dp.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }

}
