/*
 * Checks that the fan-club dashboard card shows the backend's discount only for an account that is
 * in the campaign. The viewModel helper refreshes the campaigns, fetches the status once, and then
 * builds the view model over those shared repositories. onDashboard runs the view model under
 * molecule with a started lifecycle while it pumps the Robolectric main looper, and hands the
 * composed state flow to the test body. One test waits for a non-null card. The other waits a
 * fixed second and expects none, and each test then reads the backend's request log.
 */
package accountjobs

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.cash.molecule.RecompositionMode
import app.cash.molecule.launchMolecule
import app.dashboard.DashboardCard
import app.lorderio.ApolloKrakenLordeRioService
import app.lorderio.FetchLordeRioStatusUseCaseImpl
import app.lorderio.HeadlessUrlFactoryImpl
import app.lorderio.LordeRioRepositoryImpl
import app.lorderio.LordeRioStatusUseCaseImpl
import app.market.Market
import app.mvi.PlatformLifecycle
import app.mvi.viewStateWithLifeCycle
import campaign.ApolloCampaignsService
import campaign2.CampaignsRepositoryImpl
import com.russhwolf.settings.SharedPreferencesSettings
import graphqlbackend.AppGraphQlClients
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import lorderio.viewmodel.LordeRioViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rewardjobs.selectedMarket
import stubs.graphql.AccountArea
import testsupport.FailOnErrorLogger
import testsupport.featureFlags

/** J60: the fan-club card shows the account's current local-generation discount from the backend, for accounts in the fan-club campaign only. */
@RunWith(RobolectricTestRunner::class)
class LordeRioViewModelTest {
    /**
     * Both accounts have a status keyed by account and property id, but only A-12AB34CD has a
     * campaign, so the second test shows that the campaign check alone hides the card.
     */
    private val area = AccountArea().apply {
        userAccounts["user-1"] = listOf("A-12AB34CD", "A-99AA99AA")
        campaigns["A-12AB34CD"] = listOf(AccountArea.Campaign("Fan Club", "Fan-Club", "2027-06-30"))
        fanClubStatuses["A-12AB34CD" to 42] = listOf(AccountArea.FanClubStatus("Turbine 1", 0.125))
        fanClubStatuses["A-99AA99AA" to 7] = listOf(AccountArea.FanClubStatus("Turbine 2", 0.5))
    }
    private val backend = signedInBackend(area)

    @After
    fun stop() = backend.close()

    /**
     * Called once per test, so each request log holds only the calls made while building one view
     * model and running its card.
     */
    private fun viewModel(accountNumber: String, propertyId: String): LordeRioViewModel {
        val client = signedInClient(backend, "token-of-user-1")
        val krakens = selectedMarket()
        val campaigns = CampaignsRepositoryImpl(ApolloCampaignsService(client, FailOnErrorLogger))
        // The home screen refreshes the campaigns first (app/accountpicker/OctopusRefreshHomeDataUseCase).
        runBlocking { campaigns.refreshCampaigns() }
        val fanClub = LordeRioRepositoryImpl(ApolloKrakenLordeRioService(client))
        // The status is fetched once before the card watches the cache: under Apollo 4 a watch on an empty cache emits
        // a response without data, which LordeRioStatusFlow's dataOrThrow turns into a crash.
        runBlocking { FetchLordeRioStatusUseCaseImpl(campaigns, fanClub, krakens)(accountNumber, propertyId.toInt()) }
        val authSettings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("auth", 0))
        return LordeRioViewModel(
            accountNumber, propertyId,
            FetchLordeRioStatusUseCaseImpl(campaigns, fanClub, krakens), LordeRioStatusUseCaseImpl(campaigns, fanClub, krakens),
            HeadlessUrlFactoryImpl(krakens, AppGraphQlClients.authenticationRepository(authSettings)),
            featureFlags("""{"fan_club_card_enabled": true}"""), FailOnErrorLogger, CompositeAnalyticsProvider(emptyList()),
        )
    }

    /** The card's states as the dashboard composes it (its state is null while there is no card, so no ScreenViewModelRunner). */
    private fun <T> onDashboard(viewModel: LordeRioViewModel, block: suspend (StateFlow<DashboardCard.LordeRioCard?>) -> T): T = runBlocking {
        val lifecycle = object : PlatformLifecycle {
            override val currentState = MutableStateFlow(PlatformLifecycle.State.Started)
        }
        val composition = Job()
        // The fresh Job is not a child of runBlocking, so the composition keeps running until the
        // finally block cancels it.
        val states = CoroutineScope(coroutineContext + composition)
            .launchMolecule(RecompositionMode.Immediate) { viewModel.viewStateWithLifeCycle(lifecycle, MutableSharedFlow()) }
        // The test thread is blocked in runBlocking, so work posted to the main looper only runs
        // when this loop idles it every 10 ms.
        val looper = launch { while (isActive) { shadowOf(Looper.getMainLooper()).idle(); delay(10) } }
        try {
            // Caps the wait at 30 seconds, so a card that never arrives fails the test instead of
            // hanging it.
            withTimeout(30_000) { block(states) }
        } finally {
            composition.cancel()
            // The loop never ends on its own, and runBlocking would wait on it forever without
            // this cancelAndJoin.
            looper.cancelAndJoin()
        }
    }

    @Test
    fun showsTheDiscountOfAnAccountInTheCampaign() {
        // Skips the null states seen before the status reaches the card and takes the first card.
        val shown = onDashboard(viewModel("A-12AB34CD", "42")) { states -> states.filterNotNull().first() }
        // A fraction of 0.125 shows as 12, so the half percent is dropped rather than rounded up.
        assertEquals(12, shown.discountPercentage)
        assertEquals("LordeRio(source=Turbine 1, discountPercentage=12, navigationState=null)", shown.toString())
        // Compared as a set, so how many times each operation ran is not checked.
        assertEquals(setOf("GetCampaigns", "LordeRioStatus"), backend.requests.map { it.operationName }.toSet())
    }

    @Test
    fun noCardForAnAccountOutsideTheCampaign() {
        // An absent card cannot be awaited, so the test waits one second and reads the current
        // value.
        val shown = onDashboard(viewModel("A-99AA99AA", "7")) { states -> delay(1_000); states.value }
        assertNull(shown)
        // Only the campaign refresh reached the backend: neither the pre-fetch nor the card asked
        // for the status of an account outside the campaign.
        assertEquals(listOf("GetCampaigns"), backend.requests.map { it.operationName })
    }
}
