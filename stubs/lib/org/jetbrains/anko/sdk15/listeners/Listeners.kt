// Stand-in for Anko sdk15-listeners onClick: sets a click listener that calls the lambda with the clicked view.
package org.jetbrains.anko.sdk15.listeners

import android.view.View

fun View.onClick(l: (v: View?) -> Unit) {
    setOnClickListener(l)
}
