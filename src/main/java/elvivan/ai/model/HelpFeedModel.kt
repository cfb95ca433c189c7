/*
 * Plain holder, not a BaseModel subclass, of eighteen nullable fields, seven ints and eleven
 * strings, all null by default.
 */
package elvivan.ai.model

class HelpFeedModel {

    var recNo: Int? = null
    /**
     * Date and time values here, like createTime, updateTime and modifyTime, are kept as strings,
     * not as parsed date types.
     */
    var recDate: String? = null
    var rightsNo: Int? = null
    var webpageTypeNo: Int? = null
    var webpageStyleNo: Int? = null
    var title: String? = null
    var pageTag: String? = null
    var url: String? = null
    var param: String? = null
    var viewToken: String? = null
    var viewTimes: Int? = null
    var createrNo: Int? = null
    var createTime: String? = null
    var menderNo: Int? = null
    var updateTime: String? = null
    var status: String? = null
    var note: String? = null
    var modifyTime: String? = null
}
