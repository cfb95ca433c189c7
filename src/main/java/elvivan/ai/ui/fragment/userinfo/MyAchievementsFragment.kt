/*
 * Shows one of three child fragments in the right_content container, chosen by which of three
 * radio buttons is checked. setUpView attaches one shared listener to all three buttons. It then
 * checks wa_bi_rb, which fires that listener and loads WaMoneyFragment as the first page.
 */
package elvivan.ai.ui.fragment.userinfo

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton

import androidx.fragment.app.Fragment

import core.library.com.base.BaseFragment

import elvivan.ai.R
import elvivan.ai.ui.fragment.userinfo.achievement.DetailFragment
import elvivan.ai.ui.fragment.userinfo.achievement.RuleFragment
import elvivan.ai.ui.fragment.userinfo.achievement.WaMoneyFragment

class MyAchievementsFragment : BaseFragment() {

    override fun setParams(): Int {
        return R.layout.fragment_my_achievements
    }

    override fun setUpView() {
        val swcheck: CompoundButton.OnCheckedChangeListener = @SuppressLint("ResourceType")
        object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Events with isChecked false are ignored, so only a button turning on swaps the
                // page.
                if (isChecked) {
                    if (buttonView?.id == R.id.wa_bi_rb) {
                        buttonClick(WaMoneyFragment())
                    } else if (buttonView?.id == R.id.rule_radio) {
                        buttonClick(RuleFragment())
                    } else {
                        // Only these three buttons get this listener, so any other id here means
                        // detail_btn.
                        buttonClick(DetailFragment())
                    }
                }
            }
        }
        (contentView!!.findViewById<View>(R.id.wa_bi_rb) as RadioButton).setOnCheckedChangeListener(
            swcheck
        )
        (contentView!!.findViewById<View>(R.id.rule_radio) as RadioButton).setOnCheckedChangeListener(
            swcheck
        )
        (contentView!!.findViewById<View>(R.id.detail_btn) as RadioButton).setOnCheckedChangeListener(
            swcheck
        )
        (contentView!!.findViewById<View>(R.id.wa_bi_rb) as RadioButton).isChecked = true
    }

    fun buttonClick(fragment: Fragment) {
        // If fragmentManager is null, nothing is swapped; otherwise replace removes whatever
        // fragment right_content held.
        fragmentManager?.beginTransaction()?.replace(R.id.right_content, fragment)?.commit()

    }
}
