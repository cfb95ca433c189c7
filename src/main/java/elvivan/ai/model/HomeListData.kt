/*
 * Holds one entry of a home list as mutable properties, each nullable and null until assigned, so
 * every reader must handle null. It is Serializable, so instances can pass through Java
 * serialization.
 */
package elvivan.ai.model

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * fields changes it.
 */
class HomeListData : Serializable {

    var adNo: Int? = null
    var mpNo: Int? = null
    var adjustFlag: Int? = null
    /**
     * Dates stay as text.
     */
    var endDateStr: String? = null
    var levelNo: Int? = null
    var refundFlag: Int? = null
    var startDateStr: String? = null
    var textbookNo: Int? = null
    var trialFlag: Int? = null
    var notAdFlag: Int? = null
    var adPic: String? = null
    var bookNo: Int? = null
    var clockInBookNo: Int? = null
    var shareModeNo: Int? = null
    var bookName: String? = null
    var nextBookName: String? = null
    var nextBookNo: Int? = null
    var coverPic2: String? = null
    var info: String? = null
    var info2: String? = null
    var info3: String? = null
    var buyFlag: Int? = null
    var dispNo: Int? = null
    var bitProgRights: Int? = null
    var bitDispMoreRights: Int? = null
    var level: String? = null
    var level2: String? = null
    var note: String? = null

    var moduleNum: Int? = null
    var indexColor: String? = null

    var lastClickItemTime: String? = null

    var UIVersionNo: Int? = null
    var buyUrl: String? = null

}
