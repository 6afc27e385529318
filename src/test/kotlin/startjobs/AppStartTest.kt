package startjobs

import app.start.AppScreen
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.graphql.Seed

/**
 * The start: from the launcher intent, the real OctopusApp and its graph (the manifest's start-up providers run first)
 * show the login screen. (Logging in through to home is still to come: issue 24.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {
    private val backend = Seed.load().backend()

    @Before
    fun pointTheAppAtTheBackend() {
        System.setProperty("app.server.url", backend.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.server.url")
        backend.close()
    }

    @Test
    fun launcherShowsTheLoginScreen() {
        val screen = AppScreen(File("target/screens/start-test"))
        try {
            screen.start()
            repeat(30) { if (screen.texts().isEmpty()) { Thread.sleep(200); ShadowLooper.idleMainLooper() } }
            assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Login email", "Password", "Login button")))
        } finally {
            screen.close()
        }
    }
}
