/*
 * Holds a list of per-stage entries plus sign and star-count strings; because it is Serializable,
 * its nested entry class must be Serializable too.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel
import java.io.Serializable

class InterstellarDreamModel : BaseModel(), Serializable {


    var data: ArrayList<InterstellarDreamData>? = null

    var signDateStr: String? = null
    var userStarNum: String? = null
    var kidSign: String? = null
    var parentSign: String? = null

    /**
     * stageNum is initialized from starNum once, so both start at 0 and change independently
     * afterwards.
     */
    class InterstellarDreamData : Serializable {
        //已过关
        var overFlag: Int? = null

        //星球编号
        var stageNo: Int? = null

        //提示
         var hint: String? = null

        //可点击编辑
        var canEdit: Int? = null

        var award: String? = null

        /**
         * 一共摘到多少颗星
         */
        var starNum: Int? = 0

        /**
         * 一共完成多少个星球页数
         */
        var stageNum: Int? = starNum


    }

}
