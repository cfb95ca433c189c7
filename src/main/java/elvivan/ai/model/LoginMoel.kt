/*
 * Extends BaseModel with name, token and token end time strings plus card, file and share fields.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class LoginMoel : BaseModel() {

    var userName: String? = null
    var userEnName: String? = null
    var token: String? = null
    var response: String? = null
    var fileName: String? = null
    var fileTime: String? = null
    var tokenEndTime: String? = null
    var cardFlag: Int? = null
    var cardPic: String? = null
    var leftSecond: String? = null
    var shareNote: String? = null
    var shareNote2: String? = null
    var shareNote3: String? = null
    /**
     * This is the only non-null field; its type is inferred as Int and it defaults to 0.
     */
    var intScreenAdjust = 0
}
