package ru.selvavio.menu

/**
 * The click handler variable of the fragment_menu_item_modifiers binding, which calls nothing on it.
 */
interface MenuItemModifiersClickHandler
