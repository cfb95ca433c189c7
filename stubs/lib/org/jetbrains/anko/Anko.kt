// Stand-in for Anko (commons + sdk15): the click, Activity-start, toast, view-lookup, inflater and text-colour helpers the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener(l)
}

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * The getter returns currentTextColor here; Anko's getter cannot be used and throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
