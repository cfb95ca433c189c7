/*
 * A plain holder for one shared record, in which every field, including recNo and thumbTimes, is a
 * nullable string.
 */
package elvivan.ai.model

class SharModelOneView {
    var recNo: String? = null
    var bookname: String? = null
    var teacherCorrectVoice: String? = null
    var myOriginalVoice: String? = null
    var thumbTimes: String? = null
}
