/*
 * Shows the bonus screen. On each resume it puts its own toolbar into the host activity, and on
 * each start it fetches the user's data when a token is saved. A welcome notice passed in the
 * arguments is shown once as a dialog. The binding's registered and user values come from the
 * saved token and the load result. Share and register buttons are wired with RxView clicks. The
 * info menu item opens a bonus page built from the current city's endpoint.
 */
package ru.selvavio.bonuses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.braretro.AppAlertDialogFragment
import ru.braretro.BaseFragment
import ru.selvavio.AppLog
import ru.selvavio.AppPrefs
import ru.selvavio.R
import ru.selvavio.api.SelvaVioApi
import ru.selvavio.api.model.NotifyInfo
import ru.selvavio.data.repositories.CitiesRepository
import ru.selvavio.databinding.FragmentBonusesBinding

class BonusesFragment : BaseFragment(), AppAlertDialogFragment.OnAppDialogListener {

    companion object {

        /**
         * Bundle key whose value onCreate reads as a serializable NotifyInfo for showNotify.
         */
        const val ARG_WELCOME = "BonusesFragment.ARG_WELCOME"

        fun createInstance(args: Bundle?): Fragment {
            val fragment = BonusesFragment()
            fragment.arguments = args
            return fragment
        }

    }

    private var mBinding: FragmentBonusesBinding? = null
    private var welcome: NotifyInfo? = null
    private var fragmentTitle: String? = null

    /**
     * Runs from onResume, so the toolbar becomes the support action bar again each time the
     * fragment returns, with a fixed title, an icon and no up button.
     */
    private fun restoreState() {
        val toolbar: Toolbar? = view?.findViewById(R.id.app_toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar?.findViewById<TextView?>(android.R.id.title)?.let {
            it.text = "Бонусы"
        }
        supportActionBar?.setIcon(R.drawable.ic_bar_bonuses_active)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onResume() {
        super.onResume()
        restoreState()
    }

    override fun setFragmentTitle(fragmentTitle: String?) {
        this.fragmentTitle = fragmentTitle
    }

    override fun getFragmentTitle(): String = "Мои бонусы"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.let {
            welcome = it.getSerializable(ARG_WELCOME) as NotifyInfo?
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items other menus already added, so only the basket menu's items
        // remain.
        menu.clear()
        inflater.inflate(R.menu.app_basket_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.info -> {
                showInfoWindow()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does nothing while detached; the city is taken from the subject's current value without
     * waiting for one.
     */
    private fun showInfoWindow() {
        activity?.let {
            val city = CitiesRepository.instance.citySubject.value
            BonusesInfoActivity.startActivity(it, "", "${city?.endpoint}frames/win-bonuses.php?${AppPrefs.getHttpParams()}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_bonuses, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen counts as registered just when a token is saved; loadInfo may switch this
        // back to false.
        mBinding?.registered = AppPrefs.token != null
        getView()?.findViewById<ImageView?>(R.id.share_button)?.let {
            // throttleFirst passes the first tap and drops the rest within the next second, so a
            // burst of taps sends one share intent.
            RxView.clicks(it).map(AnyToUnit).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, getShareText())
                sendIntent.type = "text/plain"
                startActivity(sendIntent)
            }
        }

        // Same one-second throttle; a tap calls LoginActivity.startAdvanced only while an activity
        // is attached.
        getView()?.findViewById<Button?>(R.id.register_button)?.let {
            RxView.clicks(it).map(AnyToUnit).throttleFirst(1, TimeUnit.SECONDS).subscribe {
                activity?.let { activity ->
                    LoginActivity.startAdvanced(activity)
                }

            }
        }
    }

    override fun onDialogPositiveClick(id: String, args: Bundle?, sender: View?) {
    }

    /**
     * showNotify uses "dialog" as both the dialog id and its tag, so this lookup finds that same
     * dialog.
     */
    override fun onDialogDismiss(id: String, args: Bundle?) {
        (childFragmentManager.findFragmentByTag(id) as DialogFragment?)?.dismiss()
    }

    /**
     * Prefers the share message of the bound user's promo code, else builds a text around the
     * promo code currently shown on screen.
     */
    private fun getShareText(): String? {
        var text: String? = mBinding?.user?.promocode?.shareMessage
        if (text == null) {
            text = "Воспользуйся моим промо: ${getView()?.findViewById<TextView>(R.id.promocode_text)?.text} и заказывай еду со скидкой в приложении Food Place. Ссылка для скачивания https://store.example/fp"
        }
        return text
    }

    override fun onStart() {
        super.onStart()
        loadInfo()
    }

    /**
     * Called from each onStart and returns early without a token. The welcome dialog is shown
     * before the request. A reply with an error or no user clears the saved token and marks the
     * screen unregistered. A failed request is only logged.
     */
    private fun loadInfo() {
        if (AppPrefs.token == null) {
            return
        }
        showNotify()
        AppPrefs.token?.let {
            SelvaVioApi.userInfo(it)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        setLoading(true)
                    }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        setLoading(false)
                        if (it?.error != null || it.user == null) {
                            AppPrefs.token = null
                            mBinding?.registered = false
                        } else {
                            mBinding?.user = it.user
                        }
                    }, {
                        setLoading(false)
                        AppLog.e(it)
                    })
        }
    }

    private fun setLoading(b: Boolean) {

    }

    private fun showNotify() {
        // welcome is cleared after showing, so later onStart calls do not show it again.
        welcome?.let {
            AppAlertDialogFragment.newInstance("dialog", it.title, it.desc, "OK")
                    .show(childFragmentManager, "dialog")
            welcome = null
        }

    }

}
