/*
 * Shows the mall's product list and the user's coin balance. init attaches a ShoppingAdapter to
 * the RecyclerView and then fires two separate GET requests. One fills the list and the other
 * writes the coin count and its money value. The balance row opens MineMoneyActivity, and tapping
 * a product opens ProductDetailsActivity with that product passed as the "data" extra.
 */
package elvivan.ai.ui.home.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import java.text.DecimalFormat

import me.jessyan.autosize.internal.CustomAdapt

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.onClick

import elvivan.ai.R
import elvivan.ai.model.MyAchievementsMoel
import elvivan.ai.model.ShoppingMallModel
import elvivan.ai.url.HttpUrl

class ShoppingMallActivity : BaseActivity(), CustomAdapt {
   /**
    * Assigned at the start of init, before Mp20ReadGoods runs, so its callback always finds it
    * set.
    */
   private lateinit var adapter: ShoppingAdapter
   override fun setParams() {
      hideTopView = false
      title = "Wa商城"
      ContentLayoutId = R.layout.activity_shopping_mall
   }

   override fun init(savedInstanceState: Bundle?) {
      adapter = ShoppingAdapter()
      findViewById<RecyclerView>(R.id.list_view).layoutManager = LinearLayoutManager(this)
      findViewById<RecyclerView>(R.id.list_view).adapter = adapter

      // The goods and balance requests are independent, so their responses may arrive in either
      // order.
      Mp20ReadGoods()

      getUserWaMoney()

      initview()
   }

   private fun initview() {
      findViewById<RelativeLayout>(R.id.mine_money).onClick {
         AnkoInternals.internalStartActivity(this@ShoppingMallActivity, MineMoneyActivity::class.java, arrayOf())
      }

   }

   fun getUserWaMoney() {
      val t = HashMap<String, Any>()
      t["note"] = "获取w币"
      HttpRequst.getInstall().go(HttpUrl.getUserWaMoney, t, Method.GET, object : HttpResponse<MyAchievementsMoel>() {
         override fun onResponse(response: MyAchievementsMoel?) {
            super.onResponse(response)
            if (response != null) {
               if (response.retCode == 0) {
                  // The coin count is shown as a whole number with a trailing space.
                  findViewById<TextView>(R.id.coin_tv_num).text = "${response.coin!!.toInt()} "
                  var r = response.coin!! / 100
                  // This pattern gives at least one integer digit and exactly two decimals. For
                  // example, a quotient of 2.5 shows as "2.50" and 0.3 shows as "0.30".
                  val df = DecimalFormat("######0.00")
                  findViewById<TextView>(R.id.coin_money).text = "${df.format(r)} "
               }
            }
         }
      })


   }

   fun Mp20ReadGoods() {
      val t = HashMap<String, Any>()
      t["origUrl"] = "waMall"
      HttpRequst.getInstall().go(HttpUrl.mp20ReadGoods!!, t, Method.GET, object : HttpResponse<ArrayList<ShoppingMallModel>>() {
         // setNewData replaces the whole list with the response.
         override fun onResponse(response: ArrayList<ShoppingMallModel>) {
            super.onResponse(response)
            adapter.setNewData(response)
         }

         // On failure the exception message is toasted and the list stays as it was.
         override fun onError(ex: Exception?, parse: String?) {
            super.onError(ex, parse)
            toast(ex?.message)
         }
      })
   }

   /**
    * Binds each ShoppingMallModel to item_shopping_layout.
    */
   class ShoppingAdapter() : BaseQuickAdapter<ShoppingMallModel, BaseViewHolder>(R.layout.item_shopping_layout) {
      override fun convert(helper: BaseViewHolder?, item: ShoppingMallModel?) {
         // Glide loads img_list into the row's image view.
         Glide.with(mContext).load(item?.img_list).into(helper!!.getView<ImageView>(R.id.img_list))
         helper!!.setText(R.id.title_v, item?.title)

         val df = DecimalFormat("######0.00")
         // The price is converted to a Float and given two decimals with a currency sign. For
         // example, 12.5 becomes "￥12.50".
         helper!!.setText(R.id.price_v, "￥${df.format(item?.price?.toFloat())}")
         helper!!.setText(R.id.second_title, item?.second_title)
         helper!!.setText(R.id.soldNum_tv, "已售${item?.soldNum}件")
         // A new click listener is set on every bind, so a recycled row always opens the item it
         // currently shows.
         helper.itemView?.onClick {
            AnkoInternals.internalStartActivity(mContext, ProductDetailsActivity::class.java, arrayOf("data" to item!!))
         }
      }

   }

   /**
    * As in the other screens, layout scaling is based on an 812 dp screen height.
    */
   override fun isBaseOnWidth(): Boolean {
      return false
   }

   override fun getSizeInDp(): Float {
      return 812f
   }
}
