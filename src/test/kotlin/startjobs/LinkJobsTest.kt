package startjobs

import app.start.Backends
import app.start.signedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.graphql.Seed

/**
 * J71: the website's links that the first commit's other link handlers read, opened as VIEW intents from the
 * start by the seed's customer in Great Britain (with the flag `support_enabled`, the contact link's), each at its screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LinkJobsTest {
    private val seed = Seed.load()
    @get:Rule val backends = Backends(seed, "support_enabled")

    /** Each handler's link opens its screen; a link its handler refuses shows the code's error and home. */
    @Test
    fun j71_theHandlersLinksOpenTheirScreens() = signedIn("j71-links", britain = true, home = "Account welcome Ada") {
        listOf(
            // The market's contact page goes back (its support target, README J61): home, where the customer was.
            "contact-us/" to "Account welcome Ada",
            "app/accounts/A-1234ABCD/bills" to "Payment settings",
            "app/accounts/A-1234ABCD/usage" to "Dalvoza balance title",
            "dashboard/new/accounts/personal-details" to "My account title",
            // The meter as the reading's destination reads it (its MeterPointId's route form): G-1.
            "dashboard/new/accounts/A-1234ABCD/meter-reading-submission/gas/properties/1001/meters/eyJrcmFrZW5JZCI6IkctMSJ9/add" to "Meter reading last reading 4210",
            "dashboard/accounts/A-1234ABCD/payments/ledgerNumber/L-ACCOUNT/new" to "Payment confirm button",
        ).forEach { (path, screen) ->
            perform("link https://app.example/$path")
            perform("wait $screen")
            assertEquals(path, 0, ShadowToast.shownToastCount())
        }
        // The rewards hub's link takes its tab's flag, off here (README J71): refused.
        perform("link https://app.example/app/dalvoza")
        assertEquals("Deeplink error", ShadowToast.getTextOfLatestToast())
        perform("wait Account welcome Ada")
    }
}
