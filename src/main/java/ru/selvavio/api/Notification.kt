/*
 * Kinds of table request. Each value is the text stored in the Notification column and sent as the
 * push content.
 */
package ru.selvavio.api

enum class Notification(val value: String){
    //Notifications FixedName`s:
    COOK_CALL_NOTIFICATION("COOK_CALL"),
    GARCON_CALL_NOTIFICATION("GARCON_CALL"),
    MENU_ORDER_NOTIFICATION("MENU_ORDER"),
    ORDER_COOKED_NOTIFICATION("ORDER_COOKED"),
    BRING_BILL_NOTIFICATION("BRING_BILL")
}
