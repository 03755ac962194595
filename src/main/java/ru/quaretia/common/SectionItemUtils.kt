/*
 * Walks the section tree: getChildrenSections returns the nested sections when there are any,
 * otherwise the sections anywhere in the flattened menu whose parentId matches this id.
 */
package ru.quaretia.common

import ru.quaretia.model.MenuData
import ru.quaretia.model.SectionItem

fun SectionItem.getChildrenSections(menuData: MenuData?): List<SectionItem>? {
    if (this.sections.size > 0)
        return this.sections

    return menuData
        ?.sections
        ?.getChildrenRecursive()
        ?.filter {
            it.parentId == this.id
        }
}


/**
 * Returns this list followed by all descendants. When a level is given, it is written into each
 * section, and children get level + 1: roots 0, children 1, grandchildren 2.
 */
fun List<SectionItem>.getChildrenRecursive(level: Int? = null): List<SectionItem> {
    return (level?.let {
        forEach {
            it.level = level
        }
        this
    } ?: this).let { result ->
        result +
                flatMap { item ->
                    item.sections.getChildrenRecursive(level?.inc())
                }
    }
}
