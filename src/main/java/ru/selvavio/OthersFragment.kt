/*
 * Shows a list of extra items: three open server pages in the in-app browser, one shares text
 * fetched from the server, and one fires an ACTION_VIEW intent for rating. onViewCreated routes
 * clicks on all five items to onClick. Page URLs join the current city's endpoint with the shared
 * HTTP parameters. The share request runs through RxJava and is held in compositeDisposable until
 * onDestroy disposes it.
 */
package ru.selvavio

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.databinding.DataBindingUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.braretro.BaseFragment
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.browser.AppBrowserFragment
import ru.selvavio.data.repositories.CitiesRepository
import ru.selvavio.databinding.FragmentOthersBinding

class OthersFragment : BaseFragment(), View.OnClickListener {

	/**
	 * Holds share requests so that onDestroy can cancel any still running; once disposed, RxJava
	 * disposes anything added later at once.
	 */
	private var compositeDisposable: CompositeDisposable = CompositeDisposable()


	/**
	 * Called from onResume, so the title, icon and disabled home button are set again each time
	 * the fragment is shown, such as after Back from the browser page.
	 */
	private fun restoreState()
	{
		setSupportActionBarText("Ещё")
		supportActionBar?.setIcon(R.drawable.ic_bar_other_active)
		supportActionBar?.setHomeButtonEnabled(false)
		supportActionBar?.setDisplayHomeAsUpEnabled(false)
	}


	override fun onResume()
	{
		super.onResume()
		restoreState()
	}


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View
	{
		val binding = DataBindingUtil.inflate<FragmentOthersBinding>(inflater,
			R.layout.fragment_others, container, false)
		return binding.root
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<View>(R.id.feedback_view).setOnClickListener(this)
		view.findViewById<View>(R.id.about_view).setOnClickListener(this)
		view.findViewById<View>(R.id.share_view).setOnClickListener(this)
		view.findViewById<View>(R.id.rate_view).setOnClickListener(this)
		view.findViewById<View>(R.id.delivery_view).setOnClickListener(this)
	}


	override fun onClick(sender: View?)
	{
		val params = AppPrefs.getHttpParams()
		val endpoint = CitiesRepository.instance.citySubject.value?.endpoint
		var url: String? = null

		// Only the three page items set url; share and rate leave it null, so the browser block is
		// skipped and the second when handles them.
		when (sender?.id) {
			R.id.about_view -> url = "${endpoint}frames/about.php?$params"
			R.id.delivery_view -> url = "${endpoint}frames/delivery.php?$params"
			R.id.feedback_view -> url = "${endpoint}frames/feedback.php?$params"
		}

		// The clicked item must be a ViewGroup with at least one TextView child, or first throws
		// NoSuchElementException.
		url?.let { pageUrl ->
			val layout = sender as ViewGroup
			// The item's label is used as the browser page title
			val textView = layout.children.first { it is TextView } as TextView
			sender.let {
				val webFragment = AppBrowserFragment.newInstance(textView.text.toString(), pageUrl)
				// The back stack entry is named after the item's id, so Back returns to this list;
				// nothing happens while fragmentManager is null.
				fragmentManager?.beginTransaction()?.replace(R.id.fragment_container, webFragment)
					?.addToBackStack(layout.id.toString())
					?.commit()
			}
		}

		when (sender?.id) {
			R.id.share_view -> shareInfo()
			R.id.rate_view -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://menu-service.example/app.php?$params")))
		}
	}


	private fun addToDisposable(request: Disposable?)
	{
		if (request != null) {
			compositeDisposable.add(request)
		}
	}


	override fun onDestroy()
	{
		super.onDestroy()
		compositeDisposable.dispose()
	}


	private fun shareInfo()
	{
		addToDisposable(SelvaVioApi.getShareText()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{
					val sendIntent: Intent = Intent().apply {
						action = Intent.ACTION_SEND
						putExtra(Intent.EXTRA_TEXT, it.share_text)
						type = "text/plain"
					}
					startActivity(sendIntent)
				},
				{ error -> AppLog.e(activity as Context, error) }
			))
	}
}
