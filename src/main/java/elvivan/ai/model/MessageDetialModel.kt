/*
 * Nullable template name, title, body and one keyword field of a single message reply.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

/**
 * 消息详情
 */
class MessageDetialModel : BaseModel() {

    var templateName: String? = null
    var title: String? = null
    var message: String? = null
    var keyword2: String? = null
}
