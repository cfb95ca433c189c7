/*
 * Extends BaseModel with ten nullable string fields, including coin kept as a string rather than a
 * number, and four nullable ints.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class GetUserCoinInfoModel : BaseModel() {

    var userInfo: String? = null
    var coin: String? = null
    var statgeNotice: String? = null
    var avatarUrl: String? = null
    var adPic: String? = null
    var appid: String? = null
    var appid2: String? = null
    var adUrl: String? = null
    var adUrl2: String? = null
    var adNo: String? = null
    /**
     * These four ints default to 0 rather than null, but null can still be assigned.
     */
    var starNum: Int? = 0
    var stageNo: Int? = 0
    var stageNum: Int? = 0
    var notAdFlag: Int? = 0
}
