package ru.pelralin.mitetix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start, not a test (surefire leaves it out unless asked for by name): the host's part
 * under Robolectric. The stand-in server is already up (FreshProcessPlugin); this starts the app from
 * its manifest, lets it run for a few seconds, then prints the screen it reached and what it says,
 * and draws it into target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = startApp().get()
        runCatching { awaitMain(8_000) { null as Unit? } }
        println("Screen: ${activity.currentScreen?.javaClass?.simpleName}")
        println("Texts: ${visibleTexts(activity.window.decorView)}")
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/start-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start-screen.png")
    }
}
