/*
 * Extends BaseModel with four int totals and an optional list of nested DetialFragmentData rows,
 * each row holding seven nullable ints that start as null.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class DetialFragmentModel : BaseModel() {

    var coin: Int = 0
    var yreamonth: Int = 0
    var total_addCoin: Int = 0
    var total_decCoin: Int = 0
    /**
     * Stays null until assigned, so readers must handle a missing list as well as an empty one.
     */
    var data: ArrayList<DetialFragmentData>? = null

    class DetialFragmentData {

        var yearmonth: Int? = null
        var addRecNum: Int? = null
        var addCoin: Int? = null
        var decRecNum: Int? = null
        var decCoin: Int? = null
        var day: Int? = null
        var dayNo: Int? = null
    }
}
