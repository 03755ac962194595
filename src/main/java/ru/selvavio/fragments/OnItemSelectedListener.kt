/*
 * Callback a host implements to receive a row chosen from ItemsDialogFragment.
 */
package ru.selvavio.fragments

interface OnItemSelectedListener {
    fun onItemSelected(index: Int, value: CharSequence, requestId: Int)
}
