package ru.selvavio

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AppSplashActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag starts set, so a start runs the normal activity order. It is cleared when a
        // notification has opened the main screen; that start only sets it back and closes.
        if(!App.instance.startSplash) {
            App.instance.startSplash = true
            finish()
            return
        }

        // The next screen is chosen by ActivityManager, not by this activity.
        ActivityManager.runActivityByOrder(this)
    }
}
