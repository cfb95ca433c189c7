/*
 * One chat line. The no-argument constructor leaves flag at 0, which matches neither sender value,
 * so the four-argument constructor is what builds a complete message.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

/**
 * 客服会话消息; flag 1 is a message the user sent, 2 a reply.
 */
class MessageChatModel() : BaseModel() {

    var message: String? = null
    var flag: Int = 0
    var recTime: String? = null
    var typeNo: Int? = null

    constructor(message: String?, flag: Int, recTime: String?, typeNo: Int?) : this() {
        this.message = message
        this.flag = flag
        this.recTime = recTime
        this.typeNo = typeNo
    }
}
