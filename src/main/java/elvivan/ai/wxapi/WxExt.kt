/*
 * Small view and context helpers: a throttled click listener, a string write to shared
 * preferences, and a short toast.
 */
package elvivan.ai.wxapi

import android.content.Context
import android.view.View
import android.widget.Toast

/**
 * Click listener that ignores clicks coming less than interval ms after the last one it let
 * through, e.g. a double tap opens a screen only once.
 */
fun View.onClick(interval: Long = 500, action: (View) -> Unit) {
    // Each onClick call captures its own lastClick, starting at 0 so the first click passes; e.g.
    // with 500 ms, clicks at 1000, 1300 and 1600 run the action at 1000 and 1600.
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}

/**
 * Saves a string in the shared preferences file named after the package; apply() makes it safe
 * off the main thread.
 */
fun putStringSp(context: Context, key: String, value: String) {
    context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}

fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
