package billingjobs

import app.market.Market
import app.money2.Currency2
import app.money2.toMoney
import billing.BalanceViewState
import billing.BillingNavigation
import billing.BillingViewModel
import billing.BillingViewState
import billing.PaymentOption
import billing.QuickActionsConfig
import billing.payments.PaymentScheduleRepositoryImpl
import ledger.model.LedgerCategory
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentFrequency
import mobile.kraken.payment.PaymentMethodType
import mobile.kraken.payment.PaymentSchedulesService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.BillingArea
import testsupport.ScreenViewModelRunner

/** J37: the billing screen shows each ledger's balance, payment-taking ledgers first, and the selected ledger's payment schedule. */
@RunWith(RobolectricTestRunner::class)
class BillingViewModelTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-12AB34CD"] = listOf(
            AccountArea.Ledger("L-GAS", "Gas", "GAS", balance = -1200, acceptsPayments = false),
            AccountArea.Ledger("L-ELEC", "Electricity", "ELECTRICITY", balance = 4250, acceptsPayments = true),
        )
    }
    private val billingArea = BillingArea().apply {
        paymentSchedules["A-12AB34CD"] = listOf(
            BillingArea.Schedule("S-GAS", "L-GAS", paymentAmount = 3000, paymentDay = 1, validFrom = "2026-01-01"),
            BillingArea.Schedule("S-ELEC", "L-ELEC", paymentAmount = 8500, paymentDay = 15, validFrom = "2026-01-01"),
        )
    }
    private val backend = signedInBackend(accountArea, billingArea)

    @After
    fun stop() = backend.close()

    @Test
    fun showsLedgerBalancesAndTheFirstPayingLedgersSchedule() {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.GreatBritain)
        val ledgerRepository = loadedLedgers(client, market)
        val runner = ScreenViewModelRunner(
            BillingViewModel(accounts("A-12AB34CD"), ledgerRepository, PaymentScheduleRepositoryImpl(PaymentSchedulesService(client))),
        )

        val shown = runner.awaitState { it is BillingViewState.Loaded }
        val pounds = Currency2.PoundSterling
        assertEquals(
            BillingViewState.Loaded(
                balanceViewStates = listOf(
                    BalanceViewState(4250.toMoney(pounds), "ELECTRICITY", LedgerNumber("L-ELEC"), LedgerCategory.Electricity),
                    BalanceViewState((-1200).toMoney(pounds), "GAS", LedgerNumber("L-GAS"), LedgerCategory.Gas),
                ),
                quickActionsConfig = QuickActionsConfig(openPaymentSettingsEnabled = true),
                paymentScheduleViewState = PaymentOption.Fixed(
                    paymentDay = 15,
                    paymentAmount = 8500.toMoney(pounds),
                    paymentScheduleType = PaymentMethodType.TalleTec,
                    paymentFrequency = PaymentFrequency.MONTHLY,
                ),
                navigationState = BillingNavigation.Root,
            ),
            shown,
        )
        assertEquals("GetPaymentSchedulesByLedger", backend.requests.last().operationName)
        runner.close()
    }
}
