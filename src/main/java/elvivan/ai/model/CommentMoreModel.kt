/*
 * Holds one page of records together with paging counts; all counts and the list stay null until
 * set, so a zero count and a missing one stay distinguishable.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.io.Serializable
import java.util.ArrayList

class CommentMoreModel : BaseModel(){
    var data: ArrayList<CommentMoreData>? = null
    var recNum: Int? = null
    var total: Int? = null
    var totalPagenum: Int? = null

    /**
     * Implements Serializable and keeps only String, Int and Long fields, all of which are
     * serializable themselves.
     */
    class CommentMoreData: Serializable{
        var clockInRecNo: Int? = null
        var contentCheckFlag: Int? = null
        var contentCheckFlagStr: String? = null
        var fansHeadimgurl: String? = null
        var fansMpNo: Int? = null
        var fansNickname: String? = null
        var fansOpenid: String? = null
        var fansUserDispName: String? = null
        var fansUserNo: Long? = null
        var ipAddr: String? = null
        var likeNote: String? = null
        var likeTime: String? = null
        var likeTypeNo: Int? = null
        var modifyTime: String? = null
        var note: String? = null
        var recNo: Int? = null
        var status: String? = null
    }
}
