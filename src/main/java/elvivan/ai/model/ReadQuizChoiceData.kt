/*
 * Holds one quiz choice entry's fields; recNum is an Int, while recNum_1 and recNum_2 are Strings.
 */
package elvivan.ai.model

class ReadQuizChoiceData {
    var quizNo: String? = null
    var quizNoName: String? = null
    var bookName: String? = null
    var dispNo: String? = null
    var recNum: Int? = null
    var bookNo: String? = null
    var recNum_1: String? = null
    var recNum_2: String? = null
}
