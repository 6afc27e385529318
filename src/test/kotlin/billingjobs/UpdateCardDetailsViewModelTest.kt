package billingjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.endpoint.EndpointConfigProvider
import app.environment.Environment
import app.market.Market
import mobile.kraken.payment.ApolloKrakenPaymentDetailsService
import mobile.kraken.payment.KrakenPaymentInstructionRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.stripe.StripePaymentsManager
import paymentsettings.UpdateCardDetailsViewModel
import paymentsettings.UpdateCardDetailsViewModel.ViewEvent
import paymentsettings.UpdateCardDetailsViewModel.ViewState
import paymentsettings.UpdateStripeSetupIntentViewModel
import stubs.graphql.AccountArea
import stubs.graphql.BillingArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J47: replacing the card, the card SDK is started with the backend's setup-intent secret and the environment's
 * publishable key, and the payment method the SDK returns is stored as the ledger's card payment instruction.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCardDetailsViewModelTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-12AB34CD"] = listOf(AccountArea.Ledger("L-ELEC", "Electricity", "ELECTRICITY", balance = 0))
    }
    private val billingArea = BillingArea().apply {
        setupSecrets["A-12AB34CD" to "CARD"] = "seti_123_secret_456"
    }
    private val backend = signedInBackend(accountArea, billingArea)

    @After
    fun stop() = backend.close()

    @Test
    fun startsTheCardSdkWithTheBackendsSecretAndStoresTheNewCard() {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.GreatBritain)
        val ledgerRepository = loadedLedgers(client, market)
        // The app's environment setting: the backend the app talks to and its card SDK key.
        val environment = object : EndpointConfigProvider {
            override fun getConfig() = Environment("loopback", "Loopback stand-in backend", backend.url, "", "pk_test_gb")
        }
        val runner = ScreenViewModelRunner(
            UpdateCardDetailsViewModel(
                market,
                StripePaymentsManager(ApplicationProvider.getApplicationContext<Context>(), environment),
                accounts("A-12AB34CD"),
                ledgerRepository,
                KrakenPaymentInstructionRepository(ApolloKrakenPaymentDetailsService(client), kotlin.time.Clock.System),
                environment,
                FailOnErrorLogger,
            ),
        )

        val started = runner.awaitState { (it as? ViewState.DelegateToStripeUi)?.stripeViewState is UpdateStripeSetupIntentViewModel.ViewState.Success }
        assertEquals(
            UpdateStripeSetupIntentViewModel.ViewState.Success("seti_123_secret_456", "pk_test_gb", "GB"),
            (started as ViewState.DelegateToStripeUi).stripeViewState,
        )
        // The card SDK (an outside service) hands back the payment method it set up.
        runner.dispatch(ViewEvent.DelegateChanged(UpdateStripeSetupIntentViewModel.ViewEvent.IdEvent("pm_card_789")))
        runner.awaitState { (it as? ViewState.DelegateToStripeUi)?.stripeViewState == UpdateStripeSetupIntentViewModel.ViewState.IdleState }

        assertEquals(listOf(BillingArea.StoredInstruction("PI-1", "A-12AB34CD", "L-ELEC", "CARD", "pm_card_789")), billingArea.storedInstructions)
        runner.close()
    }
}
