/*
 * Queries over a MenuData section tree flattened by getChildrenRecursive, plus the basket summary
 * text for an item's mods.
 */
package ru.quaretia.common

import ru.quaretia.model.BarMenuItem
import ru.quaretia.model.MenuData
import ru.quaretia.model.ModItem
import ru.quaretia.model.SectionItem

fun MenuData.getItemsRecursive(): List<BarMenuItem> {
    return sections
        ?.getChildrenRecursive()
        ?.let {
            // Concatenates every section's items in flattened order; when sections is null, the
            // result is an empty list.
            it.fold(emptyList<BarMenuItem>()) { acc, section ->
                acc + section.items
            }
        }
        .let {
            it ?: emptyList()
        }
}


fun MenuData.findSectionById(id: String?): SectionItem? {
    return sections
        ?.getChildrenRecursive()
        ?.find { it.id == id }
}


fun BarMenuItem.getModsBasketText(modSectionId: String?): String? {
    return parseMods()
        ?.filter { it: ModItem ->
            it.groupId == modSectionId
        }
        ?.map {
            // Count 0 shows the bare title, while count 2 of Milk reads "2шт x Milk". Entries are
            // joined with ", ".
            if(it.count == 0)
                it.title
            else
                "${it.count}шт x ${it.title}"
        }?.joinToString()
}
