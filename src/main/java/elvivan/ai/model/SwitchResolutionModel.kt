/*
 * Plain holder of two nullable strings, with no behaviour of its own.
 */
package elvivan.ai.model

/**
 * 视频清晰度: a source address and its display name.
 */
class SwitchResolutionModel {

    var url: String? = null
    var urlName: String? = null
}
