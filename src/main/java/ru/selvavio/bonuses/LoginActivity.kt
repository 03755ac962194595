/*
 * Lets the user enter a phone number to get an SMS code for the bonus program, or skip that step.
 * onCreate reads the advanced-view flag, sets the toolbar and skip buttons to match, masks the
 * phone field and enables the login button only while the text matches phonePattern. A login click
 * runs sendSms, which requests a code off the main thread and, on success, passes the token and
 * number to SmsActivity. A skip click stores the choice in AppPrefs and opens MainActivity.
 */
package ru.selvavio.bonuses

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.activity_login.*
import ru.brisarex.DeviceUtils
import ru.brisarex.getBoolean
import ru.brisarex.getRusPhone
import ru.brisarex.setLightNavigationBar
import ru.brisarex.views.edittext.afterTextChanged
import ru.brisarex.views.edittext.setPhoneMask
import ru.selvavio.App
import ru.selvavio.AppLog
import ru.selvavio.AppPrefs
import ru.selvavio.MainActivity
import ru.selvavio.R
import ru.selvavio.api.SelvaVioApi

class LoginActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        if (getBoolean(R.bool.app_windowLightStatusBar)) {
            setLightNavigationBar()
        }

        setSupportActionBar(app_toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // get saved state data
        mIsAdvancedView = savedInstanceState?.getBoolean(ADVANCED_VIEW_KEY, false) ?: run {
            // Saved state wins over the intent, so recreating the screen keeps the current mode.
            // The intent extra is read only on a fresh launch, as set by startAdvanced; with
            // neither present the mode is normal.
            if (intent.hasExtra(ADVANCED_VIEW_KEY))
                intent.getBooleanExtra(ADVANCED_VIEW_KEY, false)
            else
                false
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(mIsAdvancedView)

        // Advanced mode hides both skip buttons, so the user can only log in or go back with the
        // up arrow.
        skip_main.visibility = if (mIsAdvancedView) View.GONE else View.VISIBLE
        skip_adv.visibility = if (mIsAdvancedView) View.GONE else View.VISIBLE

        phone?.let {
            val color = ContextCompat.getColor(applicationContext, R.color.main_text_color)
            it.setPhoneMask(font = getString(R.string.login_edit_font), textSize = R.dimen.login_edit_textSize, prefix = "8", textColor = color, showLines = false)
        }

        // Each edit re-checks the whole text against the anchored pattern. For example, "8 (912)
        // 345-67-89" enables the button, while a number with only nine digits keeps it disabled.
        phone?.afterTextChanged { phone_text ->
            login_button?.isEnabled = phonePattern.matcher(phone_text).find()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ADVANCED_VIEW_KEY, mIsAdvancedView)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ru.xzive.hotkitchen.R.id.login_button -> sendSms()
            ru.xzive.hotkitchen.R.id.skip_main, ru.xzive.hotkitchen.R.id.skip_adv -> {
                AppPrefs.bonusesSkippedByUser = true

                // Finishing removes this screen, so pressing back in MainActivity does not return
                // here.
                finish()
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    private fun sendSms() {
        // The entered text is normalised with getRusPhone, then sent again reformatted with the
        // "8" prefix. The not-null assertion requires the phone view to exist when this runs.
        val phoneNumber = phone?.text?.toString()?.getRusPhone()!!
        SelvaVioApi.sendSmsCode(
                phoneNumber.getRusPhone("8"),
                DeviceUtils.getDeviceId(App.instance, "no_permission")
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .subscribe(
                        { sendSmsResponse ->
                            setLoading(false)
                            // Success needs both a missing error and a present token. Otherwise
                            // the server's error message is shown if it has one, or else the fixed
                            // fallback text.
                            if (sendSmsResponse?.error == null && sendSmsResponse?.token != null) {
                                SmsActivity.startActivity(this, sendSmsResponse.token!!, phoneNumber)
                            } else {
                                var message = "Неизвестная ошибка"
                                sendSmsResponse?.error?.message?.let {
                                    message = it
                                }
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                            }
                        },
                        {
                            // A failed request only hides the loader and logs the throwable; the
                            // user sees no message.
                            setLoading(false)
                            AppLog.e(it)
                        }
                )
    }

    /**
     * While loading, the button is disabled and its label cleared so the progress view takes its
     * place. Passing false re-enables the button without re-checking phonePattern.
     */
    private fun setLoading(b: Boolean) {
        progress_view?.visibility = if (b) View.VISIBLE else View.GONE
        login_button?.isEnabled = !b
        login_button?.text = if(b) "" else "Войти"
    }

    /**
     * Defaults to false, which is the normal view with the skip buttons and no up arrow.
     */
    private var mIsAdvancedView = false

    companion object {

        /**
         * Accepts an optional "8" or a one-to-three-digit code with an optional plus, then ten
         * digits grouped 3-3-2-2. Each group may be separated by a space or hyphen, and the first
         * group may sit in parentheses.
         */
        val phonePattern: Pattern = Pattern.compile("^(8|\\+?\\d{1,3})?[ -]?\\(?(\\d{3})\\)?[ -]?(\\d{3})[ -]?(\\d{2})[ -]?(\\d{2})\$")

        const val ADVANCED_VIEW_KEY = "ADVANCED_VIEW_KEY"

        /**
         * Launches this screen with the advanced flag set, so the skip buttons are hidden and up
         * navigation is shown.
         */
        fun startAdvanced(context: Activity) {
            val callBonuses = Intent(context, LoginActivity::class.java)
            callBonuses.putExtra(ADVANCED_VIEW_KEY, true)
            context.startActivity(callBonuses)
        }

    }

}
