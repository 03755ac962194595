/*
 * Runs an online payment for one order in a WebView. Callers go through the companion
 * startActivity, which packs the order number, sum and optional dialog texts into the intent.
 * onCreate first loads the bundled certificates, then configures the web view and hands those
 * certificates to PaymentWebViewClient through a listener. On a fresh start it converts the sum to
 * hundredths and loads the registration URL. When the client reports a payment result, a dialog is
 * shown, and closing it finishes this screen and opens the order history.
 */
package ru.selvavio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.http.SslCertificate
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import java.io.BufferedInputStream
import java.io.IOException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import ru.brisarex.AppWebView
import ru.selvavio.data.repositories.CitiesRepository

class PaymentActivity : AppCompatActivity()
{

	companion object {

		private const val TAG = "PaymentActivity"

		/**
		 * loadSSLCertificates parses each of these raw resources and skips any that is not a
		 * readable X.509 certificate.
		 */
		private val CERTIFICATES = intArrayOf(
			R.raw.xtech01,
			R.raw.urbrr
		)

		private const val ORDER_NUMBER_KEY = "ORDER_NUMBER_KEY"
		private const val AMOUNT_KEY = "AMOUNT_KEY"

		private const val SUCCESS_TITLE_KEY = "SUCCESS_TITLE_KEY"
		private const val SUCCESS_MESSAGE_KEY = "SUCCESS_MESSAGE_KEY"

		val returnUrl: String by lazy { "action=order_paid" }

		/**
		 * Null texts are left out of the intent, so getStringExtra returns null in onCreate and
		 * the default dialog texts are used.
		 */
		fun startActivity(context: Activity, orderNumber: String, sum: Double, successTitle: String?, successMessage: String?)
		{
			val launchIntent = Intent(context, PaymentActivity::class.java).apply {
				putExtra(ORDER_NUMBER_KEY, orderNumber)
				putExtra(AMOUNT_KEY, sum)
				if (successTitle != null)
					putExtra(SUCCESS_TITLE_KEY, successTitle)
				if (successMessage != null)
					putExtra(SUCCESS_MESSAGE_KEY, successMessage)
			}
			context.startActivity(launchIntent)
		}
	}


	private var orderNumber = ""
	/**
	 * Held in hundredths after the intent is read: a sum of 12.5 is stored as 1250.
	 */
	private var amount = 0

	/**
	 * Filled in onCreate before the web view client is built; the listener hands this same list to
	 * PaymentWebViewClient, and it stays empty if no resource parses.
	 */
	private val certificates = ArrayList<SslCertificate>()


	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		loadSSLCertificates()

		setContentView(R.layout.activity_payment)

		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setHomeButtonEnabled(true)

		findViewById<AppWebView>(R.id.webview).settings.javaScriptEnabled = true
		findViewById<AppWebView>(R.id.webview).settings.domStorageEnabled = true
		findViewById<AppWebView>(R.id.webview).settings.builtInZoomControls = true
		findViewById<AppWebView>(R.id.webview).settings.displayZoomControls = false
		findViewById<AppWebView>(R.id.webview).settings.loadWithOverviewMode = true
		findViewById<AppWebView>(R.id.webview).settings.useWideViewPort = true

		findViewById<AppWebView>(R.id.webview).webChromeClient = PaymentWebChromeClient()

		val successTitle = intent.getStringExtra(SUCCESS_TITLE_KEY)
		val successMessage = intent.getStringExtra(SUCCESS_MESSAGE_KEY)

		findViewById<AppWebView>(R.id.webview).webViewClient = PaymentWebViewClient(
			object : PaymentWebViewListener {
				override fun setLoading(loading: Boolean)
				{
					findViewById<View>(R.id.progressView)?.visibility = if (loading) View.VISIBLE else View.GONE
				}

				override val context: Context
					get() = this@PaymentActivity

				override val certificates: List<SslCertificate>
					get() = this@PaymentActivity.certificates

				// The dismiss listener runs whether the dialog is closed with OK or cancelled, and
				// in both cases it finishes and opens the history screen.
				override fun onPaymentResult(bankOrderId: String)
				{
					AlertDialog.Builder(this@PaymentActivity)
						.setTitle(successTitle ?: "Заказ $orderNumber успешно оплачен")
						.setMessage(successMessage ?: "Ожидайте звонка оператора для подтверждения")
						.setOnDismissListener{
							finish()
							showResultActivity()
						}
						.setPositiveButton("OK", null).create().show()
				}
			}
		)

		// After recreation the saved values are restored and the order is not registered again.
		// The saved amount is already in hundredths, so it is only converted back: 1250.0 becomes
		// 1250, not 125000.
		if (savedInstanceState != null) {
			orderNumber = savedInstanceState.getString(ORDER_NUMBER_KEY, orderNumber)
			amount = savedInstanceState.getDouble(AMOUNT_KEY, amount.toDouble()).toInt()
		} else if (intent != null) {
			orderNumber = intent.getStringExtra(ORDER_NUMBER_KEY) ?: ""
			// Rounding is needed because 0.29 * 100 gives 28.999999999999996, which toInt alone
			// would cut to 28; Math.round gives 29.
			amount = Math.round(intent.getDoubleExtra(AMOUNT_KEY, amount.toDouble()) * 100).toInt()

			registerOrder()
		}
	}


	private fun showResultActivity()
	{
		val intent = Intent(this.application, MainActivity::class.java)
		intent.putExtra("FRAGMENT_KEY", "HISTORY_FRAGMENT_KEY")
		// The intent is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
		// required.
		intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
		this.application.startActivity(intent)
	}


	override fun attachBaseContext(newBase: Context)
	{
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
	}


	private fun registerOrder()
	{
		val webView = findViewById<AppWebView>(R.id.webview)
		val endpoint = CitiesRepository.instance.citySubject.value?.endpoint

		// The amount is sent in hundredths, such as 1250 for a sum of 12.5.
		webView?.loadUrl("${endpoint}api/api.php?action=onlinePay&orderNumber=${orderNumber}&amount=$amount")
	}


	override fun onSaveInstanceState(outState: Bundle)
	{
		super.onSaveInstanceState(outState)

		outState.putString(ORDER_NUMBER_KEY, orderNumber)
		outState.putDouble(AMOUNT_KEY, amount.toDouble())
	}


	/**
	 * Both streams of each resource are closed in finally whatever the outcome. A
	 * CertificateException from getInstance stops the whole load and is only printed.
	 */
	private fun loadSSLCertificates()
	{
		try {
			val factory = CertificateFactory.getInstance("X.509")

			for (i in CERTIFICATES) {
				val unbufferedInput = resources.openRawResource(i)
				val input = BufferedInputStream(unbufferedInput)

				try {
					val cert = factory.generateCertificate(input)

					if (cert is X509Certificate)
						this.certificates.add(SslCertificate(cert))
					else
						Log.w(TAG, "Wrong Certificate format: $i")
				} catch (e: CertificateException) {
					Log.w(TAG, "Cannot read certificate: $i")
				} finally {
					try {
						input.close()
						unbufferedInput.close()
					} catch (e: IOException) {
						e.printStackTrace()
					}
				}
			}
		} catch (e: CertificateException) {
			e.printStackTrace()
		}
	}
}
