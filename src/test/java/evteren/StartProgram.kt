package evteren

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: `mvn -B -q test -Dtest=StartProgram [-Dstart.millis=3000] [-Dstart.out=target/start]`.
 * Starts the program as Android does (the Application, then the launcher activity, with the backend
 * stand-in that TestEvteRenApplication starts), runs it for the time given, then saves a picture of
 * the screen and prints the texts on it. It only hosts: it taps nothing and checks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val host = AppHost().launch().run(System.getProperty("start.millis", "3000").toLong())
        val out = File(System.getProperty("start.out", "target/start"))
        val png = host.screenshot(File(out, "screen.png"))
        println("screen in front: ${host.front?.javaClass?.name}")
        println("screenshot: ${png.absolutePath}")
        host.texts().forEach { println("text: $it") }
    }
}
