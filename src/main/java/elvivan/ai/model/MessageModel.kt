/*
 * Wraps a nullable list of message records in a BaseModel subclass. Each MessageDataModel entry is
 * a flat record of nullable fields that stays null until assigned.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class MessageModel:BaseModel(){

    var data:ArrayList<MessageDataModel>?=null


    class MessageDataModel{
        var recDate:String?=null
        var recTime:String?=null
        var recNo:String?=null
        var origNo:Int?=null
        var modifyTime:String?=null
        var blNo:Int?=null
        var mpNo:Int?=null
        var typeNo:Int?=null
        var title:String?=null
        var message:String?=null
        var url:String?=null
        var userNo:Long?=null
        var origNote:String?=null
        var readTime:String?=null
        var unionid:String?=null
        var nickname:String?=null
        var picUrl:String?=null
        var note:String?=null
        var openid:String?=null
        /**
         * Unlike the other fields, readFlag starts at 0 rather than null.
         */
        var readFlag:Int?=0
        var bl2No:Int?=null
        var bl:String?=null
        var bl2:String?=null

    }
}
