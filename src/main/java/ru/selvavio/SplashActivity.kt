/*
 * Base splash screen that shows a full-screen layout, runs the application start-up in a
 * background task, and then hands over to a main screen opened by a subclass. The splash stays up
 * for at least three seconds. If start-up fails, an error dialog appears, and the activity closes
 * when the dialog is dismissed.
 */
package ru.selvavio

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import nl.komponents.kovenant.task
import java.util.Date

abstract class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag starts set; it is cleared only when a notification has opened the main screen,
        // and then this start only sets it back and closes.
        if (!App.instance.startSplash) {
            App.instance.startSplash = true
            finish()
            return
        }

        setContentView(R.layout.activity_splash)
        // Hides the navigation bar and status bar while the splash is shown.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        appInitializeTask()
    }

    private fun showInitErrorDialog(err: String) {
        AlertDialog.Builder(this).setTitle("Ошибка =(")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(err)
                .setNegativeButton(android.R.string.ok) { dialog, _ ->
                    dialog.cancel()
                    finish()
                }.show()
    }

    private fun appInitializeTask() {
        task {
            val preShowTime = Date()
            CoreFactory.getCoreBase().onStartApplicationAsync()
            val postShowTime = Date()
            // If start-up took 1200 ms, the sleep adds 1800 ms so the splash lasts 3000 ms in
            // total. A start-up longer than 3000 ms adds no delay.
            val duration = postShowTime.time - preShowTime.time
            if (duration < 3000) //minimum 3 seconds splash activity
                Thread.sleep(3000 - duration)
        }.success {
            // The splash is finished so that Back from the main screen does not return to it.
            finish()
            startMainActivity()
        }.fail {
            err ->
            showInitErrorDialog("Сбой при инициализации приложения")
            AppLog.e(this, err)
        }
    }

    internal abstract fun startMainActivity()
}
