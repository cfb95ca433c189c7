/*
 * Holds answer, time, score, return code and message, medal, coin and book position fields, each
 * nullable and null by default, with no logic.
 */
package elvivan.ai.model

class BTaskSubmitModel {
    var rightAnswer: String? = null
    var testTimeStr: String? = null
    var testScore: Int? = null
    var testNote: String? = null
    var retCode: Int? = null
    var retMsg: String? = null
    var durationStr: String? = null
    var medalNo: Int? = null
    var medalNum: Int? = null
    var coinAmount: Int? = null
    var bookNo: Int? = null
    var coinBalance: Int? = null
    var chapterNo: Int? = null
    var itemNo: Int? = null
}
