/*
 * BaseModel subclass carrying a book's details and its chapter entries. Every field, including the
 * item list, may be null.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class Mp20ReadChapterV2Model:BaseModel(){
   var bookNo:Int?=null
    var bookName:String?=null
    var rightsNote:String?=null
    var downFlag:Int?=null
    var need_study_chapterNo:String?=null
    var need_study_chapterName:String?=null
    var item:List<Mp20ReadChapterV2MoItemModel>?=null
}
