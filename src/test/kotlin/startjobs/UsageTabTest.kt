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
 * The usage tab: the seed's customer, signed in to Great Britain from the launcher, opens the tab and sees
 * what the app's home slot draws there, the rewards hub: the seeded points balance and history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class UsageTabTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed)

    @Test
    fun usageTabShowsTheSeededPointsBalanceAndHistory() = signedIn("usage-tab-test", britain = true, home = "Account welcome Ada") {
        perform("tap Tab usage")
        perform("wait Dalvoza balance title")
        perform("wait 1250")
        perform("wait Awarded for account referral")
    }
}
