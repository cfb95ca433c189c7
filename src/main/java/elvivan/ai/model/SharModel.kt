/*
 * A BaseModel subclass that adds only one field, a nullable viewToken string.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class SharModel : BaseModel() {
    var viewToken: String? = null
}
