/*
 * Carries its list under the name quiz rather than data, and each item holds nullable fields that
 * start as null.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.util.ArrayList

class ClockUpModel : BaseModel() {
    var quiz: ArrayList<ClockUpData>?=null

    /**
     * Unlike BooKlistData, this class does not implement Serializable.
     */
    class ClockUpData{
        var bookName: String? =null
        var bookNo: Int?=null
        var buyFlag: Int?=null
        var clockInPass: String?=null
        var coverPic2: String?=null
        var dispNo: Int?=null
        var dispTypeNo: Int?=null
        var info: String?=null
        var info2: String?=null
        var info3: String?=null
        var level: String?=null
        var level2: String?=null
        var levelNo: Int?=null
        var textbookNo: Int?=null
    }
}
