/*
 * A BaseModel subclass holding nullable start-up fields; bookNo is the only numeric one, and every
 * other field, including birthdayStr and testPass, is a string.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class StartModel : BaseModel() {
    var bookNo: Int? = null
    var name: String? = null
    var enName: String? = null
    var grade: String? = null
    var birthdayStr: String? = null
    var readBook: String? = null
    var phoneStr: String? = null
    var note: String? = null
    var testPass: String? = null
    //体验课测试账号
    var testAcc: String? = null
}
