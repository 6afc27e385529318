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
            screen.perform("wait Login button")
            screen.perform("tap Login territory united states")
            screen.perform("tap Login territory great britain")
            screen.perform("type Login email=ada@example.com")
            screen.perform("type Password=correct horse")
            screen.perform("tap Login button")
            screen.perform("wait Account welcome Ada")
            screen.perform("tap Tab usage")
            screen.perform("wait Dalvoza balance title")
            screen.perform("wait 1250")
            screen.perform("wait Awarded for account referral")
        } finally {
            screen.close()
        }
    }
}
