/*
 * Plain record of a chapter's book and chapter numbers, name and picture.
 */
package elvivan.ai.model

class Mp20ReadChapterV2MoItemModel{
    var bookNo:String?=null
    var chapterNo:String?=null
    var chapterName:String?=null
    var chapterPic:String?=null

}
