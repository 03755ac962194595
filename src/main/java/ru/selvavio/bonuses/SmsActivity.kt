/*
 * Screen that collects the SMS confirmation code for a token and phone handed over by
 * startActivity, sends it to the API and routes the user on the reply. The token and phone travel
 * as intent extras on first launch. After recreation they come back from the bundle that
 * onSaveInstanceState fills under the same keys. checkCode runs the request on an io thread and
 * handles the reply on the main thread, and setLoading toggles the spinner and button around it. A
 * reply with a token and a promocode stores the session and restarts MainActivity; a token without
 * a promocode leads to RegistrationActivity.
 */
package ru.selvavio.bonuses

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.google.android.material.textfield.TextInputEditText

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.brisarex.getBoolean
import ru.brisarex.getRusPhone
import ru.brisarex.getStringExtra
import ru.brisarex.setLightNavigationBar
import ru.brisarex.views.edittext.afterTextChanged
import ru.selvavio.App
import ru.selvavio.AppLog
import ru.selvavio.AppPrefs
import ru.selvavio.BR
import ru.selvavio.MainActivity
import ru.selvavio.R
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.databinding.ActivitySmsBinding

class SmsActivity : AppCompatActivity(), View.OnClickListener {

	/**
	 * Both are assigned in onCreate on every path, falling back to an empty string, so they must
	 * not be read before onCreate runs.
	 */
	private lateinit var mPhone: String
	private lateinit var mToken: String

	companion object {
		private const val PHONE_KEY = "PHONE_KEY"
		private const val TOKEN_KEY = "TOKEN_KEY"

		fun startActivity(context: Activity, token: String, phone: String) {
			val intent = Intent(context, SmsActivity::class.java)
			intent.putExtra(TOKEN_KEY, token)
			intent.putExtra(PHONE_KEY, phone)
			context.startActivity(intent)
		}
	}

	@SuppressLint("CheckResult")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val binding: ActivitySmsBinding = DataBindingUtil.setContentView(this, R.layout.activity_sms)
		if (getBoolean(R.bool.app_windowLightStatusBar)) setLightNavigationBar()

		setSupportActionBar(findViewById<Toolbar>(R.id.app_toolbar))
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowTitleEnabled(false)

		// A null bundle means a fresh launch, so the values come from the extras; otherwise the
		// intent is ignored and the saved copies win.
		if (savedInstanceState == null) {
			mToken = intent.getStringExtra(TOKEN_KEY, "") ?: ""
			mPhone = intent.getStringExtra(PHONE_KEY, "") ?: ""
		} else {
			mToken = savedInstanceState.getString(TOKEN_KEY) ?: ""
			mPhone = savedInstanceState.getString(PHONE_KEY) ?: ""
		}
		// Binds the value getRusPhone returns for mPhone and "8" to the layout's phone variable.
		binding.setVariable(BR.phone, getRusPhone(mPhone, "8"))

		// the confirm button is enabled once at least 4 characters are entered
		findViewById<TextInputEditText>(R.id.code_text)?.afterTextChanged {
			// For example, "123" leaves the button disabled, and "1234" or anything longer enables
			// it.
			findViewById<Button>(R.id.accept_button)?.isEnabled = it.length >= 4
		}
	}

	/**
	 * Writes the token and phone that onCreate restores after recreation.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(TOKEN_KEY, mToken)
		outState.putString(PHONE_KEY, mPhone)
	}

	override fun attachBaseContext(newBase: Context) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				onBackPressed()
				return true
			}
			else -> return super.onOptionsItemSelected(item)
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			// The button id comes from the ru.xzive.hotkitchen R class, not ru.selvavio.R, so
			// this branch fires only when that id matches the clicked view.
			ru.xzive.hotkitchen.R.id.accept_button -> checkCode()
		}
	}

	/**
	 * While loading, the button is disabled and its label blanked. Afterwards it is re-enabled
	 * whatever the code length, until the next text change re-applies the length rule.
	 */
	private fun setLoading(loading: Boolean) {
		findViewById<ProgressBar>(R.id.progress_view)?.visibility = if (loading) View.VISIBLE else View.GONE
		findViewById<Button>(R.id.accept_button)?.isEnabled = !loading
		findViewById<Button>(R.id.accept_button)?.text = if (loading) "" else "Подтвердить"
	}

	@SuppressLint("CheckResult")
	private fun checkCode() {
		val code = findViewById<TextInputEditText>(R.id.code_text).text.toString()
		// The subscription is handed to App.instance.addToDisposable rather than kept by this
		// activity. doOnSubscribe shows the loading state before the request starts.
		App.instance
				.addToDisposable(SelvaVioApi
						.checkSmsCode(mToken, code)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe { setLoading(true) }
						.subscribe({
							setLoading(false)
							// Both conditions are needed: a reply carrying a token and an error
							// still goes to the toast branch, as does one with no error and no
							// token.
							if (it.error == null && it.token != null) {
								if (it.user?.promocode?.code != null) {
									// The token and user name and phone are saved only on this
									// path; the registration path passes the token on without
									// storing it.
									AppPrefs.token = it.token
									AppPrefs.reg_name = it.user?.name
									AppPrefs.reg_phone = it.user?.phone
									val intent = Intent(this, MainActivity::class.java)
									// CLEAR_TASK together with NEW_TASK drops the existing back
									// stack, so back from MainActivity cannot return to this
									// screen; finish() also closes it.
									intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
									intent.putExtra("FRAGMENT_KEY", "BONUSES_FRAGMENT_KEY")
									startActivity(intent)
									finish()
								} else {
									// The token was checked non-null in the condition above. This
									// path does not finish this activity.
									RegistrationActivity.startActivity(this, it.token!!)
								}
							} else {
								// The error's message is shown when present; otherwise the fixed
								// fallback text is shown, including when the token is missing with
								// no error.
								Toast.makeText(this, it.error?.message ?: "Неизвестная ошибка", Toast.LENGTH_SHORT).show()
							}
						}, {
							// On a request failure the loading state is cleared and the throwable
							// is only logged; the user sees no message.
							setLoading(false)
							AppLog.e(it)
						}))
	}
}
