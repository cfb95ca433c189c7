/*
 * Like SharModelOneView, this holder does not extend BaseModel, and it adds an image URL list and
 * a viewToken.
 */
package elvivan.ai.model

class SharModelView {
    var recNo: String? = null
    var bookname: String? = null
    var itemTypeNo: String? = null
    var thumbTimes: String? = null
    var imgUrlArr: List<String>? = null
    var viewToken: String? = null
}
