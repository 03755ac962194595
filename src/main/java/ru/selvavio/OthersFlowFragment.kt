/*
 * Tab host for the other section. On first creation it places OthersFragment in its container, and
 * on every resume it installs its own app_toolbar as the activity's support action bar.
 */
package ru.selvavio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import ru.braretro.IBackButtonSupportFragment

class OthersFlowFragment : FlowFragment(), IBackButtonSupportFragment {

    companion object {
        fun newInstance(): OthersFlowFragment {
            return OthersFlowFragment()
        }
    }

    /**
     * Writes to the title TextView inside the activity's app_toolbar; if either view is missing,
     * nothing is written.
     */
    protected fun setSupportActionBarText(text: CharSequence?) {
        activity?.findViewById<Toolbar>(R.id.app_toolbar)
            ?.findViewById<TextView>(android.R.id.title)?.text = text
    }

    /**
     * Null when the host activity is not an AppCompatActivity.
     */
    val supportActionBar: ActionBar?
        get() = if (activity is AppCompatActivity) (activity as AppCompatActivity).getSupportActionBar() else null

    /**
     * The cast throws if the activity is not an AppCompatActivity.
     */
    private fun restoreState() {
        val toolbar = view?.findViewById<Toolbar>(R.id.app_toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
    }

    override fun onResume() {
        super.onResume()
        restoreState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the child fragment manager restores OthersFragment itself
        // and a second replace would rebuild it.
        if (savedInstanceState == null) {
            val ft = childFragmentManager.beginTransaction()
            ft.replace(
                R.id.fragment_container,
                OthersFragment()
            )
            ft.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_others_flow, container, false)
    }
}
