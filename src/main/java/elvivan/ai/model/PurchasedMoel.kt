/*
 * Serializable holder for one book entry's fields. Unlike the BaseModel models, it implements
 * Serializable directly with no parent class. Every field is nullable and starts null, including
 * the several Int flags and the start and end dates kept as Strings.
 */
package elvivan.ai.model

import java.io.Serializable

class PurchasedMoel : Serializable {
    var bookNo: Int? = null
    var shareModeNo: Int? = null
    var coverPic: String? = null
    var bookName: String? = null
    var bookEnName: String? = null
    var mpNo: Int? = null
    var coverPic2: String? = null
    var adjustFlag: Int? = null
    var trialFlag: Int? = null
    var buyFlag: Int? = null
    var startDate: String? = null
    var endDate: String? = null
    var indexColor: String? = null
    var buyUrl: String? = null
    var rightsNote: String? = null
    var UIVersionNo: Int? = null
    var textbookNo:Int? = null
}
