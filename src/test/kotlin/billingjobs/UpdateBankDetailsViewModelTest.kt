package billingjobs

import account.model.Account
import app.analytics4.CompositeAnalyticsProvider
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.market.Market
import billing.ApolloBillingService
import billing.BillingRepositoryImpl
import billing.payments.PaymentScheduleRepositoryImpl
import kraken.dashboard.config.TalleTecApiOperation
import mobile.kraken.payment.PaymentSchedulesService
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.graphql.AccountArea
import stubs.graphql.BillingArea
import talletec.BankFieldsUseCaseImpl
import talletec.FormField
import talletec.RefreshBankDetailsUseCaseImpl
import talletec.ScreenEvent
import talletec.ScreenState
import talletec.UpdateBankDetailsViewModel
import talletec.UpdateTalleTecAccountDetailsUseCaseImpl
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner

/**
 * J46: the bank-details form opens with the current direct debit's holder, and the new account number and sort code
 * the user enters become the account's new direct-debit instruction at the backend (Great Britain).
 */
@RunWith(RobolectricTestRunner::class)
class UpdateBankDetailsViewModelTest {
    private val accountArea = AccountArea().apply {
        ledgers["A-12AB34CD"] = listOf(AccountArea.Ledger("L-ELEC", "Electricity", "ELECTRICITY", balance = 0))
    }
    private val billingArea = BillingArea().apply {
        directDebitInstructions["A-12AB34CD"] = listOf(BillingArea.Instruction("DDI-1", "Ada Lovelace", "12345678", "112233", "ACTIVE"))
    }
    private val backend = signedInBackend(accountArea, billingArea)

    @After
    fun stop() = backend.close()

    @Test
    fun savesTheNewBankDetailsAsTheAccountsDirectDebit() {
        val client = signedIn(backend)
        val market = SelectedMarket(Market.GreatBritain)
        val base = Country.GreatBritain.buildConfiguration()
        val configuration = base.copy(talleTec = base.talleTec.copy(updateTalleTecPaymentConstraint = TalleTecApiOperation.SetupTalleTecAPI))
        val screen = ScreenProvider { configuration }
        val ledgerRepository = loadedLedgers(client, market)
        val talleTec = talleTecRepository(client)
        val billing = BillingRepositoryImpl(ApolloBillingService(client))
        val schedules = PaymentScheduleRepositoryImpl(PaymentSchedulesService(client))
        val runner = ScreenViewModelRunner(
            UpdateBankDetailsViewModel(
                Account("A-12AB34CD"),
                ledgerRepository,
                // Only New Zealand checks the details before saving (payment.NzTalleTecAdapter).
                null,
                RefreshBankDetailsUseCaseImpl(talleTec, billing, screen, schedules),
                market,
                UpdateTalleTecAccountDetailsUseCaseImpl(market, ledgerRepository, talleTec, null, screen),
                BankFieldsUseCaseImpl(market, screen, billing, talleTec),
                screen,
                CompositeAnalyticsProvider(emptyList()),
                FailOnErrorLogger,
            ),
        )

        val form = runner.awaitState { it is ScreenState.Loaded } as ScreenState.Loaded
        assertEquals("Ada Lovelace", form.fields.filterIsInstance<FormField.AccountHolder>().single().value)
        runner.dispatch(ScreenEvent.FieldUpdated(form.fields.filterIsInstance<FormField.AccountNumber>().single().withValue("87654321")))
        runner.dispatch(ScreenEvent.FieldUpdated(form.fields.filterIsInstance<FormField.SortCode>().single().withValue("445566")))
        runner.dispatch(ScreenEvent.UpdateDetailsClicked)
        runner.awaitState { (it as ScreenState.Loaded).message == ScreenState.Message.Success }

        assertEquals(
            BillingArea.Instruction("DDI-2", "Ada Lovelace", "87654321", "445566", "PROVISIONAL"),
            billingArea.directDebitInstructions["A-12AB34CD"]!!.first(),
        )
        runner.close()
    }
}
