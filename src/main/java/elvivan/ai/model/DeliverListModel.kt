/*
 * Stands alone without BaseModel and mixes snake_case names such as accept_address with camelCase
 * ones; every field is nullable and starts as null.
 */
package elvivan.ai.model

class DeliverListModel {
    var accept_address: String? = null
    var accept_time: String? = null
    var dispNo: Int? = null
    var expressCorp: String? = null
    var expressTid: String? = null
    var getTime: String? = null
    var iconNo: Int? = null
    var modifyTime: String? = null
    var note: String? = null
    var opcode: String? = null
    var recNo: Int? = null
    var remark: String? = null
    var status: String? = null
}
