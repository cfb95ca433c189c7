/*
 * Holds one item's numbers, image string and answer values; only islookanswer is a non-null
 * Boolean, starting false.
 */
package elvivan.ai.model

class BTaskItemModel {
    var recNo: Int? = null
    var imgurl: String? = null
    var correct_answer: Int? = null
    var user_chooses_the_answer: Int? = null
    var islookanswer = false
    var quizRecNo: Int? = null
}
