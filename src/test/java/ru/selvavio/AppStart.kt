/*
 * Runs the app under Robolectric as the launcher would and follows each activity it starts in
 * turn. It then prints the final screen's class and its visible texts, and saves a PNG of that
 * screen. The launcher activity comes from the package manager. After each activity is built, the
 * main looper is idled in short steps, and any intent the app starts becomes the next screen to
 * build. The loop ends once a screen starts nothing within its settling window. Before any of
 * this, the address suggestion service is pointed at the same local port as the StubServer.
 */
package ru.selvavio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.milara.dadata.api.Api

/**
 * The start command (README): the stand-in server, then the app as the launcher starts it, under
 * Robolectric as the host. Prints the screen that shows and its texts; saves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        // Set before any activity is built, so screens that ask for address suggestions reach the
        // local server on PORT.
        Api.DaDataService.SERVICE_ANDROID_ENDPOINT = "http://127.0.0.1:$PORT"
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Takes the first activity that answers the launcher intent. setClassName makes the intent
        // explicit, so its component can be read when the activity is built.
        var intent: Intent? = launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0)[0].activityInfo.name)
        var screen: android.app.Activity? = null
        while (intent != null) {
            // Each pass builds the activity named by the last started intent and hands it that
            // intent, so its extras arrive as they would on a real start.
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
            intent = null
            // lets the screen settle: its loads run on background threads
            for (i in 0 until 150) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(20)
                intent = shadowOf(app).nextStartedActivity
                if (intent != null) break
            }
        }
        // screen is non-null here because the outer loop always runs at least once, for the
        // launcher intent.
        val root = screen!!.window.decorView
        println("Screen: " + screen.javaClass.name)
        texts(root).forEach { println("  " + it) }
        // The decor view was laid out by setup(), so its width and height size the bitmap. The
        // native graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
    }

    /**
     * Collects non-blank texts depth-first in child order. A view that is not shown is skipped
     * together with its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
