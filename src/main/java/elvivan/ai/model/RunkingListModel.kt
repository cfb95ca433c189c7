/*
 * A paged ranking response that extends BaseModel, with three counters that start at zero and a
 * nullable list of nested RunkingData entries.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.io.Serializable

class RunkingListModel : BaseModel() {
    var recNum: Int = 0
    var total_pageNum: Int = 0
    var total: Int = 0
    var data: List<RunkingData>? = null

    /**
     * Every field of an entry is nullable, so a missing num or recNo stays null instead of
     * becoming zero.
     */
    class RunkingData : Serializable {
        var userNo: Long? = null
        var nickname: String? = null
        var headimgurl: String? = null
        var userDispName: String? = null
        var num: Int? = null
        var recNo: Int? = null
    }
}
