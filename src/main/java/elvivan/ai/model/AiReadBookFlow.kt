/*
 * Extends BaseModel with one nullable AiReadBookBg property, null until assigned.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class AiReadBookFlow : BaseModel() {
    var bag: AiReadBookBg? = null
}
