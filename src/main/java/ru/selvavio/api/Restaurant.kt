/*
 * Holds one app-wide mutable endpoint string, starting empty.
 */
package ru.selvavio.api

object Restaurant {
    var endpoint : String = ""
}
