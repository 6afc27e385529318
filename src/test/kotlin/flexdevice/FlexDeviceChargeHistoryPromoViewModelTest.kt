/*
 * Builds the charge history promo card's view model from the app's repositories over two loopback
 * GraphQL backends. One backend holds an EV whose only charging session is a smart one, and the
 * other is a CMS holding one promo. The test sends Refresh until the card reaches PromoLoadedState
 * and checks that the promo is the CMS content, with its link wrapped in an ExternalLink. It then
 * taps the call to action and expects an OpenLinkState for that same link. Finally it checks that
 * the CMS received nothing but the promo query.
 */
package flexdevice

import com.eygraber.uri.Uri
import app.devices.flex.FlexElectricVehicle
import app.energy3.ExternalLink
import app.fentania.networkservice.ApolloChargeHistoryService
import app.fentania.repository.FentaNiaDeviceChargeHistoryRepositoryImpl
import app.fentania.repository.SetupRepositoryImpl
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoNavigationState
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.PromoViewState
import app.locale.KrakenLocaleSettings
import app.tormevik.model.FentaNiaChargeHistoryPromo
import app.urls.KrakenServicePathProvider
import dashboardjobs.cmsClient
import dashboardjobs.cmsSettings
import fentania.promo.FentaNiaPromoServiceImpl
import kotlin.time.Clock
import kotlin.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.BackendStore
import stubs.graphql.FlexArea
import stubs.graphql.FlexDeviceArea
import stubs.graphql.FlexPromoCmsArea
import stubs.graphql.GraphQlBackend
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/** The charge history promo card of the EV's screens, as ServiceModule's PromoViewModelFactoryImpl builds it. */
@RunWith(RobolectricTestRunner::class)
class FlexDeviceChargeHistoryPromoViewModelTest {
    /**
     * ev-1 belongs to the signed-in account and its property, matching the account number and
     * FlexElectricVehicle passed to the factory below.
     */
    private val backend = FlexDeviceBackend().apply {
        flex.devices["ev-1"] = FlexArea.Device(id = "ev-1", accountNumber = account.number, name = "Model 3", propertyId = propertyId)
        // Smart charging at home only: the EV has never charged away from home.
        flexDevice.sessions["ev-1"] = listOf(FlexDeviceArea.Session("2026-12-15T23:30:00Z", "2026-12-16T05:30:00Z", "SMART", 32.5))
    }
    private val content = FlexPromoCmsArea().apply {
        // The CMS's only promo: the first three fields reappear as the promo's image, title and
        // body, and the last two become the call to action's text and link.
        promos["en/uk/io/charge-history-promo"] = FlexPromoCmsArea.Promo(
            "https://cdn.example/promo.png", "Charging away from home?", "Add your public charging to your history.",
            "Find out more", "https://help.example/uk/public-charging",
        )
    }
    /**
     * A second backend, separate from the device one, so its requests can be checked apart from
     * the device queries.
     */
    private val cms = GraphQlBackend(BackendStore(), areas = listOf(content))

    /**
     * A fixed clock for the charge history service, so the service sees the same time on every
     * run.
     */
    private val today = object : Clock {
        override fun now() = Instant.parse("2026-12-17T12:00:00Z")
    }

    /**
     * Both servers are closed after each test, because each one owns its own loopback endpoint.
     */
    @After
    fun stop() {
        backend.close()
        cms.close()
    }

    /**
     * J79: with charge history switched on, the screen of an EV that has never charged away from home shows the
     * CMS's promo for the market; tapping its button opens the promo's link.
     */
    @Test
    fun evWithoutAwayChargingShowsTheMarketsPromoAndOpensItsLink() {
        // The setup repository combines the market selection with the CMS promo service for the
        // language "en", and the flags switch charge history on.
        val factory = FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactoryImpl(
            SetupRepositoryImpl(
                backend.krakens,
                FentaNiaPromoServiceImpl(cmsClient(cmsSettings(cms)), KrakenServicePathProvider(KrakenLocaleSettings())),
                "en",
            ),
            FentaNiaDeviceChargeHistoryRepositoryImpl(ApolloChargeHistoryService(backend.client, today, FailOnErrorLogger)),
            featureFlags("""{"flex_charging_history_enabled": true}"""),
            FailOnErrorLogger,
        )
        val ev = FlexElectricVehicle(id = "ev-1", isLive = true, name = "Model 3", propertyId = backend.propertyId)
        val screen = ScreenViewModelRunner(factory.createViewModel(ev, backend.account.number))

        // The device screen sends Refresh when it opens (and on pull to refresh).
        val deadline = System.currentTimeMillis() + 10_000
        // Refresh is sent again until the card loads or 10 s pass; each round pumps up to 40 times
        // with 5 ms sleeps (about 200 ms) before resending.
        while (screen.state !is PromoViewState.PromoLoadedState && System.currentTimeMillis() < deadline) {
            screen.dispatch(ChargeHistoryPromoEvent.RefreshEvent)
            repeat(40) { if (screen.state !is PromoViewState.PromoLoadedState) { Thread.sleep(5); screen.pump() } }
        }
        val loaded = screen.awaitState { it is PromoViewState.PromoLoadedState } as PromoViewState.PromoLoadedState
        val link = ExternalLink(Uri.parse("https://help.example/uk/public-charging"))
        // The expected call to action carries the CMS link, parsed by Uri into an ExternalLink, so
        // the comparison covers the link's value as well as its text.
        assertEquals(
            FentaNiaChargeHistoryPromo(
                "https://cdn.example/promo.png", "Charging away from home?", "Add your public charging to your history.",
                FentaNiaChargeHistoryPromo.Cta("Find out more", link),
            ),
            loaded.promo,
        )
        // Loading alone leaves nothing pending; navigation appears only after the tap below.
        assertEquals(null, loaded.navigationState)

        // The click passes the loaded promo's own link, so the OpenLinkState below must carry
        // exactly that link.
        screen.dispatch(ChargeHistoryPromoEvent.CtaClickEvent(loaded.promo.cta!!.link))
        assertEquals(
            PromoNavigationState.OpenLinkState(link),
            (screen.awaitState { (it as PromoViewState.PromoLoadedState).navigationState != null } as PromoViewState.PromoLoadedState).navigationState,
        )
        // distinct().single() fails if the CMS received no request at all or any operation other
        // than the promo query.
        assertEquals("GetFentaNiaChargeHistoryPromo", cms.requests.map { it.operationName }.distinct().single())
        screen.close()
    }
}
