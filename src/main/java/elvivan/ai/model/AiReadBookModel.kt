/*
 * Holds book numbering, name, cover, date range, purchase and rights fields, all as nullable
 * strings starting at null.
 */
package elvivan.ai.model

class AiReadBookModel {
    var bookNo: String? = null
    var dispNo: String? = null
    var bookSampName: String? = null
    var coverPic2: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var buyFlag: String? = null
    var rightsNote: String? = null
}
