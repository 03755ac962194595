/*
 * Screen that shows the basket, hosting the basket menu-items fragment built by the shared
 * factory. The companion's startActivity is the entry point for opening it from another activity.
 */
package ru.quaretia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.braretro.BaseActivity

open class BasketActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basket)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Add the fragment only on first creation; after recreation the fragment manager restores
        // it, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val menuItemsFragment = newBasketMenuItemsFragmentInstance()

            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, menuItemsFragment)
                .commit()
        }
    }

    /**
     * Going through MENU.factory lets a replaced factory supply a different basket fragment;
     * MENU.init must have run first.
     */
    protected fun newBasketMenuItemsFragmentInstance(): Fragment =  MENU.factory.newInstanceBasketMenuItemsFragment()

    companion object {
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, BasketActivity::class.java))
        }
    }
}
