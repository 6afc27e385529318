package startjobs

import app.start.AppScreen
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.graphql.Seed

/**
 * J24 from the start: with the switchboard prompt's flag on (switchboard-flags.json) and one account, the app opened
 * again with the customer's session starts at the switchboard, and its dashboard button goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SwitchboardJobTest {
    private val seed = Seed.load()
    private val backend = seed.backend()
    private val cms = seed.cmsBackend()!!

    @Before
    fun pointTheAppAtTheBackend() {
        System.setProperty("app.server.url", backend.url)
        System.setProperty("app.cms.url", cms.url)
        System.setProperty("app.cms.token", "cms-token")
        System.setProperty("launchdarkly.flags", "src/test/resources/startjobs/switchboard-flags.json")
    }

    @After
    fun stop() {
        System.clearProperty("app.server.url")
        System.clearProperty("app.cms.url")
        System.clearProperty("app.cms.token")
        System.clearProperty("launchdarkly.flags")
        backend.close()
        cms.close()
    }

    @Test
    fun reopenedAppStartsAtTheSwitchboard() {
        val screen = AppScreen(File("target/screens/switchboard-job"))
        try {
            screen.start()
            screen.perform("wait Login button")
            screen.perform("type Login email=ada@example.com")
            screen.perform("type Password=correct horse")
            screen.perform("tap Login button")
            screen.perform("wait A-1234ABCD")
            screen.launch(screen.launcherIntent())
            screen.perform("wait Switchboard title")
            screen.perform("tap Switchboard go to dashboard")
            screen.perform("wait Account welcome Ada")
        } finally {
            screen.close()
        }
    }
}
