package topupjobs

import account.contextswitch.ContextSwitchUseCaseImpl
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import app.dalvetia.Country
import app.endpoint.EndpointConfigProvider
import app.endpoint.NoInstrumentationOverrides
import app.endpoint.PersistedTestEndpointSettings
import app.energy3.LinkResult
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
import billingjobs.loadedLedgers
import billingjobs.settings
import billingjobs.signedIn
import billingjobs.signedInBackend
import java.util.Locale
import markets.MarketSdkConfigurator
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
import payment.PaymentViewState.AmountFieldState.AmountErrorType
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
import stubs.graphql.PrepayTopUpArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags
import topup.TopupMeter
import utility.consumption.UtilityResource

/**
 * J41: the user tops up the prepay electricity meter by card: the screen names the meter's fuel and takes whole
 * pounds only, the user enters £20, the backend opens a card payment intent and credits that amount to the
 * meter with the intent's id, the card SDK's payment sheet gets the intent's secret, and once the sheet reports the
 * card payment done the screen moves on to the top-up success page with the meter, the amount and the card used;
 * that page shows the amount and links to the instructions for reconnecting the meter.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpPaymentViewModelTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-12AB34CD"] = listOf(AccountArea.Ledger("L-ELEC", "Electricity", "ELECTRICITY", balance = 0))
    }
    private val paymentsArea = PaymentsArea()
    private val prepayArea = PrepayTopUpArea().apply {
        meters["DEV-ELEC-1"] = PrepayTopUpArea.Meter("A-12AB34CD", credit = 350)
    }
    private val backend = signedInBackend(accountArea, BillingArea(), paymentsArea, prepayArea)

    @After
    fun stop() = backend.close()

    @Test
    fun creditsTheCardTopUpToTheMeterAndOpensTheSuccessPage() {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.GreatBritain)
        // The app's own Great Britain configuration: billed by account, with the meter reconnect instructions' link.
        val configuration = MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.GreatBritain)
        val screen = ScreenProvider { configuration }
        val accountRepository = accounts("A-12AB34CD")
        val ledgerRepository = loadedLedgers(client, market)
        val flags = featureFlags("{}")
        // The environment the app talks to, with the card SDK's publishable key for it.
        val environment = object : EndpointConfigProvider {
            override fun getConfig() = Environment("loopback", "Loopback stand-in backend", backend.url, "", "pk_test_loopback")
        }
        val meter = TopupMeter("DEV-ELEC-1", UtilityResource.Electricity)
        val runner = ScreenViewModelRunner(
            // Built as payment/topup's topUpPaymentScreen has the factory build it for the meter and ledger it opens with.
            PaymentViewModel.PaymentViewModelFactoryImpl(
                screen,
                CurrentBalanceUseCaseImpl(ledgerRepository, screen),
                accountRepository,
                OnTransactionCompletedUseCaseImpl(
                    FetchTransactionsUseCaseImpl(screen, TransactionRepositoryImpl(ApolloBillingService(client), market, FailOnErrorLogger)),
                    market, ledgerRepository, RefundRepositoryImpl(ApolloKrakenRequestRefundService(client)),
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
            ).create(TopUpChoice.SmartPrepayChoice(meter), LedgerNumber("L-ELEC")),
        )
        val pounds = { amount: Int -> (amount * 100).toMoney(Currency2.PoundSterling) }

        assertEquals(PaymentViewState.StringType.TopUp(UtilityResource.Electricity), runner.awaitState { !it.isLoading }.stringType)
        runner.pump()
        // A meter is topped up in whole pounds only.
        runner.dispatch(PaymentEvent.PaymentAmountPaid(2050.toMoney(Currency2.PoundSterling)))
        assertEquals(AmountErrorType.WholeNumbersOnly, runner.awaitState { it.amountFieldState.amount != null }.amountFieldState.errorType)
        runner.dispatch(PaymentEvent.PaymentAmountPaid(pounds(20)))
        runner.awaitState { it.canPay }
        runner.dispatch(PaymentEvent.ConfirmPayment(pounds(20), "Test"))
        val sheet = runner.awaitState { it.paymentUI != null }.paymentUI as PaymentViewState.PaymentUI.Stripe

        assertEquals(listOf(PrepayTopUpArea.TopUp("A-12AB34CD", "DEV-ELEC-1", 2000, "pi_1")), prepayArea.topUps)
        assertEquals(2350, prepayArea.meters.getValue("DEV-ELEC-1").credit)
        assertEquals("pi_1_secret_A-12AB34CD", sheet.secretToken)
        // The card SDK's payment sheet (outside the app) takes the card and reports back as the screen hands it on.
        runner.dispatch(PaymentEvent.PaymentStarted)
        runner.dispatch(PaymentEvent.PaymentCompleted("pm_card_visa"))
        val done = runner.awaitState { it.navigationState is PaymentOutcome.TopUpPaymentSuccess }
        assertEquals(PaymentOutcome.TopUpPaymentSuccess(meter, pounds(20), "pm_card_visa"), done.navigationState)
        runner.close()

        // The top-up success page (topUpPaymentSuccessScreen) shows the amount and links to the meter reconnect instructions.
        val page = ScreenViewModelRunner(
            PaymentSuccessViewModel.DefaultPaymentSuccessViewModelFactory(LocaleMoneyFormatter(Locale.UK), CompositeAnalyticsProvider(emptyList()), screen)
                .createViewModel(pounds(20), ReferringScreen.TopUp),
        )
        assertEquals("£20.00", page.awaitState { true }.formattedPaymentAmount)
        page.pump()
        page.dispatch(PaymentSuccessEvent.ReconnectSmartMeterInstructionsLinkClicked)
        val link = page.awaitState { it.navigationState != null }.navigationState as PaymentSuccessNavigationState.OpenLink
        assertEquals(LinkResult(configuration.paymentUi.reconnectSmartMeterLink!!), link.paymentSuccessLink.link)
        page.close()
    }
}
