/*
 * A test report response: a BaseModel subclass whose nullable data list holds nested
 * TestReportData records. The nested class neither extends BaseModel nor implements Serializable.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.util.ArrayList

class TestReportModel : BaseModel() {

    var data: ArrayList<TestReportData>? = null

    /**
     * All fields default to null, and the identifier types are mixed: testNo, testBatchNo,
     * chapterNo and ftNo are Int, userNo is Long, while bookNo, levelNo and itemNo are strings.
     */
    class TestReportData {
        var testNo: Int? = null
        var testBatchNo: Int? = null
        var testType: String? = null
        var userNo: Long? = null
        var applyTime: String? = null
        var submitTime: String? = null
        var textbookNo: String? = null
        var levelNo: String? = null
        var bookNo: String? = null
        var chapterNo: Int? = null
        var itemNo: String? = null
        var stepNo: String? = null
        /**
         * Scores are strings in two groups, score to score3 and testScore to testScore3, and
         * nothing here converts or checks them.
         */
        var score: String? = null
        var score1: String? = null
        var score2: String? = null
        var score3: String? = null
        var testScore: String? = null
        var testScore1: String? = null
        var testScore2: String? = null
        var testScore3: String? = null
        var testNote: String? = null
        var ftNote: String? = null
        var ftNoteTime: String? = null
        var ftNo: Int? = null
        var ftID: String? = null
        var status: String? = null
        var note: String? = null
        var modifyTime: String? = null
        var bookName: String? = null
        var chapterName: String? = null
        var itemName: String? = null
        /**
         * The Str-suffixed fields are separate strings stored next to raw values, such as
         * testScoreStr beside testScore.
         */
        var testTimeStr: String? = null
        var durationStr: String? = null
        var testScoreStr: String? = null
        var coverPic2: String? = null
    }
}
