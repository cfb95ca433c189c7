/*
 * Holds an item type and two nullable lists of ReadQuizChoiceData entries.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class ReadQuizChoiceModel : BaseModel() {

    var itemTypeNo: String? = null
    var data: ArrayList<ReadQuizChoiceData>? = null
    var quiz: ArrayList<ReadQuizChoiceData>? = null
}
