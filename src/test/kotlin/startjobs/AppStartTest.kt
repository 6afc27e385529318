package startjobs

import app.start.AppScreen
import app.start.Backends
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.graphql.Seed

/**
 * The start: from the launcher intent, the real OctopusApp and its graph (the manifest's start-up providers run first)
 * show the login screen; a wrong password shows the login error, and the seed's customer reaches home, where the
 * dashboard shows the account's balance (the seed's account ledger).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStartTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)

    @Test
    fun launcherLogsTheCustomerInAndShowsHome() {
        val screen = AppScreen(File("target/screens/start-test"))
        try {
            screen.start()
            screen.perform("wait Login button")
            screen.perform("type Login email=ada@example.com")
            screen.perform("type Password=wrong horse")
            screen.perform("tap Login button")
            screen.perform("wait Login error invalid credentials")
            screen.perform("type Password=correct horse")
            screen.perform("tap Login button")
            screen.perform("wait Tab dashboard")
            screen.perform("wait A-1234ABCD")
            screen.perform("wait Main balance title")
            screen.perform("wait \$24.20")
        } finally {
            screen.close()
        }
    }
}
