/*
 * Extends BaseModel with coin and slide counts that default to zero, plus a nullable list of
 * AiDataModel records.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.util.ArrayList

class AiModel : BaseModel() {
    var coinAmount: Int? = 0
    var coinFlag: Int? = 0
    var slide: Int? = 0
    var data: ArrayList<AiDataModel>? = null
}
