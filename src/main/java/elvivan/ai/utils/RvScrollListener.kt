/*
 * Attached to the feed's RecyclerView. After each scroll it checks the adapter's current video and
 * music views and calls the matching stop method once their row has left the screen.
 */
package elvivan.ai.utils

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import elvivan.ai.adapter.Clock_in_two_Adapter

/**
 * Stops the feed's video or audio once the row that plays it has scrolled out of sight.
 */
class RvScrollListener(private val adapter: Clock_in_two_Adapter) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isOutOfSight(recyclerView, adapter.player_view)) {
            adapter.stopVideo()
        }
        if (isOutOfSight(recyclerView, adapter.music_car)) {
            adapter.stopMusic()
        }
    }

    /**
     * A view counts as out of sight when its row is no longer in the list or lies wholly above or
     * below the visible area.
     */
    private fun isOutOfSight(recyclerView: RecyclerView, view: View?): Boolean {
        // No view means nothing is playing, so nothing is stopped.
        if (view == null) return false
        val row = recyclerView.findContainingItemView(view) ?: return true
        // Rows are measured in the list's own coordinates; for example, in a 1200-pixel list, a
        // row whose top is 1200 lies just below the visible area.
        return row.bottom <= 0 || row.top >= recyclerView.height
    }
}
