/*
 * Does not extend BaseModel, so it declares its own retCode and retMsg alongside like counts and
 * two nested record lists.
 */
package elvivan.ai.model

import java.util.ArrayList

class CommentModel {
    var clockInLikeNoteNum: Int? = null
    var clockInLikeNum: Int? = null
    var clockInRecNo: Int? = null
    var like: ArrayList<LikeData>? = null
    /**
     * Typed as a read-only List, unlike like, which is an ArrayList.
     */
    var likeNote: List<LikeNoteData>? = null
    var likeNoteNum: Int? = null
    var likeNum: Int? = null
    var retCode: Int? = null
    var retMsg: String? = null

    class LikeData {
        var fansUserDispName: String? = null
        var recNo: String? = null
    }
    class LikeNoteData {
        var fansUserDispName: String? = null
        var likeNote: String? = null
        var recNo: Int? = null
    }
}
