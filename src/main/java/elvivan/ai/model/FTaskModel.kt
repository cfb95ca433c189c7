/*
 * Extends BaseModel with nullable text fields, numeric counters and two optional nested lists, one
 * of SubItemVoiceModel entries and one of TestModel entries. Both nested classes carry the same
 * recNo, bookNo, chapterNo and itemNo int fields. SubItemVoiceModel adds media, file, score, star,
 * summary and result fields, while TestModel adds item name, type and test fields.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class FTaskModel : BaseModel() {

    var title: String? = null
    var subTitle: String? = null
    var comment2: String? = null
    var comment3: String? = null
    var comment4: String? = null
    var comment5: String? = null
    var comment6: String? = null
    var comment7: String? = null
    var comment8: String? = null
    /**
     * Unlike the other nullable numbers here, both read-time fields start at 0.0 rather than null,
     * though null can still be assigned.
     */
    var readTimes: Double? = 0.0
    var total_readTimes: Double? = 0.0
    var studyMinute: Int? = null
    var coin: Int? = null
    var info: String? = null
    var info2: String? = null
    var info3: String? = null
    var info4: String? = null
    var info5: String? = null
    var info6: String? = null
    var info7: String? = null
    /**
     * Both lists stay null until assigned, so an unset list is null rather than empty.
     */
    var subItemVoice: MutableList<SubItemVoiceModel>? = null
    var test: MutableList<TestModel>? = null

    class SubItemVoiceModel {
        var recNo: Int? = null
        var bookNo: Int? = null
        var chapterNo: Int? = null
        var itemNo: Int? = null
        var subItemNo: Int? = null
        var mediaSource: String? = null
        var fileName: String? = null
        var score: Int? = null
        var star: Int? = null
        var summary: String? = null
        var result: String? = null
    }

    class TestModel {

        var recNo: Int? = null
        var bookNo: Int? = null
        var chapterNo: Int? = null
        var itemNo: Int? = null
        var itemName: String? = null
        var itemTypeNo: Int? = null
        var testScore: Int? = null
        var testNo: Int? = null
    }
}
