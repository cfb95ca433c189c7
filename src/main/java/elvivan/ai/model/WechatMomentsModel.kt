/*
 * Holds a list of WechatMomentsData records on a BaseModel subclass. Each record is a flat set of
 * mutable properties with a no-argument constructor, so it can be created empty and filled field
 * by field. Nearly every property is nullable and starts as null, so readers must handle a missing
 * value instead of relying on a default.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class WechatMomentsModel : BaseModel() {

    /**
     * Null until assigned, which differs from an empty list, so callers must check for null before
     * iterating.
     */
    var data : ArrayList<WechatMomentsData> ?= null

    class WechatMomentsData{

        /**
         * Typed Long, like userNo, so it can hold values above the Int maximum of 2147483647 that
         * the Int counters around it cannot.
         */
        var absDispNo: Long? = null
        var bl: String? = null
        var bl2: String? = null
        var bl2No: Int? = null
        var blNo: Int? = null
        var bookCoverPic2: String? = null
        var bookInfo: String? = null
        var bookName: String? = null
        var bookNo: Int? = null
        var bytesNum: Int? = null
        var chapterNo: Int? = null
        var checkFlag: Int? = null
        var checkFtNo: Int? = null
        var checkNote: String? = null
        var checkTime: String? = null
        var duration: Int? = null
        var eliteFlag: Int? = null
        var extInfo: String? = null
        var fileName: String? = null
        var fileNum: Int? = null
        var fileSecond: Int? = null
        var fileTime: String? = null
        var filenameNail: String? = null
        var filenameNailtime: String? = null
        var headimgurl: String? = null
        var ifILike: Int? = null
        var ignoreFtNo: Int? = null
        var ignoreTime: String? = null
        var ignoreTypeNo: Int? = null
        var info: String? = null
        var itemNo: Int? = null
        var likeNoteNum: Int? = null
        var likeNoteTime: String? = null
        var likeNum: Int? = null
        var likeTime: String? = null
        var longPicFlag: Int? = null
        var md5check: String? = null
        var mediaNote: String? = null
        var mediaTypeName: String? = null
        var mediaTypeNo: Int? = null
        var modifyTime: String? = null
        var mpNo: Int? = null
        var myViewToken: String? = null
        var nickname: String? = null
        var note: String? = null
        var operatorNo: Int? = null
        var ossFlag: Int? = null
        var preView: String? = null
        var recDate: String? = null
        var recNo: Int? = null
        var recTime: String? = null
        var retCode2: Int? = null
        var retMsg2: String? = null
        var shareTitle: String? = null
        var status: String? = null
        var studyPageNo: Int? = null
        var subTitle: String? = null
        var syncFlag: Int? = null
        var typeNo: Int? = null
        var userDispName: String? = null
        var userExtBookNo: Int? = null
        var userNo: Long? = null
        var viewTimes: Int? = null
        var viewToken: String? = null
        /**
         * play and pageNo are the only non-nullable properties in the record, starting as false
         * and 0, so they always hold a value even if nothing sets them.
         */
        var play:Boolean = false
        var pageNo = 0
        /**
         * Nullable with no default, so it stays null until something assigns it.
         */
        var diffTimeStr: String? = null
    }

}
