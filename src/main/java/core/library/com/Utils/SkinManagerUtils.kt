/*
 * Passes skin switching, listener notification and view injection to the shared SkinManager
 * instance, with no state of its own.
 */
package core.library.com.Utils

import android.view.View
import com.zhy.changeskin.SkinManager

object SkinManagerUtils {
    //切换皮肤
    fun setSkinChangeSkin(sin: String) {
        SkinManager.getInstance().changeSkin(sin)
    }
    //通知皮肤变化
    fun SkinnotifyChangedListeners() {
        SkinManager.getInstance().notifyChangedListeners()
    }
    //为视图注入皮肤
    fun SkinInject(view: View) {
        SkinManager.getInstance().injectSkin(view)
    }
}
