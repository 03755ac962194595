package ru.selvavio.menu

/**
 * The model variable of the fragment_menu_item_modifiers binding, which binds nothing from it.
 */
class MenuItemModifiersModel
