/*
 * Hook that receives a base context and returns the Context to use in its place.
 */
package ru.braretro

import android.content.Context

interface OnActivityListener {
    fun onAttachBaseContext(base: Context): Context
}
