/*
 * Registers the user for the bonus program: it collects a name, an optional promo code and consent
 * to the privacy policy, then sends them with a token that was passed in through the intent. The
 * token is loaded in onCreate, either from the intent or from saved state, and is written back
 * whenever state is saved. init combines name validation with the consent checkbox to enable the
 * done button, and onClick routes that button to register. On success, register stores the user
 * data and chains to showNotify, whose dialog on dismissal opens MainActivity in a fresh task.
 * Every Rx subscription goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package ru.selvavio.bonuses

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.InputFilter
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_registration.*

import ru.brisarex.dip2px
import ru.brisarex.getBoolean
import ru.brisarex.getStringExtra
import ru.brisarex.setLightNavigationBar
import ru.brisarex.views.edittext.TextView.setTextViewHTML
import ru.braretro.AppAlertDialogFragment
import ru.selvavio.App
import ru.selvavio.AppLog
import ru.selvavio.AppPrefs
import ru.selvavio.MainActivity
import ru.selvavio.R
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.api.model.RegisterResponse
import ru.selvavio.browser.AppBrowserActivity

class RegistrationActivity : AppCompatActivity(),
		View.OnClickListener,
        AppAlertDialogFragment.OnAppDialogListener {

	/**
	 * Registration token; register and both save overloads read it, so it must be assigned in
	 * onCreate before any of them run.
	 */
	private lateinit var mToken: String
	private val compositeDisposable = CompositeDisposable()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_registration)

		if (getBoolean(R.bool.app_windowLightStatusBar))
			setLightNavigationBar()

		setSupportActionBar(app_toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setDisplayShowTitleEnabled(false)

		// The promo field is uppercased as typed and capped at six characters.
		promocode_text.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(6))

		// On first launch the token comes from the extra set by startActivity, and after
		// recreation from the saved bundle; a missing value becomes an empty string.
		mToken = if (savedInstanceState == null)
			intent.getStringExtra(TOKEN_KEY, "") ?: ""
		else
			savedInstanceState.getString(TOKEN_KEY, "") ?: ""

		// The consent label is rendered as HTML, and tapping its link opens the URL in
		// AppBrowserActivity.
		confidentiality_check.setTextViewHTML(
				"Я принимаю условия <a href='https://policy-host.example/app/policy.php?app=hotkitchen'>политики конфиденциальности</a>") {

			AppBrowserActivity.startActivity(this, "", it)
		}

		init()

		// Shifts the checkbox content 16 dp further right, converted to pixels with dip2px.
		confidentiality_check.setPadding(
				confidentiality_check.paddingLeft + 16.dip2px(App.instance),
				confidentiality_check.paddingTop,
				confidentiality_check.paddingRight,
				confidentiality_check.paddingBottom
		)
	}

	/**
	 * Both save overloads store the token, so it survives recreation whichever one the framework
	 * calls.
	 */
	override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
		super.onSaveInstanceState(outState, outPersistentState)
		outState?.putString(TOKEN_KEY, mToken)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(TOKEN_KEY, mToken)
	}

	/**
	 * Nothing happens here; navigation is handled in onDialogDismiss.
	 */
	override fun onDialogPositiveClick(id: String, args: Bundle?, view: View?) {

	}

	override fun attachBaseContext(newBase: Context) {
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean =
			when (item.itemId) {

				android.R.id.home -> {
					onBackPressed()
					true
				}
				else -> super.onOptionsItemSelected(item)
			}

	/**
	 * skip(1) drops the emission of the initial text, so an empty field is not flagged before the
	 * user types. Each change clears the error at once, and only after 1000 ms without typing is
	 * the text judged: empty gives false and shows the required-field error.
	 */
	@SuppressLint("CheckResult")
	private fun init() {

		val textObservable = RxTextView.textChanges(name_text)
				.skip(1)
				.doOnNext {

					name_layout.isErrorEnabled = false
				}
				.debounce(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
				.map {
					if (it.isEmpty()) {

						name_layout.isErrorEnabled = true
						name_layout.error = "Обязательное поле"
						false
					} else
						true
				}

		// checkedChanges emits the current state on subscription, but combineLatest waits for the
		// debounced name as well, so the button is untouched until the name has been edited.
		val checkObservable = RxCompoundButton.checkedChanges(confidentiality_check)


		// The button is enabled only while every source reports true
		addToDisposable(
				Observable.combineLatest(arrayOf<ObservableSource<Boolean>>(textObservable, checkObservable)) { t ->
					t.all { it as Boolean }
				}.subscribe({

					done_button.isEnabled = it
				}, {

					AppLog.e(it)
				})
		)
	}

	override fun onClick(v: View?) {

		when (v?.id) {

			R.id.done_button -> {

				register()
			}
		}
	}

	/**
	 * true shows the progress view, disables the button and blanks its label; false reverses all
	 * three.
	 */
	private fun setLoading(state: Boolean) {

		progress_view?.visibility = if (state) View.VISIBLE else View.GONE
		done_button?.isEnabled = !state
		done_button?.text = if (state) "" else "Готово"
	}

	/**
	 * Loading starts at subscription. A response counts as success only with no error and a
	 * non-null user; otherwise the server message, or a fallback text, is toasted.
	 */
	@SuppressLint("CheckResult")
	private fun register() {

		val name = name_text.text.toString()
		val promo = promocode_text.text.toString()

		addToDisposable(
				SelvaVioApi.register(mToken, name, promo)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.doOnSubscribe {

							setLoading(true)
						}
						.subscribe({ response ->

							if (response?.error != null || response?.user == null) {

								setLoading(false)
								val error = response?.error?.message ?: "Неизвестная ошибка"
								Toast.makeText(this@RegistrationActivity, error, Toast.LENGTH_SHORT).show()
							} else {

								// Loading stays on through the success branch and ends in
								// showNotify.
								AppPrefs.token = mToken
								AppPrefs.reg_name = response.user?.name
								AppPrefs.reg_phone = response.user?.phone

								showNotify(response)
							}
						}, {

							setLoading(false)
							AppLog.e(it)
						})
		)
	}

    /**
     * Dismisses the dialog, finishes this screen and starts MainActivity with the task cleared,
     * forwarding the dialog args and a fragment selector extra.
     */
    override fun onDialogDismiss(id: String, args: Bundle?) {
	    val f = supportFragmentManager.findFragmentByTag(id) as DialogFragment?
	    f?.dismiss()

        finish()

	    val intent = Intent(this, MainActivity::class.java)
	    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
	    if (args != null)
	    	intent.putExtras(args)
	    intent.putExtra("FRAGMENT_KEY", "BONUSES_FRAGMENT_KEY")
	    startActivity(intent)
    }

	/**
	 * Welcome args are attached only when the registration response has hello_bonuses. If fetching
	 * the notifications fails, a fixed congratulation dialog is shown without args.
	 */
	@SuppressLint("CheckResult")
	private fun showNotify(registerResponse: RegisterResponse) {

		addToDisposable(
				SelvaVioApi.getNotifies()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({

							setLoading(false)

							val notifyInfo = it?.regSuccess
							val args = if (registerResponse.hello_bonuses != null)
								Bundle().apply {
									putSerializable("BonusesFragment.ARG_WELCOME", it?.welcome)
								}
							else
								null

							AppAlertDialogFragment
									.newInstance("dialog", notifyInfo?.title, notifyInfo?.desc, "OK", args)
									.show(supportFragmentManager, "dialog")
						}, {
							setLoading(false)

							AppAlertDialogFragment
									.newInstance("dialog", "Поздравляем!", "Вы успешно зарегистрировались в бонусной программе лояльности hotkitchen!", "OK")
									.show(supportFragmentManager, "dialog")
						})
		)
	}

	/**
	 * Null disposables are ignored.
	 */
	private fun addToDisposable(disposable: Disposable?) {
		if (disposable != null)
			compositeDisposable.add(disposable)
	}

	override fun onDestroy() {
		super.onDestroy()

		// Disposing cancels pending requests and text listeners, so no callback touches views
		// after destruction.
		compositeDisposable.dispose()
	}

	companion object {

		private const val TOKEN_KEY = "TOKEN_KEY"

		/**
		 * The token goes under TOKEN_KEY, the key onCreate reads back.
		 */
		fun startActivity(context: Activity, token: String) {

			val intent = Intent(context, RegistrationActivity::class.java)
			intent.putExtra(TOKEN_KEY, token)
			context.startActivity(intent)
		}
	}
}
