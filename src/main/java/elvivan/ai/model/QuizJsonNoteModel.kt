/*
 * Holds quiz counts, answer flags and jump targets, all nullable. Each jumpSlideNo field has a
 * jumpSecond field with the same suffix.
 */
package elvivan.ai.model

class QuizJsonNoteModel {
    var allNum: Int? = null
    var yesNum: Int? = null
    var yesAnswerFlag: String? = null
    var noAnswerFlag: String? = null
    var chooseAnswerFlag: String? = null
    var jumpSlideNo_none: Int? = null
    var jumpSlideNo_1: Int? = null
    var jumpSlideNo_2: Int? = null
    var jumpSecond_none: Int? = null
    var jumpSecond_1: Int? = null
    var jumpSecond_2: Int? = null
    var jumpSlideNo_none_2: Int? = null
    var jumpSecond_none_2: Int? = null
}
