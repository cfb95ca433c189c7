/*
 * Shows the details of one user book. On init it fetches the record for the "userExtBookNo" extra
 * and fills four text views from it. Three buttons open the image-upload, video and voice clock-in
 * screens. Each of those screens receives the same bookNo, userExtBookNo and bookName extras that
 * this activity was started with.
 */
package elvivan.ai.ui.home.clockin

import android.os.Bundle

import core.library.com.base.BaseActivity
import core.library.com.http.HttpRequst
import core.library.com.http.HttpResponse
import core.library.com.http.Method

import kotlinx.android.synthetic.main.activity_book_shlf_detial.*

import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

import me.jessyan.autosize.internal.CustomAdapt

import elvivan.ai.R
import elvivan.ai.model.BookShlfDetialModel
import elvivan.ai.url.HttpUrl

/**打卡**/
class BookShlfDetialActivity : BaseActivity(),CustomAdapt {
    override fun setParams() {
        hideTopView=false
        title= "WalaWala原版精读"
        ContentLayoutId= R.layout.activity_book_shlf_detial

    }

    override fun init(savedInstanceState: Bundle?) {
        // Runs once per init. If the extra is missing, 0 is sent as the book number.
        Mp20GetUserExtBook( intent.getIntExtra("userExtBookNo",0))
        photo_album_ll.onClick {
            val bookNo=intent.getIntExtra("bookNo",0)


                // The extras are forwarded unchanged. A missing int extra becomes 0, and a missing
                // bookName is passed on as null.
                startActivity<UploadImageActivity>(
                "bookNo" to bookNo,
                "userExtBookNo" to intent.getIntExtra("userExtBookNo",0),
                "bookName" to intent.getStringExtra("bookName"))

        }
        shoot_car.onClick {

            val bookNo=intent.getIntExtra("bookNo",0)
            startActivity<ClockinVideoActivity>(
                    "bookNo" to bookNo,
                    "userExtBookNo" to intent.getIntExtra("userExtBookNo",0),
                    "bookName" to intent.getStringExtra("bookName"))
        }
        recording_car.onClick {
            val bookNo=intent.getIntExtra("bookNo",0)
            startActivity<ClockinVoiceActivity>(
                    "bookNo" to bookNo,
                    "userExtBookNo" to intent.getIntExtra("userExtBookNo",0),
                    "bookName" to intent.getStringExtra("bookName"))
        }
    }
    fun Mp20GetUserExtBook(userExtBookNo:Int) {
        val requestMap = HashMap<String, Any>()
        requestMap["userExtBookNo"] = userExtBookNo
        requestMap["note"] = "取用户泛读书本"
        // The views are filled only when a response arrives with retCode 0. In every other case
        // retMsg is toasted, and that message is null when the response itself is null.
        HttpRequst.getInstall().go(HttpUrl.mp20GetUserExtBook, requestMap, Method.GET, object : HttpResponse<BookShlfDetialModel>() {
            override fun onResponse(response: BookShlfDetialModel?) {
                super.onResponse(response)
                if (response != null && response.retCode == 0) {
                    userExtBookName.text = response.userExtBookName

                    // The numeric fields are shown with toString, so a value of 0 appears as "0"
                    // rather than blank.
                    bookPageNo.text = response.bookPageNo.toString()
                    info_num.text = response.info.toString()

                    info2_tv.text = response.info2.toString()


                } else {
                    toast(response?.retMsg)
                }

            }
        })


    }
    /**
     * Returning false makes AutoSize scale this screen by height, using the 812 dp from
     * getSizeInDp as the design size.
     */
    override fun isBaseOnWidth(): Boolean {
        return false;
    }

    override fun getSizeInDp(): Float {
        return 812f;
    }
}
