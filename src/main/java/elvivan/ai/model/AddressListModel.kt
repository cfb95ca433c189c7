/*
 * Holds one saved delivery address. Every field is nullable, so a value the reply leaves out stays
 * null rather than empty.
 */
package elvivan.ai.model

import java.io.Serializable

/**
 * 收货地址（地址列表的一项）
 */
class AddressListModel : Serializable {

    var recNo: Int? = null
    var receiver: String? = null
    var receiverPhone: String? = null
    var receiverAddr: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var addr: String? = null
    /**
     * 1 marks the default address.
     */
    var isDefault: Int? = null
}
