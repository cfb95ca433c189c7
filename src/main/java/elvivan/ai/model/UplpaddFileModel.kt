/*
 * All four numbers default to 0, so a reply that lacks a field reads as zero.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

/**
 * Upload reply (star and score of a voice answer), also kept as one entry of quizInfo.
 */
class UplpaddFileModel : BaseModel() {

    var star: Int = 0
    var score: Int = 0
    var quizNo: Int = 0
    var quizTypeNo: Int = 0
}
