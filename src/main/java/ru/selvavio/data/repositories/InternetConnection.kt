/*
 * Runs a load when the device is online or comes online, through one shared instance and a
 * ConnectivityManager network callback.
 */
package ru.selvavio.data.repositories

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import ru.selvavio.App

class InternetConnection {

    /**
     * Runs load now when the device is online, and again each time the network comes back, count
     * times in all.
     */
    fun loadDataOnInternetConnected(load: () -> Unit, count: Int = Int.MAX_VALUE) {
        val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var left = count
        // With no active network, activeNetworkInfo is null and the device counts as offline.
        var online = manager.activeNetworkInfo?.isConnected == true
        if (online) {
            load()
            left--
        }
        // With count 1 while online, load runs once, left drops to 0, and no callback is
        // registered. While offline, the full count is left for the callback.
        if (left <= 0) return
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        manager.registerNetworkCallback(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The flag skips onAvailable while already online. This covers the call for an
                // existing network that arrives right after registering, and a second network
                // appearing; only after onLost does the next onAvailable load again.
                if (online) return
                online = true
                load()
                // The callback is unregistered after count loads in all. With the default
                // Int.MAX_VALUE it stays registered. load runs on the thread that delivers the
                // callbacks.
                if (--left <= 0) manager.unregisterNetworkCallback(this)
            }

            override fun onLost(network: Network) {
                online = false
            }
        })
    }

    companion object {
        val instance = InternetConnection()
    }
}
