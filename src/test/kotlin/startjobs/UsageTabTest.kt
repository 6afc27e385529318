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
 * The usage tab (issue 28): the seed's customer, signed in to Great Britain from the launcher, opens the tab and sees
 * what the app's home slot draws there, the rewards hub: the seeded points balance and history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class UsageTabTest {
    private val seed = Seed.load()
    private val backend = seed.backend()
    private val cms = seed.cmsBackend()!!

    @Before
    fun pointTheAppAtTheBackend() {
        System.setProperty("app.server.url", backend.url)
        System.setProperty("app.cms.url", cms.url)
        System.setProperty("launchdarkly.flags", "stubs/graphql/resources/stubs/graphql/flags.json")
    }

    @After
    fun stop() {
        System.clearProperty("app.server.url")
        System.clearProperty("app.cms.url")
        System.clearProperty("launchdarkly.flags")
        backend.close()
        cms.close()
    }

    @Test
    fun usageTabShowsTheSeededPointsBalanceAndHistory() {
        val screen = AppScreen(File("target/screens/usage-tab-test"))
        try {
            screen.start()
            listOf(
                "wait Login button",
                "tap Login territory united states",
                "tap Login territory great britain",
                "type Login email=ada@example.com",
                "type Password=correct horse",
                "tap Login button",
                "wait Account welcome Ada",
                "tap Tab usage",
                "wait Dalvoza balance title",
                "wait 1250",
                "wait Awarded for account referral",
            ).forEachIndexed { i, step ->
                // As the start command does: each step, then the screen drawn (the hub's list lays its rows out as it is drawn).
                screen.perform(step)
                screen.report(i + 1, step)
            }
        } finally {
            screen.close()
        }
    }
}
