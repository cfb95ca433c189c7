package elvivan.ai.model

import core.library.com.http.BaseModel

/**
 * A user profile response extending BaseModel in which every property has a public getter but a
 * private setter. Code outside the class can read the values but cannot assign them, so they can
 * only be filled by code inside this class or by code that bypasses the Kotlin setters.
 */
class UserinforModel : BaseModel() {
    var userName: String? = null
        private set
    var userEnName: String? = null
        private set
    var userRegTime: String? = null
        private set
    var gender: String? = null
        private set
    var birthday: String? = null
        private set
    var age: String? = null
        private set
    /**
     * levelNo, courseHour, coin and mpNo are the only Int fields; every other value, including age
     * and the dates, is a nullable string.
     */
    var levelNo: Int? = null
        private set
    var paName: String? = null
        private set
    var phone: String? = null
        private set
    var phone2: String? = null
        private set
    var email: String? = null
        private set
    var qq: String? = null
        private set
    var wechat: String? = null
        private set
    var addr: String? = null
        private set
    var postcode: String? = null
        private set
    var courseHour: Int? = null
        private set
    var coin: Int? = null
        private set
    var extensiveEndDate: String? = null
        private set
    var modifyTime: String? = null
        private set
    /**
     * The Str-suffixed fields sit beside raw counterparts such as gender and birthday; both forms
     * are stored, and nothing here keeps them consistent.
     */
    var genderStr: String? = null
        private set
    var birthDayStr: String? = null
        private set
    /**
     * Checked and Received string pairs exist for phone, phone2, email and wechat, but not for qq.
     */
    var phoneCheckedStr: String? = null
        private set
    var phone2CheckedStr: String? = null
        private set
    var emailCheckedStr: String? = null
        private set
    var wechatCheckedStr: String? = null
        private set
    var phoneReceivedStr: String? = null
        private set
    var phone2ReceivedStr: String? = null
        private set
    var emailReceivedStr: String? = null
        private set
    var wechatReceivedStr: String? = null
        private set
    var extensiveEndDateStr: String? = null
        private set
    /**
     * All defaults are null, so reading any field before it is populated returns null.
     */
    var mpNo: Int? = null
        private set
    var nickname: String? = null
        private set
    var city: String? = null
        private set
    var headimgurl: String? = null
        private set
}
