package paymentjobs

import app.dalvetia.Country
import app.market.Market
import app.payment.PaymentCard
import app.payments.ui.PaymentScreenModel
import app.payments.ui.SettingsEvent
import billingjobs.SelectedMarket
import billingjobs.paymentSettingsScreen
import billingjobs.paymentSettingsViewModel
import billingjobs.signedIn
import billingjobs.signedInBackend
import mobile.kraken.payment.ApolloPaymentMethodService
import mobile.kraken.payment.PaymentMethodService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paymentmethod.data.PaymentMethodRepositoryImpl
import stubs.graphql.AccountArea
import stubs.graphql.BillingArea
import stubs.graphql.PaymentsArea
import testsupport.ScreenViewModelRunner

/**
 * J43 (current payment method): in the Japanese market, where the payment settings show the method in use, an account
 * paying by card sees its active card (by its masked number) above the settings, not the card it paid with before.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSettingsCurrentMethodTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-JP000001"] = listOf(AccountArea.Ledger("L-ELEC", "Electricity", "ELECTRICITY", balance = 0))
    }
    private val billingArea = BillingArea().apply {
        paymentSchedules["A-JP000001"] = listOf(
            BillingArea.Schedule("S-ELEC", "L-ELEC", paymentAmount = 9000, paymentDay = 10, validFrom = "2026-01-01", scheduleType = "CARD_PAYMENT"),
        )
    }
    private val paymentsArea = PaymentsArea().apply {
        instructions["A-JP000001"] = listOf(
            PaymentsArea.Instruction("CARD", "ACTIVE", accountHolder = "Hanako Yamada", maskedAccountIdentifier = "****4242"),
            PaymentsArea.Instruction("CARD", "INACTIVE", accountHolder = "Hanako Yamada", maskedAccountIdentifier = "****1111"),
        )
    }
    private val backend = signedInBackend(
        accountArea, billingArea, paymentsArea, accountNumber = "A-JP000001",
        user = hanako,
    )

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheActiveCardAsTheCurrentPaymentMethod() {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.Japan)
        val runner = ScreenViewModelRunner(
            paymentSettingsViewModel(
                client, market, paymentSettingsScreen(Country.Japan, displayExistingPaymentUi = true), "A-JP000001",
                PaymentMethodRepositoryImpl(PaymentMethodService(client), ApolloPaymentMethodService(client), market),
            ),
        )

        runner.awaitState {
            (it as? PaymentScreenModel.LoadedState)?.currentPaymentType is PaymentScreenModel.PaymentTypeResult.SuccessResult
        }
        // The first fetch shows the summary the cache watch has delivered so far, which may be none yet
        // (PaymentSettingsViewModelKt.produceCurrentPaymentSettingsState); the user pulls to refresh.
        runner.pump()
        runner.dispatch(SettingsEvent.RefreshRequested)
        val loaded = runner.awaitState {
            ((it as? PaymentScreenModel.LoadedState)?.currentPaymentType as? PaymentScreenModel.PaymentTypeResult.SuccessResult)?.currentPaymentType != null
        } as PaymentScreenModel.LoadedState
        assertEquals(PaymentScreenModel.PaymentTypeResult.SuccessResult(PaymentCard("****4242")), loaded.currentPaymentType)
        runner.close()
    }
}
