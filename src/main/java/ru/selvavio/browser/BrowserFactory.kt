/*
 * BrowserFactory is a Factory subclass that adds no members of its own.
 */
package ru.selvavio.browser

import ru.garralia.Factory

class BrowserFactory : Factory()
