/*
 * Lists the states an order item can be in, each with its string form in text.
 */
package ru.quaretia.model

enum class BarItemStateType(val text: String){
    STATE_ORDER("ORDER"),
    STATE_GARCON_ACCEPTED("GARCON_ACCEPTED"),
    STATE_COOKING("COOKING"),
    STATE_COOKED("COOKED"),
    STATE_SERVED("SERVED")
}
