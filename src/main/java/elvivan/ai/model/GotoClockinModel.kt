/*
 * Extends BaseModel with three nullable strings and one nullable int, levelNo, all starting as
 * null.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class GotoClockinModel : BaseModel() {

    var bookName: String? = null
    var levelNo: Int? = null
    var coverPic2: String? = null
    var level: String? = null
}
