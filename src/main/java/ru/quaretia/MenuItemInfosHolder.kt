/*
 * Fragment that only holds arguments for an item-info screen: the item list, the start index, the
 * basket flag and a title. newInstance packs them into the argument bundle, and the class itself
 * does nothing with them.
 */
package ru.quaretia

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.DataContainer

class MenuItemInfosHolder() : Fragment() {
    companion object {
        protected const val ITEMS_KEY = "ITEMS_KEY"
        protected const val INDEX_KEY = "INDEX_KEY"
        protected const val IS_BASKET_KEY = "IS_BASKET_KEY"

        fun newInstance(title: String, startIndex: Int, items: List<BarMenuItem>,
                        isBasket: Boolean): Fragment {
            val args = Bundle()
            // The list is wrapped in DataContainer so the bundle gets a single serializable value.
            args.putSerializable(ITEMS_KEY, DataContainer(items))
            args.putInt(INDEX_KEY, startIndex)
            args.putBoolean(IS_BASKET_KEY, isBasket)
            // The title uses a literal key, unlike the other arguments, which use the companion
            // constants.
            args.putString("TITLE_KEY", title)

            val fragment = MenuItemInfosHolder()
            fragment.arguments = args
            return fragment
        }
    }
}
