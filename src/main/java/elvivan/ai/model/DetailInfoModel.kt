/*
 * Holds one product's detail reply as nullable fields, including its title, subtitle, image
 * address and two prices.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

/**
 * 商品详情; prices are strings, as in ShoppingMallModel.
 */
class DetailInfoModel : BaseModel() {

    var item_id: String? = null
    var title: String? = null
    var second_title: String? = null
    var image: String? = null
    var price: String? = null
    var coinPrice: String? = null
    /**
     * HTML body of the detail page.
     */
    var detailInfo: String? = null
}
