/*
 * Robolectric tests of the bonus flow: SMS login, registration with consent and promo code, and
 * the bonuses tab for a known user, a fresh registrant and an unknown token. Each test picks city
 * "1" first, then drives screens through the inherited helpers `start`, `nextStarted` and
 * `waitFor`. Login and registration write the token and name into `AppPrefs`, and later steps in
 * the same test read them back. `smsScreen` and `bonusesTab` are shared set-up steps: the first
 * walks the login screen to the SMS screen, the second waits for the bonuses fragment inside the
 * main screen.
 */
package ru.selvavio.bonuses

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.selvavio.AppPrefs
import ru.selvavio.AppTest
import ru.selvavio.MainActivity
import ru.selvavio.MainFragment
import ru.selvavio.R
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.api.model.NotifyInfo
import ru.selvavio.browser.AppBrowserActivity

class BonusesTest : AppTest() {
    /**
     * Collects the text of every `TextView` (buttons included) depth-first through nested groups;
     * views without text add nothing, so an empty tree gives an empty list.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Types the number on the login screen and returns the SMS screen that the login button opens. */
    private fun smsScreen(digits: String): SmsActivity {
        val login = start(Intent(app, LoginActivity::class.java), LoginActivity::class.java).get()
        val phone = login.findViewById<EditText>(R.id.phone)
        val button = login.findViewById<Button>(R.id.login_button)
        // One digit short must keep the button disabled; only the full number enables it.
        phone.setText(digits.dropLast(1))
        assertFalse(button.isEnabled)
        phone.setText(digits)
        // The field formats the digits as it goes, e.g. "9990000001" becomes "8 (999) 000-00-01":
        // first three, next three, then two and two.
        assertEquals("8 (${digits.take(3)}) ${digits.substring(3, 6)}-${digits.substring(6, 8)}-${digits.substring(8)}", phone.text.toString())
        assertTrue(button.isEnabled)
        button.performClick()
        // Turned, the screen keeps the token and the phone.
        return start(nextStarted(), SmsActivity::class.java).recreate().get()
    }

    /**
     * The main fragment must already exist (`!!`), but its inner tab is swapped in asynchronously,
     * so the lookup waits for a `BonusesFragment` and then queries again.
     */
    private fun bonusesTab(activity: MainActivity): Fragment {
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_container)!!
        waitFor { main.childFragmentManager.findFragmentById(R.id.fragment_container) is BonusesFragment }
        return main.childFragmentManager.findFragmentById(R.id.fragment_container)!!
    }

    @Test
    fun loginBySmsLeadsKnownUsersToBonusesAndNewOnesToRegistration() {
        pickCity("1")
        val sms = smsScreen("9990000001")
        val code = sms.findViewById<EditText>(R.id.code_text)
        val accept = sms.findViewById<Button>(R.id.accept_button)
        // Three digits are too few to enable the accept button.
        code.setText("123")
        assertFalse(accept.isEnabled)
        // Picks a code that surely differs from the server's: "1111" if the real one is "0000",
        // else "0000", so the wrong-code toast is certain.
        code.setText(if (server.smsCodes["89990000001"] == "0000") "1111" else "0000")
        accept.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Неверный код" }
        code.setText(server.smsCodes["89990000001"])
        accept.performClick()
        // A known number leads to the main screen opened on the bonuses fragment, with the profile
        // name saved.
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(MainFragment.BONUSES_FRAGMENT_KEY, main.getStringExtra(MainFragment.FRAGMENT_KEY))
        assertEquals("Иван", AppPrefs.reg_name)
        // The promo code is read back from the API with the stored token, showing that the token
        // belongs to this user.
        assertEquals("IVAN01", SelvaVioApi.userInfo(AppPrefs.token!!).blockingGet().user.promocode.code)

        // This second number has no account, so the correct code leads to registration instead.
        val newUser = smsScreen("9990000031")
        newUser.findViewById<EditText>(R.id.code_text).setText(server.smsCodes["89990000031"])
        newUser.findViewById<Button>(R.id.accept_button).performClick()
        assertEquals(RegistrationActivity::class.java.name, nextStarted().component?.className)

        // With no token, the skip link opens the main screen and closes the login screen, and the
        // launcher then resolves to the main screen too.
        AppPrefs.token = null
        val login = start(Intent(app, LoginActivity::class.java), LoginActivity::class.java).get()
        login.findViewById<View>(R.id.skip_main).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        assertTrue(login.isFinishing)
        assertEquals(MainActivity::class.java.name, startFromLauncher())
    }

    @Test
    fun registrationNeedsNameAndConsentThenWelcomesOnce() {
        pickCity("1")
        // Gets a token through the API directly and confirms its code, so registration starts with
        // a verified token and no login screen.
        val token = SelvaVioApi.sendSmsCode("89990000032", "device-1").blockingGet().token!!
        SelvaVioApi.checkSmsCode(token, server.smsCodes["89990000032"]!!).blockingGet()
        val reg = start(Intent(app, RegistrationActivity::class.java).putExtra("TOKEN_KEY", token), RegistrationActivity::class.java).get()
        val name = reg.findViewById<EditText>(R.id.name_text)
        val box = reg.findViewById<CheckBox>(R.id.confidentiality_check)
        val done = reg.findViewById<Button>(R.id.done_button)
        // Typing and then clearing the name is what makes the required-field error appear.
        name.setText("Пётр")
        name.setText("")
        waitFor { reg.findViewById<TextInputLayout>(R.id.name_layout).error == "Обязательное поле" }
        name.setText("Пётр")
        // Done needs both the name and the consent box; unchecking disables it at once, and the
        // box is checked again before going on.
        box.isChecked = true
        waitFor { done.isEnabled }
        box.isChecked = false
        assertFalse(done.isEnabled)
        box.isChecked = true

        (box.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(box) }
        val policy = nextStarted()
        assertEquals(AppBrowserActivity::class.java.name, policy.component?.className)
        assertEquals("https://policy-host.example/app/policy.php?app=hotkitchen", policy.getStringExtra("URL_KEY"))

        // The code is entered in lower case while the account's code is "IVAN01".
        reg.findViewById<EditText>(R.id.promocode_text).setText("ivan01")
        done.performClick()
        // The dialog appears only after registration succeeds, and by then the token and name are
        // already saved.
        waitFor { reg.supportFragmentManager.findFragmentByTag("dialog") != null }
        assertEquals(token, AppPrefs.token)
        assertEquals("Пётр", AppPrefs.reg_name)
        (reg.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment).dismiss()
        // Dismissing the dialog starts the main screen, carrying the welcome notice as a
        // serialized `NotifyInfo` extra.
        val intent = nextStarted()
        assertEquals("Добро пожаловать!", (intent.getSerializableExtra(BonusesFragment.ARG_WELCOME) as NotifyInfo).title)

        val main = start(intent, MainActivity::class.java).get()
        // The welcome dialog lives in the tab's own child fragment manager under the tag "dialog".
        val welcome = { tab: Fragment -> tab.childFragmentManager.findFragmentByTag("dialog") as DialogFragment? }
        val first = bonusesTab(main)
        waitFor { welcome(first) != null }
        welcome(first)!!.dismiss()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Switching to the menu tab and back creates a new `BonusesFragment`; once it shows a
        // balance of "100", it must show no welcome dialog, so the welcome appears only once.
        bar.selectedItemId = R.id.miMenu
        waitFor { main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.findFragmentById(R.id.fragment_container) !is BonusesFragment }
        bar.selectedItemId = R.id.miBonuses
        val again = bonusesTab(main)
        waitFor { texts(again.requireView()).contains("100") }
        assertNull(welcome(again))
    }

    @Test
    fun bonusesTabShowsTheUserAndItsActions() {
        pickCity("1")
        // Logged in with the known account, the tab must show a balance of 250 and the promo code.
        AppPrefs.token = login("89990000001")
        val main = start(Intent(app, MainActivity::class.java).putExtra(MainFragment.FRAGMENT_KEY, MainFragment.BONUSES_FRAGMENT_KEY), MainActivity::class.java).get()
        val tab = bonusesTab(main)
        waitFor { texts(tab.requireView()).containsAll(listOf("250", "IVAN01")) }
        // Sharing sends an `ACTION_SEND` intent whose text holds the code and the 100-bonus offer.
        main.findViewById<View>(R.id.share_button).performClick()
        val share = nextStarted()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Мой промокод IVAN01: 100 бонусов за регистрацию", share.getStringExtra(Intent.EXTRA_TEXT))

        // The info menu item opens `BonusesInfoActivity`, whose `WebView` is loaded from HTML data
        // that includes the balance.
        shadowOf(main).clickMenuItem(R.id.info)
        val info = start(nextStarted(), BonusesInfoActivity::class.java).get()
        val web = info.findViewById<WebView>(R.id.webview)
        waitFor { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Ваш баланс: 250 бонусов") == true }

        // The tab must reject an unknown token: it clears it from prefs and shows the register
        // button.
        AppPrefs.token = "no-such-token"
        val guest = start(Intent(app, MainActivity::class.java).putExtra(MainFragment.FRAGMENT_KEY, MainFragment.BONUSES_FRAGMENT_KEY), MainActivity::class.java).get()
        bonusesTab(guest)
        waitFor { AppPrefs.token == null && guest.findViewById<View>(R.id.register_button).visibility == View.VISIBLE }
        guest.findViewById<View>(R.id.register_button).performClick()
        // Turned, the login screen stays in its mode: no skip, an Up arrow.
        val login = start(nextStarted(), LoginActivity::class.java).recreate().get()
        assertEquals(View.GONE, login.findViewById<View>(R.id.skip_main).visibility)
        assertTrue(login.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
    }
}
