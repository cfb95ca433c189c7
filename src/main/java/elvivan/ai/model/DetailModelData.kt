/*
 * Mutable holder of a non-null int and three nullable ints, all starting at zero.
 */
package elvivan.ai.model

class DetailModelData {

    var currentTable: Int = 0
    var day: Int? = 0
    var addCoin: Int? = 0
    var decCoin: Int? = 0

}
