/*
 * Shows a section's menu items in a two-column list and keeps each row's selected modificator in
 * step with "MENU_ITEM_CHANGED_ACTION" broadcasts. A restoreState flag is read in onCreate from
 * saved state, then from arguments, then from the default true. On every resume, that flag decides
 * whether the action bar shows the section title with a back arrow. The receiver is registered in
 * onAttach, and whichever of onDestroy or onDetach runs first unregisters it and clears the field,
 * so the other one skips. Each broadcast swaps the matching model's modificator and redraws only
 * that row.
 */
package ru.selvavio.menu

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.brisarex.dip2px
import ru.brisarex.recyclerview.VerticalSpaceItemDecoration
import ru.selvavio.App
import ru.selvavio.R
import ru.quaretia.fragments.orders.OrderItemsFragment
import ru.quaretia.model.SectionItem

open class AppOrderItemsFragment : OrderItemsFragment() {
    private var restoreState = true
    private var dataUpdateReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments: newInstance(group, false) gives false,
        // onSaveInstanceState writes it back, and it stays false after recreation; with neither
        // bundle the field keeps true.
        restoreState = savedInstanceState?.getBoolean(KEY_RESTORE_STATE, restoreState)
            ?: arguments?.getBoolean(KEY_RESTORE_STATE, restoreState) ?: restoreState
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_RESTORE_STATE, restoreState)
    }

    private fun restoreState() {
        // When false, the action bar is left as the host set it.
        if (restoreState) {
            setSupportActionBarText(mSectionItem?.title)
            setSupportActionIcon(null)
            supportActionBar?.setHomeButtonEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        }
    }

    override fun onResume() {
        super.onResume()
        restoreState()
    }

    override fun addDecorations() {
        // Both spacings are 6 dp, so the first and last items get the same gap as the others.
        val itemSpace = dip2px(6, App.instance)
        val edgeSpace = dip2px(6, App.instance)
        context?.let {
            mListView?.addItemDecoration(
                VerticalSpaceItemDecoration(edgeSpace, itemSpace, edgeSpace, itemSpace)
            )
        }
    }

    /**
     * Ignores titles from the base class; the action bar text comes only from restoreState.
     */
    override fun setTitle(title: String) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reuses an existing receiver, so repeated attaches register the same instance.
        if (dataUpdateReceiver == null) dataUpdateReceiver = DataUpdateReceiver()
        val intentFilter = IntentFilter("MENU_ITEM_CHANGED_ACTION")
        context.registerReceiver(dataUpdateReceiver, intentFilter)
    }

    override fun onDetach() {
        super.onDetach()
        if (dataUpdateReceiver != null) {
            activity?.unregisterReceiver(dataUpdateReceiver)
            dataUpdateReceiver = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dataUpdateReceiver != null) {
            activity?.unregisterReceiver(dataUpdateReceiver)
            dataUpdateReceiver = null
        }
    }

    override val columnCount: Int
        get() = 2

    override val itemResId: Int
        get() = R.layout.fragment_app_order_menu_items_item

    private inner class DataUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "MENU_ITEM_CHANGED_ACTION") {
                val menuItemId = intent.getStringExtra("MENU_ITEM_ID_KEY")
                val modificatorId = intent.getStringExtra("MENU_ITEM_MODIFICATOR_ID_KEY")
                val menuItemModel =
                    mAdapter.items.firstOrNull { (it as AppMenuItemModel).item.id == menuItemId } as AppMenuItemModel?
                if (menuItemModel != null) {
                    // Falls back to the first modificator when the requested one is not found
                    val modificator =
                        menuItemModel.item.modificators?.firstOrNull { it.externalId == modificatorId }
                            ?: menuItemModel.item.modificators!![0]
                    // Skips the update when the same modificator is already shown, so the row is
                    // not rebound needlessly.
                    if (modificator != menuItemModel.modelItem) {
                        menuItemModel.modelItem = modificator
                        // indexOf gives the adapter position, so only this row is redrawn.
                        mAdapter.notifyItemChanged(mAdapter.items.indexOf(menuItemModel))
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_RESTORE_STATE = "KEY_RESTORE_STATE"

        /**
         * restoreState is stored in arguments under the key onCreate reads, defaulting to true.
         */
        fun newInstance(parentGroup: SectionItem?, restoreState: Boolean = true): Fragment {
            val fragment = AppOrderItemsFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(KEY_RESTORE_STATE, restoreState)
                putSerializable("SECTION_ITEM_KEY", parentGroup)
            }
            return fragment
        }
    }
}
