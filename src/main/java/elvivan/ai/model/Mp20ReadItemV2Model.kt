/*
 * BaseModel subclass for one book and its item list. All fields start null, so callers must handle
 * a missing list or number.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class Mp20ReadItemV2Model:BaseModel() {
    var bookNo:Int?=null
    var bookName:String?=null
    var bookEnName:String?=null
    var pic:String?=null
    var buyType:String?=null
    var trialFlag:Int?=null
    var rightsNote:String?=null
    var nowStudyChapterNo:Int?=null
    var mpNo_shareWay:Int?=null
    var unitNo:Int?=null
    var noticeStartDate:String?=null
    var subscribe20:Int?=null
    var qrcodePic:String?=null
    var simuNote:String?=null
    var verifyNo:String?=null

   /**
    * Entries store bookNo as a String, unlike the Int bookNo above.
    */
   var item:List<Mp20ReadItemV2ModelItemModel>?=null

}
