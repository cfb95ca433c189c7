/*
 * Holds a nullable list of records, each with numeric keys, media and voice references and
 * durations, all nullable and starting as null.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.util.ArrayList

class DTaskModel : BaseModel() {

    var  data: ArrayList<DTaskDataModel>?= null
    class DTaskDataModel{
        var bookNo: Int? = null
        var chapterNo: Int? = null
        /**
         * duration, recordDuration and subItemVoiceDuration are three independent fields; nothing
         * here keeps them consistent.
         */
        var duration: Int? = null
        var itemNo:Int?=null
        var mediaSource: String? = null
        var mediaTypeNo: Int ?=null
        var pageNo:Int?= null
        var recNo: Int?=null
        var recordDuration: Int?=null
        var subItemName: String?=null
        var subItemNo: Int?=null
        var subItemTypeNo: Int?=null
        var subItemVoice: String?=null
        var subItemVoiceDuration: Int?=null
        var summary: String?=null
    }

}
