/*
 * Extends BaseModel with a nullable list of BannerData entries, null until set.
 */
package elvivan.ai.model

import core.library.com.http.BaseModel

import java.util.ArrayList

class BannerModel : BaseModel() {
    var data: ArrayList<BannerData>? = null
}
