/*
 * Record for one item in a book, keyed by book, chapter and item numbers, with scores, medals and
 * display order. Most numbers are kept as strings, and only medalNum and flag are Int.
 */
package elvivan.ai.model

import java.io.Serializable

/**
 * Implementing Serializable requires every field type to be serializable as well, and String and
 * Int both are.
 */
class Mp20ReadItemV2ModelItemModel : Serializable {
    var recNo:String?=null
    var bookNo:String?=null
    var chapterNo:String?=null
    var itemNo:String?=null
    var itemName:String?=null
    var itemName2:String?=null
    var shareDate:String?=null

    var itemTypeNo:String?=null
    var moduleNo:String?=null
    var sharePageNo:String?=null
    var shareNo:String?=null
    var dayNo:String?=null

    var dispNo:String?=null
    var absDispNo:String?=null

    var score:String?=null
    var firstScore:String?=null
    var highScore:String?=null
    var times:String?=null
    var medalNo:String?=null
    var medalNum:Int?=null
    var modifyTime:String?=null
    var coin:String?=null
    var mpAppID:String?=null
    var icon_after:String?=null
    var mpBookBuyUrl:String?=null

    var shareRightsNo:String?=null
    var font_color:String?=null
    var flag:Int?=null
}
