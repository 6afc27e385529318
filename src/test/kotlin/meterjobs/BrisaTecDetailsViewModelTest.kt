package meterjobs

import agreement.BrisaTec
import agreement.BrisaTecDetailsViewModel
import agreement.BrisaTecId
import agreement.BrisaTecRepositoryImpl
import agreement.BrisaTecTaxes
import agreement.Direction
import agreement.ProductFee
import agreement.ProductFeeLabel
import agreement.ProductType
import agreement.UnitRate
import app.money2.Currency2
import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2
import kotlinx.datetime.DateTimeUnit
import agreement.TariffRateState
import agreement.TaxLabel
import app.analytics4.CompositeAnalyticsProvider
import app.market.Market
import app.tariff2.AccountTariffChangeLinkProvider
import app.tariff2.WelvaRiaActionProvider
import kotlin.time.Instant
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

/** J35: an agreement's details show its unit rate and standing charge as the backend holds them (Japan, a single-rate product). */
@RunWith(RobolectricTestRunner::class)
class BrisaTecDetailsViewModelTest {
    private val backend = MeterBackend("A-JP000002").apply {
        accounts.properties[accountNumber] = listOf(AccountArea.Property("P-8", "2-2 Umeda, Osaka", listOf("2-2 Umeda", "Osaka"), "530-0001"))
        meters.propertyMeters["P-8"] = MeterArea.PropertyMeters(
            electricity = listOf(
                MeterArea.SupplyPoint(
                    "SP-81", "0400222333444555666777", isSmartMeter = true,
                    agreements = listOf(
                        MeterArea.Agreement(
                            801, "Simple Octopus", "2025-06-01T00:00:00Z", null,
                            standingCharges = listOf(MeterArea.StandingCharge("YEN_PER_DAY", 29.7)),
                            consumptionCharges = listOf(MeterArea.ConsumptionCharge("KWH_CONSUMPTION", 31.5)),
                        ),
                    ),
                ),
            ),
        )
    }

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheAgreementsUnitRateAndStandingChargeFromTheBackend() {
        val client = backend.client
        val krakens = marketSelection(Market.Japan)
        val (accounts, properties) = backend.signedInAccountsAndProperties(krakens, "tariff-details")
        // CustomerContextFactory.createCustomerContext; in Japan only the Japanese agreement service (ApolloBrisaTecService2) is asked.
        val tariffs = BrisaTecRepositoryImpl(
            notOnThisPath("NZ"), notOnThisPath("GB"), notOnThisPath("ES"), notOnThisPath("US"), notOnThisPath("DE"), notOnThisPath("FR"),
            notOnThisPath("IT"), agreement.ApolloBrisaTecService2(client), accounts, krakens, kotlinx.datetime.Clock.System,
        )
        // The agreement as the tariff list hands it over (BrisaTecListViewModelTest).
        val simple = BrisaTec(
            BrisaTecId("801"), ProductType.Tariff, BrisaTecTaxes(label = TaxLabel.Taxes, ratesIncludeTax = true),
            productShortName = "Simple Octopus", productFullName = null, UtilityResource.Electricity, type = Direction(isImport = true),
            validFromInclusive = Instant.parse("2025-06-01T00:00:00Z"), validToExclusive = null, terminationPenalty = null, null,
        )
        val screen = ScreenViewModelRunner(
            BrisaTecDetailsViewModel(
                simple, kotlin.time.Clock.System, accounts, properties, tariffs, CompositeAnalyticsProvider(emptyList()), krakens,
                // The change-tariff link needs the signed-in user's token only in Great Britain; in Japan none is offered.
                AccountTariffChangeLinkProvider(krakens, notOnThisPath("the user token is read only in Great Britain")),
                WelvaRiaActionProvider(krakens), FailOnErrorLogger,
            ),
        )
        val shown = screen.awaitState { it.productRateViewState !is TariffRateState.Loading }
        val perDay = MeasureUnit2.DateTime(DateTimeUnit.DAY)
        assertEquals(
            TariffRateState.LoadedRateState.FlatRate(
                fees = listOf(ProductFee(ProductFeeLabel.StandingCharge, ImpreciseFractionalMoney(29.7, Currency2.JapaneseYen), perDay, overageUnit = perDay)),
                rate = UnitRate(ImpreciseFractionalMoney(31.5, Currency2.JapaneseYen), MeasureUnit2.EnergyUnit.KilowattHour),
            ),
            shown.productRateViewState,
        )
        assertEquals("Simple Octopus", shown.productShortName)
        assertEquals(null, shown.changeTariffLink)
        screen.close()
    }
}
