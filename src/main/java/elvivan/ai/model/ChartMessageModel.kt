/*
 * Wraps a nullable list of MessageChatModel items on a BaseModel subclass.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.util.ArrayList

class ChartMessageModel : BaseModel(){

    var data: ArrayList<MessageChatModel> ?= null

}
