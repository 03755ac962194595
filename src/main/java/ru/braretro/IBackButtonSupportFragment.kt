/*
 * Lets a fragment take part in back-button handling by returning a Boolean.
 */
package ru.braretro

interface IBackButtonSupportFragment {
    fun onBackPressed(): Boolean
}
