/*
 * Holds coin totals, a pass flag and a coin value, all defaulting to zero.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class MyAchievementsMoel : BaseModel() {
    var total_addCoin: Int? = 0
    var total_decCoin: Int? = 0
    var coinPassFlag: Int? = 0
    var coin: Float? = 0f
}
