/*
 * Adds notice strings and a list of HomeListData entries to BaseModel.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class HomeListModel : BaseModel() {
    var rollingHeadimg: String? = null
    var rollingNotice: String? = null
    var maintainNotice: String? = null
    var maintainNoticeSpeed: String? = null
    var maintainNoticeColor: String? = null

    /**
     * Null and empty lists differ, so check both.
     */
    var data: ArrayList<HomeListData>? = null
}
