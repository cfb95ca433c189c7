/*
 * An empty Serializable type with no fields, so its instances carry no data.
 */
package elvivan.ai.model

import java.io.Serializable

class AiReadBookBg : Serializable
