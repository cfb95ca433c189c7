/*
 * Plain holder with four nullable names; unlike the address model, it is not Serializable.
 */
package elvivan.ai.model

/**
 * 省/市/区/街道列表的一项; each list fills only its own level's name.
 */
class CityModel {

    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
}
