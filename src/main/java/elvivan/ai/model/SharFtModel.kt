package elvivan.ai.model

/**
 * A plain holder for share content that neither extends BaseModel nor implements Serializable. It
 * reuses FTaskModel's nested SubItemVoiceModel and TestModel types for its two lists.
 */
class SharFtModel {
    var userNo: String? = null
    var title: String? = null
    var subTitle: String? = null
    var comment2: String? = null
    var comment3: String? = null
    var comment4: String? = null
    /**
     * Unlike the other nullable numbers here, readTimes and total_readTimes start at 0.0 instead
     * of null, though null can still be assigned.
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
    var subItemVoice: List<FTaskModel.SubItemVoiceModel>? = null
    var test: List<FTaskModel.TestModel>? = null
    var titleShare: String? = null
}
