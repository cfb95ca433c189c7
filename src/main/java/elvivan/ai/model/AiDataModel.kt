/*
 * Carries one record of numbering, timing, layout, quiz and answer fields as plain nullable
 * properties, all null until set. It does not extend BaseModel and holds no logic. Whoever fills
 * it must keep the numeric and string versions of a value consistent.
 */
package elvivan.ai.model

class AiDataModel {
    var recNo: Int? = null
    var bookNo: Int? = null
    var chapterNo: Int? = null
    var dispNo: Int? = null
    var itemNo: Int? = null
    var innerNo: Int? = null
    var mediaTypeNo: Int? = null
    var mediaTypeName: String? = null
    /**
     * The Float second and its two string forms are assigned independently, and nothing here keeps
     * them in step.
     */
    var second: Float? = null
    var secondStr: String? = null
    var secondTimeStr: String? = null
    var x: Int? = null
    var y: Int? = null
    var width: Int? = null
    var height: Int? = null
    var pageNo: Int? = null
    var note: String? = null
    var ossFlag: Int? = null
    var bytesNum: Int? = null
    var absSecond: Float? = null
    var absSecondStr: String? = null
    var absSecondTimeStr: String? = null
    var mediaSourceTime: String? = null
    var slideNo: Int? = null
    var duration: Int? = null
    var durationStr: String? = null
    var durationTimeStr: String? = null
    var efID: String? = null
    var efJsonNote: String? = null

    var quizNo: Int? = null
    var quizTypeNo: Int? = null
    var quizJsonNote: String? = null

    var mediaSource: String? = null
    var mediaSourceDuration: Int? = null

    var status: String? = null

    var ansTypeNo: Int? = null

    var ansJsonNote: String? = null
    /**
     * videoSecond is a Double, unlike the Float second and absSecond.
     */
    var videoSecond: Double? = null
    var syncFlag: Int? = null
    var modifyTime: String? = null
    var flowName: String? = null

}
