/*
 * Quiz batch holder on BaseModel. recNum starts at 0 and every other field starts null.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class Mp20ReadQuizChoice:BaseModel() {
    var testNo:Int?=null
    var recNum:Int?=0

    var duration:Int?=null
    var testBatchNo:String?=null
    var quiz:List<QuizModel>?=null
    var data:List<QuizModel>?=null
}
