package startjobs

import app.start.Backends
import app.start.signedIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.graphql.Seed

/**
 * J24 from the start: with the switchboard prompt's flag on (Backends) and one account, the app opened
 * again with the customer's session starts at the switchboard, and its dashboard button goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SwitchboardJobTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed, "meter_readings_switchboard_prompt")

    @Test
    fun reopenedAppStartsAtTheSwitchboard() = signedIn("switchboard-job", home = "A-1234ABCD") {
        launch(launcherIntent())
        perform("wait Switchboard title")
        perform("tap Switchboard go to dashboard")
        perform("wait Account welcome Ada")
    }
}
