/*
 * Holds three nullable Float parameters, all null until set, with no logic.
 */
package elvivan.ai.model

class AnmotionModel {
    var efParam1: Float? = null
    var efParam2: Float? = null
    var efParam3: Float? = null
}
