/*
 * Holds one entry's number, media type, picture and source strings and appid, all nullable.
 */
package elvivan.ai.model

class BannerData {
    var recNo: Int? = null
    var mediaTypeNo: Int? = null
    var picture: String? = null
    var medisSource: String? = null
    var appid: String? = null
}
