/*
 * Marker interface with no members; implementing it adds no methods.
 */
package ru.braretro

interface IActionBar
