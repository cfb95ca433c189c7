/*
 * Wraps a list of QrDataModel entries, which stays null until it is set.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class QrModel : BaseModel() {
    var data: ArrayList<QrDataModel>? = null
}
