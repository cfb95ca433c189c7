/*
 * Holds two nullable ints, jumpSlideNo and jumpSecond, both null by default.
 */
package elvivan.ai.model

class EfJsonNoteModel {

    var jumpSlideNo: Int? = null
    var jumpSecond: Int? = null
}
