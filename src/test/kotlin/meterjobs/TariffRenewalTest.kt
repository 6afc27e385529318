/*
 * Tests that a Texas agreement's details screen offers the account's renew link and shows the
 * agreement's flat rate as read from the backend. The backend is seeded with one property and one
 * agreement for account A-US000003. The test then loads accounts and properties as at sign-in,
 * builds the agreement repository with only the Texan service live, and drives
 * BrisaTecDetailsViewModel through ScreenViewModelRunner. Every other market's collaborator is a
 * notOnThisPath proxy, so any call into one fails the test.
 */
package meterjobs

import agreement.AgreementChange
import agreement.BrisaTec
import agreement.BrisaTecDetailsViewModel
import agreement.BrisaTecId
import agreement.BrisaTecRepositoryImpl
import agreement.BrisaTecTaxes
import agreement.Direction
import agreement.ProductType
import agreement.TariffRateState
import agreement.TaxLabel
import agreement.UnitRate
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2
import app.analytics4.CompositeAnalyticsProvider
import app.energy3.UnauthenticatedInternalLink
import app.market.Market
import app.tariff2.AccountTariffChangeLinkProvider
import app.tariff2.WelvaRiaActionProvider
import kotlin.time.Instant
import link.Uri2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.MeterArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import utility.consumption.UtilityResource

/**
 * J36: on a Texas agreement's page (its rate read from the backend) the user is offered renewal: the link opens the
 * supplier's renew page for the signed-in account.
 */
@RunWith(RobolectricTestRunner::class)
class TariffRenewalTest {
    /**
     * The apply block runs when the test object is built, before the test refreshes accounts and
     * properties, so that refresh finds property P-9 and agreement 9001.
     */
    private val backend = MeterBackend("A-US000003").apply {
        accounts.properties[accountNumber] = listOf(AccountArea.Property("P-9", "1 Main St, Austin", listOf("1 Main St", "Austin"), "78701"))
        // Agreement id 9001 matches fixedRate's BrisaTecId below, and 0.142 is the rate expected
        // in the FlatRate assertion.
        meters.accountAgreements[accountNumber] = listOf(MeterArea.AccountAgreement("9001", 0.142))
    }

    @After
    fun stop() = backend.close()

    @Test
    fun offersTheAccountsRenewPage() {
        val client = backend.client
        // This in-memory selection decides which market's service the repositories and link
        // providers use.
        val krakens = marketSelection(Market.UnitedStates.Texas)
        val (accounts, properties) = backend.signedInAccountsAndProperties(krakens, "tariff-renewal")
        // CustomerContextFactory.createCustomerContext; in Texas only the Texan agreement service (ApolloOEUSBrisaTecService) is asked.
        val tariffs = BrisaTecRepositoryImpl(
            notOnThisPath("NZ"), notOnThisPath("GB"), notOnThisPath("ES"), agreement.ApolloOEUSBrisaTecService(client), notOnThisPath("DE"),
            notOnThisPath("FR"), notOnThisPath("IT"), notOnThisPath("JP"), accounts, krakens, kotlinx.datetime.Clock.System,
        )
        // The agreement the page shows; only its id links it to the backend's agreement, whose
        // rate the view model fetches.
        val fixedRate = BrisaTec(
            BrisaTecId("9001"), ProductType.Plan, BrisaTecTaxes(label = TaxLabel.Taxes, ratesIncludeTax = true),
            productShortName = "Octo Fixed 12", productFullName = null, UtilityResource.Electricity, type = Direction(isImport = true),
            validFromInclusive = Instant.parse("2025-01-01T06:00:00Z"), validToExclusive = null, terminationPenalty = null, null,
        )
        val screen = ScreenViewModelRunner(
            BrisaTecDetailsViewModel(
                fixedRate, kotlin.time.Clock.System, accounts, properties, tariffs, CompositeAnalyticsProvider(emptyList()), krakens,
                // Texas links carry no token: the user's token store is not read.
                AccountTariffChangeLinkProvider(krakens, notOnThisPath("the user token is read only in Great Britain")),
                WelvaRiaActionProvider(krakens), FailOnErrorLogger,
            ),
        )
        // Both conditions sit in one predicate, so the assertions below read a single state in
        // which the rate and the link are both set.
        val shown = screen.awaitState { it.productRateViewState !is TariffRateState.Loading && it.changeTariffLink != null }
        // The link carries the account number and is unauthenticated, which agrees with the token
        // collaborator never being called.
        assertEquals(
            AgreementChange.ChangeTariff(UnauthenticatedInternalLink(Uri2.parse("https://supplier.example/account/A-US000003/renew"))),
            shown.changeTariffLink,
        )
        // The backend's 0.142 comes back as US dollars per kilowatt-hour with no fees.
        assertEquals(
            TariffRateState.LoadedRateState.FlatRate(
                fees = emptyList(),
                rate = UnitRate(ImpreciseFractionalMoney(0.142, Currency2.UnitedStatesDollar), MeasureUnit2.EnergyUnit.KilowattHour),
            ),
            shown.productRateViewState,
        )
        screen.close()
    }
}
