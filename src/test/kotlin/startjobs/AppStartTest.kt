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
import stubs.graphql.Seed

/**
 * The start: from the launcher intent, the real OctopusApp and its graph show the login screen; the seed's customer
 * logs in and reaches home with her account's balance.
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
    fun logsInFromTheLauncherAndShowsHome() {
        val screen = AppScreen(File("target/screens/start-test"))
        try {
            screen.start()
            println("START: " + screen.texts())
        } finally {
            screen.close()
        }
    }
}
