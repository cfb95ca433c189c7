/*
 * A serializable shop item in which price, coinPrice, soldNum and levelNo are kept as strings, so
 * callers must parse them before doing arithmetic.
 */
package elvivan.ai.model

import java.io.Serializable

class ShoppingMallModel : Serializable {

    var item_id: String? = null
    var title: String? = null
    var second_title: String? = null
    var img_list: String? = null
    var price: String? = null
    var coinPrice: String? = null
    var soldNum: String? = null
    var levelNo: String? = null

}
