/*
 * Holds one interactive task as a BaseModel subclass: flag and count fields, media source strings,
 * and a nested list of item records. Every property is a nullable var that starts at null. Readers
 * must handle absent values, because the class holds no logic and only carries data.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class ATaskInteractiveModel : BaseModel() {
    var audio_quizChoice_ok: String? = null
    var audio_quizChoice_err: String? = null
    var isFirst: Int? = null
    var medalFlag: Int? = null
    var medalNum: Int? = null
    var coinFlag: Int? = null
    var coin: Int? = null
    var mediaTypeNo: Int? = null
    var mediaSource: String? = null
    var mediaSourceLow: String? = null
    var mediaSourceHigh: String? = null
    var times: Int? = null
    var item: List<ATaskInteractiveItemModel>? = null

    /**
     * Item time fields mix types: second and jumpSecond are strings, while the three choice
     * seconds are Int.
     */
    class ATaskInteractiveItemModel {
        var answer: String? = null
        var second: String? = null
        var x: Int? = null
        var y: Int? = null
        var choiceNum: Int? = null
        var choiceTitle: String? = null
        var choiceASecond: Int? = null
        var choiceBSecond: Int? = null
        var choiceCSecond: Int? = null
        var bookNo: Int? = null
        var chapterNo: Int? = null
        var itemNo: Int? = null
        var recNo: Int? = null
        var jumpSecond: String? = null
    }
}
