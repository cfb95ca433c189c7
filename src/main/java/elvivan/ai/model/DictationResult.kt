/*
 * Holds nullable string fields and a list of Words, each with a list of Cw entries; Words.toString
 * joins the w text of every Cw with no separator between them.
 */
package elvivan.ai.model

class DictationResult {

    // 本页唯一标识
    var sn: String? = null

    var ls: String? = null      // 是否最后一片结果

    var bg: String? = null

    var ed: String? = null

    var ws: MutableList<Words>? = null

    class Words {
        // 起始的端点
        var bg: String? = null

        // 中文分词数组
        var cw: MutableList<Cw>? = null

        override fun toString(): String {
            // For example, Cw entries with w "a" and "b" give "ab", and an empty list gives "".
            var result = ""
            // Throws NullPointerException if cw is null, and Cw.toString below does the same for
            // any null w.
            cw!!.forEach {
                result += it.toString()
            }
            return result
        }

        class Cw {
            // 中文分词
            var w: String? = null

            // 词置信度
            var sc: String? = null

            override fun toString(): String {
                return w!!
            }
        }
    }
}
