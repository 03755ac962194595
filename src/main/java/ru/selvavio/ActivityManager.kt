/*
 * Routes the user from the current activity to the next screen: city selection when no city with
 * an id is chosen, login when bonuses are not skipped and there is no token or the profile is
 * incomplete, otherwise the main screen. runActivityByOrder makes the local checks and only then
 * hands off to loadUserInfo, which asks the server and decides on the main thread. Every branch
 * that starts a screen also finishes the calling activity.
 */
package ru.selvavio

import android.app.Activity
import android.content.Intent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ru.selvavio.api.SelvaVioApi
import ru.selvavio.bonuses.LoginActivity
import ru.selvavio.data.repositories.CitiesRepository

object ActivityManager {
    /**
     * With skipMainActivity true the caller stays open on any path that would lead to the main
     * screen; city and login redirects still happen.
     */
    fun runActivityByOrder(activity: Activity, skipMainActivity: Boolean = false) {
        val city = CitiesRepository.instance.citySubject.value
        if (city?.id == null) {
            activity.startActivity(Intent(activity, CitiesActivity::class.java))
            activity.finish()
        } else if (AppPrefs.bonusesSkippedByUser) {
            if (!skipMainActivity) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
        } else {
            if (AppPrefs.token == null) {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            } else {
                loadUserInfo(activity, skipMainActivity)
            }
        }
    }

    /**
     * Called only after the token was checked non-null, so the !! below holds. The subscription is
     * kept in App's composite and is disposed only with it.
     */
    private fun loadUserInfo(activity: Activity, skipMainActivity: Boolean) {

        App.instance.addToDisposable(SelvaVioApi.userInfo(AppPrefs.token!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            if (response.user?.deviceId != null && response.user?.phone != null
                                    && response.user?.promocode?.code != null) {
                                if (!skipMainActivity) {
                                    activity.startActivity(Intent(activity, MainActivity::class.java))
                                    activity.finish()
                                }
                            } else {
                                // A profile missing any of device id, phone or promo code sends
                                // the user to login even when skipMainActivity is set.
                                activity.startActivity(Intent(activity, LoginActivity::class.java))
                                activity.finish()
                            }

                        },
                        {
                            // On a network or server failure the user still reaches the main
                            // screen, as on the other paths.
                            if (!skipMainActivity) {
                                activity.startActivity(Intent(activity, MainActivity::class.java))
                                activity.finish()
                            }
                            AppLog.e(it)
                        }
                ))
    }
}
