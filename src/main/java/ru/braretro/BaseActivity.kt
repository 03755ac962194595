/*
 * Base activity that wraps its context with ViewPump and keeps one title across recreation,
 * showing it in the TextView with android.R.id.title inside the app_toolbar. onCreate takes the
 * title from saved state or intent extras. setContentView then installs the toolbar as the support
 * action bar and applies the title. onSaveInstanceState stores the title again. The order matters
 * because the title can only be shown after setContentView has inflated the toolbar.
 */
package ru.braretro

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import ru.brisarex.TypefaceSpan

/**
 * Базовый класс для всех Activity. Автоматически определяет и приминяет правильный шрифт
 */
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    private var mTitle: CharSequence? = null
    private var toolbar: Toolbar? = null

    /**
     * Read from a string resource on each access, so it needs an attached context.
     */
    protected val fontPath: String
        get() = getString(R.string.app_actionbar_font)


    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var savedInstanceState = savedInstanceState
        // With no saved state the launch intent's extras are used, so a caller can pass TITLE_KEY
        // to set the first title.
        savedInstanceState = savedInstanceState ?: intent.extras
        mTitle = title
        if (savedInstanceState != null) {
            // The label from title stays the fallback when the bundle has no TITLE_KEY.
            mTitle = savedInstanceState.getCharSequence(TITLE_KEY, mTitle)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping here means views inflated through this activity's context pass through
        // ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Writes only the toolbar's title TextView and never calls super or changes mTitle, so nothing
     * happens when the layout lacks either view.
     */
    override fun setTitle(@StringRes title: Int) {
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        if (toolbar != null) {
            val titleView = toolbar.findViewById<TextView>(android.R.id.title)
            if (titleView != null) {
                titleView.setText(title)
                return
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        // The framework title is cleared so only the custom TextView shows text, and mTitle is
        // left unchanged.
        super.setTitle("")
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        val titleView = toolbar?.findViewById<TextView>(android.R.id.title)
        titleView?.text = title
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // The toolbar lookup needs the inflated layout, so it runs right after super; only this
        // resource-id overload does it.
        setToolBar()
    }

    private fun setToolBar() {
        toolbar = findViewById(R.id.app_toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        if (mTitle != null) {
            // Goes through setTitle(CharSequence), which clears the default title and fills the
            // toolbar's TextView.
            title = mTitle
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts like the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(TITLE_KEY, mTitle)
    }

    fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    companion object {
        const val TITLE_KEY = "TITLE_KEY"
        const val ICON_KEY = "ICON_KEY"
        const val BACKGROUND_KEY = "BACKGROUND_KEY"

        /**
         * Returns title unchanged when either the font path or the title is empty, otherwise the
         * text styled by TypefaceSpan.
         */
        fun getFontableTitle(context: Context, title: CharSequence, fontPath: String): CharSequence {
            return if (TextUtils.isEmpty(fontPath) || TextUtils.isEmpty(title)) {
                title
            } else {
                TypefaceSpan(context, fontPath).getFontText(title)
            }
        }
    }
}
