package billingjobs

import app.dalvetia.Country
import app.market.Market
import app.payments.ui.PaymentScreenModel
import app.payments.ui.PaymentScreenModel.PaymentItem
import app.payments.ui.PaymentScreenModel.PaymentItem.PaymentItemTitle
import app.payments.ui.SettingsEvent
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSettingsDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.BillingArea
import testsupport.ScreenViewModelRunner

/**
 * J43: paid by direct debit, the payment settings list the direct-debit entries, a one-off payment and a change of
 * method (no bank-transfer details), read from the ledger's payment schedule; choosing one-off payment opens it for the ledger.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSettingsViewModelTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-12AB34CD"] = listOf(AccountArea.Ledger("L-ELEC", "Electricity", "ELECTRICITY", balance = 1500))
    }
    private val billingArea = BillingArea().apply {
        paymentSchedules["A-12AB34CD"] = listOf(
            BillingArea.Schedule("S-ELEC", "L-ELEC", paymentAmount = 8500, paymentDay = 15, validFrom = "2026-01-01", scheduleType = "DIRECT_DEBIT"),
        )
    }
    private val backend = signedInBackend(accountArea, billingArea)

    @After
    fun stop() = backend.close()

    @Test
    fun listsTheDirectDebitSettingsAndOpensAOneOffPayment() {
        val screen = paymentSettingsScreen(Country.GreatBritain, displayExistingPaymentUi = false)
        val runner = ScreenViewModelRunner(
            paymentSettingsViewModel(signedIn(backend), SelectedMarket(Market.GreatBritain), screen, "A-12AB34CD", paymentMethods = null),
        )

        val loaded = runner.awaitState { it is PaymentScreenModel.LoadedState } as PaymentScreenModel.LoadedState
        assertEquals(
            listOf(
                PaymentItem(PaymentItemTitle.AccountDetailsEntry, PaymentSettingsDestination.UPDATE_DIRECT_DEBIT_ACCOUNT),
                PaymentItem(PaymentItemTitle.PaymentDetailsEntry, PaymentSettingsDestination.UPDATE_DIRECT_DEBIT_PAYMENT),
                PaymentItem(PaymentItemTitle.MakeOneOffPaymentEntry, PaymentSettingsDestination.ONE_OFF_PAYMENT),
                PaymentItem(PaymentItemTitle.UpdatePaymentDetailsEntry, PaymentSettingsDestination.SELECT_PAYMENT_METHOD),
            ),
            loaded.options,
        )
        runner.dispatch(SettingsEvent.PaymentSettingSelected(PaymentSettingsDestination.ONE_OFF_PAYMENT))
        val opened = runner.awaitState { (it as? PaymentScreenModel.LoadedState)?.navigationState != null } as PaymentScreenModel.LoadedState
        assertEquals(PaymentScreenModel.NavigationState.MakeOneOffPaymentAction(LedgerNumber("L-ELEC")), opened.navigationState)
        runner.close()
    }
}
