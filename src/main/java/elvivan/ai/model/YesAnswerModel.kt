/*
 * Gson fills this, so x and y stay null when absent, while width and height default to 0.
 */
package elvivan.ai.model

/**
 * Parsed from AiDataModel.ansJsonNote: the answer slot in percent of the board, negative x/y are
 * special positions (-2, -3, -4).
 */
class YesAnswerModel {

    var x: Int? = null
    var y: Int? = null
    var width: Int = 0
    var height: Int = 0
    var yesAnswer: String? = null
}
