/*
 * Read state of a notification row for one side: NEW until fetched, then VIEWED.
 */
package ru.selvavio.api

enum class NotificationState(val value: String) {
    //Notification States:
    NEW_NOTIFICATION_STATE("NEW"),
    VIEWED_NOTIFICATION_STATE("VIEWED")
}
