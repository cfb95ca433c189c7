/*
 * Groups several text fields, a QR code image string and a nullable list of image strings, and is
 * Serializable.
 */
package elvivan.ai.model

import java.io.Serializable

class Info : Serializable {
    var heard: String? = null
    var nikeName: String? = null
    var nikeview: String? = null
    var content: String? = null
    var imgQrCode: String? = null
    var imageList: List<String>? = null
}
