/*
 * Hands out the CoreBase implementation by calling Core() on every request.
 */
package ru.selvavio

object CoreFactory {
    fun getCoreBase(): CoreBase {
        return Core()
    }
}
