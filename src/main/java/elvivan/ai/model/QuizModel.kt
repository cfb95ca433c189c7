/*
 * Holds one quiz question: two titles, up to four choice texts, the answer and a test answer,
 * media fields, and an optional list of BTaskItemModel entries. Every field is nullable.
 */
package elvivan.ai.model

class QuizModel {

    var recNo: Int? = null
    var quizNo: Int? = null
    var no: Int? = null
    var quizRecNo: Int? = null
    var quizTitle: String? = null
    var quizTitle2: String? = null
    var choiceMediaTypeNo: Int? = null
    var choiceTitle: String? = null
    var choiceA: String? = null
    var choiceB: String? = null
    var choiceC: String? = null
    var choiceD: String? = null
    var answer: String? = null
    var testAnswer: String? = null
    var mediaTypeNo: Int? = null
    var mediaSource: String? = null
    var btaskmodel:List<BTaskItemModel>? = null

}
