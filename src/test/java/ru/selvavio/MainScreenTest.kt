/*
 * Checks the main screen's bottom navigation: each tab puts its own fragment into the main
 * fragment's inner container, back unwinds nested screens before closing the activity, and the
 * intent's fragment key picks the first tab. Both tests pick city 1 and mark the login as skipped
 * before starting MainActivity. The helpers find fragments by container id: the main fragment sits
 * in the activity's main_container, and each tab's fragment sits in fragment_container of its
 * parent's child manager.
 */
package ru.selvavio

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.selvavio.bonuses.BonusesFragment
import ru.selvavio.browser.AppActionsBrowserFragment
import ru.selvavio.browser.AppBrowserFragment
import ru.selvavio.menu.AppOrdersHistoryFragment
import ru.selvavio.menu.MenuFlowFragment

class MainScreenTest : AppTest() {
    /**
     * Returns null until the parent has committed a child into fragment_container.
     */
    private fun shown(fragment: Fragment) = fragment.childFragmentManager.findFragmentById(R.id.fragment_container)

    private fun mainFragment(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!

    @Test
    fun eachTabOpensItsScreenAndBackLeavesNestedScreensFirst() {
        pickCity("1")
        // A user who skipped the login, as the main screen otherwise sends the user to it.
        AppPrefs.bonusesSkippedByUser = true
        val activity = start(Intent(app, MainActivity::class.java), MainActivity::class.java).get()
        val main = mainFragment(activity)
        // The menu tab is the one shown when the intent names no tab. Every later step waits,
        // because fragment transactions run on the looper.
        waitFor { shown(main) is MenuFlowFragment }
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The tabs are walked in this order so that the last one left selected is the more tab,
        // which the back checks below rely on.
        for ((item, screen) in listOf(R.id.miBonuses to BonusesFragment::class.java, R.id.miOrders to AppOrdersHistoryFragment::class.java,
                R.id.miStock to AppActionsBrowserFragment::class.java, R.id.miOther to OthersFlowFragment::class.java)) {
            bar.selectedItemId = item
            waitFor { screen.isInstance(shown(main)) }
        }

        val others = shown(main)!!
        waitFor { shown(others) is OthersFragment }
        // Feedback opens a browser fragment inside the more tab's own container rather than
        // replacing the tab.
        activity.findViewById<View>(R.id.feedback_view).performClick()
        waitFor { shown(others) is AppBrowserFragment }
        // The first back pops the nested browser and keeps the activity alive. Only the second
        // back, with nothing nested left, finishes it.
        activity.onBackPressed()
        waitFor { shown(others) is OthersFragment }
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theIntentsFragmentKeyPicksTheTab() {
        pickCity("1")
        AppPrefs.bonusesSkippedByUser = true
        // The history key should both show the orders fragment and mark miOrders as selected in
        // the bar.
        val intent = Intent(app, MainActivity::class.java).putExtra(MainFragment.FRAGMENT_KEY, MainFragment.HISTORY_FRAGMENT_KEY)
        val activity = start(intent, MainActivity::class.java).get()
        waitFor { shown(mainFragment(activity)) is AppOrdersHistoryFragment }
        assertEquals(R.id.miOrders, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
    }
}
