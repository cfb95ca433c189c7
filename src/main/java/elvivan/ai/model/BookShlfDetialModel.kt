/*
 * Keeps one record's fields flat on a BaseModel subclass rather than in a nested list; every
 * property is nullable and starts as null.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class BookShlfDetialModel : BaseModel(){
    var bookPageNo: Int? = null
    var coverPic: String? = null
    var coverPicTime: String? = null
    /**
     * coverPic_oss and coverpicOss are separate properties, so a value set in one is not seen
     * through the other.
     */
    var coverPic_oss: String? = null
    var coverpicOss: String? = null
    var coverpictimeOss: String? = null
    var dispNo: Int? = null
    var info: String? = null
    var info2: String? = null
    var info3: String? = null
    var info4: String? = null
    var info5: String? = null
    var info6: String? = null
    var modifyTime: String? = null
    var note: String? = null
    var ossFlag: Int? = null
    var syncFlag: Int? = null
    var userExtBookEnName: String? = null
    var userExtBookName: String? = null
    var userExtBookNo: Int? = null
    var userExtBookSampName: String? = null
}
