/*
 * Banner entry that shows a local drawable resource instead of loading an image from a URL.
 */
package elvivan.ai.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.kelin.banner.SimpleBannerEntry

import elvivan.ai.R

class RankingModel(var res: Int) : SimpleBannerEntry<Int>() {

    override fun onCreateView(parent: ViewGroup?): View {
        // parent!! throws if a null parent is passed; attachToRoot false leaves attaching the view
        // to the banner.
        val inflate = LayoutInflater.from(parent!!.context).inflate(R.layout.layout_title_banner_item, parent, false)

        val imageView = inflate.findViewById<ImageView>(R.id.iv_image)
        imageView.setImageResource(res)

        return inflate
    }

    /**
     * Returns no URL because the image is set from res in onCreateView.
     */
    override fun getImageUrl(): String {
        return ""
    }
}
