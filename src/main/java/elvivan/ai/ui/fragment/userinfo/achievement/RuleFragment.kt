/*
 * Shows one rule image, which Glide loads from the image server's base URL into the layout's left
 * image view when the view is set up.
 */
package elvivan.ai.ui.fragment.userinfo.achievement

import android.widget.ImageView
import com.bumptech.glide.Glide
import core.library.com.base.BaseFragment
import elvivan.ai.R
import elvivan.ai.url.HttpUrl

class RuleFragment : BaseFragment() {
    override fun setParams(): Int = R.layout.fragment_rule


    override fun setUpView() {
        Glide.with(activity!!)
            .load("${HttpUrl.html_orImage}Resources/images/waMoney/wa_money_rule.png")
            .into(contentView.findViewById<ImageView>(R.id.left_image_view))
    }
}
