/*
 * A serializable holder for one order record; every field stays null until it is assigned.
 */
package elvivan.ai.model

import java.io.Serializable

class ReadUserFansOrderData : Serializable {
    var tid: String? = null
    var created: String? = null
    var fans_nickname: String? = null
    var fans_headimgurl: String? = null
}
