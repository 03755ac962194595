/*
 * Fragment base that gives each instance a random 16-bit ID and a title, and keeps both across
 * recreation through the saved-state bundle. On first creation the title comes from the arguments
 * under TITLE_KEY. For views, action bars and the app_toolbar's title and icon views, it falls
 * back on the hosting activity.
 */
package ru.braretro

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import java.util.UUID

abstract class BaseFragment : ActionBarFragment() {
    open fun getUniqueName(): String =
        BaseFragment::class.java.name + "_" + ID

    protected val fontPath: String
        get() = getString(R.string.app_actionbar_font)

    var ID = createFragmentId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring the ID keeps getUniqueName stable across recreation.
            ID = savedInstanceState.getInt(ID_KEY, ID)
            fragmentTitle = savedInstanceState.getString(TITLE_KEY, fragmentTitle)
        } else {
            val bundle = arguments
            // Missing arguments, a missing key or a null value all leave the inherited
            // fragmentTitle in place.
            fragmentTitle = if (bundle == null) {
                null
            } else {
                bundle.getString(TITLE_KEY, fragmentTitle)
            } ?: fragmentTitle
        }
    }

    protected fun createFragmentId(): Int {
        val uuid = UUID.randomUUID()
        // Masking keeps the low 16 bits, so the ID is 0 to 65535; a hash of 0x12345678 gives
        // 0x5678, which is 22136.
        return uuid.hashCode() and 0xffff
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ID_KEY, ID)
        outState.putString(TITLE_KEY, fragmentTitle)
    }

    protected fun setHomeAsUpIndicator(icon: Int) {
        if (getSupportActionBar() != null) {
            getSupportActionBar()?.setHomeAsUpIndicator(icon)
            // When the activity implements ICustomHomeAsUpIndicator, each ImageView child of the
            // toolbar is handed to customize.
            if (getActivity() is BaseFragment.ICustomHomeAsUpIndicator) {
                val toolbar = if (getActivity() == null) null else getActivity()!!.findViewById<Toolbar>(R.id.app_toolbar)
                for (i in 0..if (toolbar == null) 0 else toolbar.childCount) {
                    val view = if (toolbar == null) null else toolbar.getChildAt(i)
                    if (view is ImageView) {
                        (getActivity() as BaseFragment.ICustomHomeAsUpIndicator?)?.customize(view)
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= 18 && getActionBar() != null) {
            getActionBar()!!.setHomeAsUpIndicator(icon)
        }
    }

    open fun getHomeAsUpIndicatorIconResId(): Int? {
        return null
    }


    /**
     * Searches the fragment's own view first, then the whole activity hierarchy.
     */
    fun <T : View> findViewById(id: Int): T? {
        var result: View? = if (view == null) null else view!!.findViewById<View>(id)
        if (result == null) {
            result = if (activity == null) null else activity!!.findViewById<View>(id)
        }
        return result as? T
    }

    protected fun setSupportActionBarText(text: CharSequence?) {
        val toolbar = if (activity == null) null else activity!!.findViewById<Toolbar>(R.id.app_toolbar)
        val titleView = toolbar?.findViewById<TextView>(android.R.id.title)
        titleView?.text = text
    }

    /**
     * When the host is a BaseActivity, this reaches its setTitle(CharSequence) and so the toolbar
     * TextView.
     */
    open fun setTitle(title: String) {
        if (activity != null) {
            activity!!.setTitle(title)
        }
    }

    protected fun setSupportActionIcon(icon: Int?) {
        val toolbar = if (activity == null) null else activity!!.findViewById<Toolbar>(R.id.app_toolbar)
        val iconView = toolbar?.findViewById<ImageView>(android.R.id.icon)
        // A null icon hides the view; otherwise the view is shown and given the resource.
        iconView?.visibility = if (icon == null) View.GONE else View.VISIBLE
        if (icon != null) {
            iconView?.setImageResource(icon)
        }
    }

    fun getActionBar(): android.app.ActionBar? {
        return if (activity == null) null else activity!!.actionBar
    }

    interface ICustomHomeAsUpIndicator {
        fun customize(view: ImageView)
    }

    companion object {
        private const val ID_KEY = "ID_KEY"
        /**
         * Same string as BaseActivity.TITLE_KEY, so one bundle key serves both activity and
         * fragment.
         */
        const val TITLE_KEY = "TITLE_KEY"
    }
}
