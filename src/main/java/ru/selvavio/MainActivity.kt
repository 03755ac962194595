package ru.selvavio

import android.content.Intent
import android.os.Bundle
import ru.braretro.BaseActivity

/**
 * The main screen: one MainFragment with the bottom bar, which gets the intent's extras
 * (FRAGMENT_KEY picks the tab). Declared singleTask, so a start from the application context
 * reaches the running screen through onNewIntent.
 */
class MainActivity : BaseActivity() {

    /**
     * Looked up on every access, because the fragment instance is replaced when the activity is
     * recreated.
     */
    private val mainFragment: MainFragment?
        get() = supportFragmentManager.findFragmentById(R.id.main_container) as MainFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores MainFragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.main_container, MainFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later getIntent calls then see the newest extras rather than those of the first start.
        setIntent(intent)
        mainFragment?.refreshArguments(intent.extras)
    }

    override fun onBackPressed() {
        // The tabs' nested screens go back first; only then does Back leave the app.
        if (mainFragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
