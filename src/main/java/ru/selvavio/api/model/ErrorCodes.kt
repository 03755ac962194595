/*
 * Names two error conditions as plain enum constants.
 */
package ru.selvavio.api.model

enum class ErrorCodes {
    DISCONNECTED_FROM_TABLE,
    WRONG_PASSWORD
}
