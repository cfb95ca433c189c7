/*
 * Shows a customer-service chat screen: it loads user info, builds a bottom-anchored message list,
 * and keeps that list in sync with the server. init starts a self-repeating 5-second poll on the
 * base-class handler and requests user info. A successful user-info reply caches the model,
 * creates the adapter with the avatar URL and fetches messages at once. Each poll rebuilds the
 * shared mList from the server. Sending a message appends the user's text and the reply locally.
 * isScoll links the scroll listener to the poll so that auto-scrolling stops once the user drags.
 */
package elvivan.ai.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import core.library.com.Utils.Cacher
import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.adapter.ChartAdapter
import elvivan.ai.model.ChartMessageModel
import elvivan.ai.model.GetUserCoinInfoModel
import elvivan.ai.model.MessageChatModel
import elvivan.ai.url.HttpUrl
import elvivan.ai.utils.IntentParmsUtils
import elvivan.ai.utils.SystemUtil

/**
 * 消息-客服界面
 *
 */
class ChartActivity : BaseActivity(), CustomAdapt, View.OnClickListener {
    /**
     * Null until GetUserCoinInfo succeeds, so every notify call checks it first.
     */
    var mAdapter: ChartAdapter? = null
    /**
     * The same instance is handed to the adapter, and getMessage and SendMessage change it in
     * place before notifying, so it must not be reassigned.
     */
    var mList: MutableList<MessageChatModel> = ArrayList()
    /**
     * Kept in a field so onDestroy can remove this exact instance from the handler.
     */
    var runnable: Runnable? = null
    /**
     * Starts true and is only ever set to false, by the first drag, so after that polls stop
     * jumping to the newest message.
     */
    var isScoll = true
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        // 每5秒轮询一次消息列表
        runnable = Runnable {
            getMessage()
            handler.postDelayed(runnable, 5000)
        }
        handler.postDelayed(runnable, 5000)
        // Polling is already scheduled before user info returns, so an early poll can fill mList
        // while no adapter exists yet.
        GetUserCoinInfo()
    }

    fun GetUserCoinInfo() {
        //获取用户信息
        val params: MutableMap<String, Any> = HashMap()
        params["sysInfo"] = SystemUtil.getDeviceInfo(this)
        HttpRequst.getInstall().go(HttpUrl.getUserCoinInfo!!, params, Method.GET, object : HttpResponse<GetUserCoinInfoModel?>() {
            override fun onResponse(response: GetUserCoinInfoModel?) {
                super.onResponse(response)
                // retCode 0 means success; only then is the model cached and the list built,
                // because the adapter needs avatarUrl.
                if (response!!.retCode == 0) {
                    Cacher.set(IntentParmsUtils.USERINFO, response)
                    initRecycle(response.avatarUrl!!) //初始化RecycleView
                    // Fetches immediately so the conversation appears without waiting for the
                    // first 5-second poll.
                    getMessage()
                } else {
                    toast(response.retMsg)
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                super.onError(ex, parse)
                toast(ex?.message)
            }
        })
    }

    override fun setParams() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) //进入时隐藏软键盘
        hideTopView = false
        title = "客服会话"
        ContentLayoutId = R.layout.activity_message_detail
    }

    private fun initTitle() {
        findViewById<Button>(R.id.btn_message_send).setOnClickListener(this)
    }

    /**
     * 初始化RecycleView
     */
    private fun initRecycle(image: String) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // stackFromEnd anchors items to the bottom, so a short conversation sits next to the input
        // box.
        layoutManager.stackFromEnd = true
        findViewById<RecyclerView>(R.id.message_detail_recycle_list).layoutManager = layoutManager
        mAdapter = ChartAdapter(this, mList, image)
        findViewById<RecyclerView>(R.id.message_detail_recycle_list).adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : ChartAdapter.ClickListener {
            // Item clicks are deliberately ignored.
            override fun onItemClick(v: View, position: Int, items: List<MessageChatModel>) {
            }
        })
        findViewById<RecyclerView>(R.id.message_detail_recycle_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag clears the flag, because the scrollToPosition calls in this
                // class jump without entering the dragging state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

                    // 用户拖动后不再自动滚动到最底部
                    isScoll = false

                }
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val i: Int? = v?.id
        if (i != null) {
            when (i) {
                R.id.btn_message_send -> {
                    //获取输入内容
                    val inputContent = findViewById<EditText>(R.id.et_message_input).text.toString()
                    // isEmpty rejects only zero-length text, so whitespace-only input such as "  "
                    // is still sent.
                    if (TextUtils.isEmpty(inputContent)) {
                        toast("发送内容不能为空")
                        return
                    }
                    SendMessage(inputContent)
                }
            }
        }
    }

    /**
     * 生成测试数据
     *
     * @return List<MessageChatModel>
     */
    private fun genData(): List<MessageChatModel> {
        // Builds four sample messages that share the current time, formatted in the default
        // locale, for example "03-15 14:07". They use flag 1 for the user's side and flag 2 for
        // the other side, the same convention as SendMessage.
        val mList: MutableList<MessageChatModel> = ArrayList()
        val dateTime = SimpleDateFormat("MM-dd HH:mm").format(Date())
        mList.add(MessageChatModel("你好啊", 1, dateTime, 1))
        mList.add(MessageChatModel("请问在吗", 1, dateTime, 1))
        mList.add(MessageChatModel("在的呢", 2, dateTime, 1))
        mList.add(MessageChatModel("你好", 2, dateTime, 1))
        return mList
    }

    // 获取消息 for client
    fun getMessage() {
        val params: MutableMap<String, Any> = HashMap()
        // Page 1 with 999999 records per page brings the whole history back in one ascending
        // response, so each poll replaces the list completely.
        params["pageNo"] = 1
        params["pageRecNum"] = 999999
        params["sortField"] = ""
        params["sortDir"] = "asc"
        params["min_recTime"] = ""
        params["max_recTime"] = ""
        params["note"] = "消息列表"
        HttpRequst.getInstall().go(HttpUrl.mp20ReadMpMessage_page!!, params, Method.GET, object : HttpResponse<ChartMessageModel?>() {
            override fun onResponse(response: ChartMessageModel?) {
                super.onResponse(response)
                if (response!= null &&response.retCode == 0) {
                    // Clear-then-add also drops any messages that SendMessage appended locally,
                    // replacing them with the server's copies.
                    mList.clear()
                    mList.addAll(response.data!!)
                    if (mAdapter != null) {
                        mAdapter!!.notifyDataSetChanged()
                    }
                    if (isScoll==true){
                        findViewById<RecyclerView>(R.id.message_detail_recycle_list).scrollToPosition(mList.size - 1)
                    }
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                // Failures are silent; polling keeps going because the Runnable re-posts itself
                // regardless of the result.
                super.onError(ex, parse)
            }
        })
    }

    //消息 发到  intelligence for client
    fun SendMessage(meg: String) {
        val params: MutableMap<String, Any> = HashMap()
        // The cached value stored under Phone_KEY is sent as openid.
        params["openid"] = Cacher.get(IntentParmsUtils.Phone_KEY)
        params["typeNo"] = 0
        params["message"] = meg
        params["url"] = ""
        params["note"] = "消息列表"
        HttpRequst.getInstall().go(HttpUrl.mp20WechatMessage!!, params, Method.POST, object : HttpResponse<MessageChatModel?>() {
            override fun onResponse(response: MessageChatModel?) {
                super.onResponse(response)
                // On success the input is reset and two entries are appended locally without
                // timestamps; the next poll replaces them with the server's list.
                if (response!= null&&response.retCode == 0) {
                    findViewById<EditText>(R.id.et_message_input).setText("")                   //清空输入框内容
                    findViewById<EditText>(R.id.et_message_input).clearFocus()                  //清除输入框焦点
                    closeSoftInput()                                                            //关闭软键盘
                    val messageBean = MessageChatModel()
                    messageBean.message = meg
                    // flag 1 marks the user's own message; the reply gets flag 2 and keeps the
                    // typeNo the server returned.
                    messageBean.flag = 1
                    messageBean.typeNo = 1
                    mList.add(messageBean)
                    val messageBeanone = MessageChatModel()
                    messageBeanone.message = response.message
                    messageBeanone.flag = 2
                    messageBeanone.typeNo = response.typeNo
                    mList.add(messageBeanone)
                    if (mAdapter != null) {
                        mAdapter!!.notifyDataSetChanged()
                    }
                    // Unlike polling, this always scrolls to the newest entry, whatever isScoll
                    // is.
                    findViewById<RecyclerView>(R.id.message_detail_recycle_list).scrollToPosition(mList.size - 1)
                }
            }

            override fun onError(ex: Exception?, parse: String?) {
                // On failure the input keeps its text, so the user can send it again.
                super.onError(ex, parse)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling loop; without this the Runnable would keep re-posting itself after the
        // screen is gone.
        handler.removeCallbacks(runnable)
    }

    /**
     * AutoSize scales this screen by height instead of width, using a design height of 812 dp from
     * getSizeInDp.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        return 812f
    }
}
