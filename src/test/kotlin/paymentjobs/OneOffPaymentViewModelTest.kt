package paymentjobs

import account.contextswitch.ContextSwitchUseCaseImpl
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.endpoint.EndpointConfigProvider
import app.endpoint.NoInstrumentationOverrides
import app.endpoint.PersistedTestEndpointSettings
import app.environment.Environment
import app.market.Market
import app.meters.ApolloMeterRepository
import app.meters.ApolloPrepayService
import app.meters.OctopusPrepayRepository
import app.money.LocaleMoneyFormatter
import app.money2.Currency2
import app.money2.toMoney
import app.money2.usecase.CurrentBalanceUseCaseImpl
import app.property4.PropertyRepositoryImpl
import app.refund.RefundRepositoryImpl
import billing.ApolloBillingService
import billing.FetchTransactionsUseCaseImpl
import billing.TransactionRepositoryImpl
import billingjobs.SelectedMarket
import billingjobs.accounts
import billingjobs.ledgers
import billingjobs.loadedLedgers
import billingjobs.settings
import billingjobs.signedIn
import billingjobs.signedInBackend
import java.util.Locale
import kraken.dashboard.config.BilledBy
import ledger.model.LedgerNumber
import mobile.kraken.payment.ApolloPaymentService
import mobile.kraken.payment.PaymentEvent
import mobile.kraken.payment.PaymentOutcome
import mobile.kraken.payment.PaymentServiceDelegate
import mobile.kraken.payment.PaymentViewModel
import mobile.kraken.payment.TopUpChoice
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PaymentViewState
import payment.stripe.StripePaymentsManager
import payment.success.PaymentSuccessEvent
import payment.success.PaymentSuccessNavigationState
import payment.success.PaymentSuccessViewModel
import payment.success.ReferringScreen
import payment.usecase.InitiatePaymentUseCaseImpl
import payment.usecase.OnTransactionCompletedUseCaseImpl
import payment.usecase.QuickAmountUseCaseImpl
import property.ApolloKrakenPropertyService
import requestrefund.networkservice.ApolloKrakenRequestRefundService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.AccountArea
import stubs.graphql.BillingArea
import stubs.graphql.PaymentsArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

/**
 * J40: the user pays £25 towards the account by card: the backend opens a payment intent for the account,
 * the card SDK's payment sheet gets its secret, and once the sheet reports the card payment done the screen moves on
 * to the success page with the amount and the card used; that page shows the amount paid and leads back to billing.
 */
@RunWith(RobolectricTestRunner::class)
class OneOffPaymentViewModelTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-12AB34CD"] = listOf(AccountArea.Ledger("L-ELEC", "Electricity", "ELECTRICITY", balance = -4000))
    }
    private val billingArea = BillingArea()
    private val paymentsArea = PaymentsArea()
    private val backend = signedInBackend(accountArea, billingArea, paymentsArea)

    @After
    fun stop() = backend.close()

    @Test
    fun paysTheAmountByCardAndOpensTheSuccessPage() {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.GreatBritain)
        val base = Country.GreatBritain.buildConfiguration()
        val configuration = base.copy(billing = base.billing.copy(billedBy = BilledBy.Account))
        val screen = ScreenProvider { configuration }
        val accountRepository = accounts("A-12AB34CD")
        val ledgerRepository = loadedLedgers(client, market)
        val flags = featureFlags("""{"show_google_pay": true}""")
        // The environment the app talks to, with the card SDK's publishable key for it.
        val environment = object : EndpointConfigProvider {
            override fun getConfig() = Environment("loopback", "Loopback stand-in backend", backend.url, "", "pk_test_loopback")
        }
        val refundStatus = RefundRepositoryImpl(ApolloKrakenRequestRefundService(client))
        val runner = ScreenViewModelRunner(
            PaymentViewModel(
                screen,
                CurrentBalanceUseCaseImpl(ledgerRepository, screen),
                accountRepository,
                OnTransactionCompletedUseCaseImpl(
                    FetchTransactionsUseCaseImpl(screen, TransactionRepositoryImpl(ApolloBillingService(client), market, FailOnErrorLogger)),
                    market, ledgerRepository, refundStatus,
                ),
                StripePaymentsManager(ApplicationProvider.getApplicationContext<Context>(), environment),
                flags,
                market,
                OctopusPrepayRepository(ApolloPrepayService(client), ApolloMeterRepository(client), FailOnErrorLogger),
                QuickAmountUseCaseImpl(market, flags, screen, FailOnErrorLogger),
                ContextSwitchUseCaseImpl(
                    accountRepository, ledgerRepository,
                    PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(settings("properties")), market),
                    screen,
                ),
                InitiatePaymentUseCaseImpl(ledgerRepository, PaymentServiceDelegate(ApolloPaymentService(client)), screen),
                PersistedTestEndpointSettings(settings("endpoint")),
                LocaleMoneyFormatter(Locale.UK),
                CompositeAnalyticsProvider(emptyList()),
                FailOnErrorLogger,
                NoInstrumentationOverrides(),
                TopUpChoice.OneOffChoice,
                LedgerNumber("L-ELEC"),
            ),
        )
        val pounds25 = 2500.toMoney(Currency2.PoundSterling)

        runner.awaitState { !it.isLoading }
        runner.pump()
        runner.dispatch(PaymentEvent.PaymentAmountDue(pounds25))
        runner.awaitState { it.canPay }
        runner.dispatch(PaymentEvent.ConfirmPayment(pounds25, "Test"))
        val sheet = runner.awaitState { it.paymentUI != null }.paymentUI

        assertEquals(
            listOf(PaymentsArea.StandalonePayment("pi_1", "pi_1_secret_A-12AB34CD", "A-12AB34CD", null, 2500, "Payment requested by the Test App.")),
            paymentsArea.standalonePayments,
        )
        assertEquals(
            PaymentViewState.PaymentUI.Stripe(
                amount = pounds25, publishableKey = "pk_test_loopback", secretToken = "pi_1_secret_A-12AB34CD", paymentIntentId = "pi_1",
                countryCode = "GB", isApplePayEnabled = false, isGooglePayEnabled = true, isTestEnvironment = false,
            ),
            sheet,
        )
        // The card SDK's payment sheet (outside the app) takes the card and reports back as the screen hands it on.
        runner.dispatch(PaymentEvent.PaymentStarted)
        runner.dispatch(PaymentEvent.PaymentCompleted("pm_card_visa"))
        val done = runner.awaitState { it.navigationState is PaymentOutcome.OneOffPaymentSuccess }
        val success = done.navigationState as PaymentOutcome.OneOffPaymentSuccess
        assertEquals(PaymentOutcome.OneOffPaymentSuccess(pounds25, "pm_card_visa"), success)
        runner.close()

        // The success page shows the amount paid and leads back to billing.
        val page = ScreenViewModelRunner(
            PaymentSuccessViewModel.DefaultPaymentSuccessViewModelFactory(LocaleMoneyFormatter(Locale.UK), CompositeAnalyticsProvider(emptyList()), screen)
                .createViewModel(success.amount, ReferringScreen.OneOff),
        )
        assertEquals("£25.00", page.awaitState { true }.formattedPaymentAmount)
        page.pump()
        page.dispatch(PaymentSuccessEvent.GoBackButtonClicked)
        assertEquals(PaymentSuccessNavigationState.Billing, page.awaitState { it.navigationState != null }.navigationState)
        page.close()
    }
}
