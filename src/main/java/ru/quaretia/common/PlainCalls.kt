package ru.quaretia.common

import ru.quaretia.model.MenuData
import ru.quaretia.model.SectionItem

// The extension functions of this package in the plain form, with the receiver as the first
// argument, as some callers use them.

fun getChildrenSections(section: SectionItem, menuData: MenuData?) = section.getChildrenSections(menuData)

fun findSectionById(menuData: MenuData, id: String?) = menuData.findSectionById(id)

fun getChildrenRecursive(sections: List<SectionItem>) = sections.getChildrenRecursive()

fun getItemsRecursive(menuData: MenuData) = menuData.getItemsRecursive()

fun <T> toJson(item: T) = item.toJson()
