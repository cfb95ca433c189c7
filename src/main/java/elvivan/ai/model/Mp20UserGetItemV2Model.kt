/*
 * Holds one item record as mutable properties on a BaseModel subclass. It also implements
 * Serializable, so instances can go through Java serialization. Most fields are nullable Strings
 * that start as null. The Int fields are duration, mediaTypeNo and study_point. The class has no
 * methods of its own, so any parsing or checks on these values happen in the code that fills or
 * reads them.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.io.Serializable

class Mp20UserGetItemV2Model : BaseModel(), Serializable {
    var email: String? = null
    var studentName: String? = null
    var chapterNo: String? = null
    var chapterName: String? = null
    /**
     * Starts at 0 rather than null, so an unset duration reads as zero, but the type still lets
     * callers assign null.
     */
    var duration: Int? = 0
    var moduleNo: String? = null
    var moduleName: String? = null
    var bookNo: String? = null
    var bookSampName: String? = null
    var unitNo: String? = null
    var itemTypeNo: String? = null
    var recNo: String? = null
    var itemNo: String? = null
    var itemName: String? = null
    var mediaTypeNo: Int? = null
    var mediaNote: String? = null
    var mediaSourceHigh: String? = null
    var mediaSourceLow: String? = null
    var shareNo: String? = null
    var verifyNo: String? = null
    var shareRightsNo: String? = null
    var shareTypeNo: String? = null
    var mediaAppID: String? = null
    var oss_key: String? = null
    var oss_bucketName: String? = null
    var oss_domName: String? = null
    var sharePageNo: String? = null
    var debugFlag: String? = null
    var study_point:  Int? = null
    var simuNote: String? = null
    var mediaSource: String? = null
    var info2: String? = null
    var info3: String? = null
    var info4: String? = null
    var info5: String? = null
    var isComment: String? = null
    var noticeStartDate: String? = null
    var buyType: String? = null
    var trialFalg: String? = null
    var oss_second: String? = null
    var bytesNum: String? = null
    var canDownMp3: String? = null
    var fileName: String? = null
    var teacherName: String? = null
}
