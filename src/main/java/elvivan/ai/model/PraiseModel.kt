/*
 * Holds two like counts, both null until assigned, on a BaseModel subclass.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class PraiseModel : BaseModel() {
    var likeNoteNum: Int? = null
    var likeNum: Int? = null
}
