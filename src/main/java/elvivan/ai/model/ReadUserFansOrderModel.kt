/*
 * A BaseModel response carrying two counters that start at zero and a nullable list of
 * ReadUserFansOrderData records.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.util.ArrayList

class ReadUserFansOrderModel : BaseModel() {
    var fans_userNum: Int = 0
    var orderNum: Int = 0
    var item: ArrayList<ReadUserFansOrderData>? = null
}
