/*
 * BaseModel subclass pairing a notice date with nullable module entries.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

class Mp20ReadModuleV2Model:BaseModel(){
    var noticeStartDate:String?=null
    var item:List<Mp20ReadModuleV2ModelItemModel>?=null

}
