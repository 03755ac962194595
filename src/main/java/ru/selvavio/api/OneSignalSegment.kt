/*
 * Names of the OneSignal segments that pushes target: cooks, waiters or DJs.
 */
package ru.selvavio.api

//OneSignal parameters
enum class OneSignalSegment(val value: String) {
    COOKS_ONESIGNAL_SEGMENT("Cook"),
    GARCONS_ONESIGNAL_SEGMENT("Garcons"),
    DJS_ONESIGNAL_SEGMENT("DJs")
}
