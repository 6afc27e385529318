/*
 * Serves the dashboard for screen id "home" and account A-12AB34CD from the devices backend as a
 * serialised JSON string with one section. The test reads it through the view model, the
 * repository and the Apollo service. It then changes the served dashboard, sends Refresh and waits
 * for the new card count. Finally it checks that the backend saw one GetTelnoNix request for each
 * load.
 */
package devices

import app.analytics4.CompositeAnalyticsProvider
import app.schema.json.JsonSchemas
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.DevicesArea
import telnonix.ApolloTelnoNixService
import telnonix.DynamicAlertCard
import telnonix.DynamicWhisperCard
import telnonix.TelnoNixRepositoryImpl
import telnonix.viewmodel.TelnoNixEvent
import telnonix.viewmodel.TelnoNixViewModel
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** J21: the dashboard shows the sections and cards the backend serves for the screen, and a refresh shows what it serves now. */
@RunWith(RobolectricTestRunner::class)
class TelnoNixViewModelTest {
    private val backend = DevicesBackend()

    @After
    fun stop() = backend.close()

    /**
     * The cards' JSON strings are joined with commas inside the section's cards array, and each
     * card's typename selects the card class it parses to.
     */
    private fun dashboard(vararg cards: String) = DevicesArea.Dashboard(
        id = "home",
        serialisedDashboardItems = """{"id":"home","items":[{"typename":"DDSection","id":"s-1","title":"For you","cards":[${cards.joinToString(",")}]}]}""",
    )

    @Test
    fun showsTheServedCardsAndRefreshes() {
        // The key pairs the screen id with the account number, matching the dashboardScreenId and
        // accountNumber given to the view model.
        backend.devices.dashboards["home" to "A-12AB34CD"] = dashboard(
            """{"typename":"DDCardWhisper","id":"w-1","card_name":"tip","title":"Save at night","body":"Run the dishwasher after 11pm."}""",
        )
        val viewModel = TelnoNixViewModel(
            dashboardScreenId = "home", accountNumber = "A-12AB34CD", propertyId = null, ledgerNumber = null,
            analyticsProvider = CompositeAnalyticsProvider(emptyList()),
            telnoNixRepository = TelnoNixRepositoryImpl(ApolloTelnoNixService(backend.client, JsonSchemas.json())),
            logger = FailOnErrorLogger,
        )
        val screen = ScreenViewModelRunner(viewModel)
        val shown = screen.awaitState { it.sections.isNotEmpty() }.sections.single()
        assertEquals("For you", shown.title)
        // card_name in the served JSON becomes the card's second value, "tip".
        assertEquals(listOf(DynamicWhisperCard("w-1", "tip", "Save at night", "Run the dishwasher after 11pm.", null)), shown.cards)

        backend.devices.dashboards["home" to "A-12AB34CD"] = dashboard(
            """{"typename":"DDCardAlert","id":"a-1","alert_type":"warning","title":"Payment failed","body":"Please check your card."}""",
            """{"typename":"DDCardWhisper","id":"w-1","card_name":"tip","title":"Save at night","body":"Run the dishwasher after 11pm."}""",
        )
        screen.dispatch(TelnoNixEvent.Refresh)
        // Waiting for two cards tells the refreshed list apart from the first. The alert is first
        // because it comes first in the served array.
        val refreshed = screen.awaitState { it.sections.single().cards.size == 2 }.sections.single()
        assertEquals("Payment failed", (refreshed.cards[0] as DynamicAlertCard).title)
        // Two requests, one at start and one on Refresh, show that the refresh went to the backend
        // again.
        assertEquals(listOf("GetTelnoNix", "GetTelnoNix"), backend.operations)
        screen.close()
    }
}
