package ru.selvavio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AppSplashActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first start only flips the flag and closes; a later start runs the normal activity
        // order. The flag is cleared when a notification is opened.
        if(!App.instance.startSplash) {
            App.instance.startSplash = true
            finish()
            return
        }

        // The next screen is chosen by ActivityManager, not by this activity.
        ActivityManager.runActivityByOrder(this)
    }
}
