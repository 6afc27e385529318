/*
 * Checks that the konbini payment set-up view model keeps the schedule's own day when the monthly
 * amount is variable. The stubbed backend starts with one fixed-amount card schedule and one
 * active card instruction for the account. The test replaces the schedule before runner() builds
 * the view model, waits for the fixed-day state, confirms it, and then reads the stored
 * instruction back to see which day was written. The order matters: it waits for the first state,
 * pumps, dispatches the event, and waits again for the result.
 */
package paymentjobs

import app.market.Market
import billing.payments.PaymentScheduleRepositoryImpl
import billingjobs.SelectedMarket
import billingjobs.accounts
import billingjobs.signedIn
import billingjobs.signedInBackend
import mobile.kraken.payment.ApolloPaymentMethodService
import mobile.kraken.payment.ChangeDayOfMonthViewModel
import mobile.kraken.payment.PaymentMethodService
import mobile.kraken.payment.PaymentSchedulesService
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel.Event
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethod.data.PaymentMethodRepositoryImpl
import stubs.graphql.BillingArea
import stubs.graphql.PaymentsArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/** J50's rule beside its start test (startjobs.BillingJobsTest): a variable monthly amount keeps the schedule's day. */
@RunWith(RobolectricTestRunner::class)
class SetUpKonbiniPaymentViewModelTest {
    /**
     * The default schedule has a fixed amount of 9000 on day 10; the test swaps it for a
     * variable-amount schedule before any view model reads it.
     */
    private val billingArea = BillingArea().apply {
        paymentSchedules["A-JP000001"] = listOf(
            BillingArea.Schedule("S-ELEC", "L-ELEC", paymentAmount = 9000, paymentDay = 10, validFrom = "2026-01-01", scheduleType = "CARD_PAYMENT"),
        )
    }
    /**
     * This is the account's only instruction, so the confirm step's write can be checked by
     * reading the first entry of this list.
     */
    private val paymentsArea = PaymentsArea().apply {
        instructions["A-JP000001"] = listOf(
            PaymentsArea.Instruction("CARD", "ACTIVE", accountHolder = "Hanako Yamada", maskedAccountIdentifier = "****4242"),
        )
    }
    /**
     * The backend is signed in for the same account number that runner() hands to the view model.
     */
    private val backend = signedInBackend(billingArea, paymentsArea, accountNumber = "A-JP000001", user = hanako)

    @After
    fun stop() = backend.close()

    /** With a variable monthly amount the day is the schedule's own: the screen offers no picker and confirms that day. */
    @Test
    fun aVariableAmountKeepsTheSchedulesDay() {
        // This is set before runner() builds the view model, so its load reads paymentAmount 0
        // with isVariablePaymentAmount true rather than the fixed schedule.
        billingArea.paymentSchedules["A-JP000001"] = listOf(
            BillingArea.Schedule("S-ELEC", "L-ELEC", paymentAmount = 0, paymentDay = 10, validFrom = "2026-01-01", scheduleType = "CARD_PAYMENT", isVariablePaymentAmount = true),
        )
        val runner = runner()

        // FixedDay is the state without a day picker; its dayOfMonth must equal the schedule's
        // paymentDay of 10.
        val fixed = runner.awaitState { it is ViewState.FixedDay } as ViewState.FixedDay
        assertEquals(10, fixed.dayOfMonth)
        // Pending work is run before the event is dispatched, so the screen has settled into the
        // fixed-day state when the tap arrives.
        runner.pump()
        runner.dispatch(Event.ConfirmTapped)
        // FixedDay states that come before the confirmation carry a null result, so this waits for
        // one whose result is set.
        val confirmed = runner.awaitState { (it as? ViewState.FixedDay)?.result != null } as ViewState.FixedDay
        assertEquals(ViewState.Result.Success, confirmed.result)
        // The stub's stored instruction must now hold day 10, which is the schedule's day rather
        // than one picked on screen.
        assertEquals(10, paymentsArea.instructions["A-JP000001"]!!.first().paymentDay)
        runner.close()
    }

    /**
     * The payment-method and payment-schedule repositories are built over one signed-in client,
     * for the Japanese market and the same account.
     */
    private fun runner(): ScreenViewModelRunner<Event, ViewState> {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.Japan)
        return ScreenViewModelRunner(
            SetUpKonbiniPaymentViewModel(
                accounts("A-JP000001"),
                market,
                ChangeDayOfMonthViewModel.DefaultFactory(),
                PaymentMethodRepositoryImpl(PaymentMethodService(client), ApolloPaymentMethodService(client), market),
                PaymentScheduleRepositoryImpl(PaymentSchedulesService(client)),
                FailOnErrorLogger,
            ),
        )
    }
}
