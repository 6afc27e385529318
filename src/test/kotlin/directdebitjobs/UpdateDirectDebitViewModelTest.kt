package directdebitjobs

import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.market.Market
import app.money.LocaleMoneyFormatter
import app.money2.Money
import app.money2.usecase.CurrentBalanceUseCaseImpl
import app.property4.PropertyRepositoryImpl
import app.property5.PropertyMetersRepository
import billing.payments.PaymentScheduleRepositoryImpl
import billingjobs.SelectedMarket
import billingjobs.accounts
import billingjobs.loadedLedgers
import billingjobs.settings
import billingjobs.signedIn
import billingjobs.signedInBackend
import billingjobs.talleTecRepository
import kotlinx.datetime.TimeZone
import meterjobs.notOnThisPath
import mobile.kraken.payment.PaymentSchedulesService
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.BillingArea
import talletec.TalleTecPaymentDetailsUseCaseImpl
import talletec.TalleTecPaymentEvent
import talletec.TalleTecPaymentViewState
import talletec.TalleTecPaymentViewState.Form.PaymentAmountField.PaymentAmountFieldState
import talletec.TalleTecUseCaseFactory
import talletec.TalleTecViewModelFactory
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import java.util.Locale
import java.util.Optional

/**
 * J45: a German customer opens the direct-debit amount screen, sees the current monthly amount and day, enters a new
 * amount and day and sends them: the backend keeps the new schedule and the screen confirms it.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateDirectDebitViewModelTest {
    private val account = "A-12AB34CD"
    private val accountArea = AccountArea().apply {
        ledgers[account] = listOf(AccountArea.Ledger("L-ELEC", "Strom", "ELECTRICITY", balance = 0))
    }
    private val billingArea = BillingArea().apply {
        paymentSchedules[account] = listOf(BillingArea.Schedule("S-ELEC", "L-ELEC", paymentAmount = 8500, paymentDay = 3, validFrom = "2026-01-01"))
    }
    private val backend = signedInBackend(accountArea, billingArea, accountNumber = account)
    private val euros = Market.Germany.currency
    private val formatter = LocaleMoneyFormatter(Locale.GERMANY)

    @After
    fun stop() = backend.close()

    @Test
    fun sendsTheNewAmountAndDayAndConfirmsThem() {
        val runner = ScreenViewModelRunner(paymentViewModel())

        val form = runner.awaitState { it.form != null }.form!!
        assertEquals(3, form.paymentDayField.value)
        assertEquals(Money(8500, euros), form.paymentAmountField.value)
        assertEquals(false, form.submitButton.isEnabled)

        runner.dispatch(TalleTecPaymentEvent.AmountChanged(Money(9500, euros)))
        runner.dispatch(TalleTecPaymentEvent.PaymentDayChanged(14))
        assertTrue(runner.awaitState { it.form?.paymentDayField?.value == 14 }.form!!.submitButton.isEnabled)
        runner.dispatch(TalleTecPaymentEvent.SubmitPaymentDetailsClicked)

        val toast = runner.awaitState { it.toast != null }.toast
        assertEquals(TalleTecPaymentViewState.Toast.Success(formatter.format(Money(9500, euros)), 14), toast)
        assertEquals(
            BackendStore.PaymentSchedule(id = "$account-ELECTRICITY", paymentAmount = 9500, paymentDay = 14),
            backend.store.paymentSchedules[account to "ELECTRICITY"],
        )
        runner.close()
    }

    /** An amount above the 1,000.00 limit is refused with the allowed range, and cannot be sent on its own. */
    @Test
    fun anAmountAboveTheLimitShowsTheRangeAndCannotBeSent() {
        val runner = ScreenViewModelRunner(paymentViewModel())
        runner.awaitState { it.form != null }

        runner.dispatch(TalleTecPaymentEvent.AmountChanged(Money(100001, euros)))
        val form = runner.awaitState { it.form?.paymentAmountField?.value == Money(100001, euros) }.form!!
        val range = PaymentAmountFieldState.InvalidState.InvalidMessage.PaymentAmountUnavailable(
            formatter.format(Money(1, euros)),
            formatter.format(Money(100000, euros)),
        )
        assertEquals(PaymentAmountFieldState.InvalidState(range), form.paymentAmountField.state)
        assertEquals(false, form.submitButton.isEnabled)
        runner.close()
    }

    /** The direct-debit amount view model as the app's factory (TalleTecViewModelFactory) joins it, over the backend. */
    private fun paymentViewModel(): app.mvi.ComposeViewModel<TalleTecPaymentEvent, TalleTecPaymentViewState> {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.Germany)
        val screen = ScreenProvider { Country.Germany.buildConfiguration() }
        val accounts = accounts(account)
        val ledgers = loadedLedgers(client, market, account)
        val schedules = PaymentScheduleRepositoryImpl(PaymentSchedulesService(client))
        val talleTec = talleTecRepository(client)
        // The EBSS reduction flag is off, so the reduction never asks for the property's meters.
        val flags = featureFlags("{}")
        return TalleTecViewModelFactory().createTalleTecPaymentViewModel(
            accounts,
            ledgers,
            TalleTecPaymentDetailsUseCaseImpl(market, CurrentBalanceUseCaseImpl(ledgers, screen), schedules),
            TalleTecUseCaseFactory.createAccountDetailsUseCase(
                accounts,
                PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings("properties")), market),
                notOnThisPath<PropertyMetersRepository>("the reduction flag is off"),
                flags,
                talleTec,
                market,
            ),
            talleTec,
            flags,
            market,
            Optional.empty(),
            screen,
            schedules,
            formatter,
            kotlin.time.Clock.System,
            TimeZone.of("Europe/Berlin"),
            CompositeAnalyticsProvider(emptyList()),
            FailOnErrorLogger,
        )
    }
}
