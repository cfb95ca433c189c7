/*
 * Adds a test batch number, test date text, a display name and a report page to BaseModel.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class LevelModel : BaseModel() {

    var testBatchNo: Int? = null
    var testDateStr: String? = null
    var userDispName2: String? = null
    var reportPage: String? = null
}
