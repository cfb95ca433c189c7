/*
 * Holds a list of nested records whose fields all start as null, so any value the source lacks
 * stays null and callers must null-check each one.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.io.Serializable
import java.util.ArrayList

class BooKlistModel : BaseModel() {
    /**
     * Stays null, not empty, until it is assigned, so an absent list differs from one with zero
     * items.
     */
    var data: ArrayList<BooKlistData> ?= null

    class BooKlistData: Serializable {

        var bookPageNo: Int? = null
        var coverPic: String? = null
        var coverPicTime: String?= null
        var dispNo: Int? =null
        var info: String? = null
        var info2: String? = null
        var info3: String? = null
        var info4: String? = null
        var info5: String? = null
        var info6: String? = null
        var modifyTime: String? = null
        var note: String? = null
        var status: String? = null
        var userExtBookEnName: String? = null
        var userExtBookName: String? = null
        var userExtBookNo: Int? = null
        var userExtBookSampName: String? = null
        var userNo: Long? = null
    }
}
