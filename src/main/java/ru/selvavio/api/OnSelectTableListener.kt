/*
 * Callback that receives the table number a user picked.
 */
package ru.selvavio.api

interface OnSelectTableListener {
    fun onTableSelected(tableNum: Int)
}
