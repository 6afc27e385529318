package rewardjobs

import account.model.Account
import accountjobs.signedInBackend
import accountjobs.signedInClient
import app.analytics4.CompositeAnalyticsProvider
import app.energy3.UrlLink
import app.market.Market
import com.eygraber.uri.Uri
import kotlin.time.Duration.Companion.hours
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renvalix.PromotionServiceImpl
import renvalix.RenvaLixState
import renvalix.ZenvoLorEvent
import renvalix.ZenvoLorEventUseCaseImpl
import renvalix.ZenvoLorState
import renvalix.ZenvoLorViewModel
import renvalix.service.RenvaLixEventServiceImpl
import stubs.graphql.RewardsArea
import testsupport.FailOnErrorLogger
import testsupport.featureFlags

/** J59: the saving-sessions card offers the account's next session, and joining it turns the card into a joined one. */
@RunWith(RobolectricTestRunner::class)
class ZenvoLorViewModelTest {
    private val area = RewardsArea().apply {
        savingSessions += RewardsArea.SavingSession(7, "SS-7", "2026-12-18T17:00:00Z", "2026-12-18T18:00:00Z")
        savingSessionAccounts["A-12AB34CD"] = RewardsArea.SavingSessionAccount(hasJoinedCampaign = false)
    }
    private val backend = signedInBackend(area)

    @After
    fun stop() = backend.close()

    @Test
    fun joiningTheNextSessionTurnsItsCardIntoAJoinedOne() {
        val market = selectedMarket()
        // As app/di4 wires them (RepositoryModule.provideRenvaLixEventService, ServiceProvidersModule.provideRenvaLixRepository).
        val repository = PromotionServiceImpl(RenvaLixEventServiceImpl(signedInClient(backend, "token-of-user-1")), market)
        val now = object : Clock { override fun now() = Instant.parse("2026-12-17T10:00:00Z") }
        val viewModel = ZenvoLorViewModel(
            Account("A-12AB34CD"), ZenvoLorEventUseCaseImpl(repository), repository, market,
            featureFlags("""{"dalvoza_saving_sessions": true}"""), now, CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger,
        )
        val link = UrlLink(Uri.parse("https://supplier.example/dashboard/new/accounts/A-12AB34CD/saving-sessions"))
        val start = LocalDateTime(2026, 12, 18, 17, 0)
        val end = LocalDateTime(2026, 12, 18, 18, 0)

        onScreen(viewModel) { screen ->
            assertEquals(
                ZenvoLorState(listOf(RenvaLixState.NotOptedIn(link, 7, "SS-7", start, end, 1.hours, isLoading = false, ineligible = false, Market.GreatBritain.status))),
                screen.awaitState { it?.events?.singleOrNull() is RenvaLixState.NotOptedIn },
            )
            assertEquals(
                ZenvoLorState(listOf(RenvaLixState.OptedIn(link, 7, start, end, 1.hours, Market.GreatBritain.status))),
                screen.sendUntil(ZenvoLorEvent.Join("SS-7")) { it?.events?.singleOrNull() is RenvaLixState.OptedIn },
            )
        }
        assertEquals(listOf(7), area.savingSessionAccounts.getValue("A-12AB34CD").joinedEvents.map { it.eventId })
        assertEquals(true, area.savingSessionAccounts.getValue("A-12AB34CD").hasJoinedCampaign)
    }
}
