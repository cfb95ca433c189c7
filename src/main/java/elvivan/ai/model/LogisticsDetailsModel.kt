/*
 * Describes one delivery record on BaseModel: the receiver's address split into province, city,
 * district and street alongside a combined addr, express company and tracking fields, order
 * identifiers and operator numbers. Every field is nullable and defaults to null.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

/**
 * 物流详细
 */
class LogisticsDetailsModel : BaseModel() {

    var applyOperatorNo: Int? = null
    var receiverAddr: String? = null
    var receiverPhone: String? = null
    var expressTid: String? = null
    var expressTidStr: String? = null
    var modifyTime: String? = null
    var deliverTypeNo: Int? = null
    /**
     * These two keep snake_case names, unlike the rest, so any name-based mapping must use them
     * exactly.
     */
    var deliver_status: String? = null
    var deliver_status_name: String? = null
    var expressCorp: String? = null
    var expressCorpPhone: String? = null
    var expressCorpName: String? = null
    var expressGoods: String? = null
    var receiver: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var recNo: Int? = null
    var mpNo: Int? = null
    /**
     * This is a Long, unlike the Int numbers here, so values past the Int range fit.
     */
    var orderNo: Long? = null
    var applyTime: String? = null
    var blNo: Int? = null
    var bl2No: Int? = null
    var bl: String? = null
    var bl2: String? = null
    var buyerNote: String? = null
    var addrTime: String? = null
    var areaCode: String? = null
    var expressNote: String? = null
    var addrOperatorNo: Int? = null
    var sendNote: String? = null
    var orderID: String? = null
    var addrNum: Int? = null
    var orderSourceNo: Int? = null
    var sendTime: String? = null
    var sendOperatorNo: Int? = null
    var receiverPostcode: String? = null
    var signTime: String? = null
    var note: String? = null
    var addr: String? = null
}
