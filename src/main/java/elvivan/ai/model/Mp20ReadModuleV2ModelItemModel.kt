/*
 * Record for one reading module: nullable fields plus isSelect, a non-null flag that starts false.
 */
package elvivan.ai.model

class Mp20ReadModuleV2ModelItemModel {

    var no:Int?=null
    var moduleNo:Int?=null
    var moduleName:String?=null
    var moduleTypeNo:Int?=null
    var overFlag:Int?=null
    var shareReminder:String?=null
    var chapterNo:String?=null
    var itemNameStr:String?=null
    var studyFlagStr:String?=null
    var moduleDateStr:String?=null

    var isSelect:Boolean=false
}
