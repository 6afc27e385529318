package billingjobs

import account.model.Account
import app.analytics4.CompositeAnalyticsProvider
import app.market.Market
import billing.payments.PaymentScheduleRepositoryImpl
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSchedulesService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethods.GetSelectPaymentMethodOptionsUseCase
import paymentsettings.SelectPaymentMethodViewModel
import paymentsettings.SelectPaymentMethodViewModel.Event
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethod
import paymentsettings.SelectPaymentMethodViewModel.PaymentMethodOption
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.BillingArea
import testsupport.ScreenViewModelRunner

/**
 * J48: in France the user is offered the method of the ledger's active payment schedule (a direct debit: bank
 * details), and choosing it and pressing Next opens the bank-details screen for the account.
 */
@RunWith(RobolectricTestRunner::class)
class SelectPaymentMethodViewModelTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-12AB34CD"] = listOf(AccountArea.Ledger("L-ELEC", "Électricité", "ELECTRICITY", balance = 0))
    }
    private val billingArea = BillingArea().apply {
        paymentSchedules["A-12AB34CD"] = listOf(
            // Ended: no longer active, so only the direct debit below decides the offer.
            BillingArea.Schedule("S-OLD", "L-ELEC", 5000, 5, validFrom = "2020-01-01", validTo = "2021-01-01", scheduleType = "CARD_PAYMENT"),
            BillingArea.Schedule("S-DD", "L-ELEC", 6000, 10, validFrom = "2021-01-02", scheduleType = "DIRECT_DEBIT"),
        )
    }
    private val backend = signedInBackend(accountArea, billingArea, user = BackendStore.User(id = "user-1", givenName = "Marie", familyName = "Curie", email = "marie@example.com", mobile = "+33612345678"))

    @After
    fun stop() = backend.close()

    @Test
    fun offersTheActiveSchedulesMethodAndOpensItsScreen() {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.France)
        val accountRepository = accounts("A-12AB34CD")
        val schedules = PaymentScheduleRepositoryImpl(PaymentSchedulesService(client))
        // The payment settings screen, from which this one opens, has loaded the ledger and its schedules.
        val ledgerRepository = ledgers(client, market)
        runBlocking {
            ledgerRepository.refreshAccount("A-12AB34CD")
            schedules.fetchPaymentSchedules("A-12AB34CD", ledgerRepository.getLedgers("A-12AB34CD").first().single())
        }
        val runner = ScreenViewModelRunner(
            SelectPaymentMethodViewModel(
                market, accountRepository,
                GetSelectPaymentMethodOptionsUseCase(market, accountRepository, schedules, Clock.System),
                CompositeAnalyticsProvider(emptyList()), LedgerNumber("L-ELEC"),
            ),
        )

        val offered = runner.awaitState { it.paymentMethodOptions.isNotEmpty() }.paymentMethodOptions
        assertEquals(listOf(PaymentMethodOption(PaymentMethodOption.PaymentMethodTitle.BankDetails, PaymentMethod.BankDetails)), offered)
        runner.dispatch(Event.PaymentMethodSelected(PaymentMethod.BankDetails))
        runner.awaitState { it.canContinue }
        runner.dispatch(Event.NextButtonClicked)
        val opened = runner.awaitState { it.navigationState != null }.navigationState
        assertEquals(SelectPaymentMethodViewModel.NavigationState.PaymentMethodScreen(PaymentMethod.BankDetails, Account("A-12AB34CD")), opened)
        runner.close()
    }
}
