package billingjobs

import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.market.Market
import app.money.LocaleMoneyFormatter
import app.money2.Currency2
import app.money2.toMoney
import app.money2.usecase.CurrentBalanceUseCaseImpl
import app.refund.BillingTransactionPoster
import app.refund.CanRequestRefundUseCaseImpl
import app.refund.RefundRepositoryImpl
import billing.ApolloBillingService
import billing.FetchTransactionsUseCaseImpl
import billing.TransactionRepositoryImpl
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kraken.dashboard.config.BilledBy
import ledger.model.LedgerNumber
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.usecase.OnTransactionCompletedUseCaseImpl
import requestrefund.networkservice.ApolloBillingRefundService
import requestrefund.networkservice.ApolloKrakenRequestRefundService
import requestrefund.viewmodel.RequestRefundViewModel
import requestrefund.viewmodel.RequestRefundViewModel.NavigationState
import requestrefund.viewmodel.RequestRefundViewModel.RefundEvent
import requestrefund.viewmodel.RequestRefundViewModel.RequestRefundViewState
import stubs.graphql.AccountArea
import stubs.graphql.BillingArea
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J51: with £80 of credit and £50 refundable, the user asks for £30 back; the backend takes the request for the
 * account's ledger and the screen moves on to the success page.
 */
@RunWith(RobolectricTestRunner::class)
class RequestRefundViewModelTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-12AB34CD"] = listOf(AccountArea.Ledger("L-1", "Account", "ACCOUNT", balance = 8000))
    }
    private val billingArea = BillingArea().apply {
        refundStatuses["A-12AB34CD"] = BillingArea.RefundStatus(
            canRequestRefund = true, reason = null, maximumAmount = 5000, recommendedBalance = 3000,
            reasonToRecommendAmount = "MAX_ALLOWED_TO_REQUEST_VIA_DASHBOARD",
        )
    }
    private val backend = signedInBackend(accountArea, billingArea)

    @After
    fun stop() = backend.close()

    @Test
    fun requestsTheEnteredRefundAndOpensTheSuccessPage() {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.GreatBritain)
        val base = Country.GreatBritain.buildConfiguration()
        val configuration = base.copy(billing = base.billing.copy(billedBy = BilledBy.Account, isOverrideRefundEligibility = false))
        val screen = ScreenProvider { configuration }
        val accountRepository = accounts("A-12AB34CD")
        val ledgerRepository = ledgers(client, market)
        val refundStatus = RefundRepositoryImpl(ApolloKrakenRequestRefundService(client))
        // The billing screen has loaded the ledgers and the refund status before it offers a refund.
        runBlocking {
            ledgerRepository.refreshAccount("A-12AB34CD")
            refundStatus.refreshStatus("A-12AB34CD", Currency2.PoundSterling)
        }
        val currentBalance = CurrentBalanceUseCaseImpl(ledgerRepository, screen)
        val runner = ScreenViewModelRunner(
            RequestRefundViewModel(
                accountRepository,
                LedgerNumber("L-1"),
                BillingTransactionPoster(ApolloBillingRefundService(client)),
                CanRequestRefundUseCaseImpl(accountRepository, refundStatus, currentBalance, market, screen),
                LocaleMoneyFormatter(Locale.UK),
                market,
                OnTransactionCompletedUseCaseImpl(
                    FetchTransactionsUseCaseImpl(screen, TransactionRepositoryImpl(ApolloBillingService(client), market, FailOnErrorLogger)),
                    market, ledgerRepository, refundStatus,
                ),
                screen,
                currentBalance,
                CompositeAnalyticsProvider(emptyList()),
                FailOnErrorLogger,
            ),
        )

        val loaded = runner.awaitState { it is RequestRefundViewState.Loaded } as RequestRefundViewState.Loaded
        assertEquals("£80.00", loaded.currentBalanceString)
        assertEquals(5000.toMoney(Currency2.PoundSterling), loaded.maximumRefund.amount)
        val pounds30 = 3000.toMoney(Currency2.PoundSterling)
        runner.dispatch(RefundEvent.RefundEntered(pounds30))
        runner.awaitState { (it as RequestRefundViewState.Loaded).isSubmittable() }
        runner.dispatch(RefundEvent.RefundRequested(pounds30, isConfirmed = false))
        runner.awaitState { (it as RequestRefundViewState.Loaded).navigationState == NavigationState.RequestRefundSuccess }

        assertEquals(listOf(BillingArea.RefundRequest("R-1", "A-12AB34CD", "L-1", 3000, "REQUESTED")), billingArea.refundRequests)
        runner.close()
    }
}
