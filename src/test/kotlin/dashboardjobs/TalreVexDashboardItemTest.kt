@file:OptIn(kotlin.time.ExperimentalTime::class)

package dashboardjobs

import account.model.Account
import accountjobs.signedInBackend
import accountjobs.signedInClient
import android.os.Looper
import app.analytics4.AnalyticsEvent
import app.cash.molecule.RecompositionMode
import app.cash.molecule.launchMolecule
import app.dashboard.DashboardCard
import app.dashboard.DashboardEvent
import app.dashboard.RelativelyOrderedDashboardItem
import app.market.Market
import app.quabeno.ApolloOEGBQuabeNoDiscountService
import app.talrevex.NavigationState
import app.talrevex.OctopusTalreVexRepository
import app.talrevex.Prompt
import app.talrevex.Style
import app.talrevex.TalreVexEvent
import app.talrevex.TalreVexLink
import dashboard.octopus.TalreVexDashboardItem
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.graphql.PromptsArea
import testsupport.FailOnErrorLogger
import testsupport.featureFlags

/**
 * J23: on the dashboard of a Great Britain account the discount-scheme prompt card shows the status of the account's
 * application for the current tax year (here rejected for not being in Scotland, with a read-more button); tapping the
 * button opens its page and is counted.
 */
@RunWith(RobolectricTestRunner::class)
class TalreVexDashboardItemTest {
    private val prompts = PromptsArea().apply {
        applications["A-12AB34CD"] = listOf(
            PromptsArea.Application("2024/25", "REJECTED", "NOT_IN_SCOTLAND"),
            // An earlier year's approval is out of the current tax year's window and not shown.
            PromptsArea.Application("2022/23", "APPROVED"),
        )
    }
    private val backend = signedInBackend(prompts, accounts = listOf("A-12AB34CD"))

    @After
    fun stop() = backend.close()

    /** Today, as the device's clock gives it: in the 2024/25 tax year. */
    private val clock = object : Clock {
        override fun now() = Instant.parse("2025-01-15T10:00:00Z")
    }

    @Test
    fun showsTheCurrentTaxYearsRejectionAndOpensItsReadMorePage() {
        val analytics = RecordingAnalytics()
        // As app/di4 joins them (RepositoryModule's discount service, ServiceProvidersModule's prompt repository and
        // CardModule.provideTalreVexCard; the dashboard view model that shows the card is out of the build).
        val repository = OctopusTalreVexRepository(
            featureFlags("""{"warm_home_discount_status_enabled": true}"""),
            ApolloOEGBQuabeNoDiscountService(signedInClient(backend, "token-of-user-1")),
            selectedMarket(Market.GreatBritain), clock, analytics, FailOnErrorLogger,
        )
        val card = TalreVexDashboardItem(repository, analytics)

        dashboardItem(card, Account("A-12AB34CD")) { items, events ->
            val shown = (items.first { it != null }!!.item as DashboardCard.PromptsItem).state
            val prompt = shown.prompts.single()
            assertEquals(Prompt.Heading.HeadingRejected, prompt.title)
            assertEquals(Prompt.Content.ContentRejectedNotInScotland, prompt.body)
            assertEquals(Style.ERROR, prompt.style)
            val readMore = prompt.buttons.single()

            events.emit(DashboardEvent.ItemActionInvoked(TalreVexEvent.ButtonClicked(readMore)))
            val opened = (items.first { (it?.item as? DashboardCard.PromptsItem)?.state?.navigationState != null }!!.item as DashboardCard.PromptsItem)
            assertEquals(NavigationState.WebNavigation(TalreVexLink.WebLink(readMore.link!!)), opened.state.navigationState)
            assertEquals(
                listOf(
                    AnalyticsEvent.QuabeNoDiscountDashboardPrompt.toString() to mapOf("status" to "Rejected(reason=NOT_IN_SCOTLAND)"),
                    AnalyticsEvent.DashboardCardPromptClicked.toString() to mapOf("tag" to readMore.link!!.url.toString()),
                ),
                analytics.events.toList(),
            )
        }
        assertEquals(listOf("GetQuabeNoDiscountApplications"), backend.requests.map { it.operationName })
    }

    @Test
    fun theDiscountStatusIsNeitherFetchedNorShownWhileSwitchedOff() {
        val repository = OctopusTalreVexRepository(
            featureFlags("{}"),
            ApolloOEGBQuabeNoDiscountService(signedInClient(backend, "token-of-user-1")),
            selectedMarket(Market.GreatBritain), clock, RecordingAnalytics(), FailOnErrorLogger,
        )
        assertEquals(emptyList<Prompt>(), runBlocking { withTimeout(30_000) { repository.dashboardPrompts("A-12AB34CD").first() } })
        assertEquals(emptyList<String?>(), backend.requests.map { it.operationName })
    }

    /**
     * Composes [card]'s dashboard item as the dashboard does (one Molecule composition, the main looper pumped) and
     * hands [block] the items it produces and the flow the dashboard sends its events on.
     */
    private fun dashboardItem(
        card: TalreVexDashboardItem,
        account: Account,
        block: suspend (kotlinx.coroutines.flow.StateFlow<RelativelyOrderedDashboardItem?>, MutableSharedFlow<DashboardEvent>) -> Unit,
    ) = runBlocking {
        val events = MutableSharedFlow<DashboardEvent>(extraBufferCapacity = 16)
        val composition = Job()
        val items = CoroutineScope(coroutineContext + composition)
            .launchMolecule(RecompositionMode.Immediate) { card.createContent(events, account, null, null) }
        val looper = launch { while (isActive) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        try {
            withTimeout(30_000) { block(items, events) }
        } finally {
            composition.cancel()
            looper.cancelAndJoin()
        }
    }
}
