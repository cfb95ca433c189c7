/*
 * Describes one record as flat nullable properties plus a nested list of
 * WrittenAssignmentDataModel entries, each of which repeats some of the file fields alongside a
 * user identity and a play flag.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class WrittenAssignmentModel : BaseModel() {

    var bookNo : Int ?= null
    var chapterNo : Int ?= null

    var dispName : String ?= null
    var fileName : String?= null
    var fileNum : Int ?= null
    var fileSecond : Int ?= null
    var fileTime : String?= null
    var ftDispName : String ?= null
    var ftFileName : String ?= null
    var ftFileSecond : Int ?= null
    var ftFileTime : String ?= null
    var ftNo : Int ?= null
    var ftNote : String ?= null
    var ftNoteTime : String ?= null
    /**
     * Starts at 0 instead of null, but its nullable type still lets null be assigned later.
     */
    var ftStar : Int ?= 0
    var ifNote : Int ?= null
    var isComment :Int? = null
    var itemNo :Int ?= null
    var mediaSource : String ?= null
    var recNo :Int ?= null
    var subItemNo : String ?= null
    var thumbTimes : Int ?= null
    var typeNo :Int ?= null
    var viewToken :String ?= null

    var data :List<WrittenAssignmentDataModel> ?= null

    /**
     * fileName, fileSecond, fileTime, ftFileName and recNo match the outer properties in name and
     * type, and userNo is a Long.
     */
    class WrittenAssignmentDataModel{
        var fileName:String ?= null
        var fileSecond : Int ?= null
        var fileTime : String ?= null
        var ftFileName:String ?= null
        var recNo : Int ?= null
        var userDispName : String ?= null
        var userNo : Long ?= null
        /**
         * The only non-nullable property in this file, starting as false.
         */
        var isPlay = false
    }
}
