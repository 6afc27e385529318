package billingjobs

import accountjobs.signedInClient
import app.analytics4.CompositeAnalyticsProvider
import app.billing.BillingAddressLinkUseCase
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.market.Market
import app.payments.ui.PaymentScreenModel
import app.payments.ui.PaymentScreenModel.PaymentItem
import app.payments.ui.PaymentScreenModel.PaymentItem.PaymentItemTitle
import app.payments.ui.SettingsEvent
import app.remoteconfig.RemoteConfigStrings
import billing.ApolloBillingService
import billing.BillingRepositoryImpl
import billing.payments.PaymentScheduleRepositoryImpl
import campaign.ApolloCampaignsService
import campaign2.CampaignsRepositoryImpl
import directdebit.ApolloKrakenTalleTecService
import directdebit.ApolloOedeTalleTecService
import directdebit.ApolloTalleTecUpdateService
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kraken.dashboard.config.CampaignEligibility
import kraken.dashboard.config.ManualTransferEligibility
import kraken.dashboard.config.TalleTecApiOperation
import kraken.dashboard.config.TalleTecEligibility
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentSchedulesService
import mobile.kraken.payment.PaymentSettingsDestination
import mobile.kraken.payment.PaymentSettingsViewModel
import navigation3.ScreenProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.DefaultTalleTecRepository
import payment.usecase.MakeOneOffPaymentEnabledUseCaseImpl
import payment.usecase.PaymentSettingsOptionsUseCaseImpl
import payment.usecase.ScheduledPaymentTypeUseCaseImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.BillingArea
import stubs.graphql.GraphQlBackend
import talletec.RefreshBankDetailsUseCaseImpl
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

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
    private val backend = GraphQlBackend(
        BackendStore().apply {
            users["user-1"] = BackendStore.User(id = "user-1", givenName = "Ada", familyName = "Lovelace", email = "ada@example.com", mobile = "07700900001")
            tokens["token-of-user-1"] = "user-1"
            accounts["A-12AB34CD"] = BackendStore.Account("A-12AB34CD")
        },
        areas = listOf(accountArea, billingArea),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun listsTheDirectDebitSettingsAndOpensAOneOffPayment() {
        val client = signedInClient(backend, "token-of-user-1")
        val market = SelectedMarket(Market.GreatBritain)
        val base = Country.GreatBritain.buildConfiguration()
        val configuration = base.copy(
            payment = base.payment.copy(
                oneOffPaymentEnabledConstraint = CampaignEligibility.None,
                enabledPaymentSettings = PaymentSettingsDestination.entries.toList(),
                updateDirectDebitPaymentSettingConstraint = TalleTecEligibility.PaymentTypeIsTalleTec,
                selectPaymentMethodSettingConstraint = ManualTransferEligibility.None,
            ),
            paymentUi = base.paymentUi.copy(displayExistingPaymentUi = false),
            talleTec = base.talleTec.copy(updateTalleTecPaymentConstraint = TalleTecApiOperation.UpdatePaymentDetailsAPI),
        )
        val screen = ScreenProvider { configuration }
        val ledgerRepository = ledgers(client, market)
        // The home screen has loaded the account's ledgers (OctopusRefreshHomeDataUseCase).
        runBlocking { ledgerRepository.refreshAccount("A-12AB34CD") }
        val schedules = PaymentScheduleRepositoryImpl(PaymentSchedulesService(client))
        // The market has no billing-address page here; the options ask for its link only when that entry is enabled.
        val billingAddressLink = BillingAddressLinkUseCase { null }
        // Remote config (Firebase) is an outside service: it holds no strings here.
        val remoteConfig = object : RemoteConfigStrings { override fun getString(key: String, default: String) = default }
        val talleTec = DefaultTalleTecRepository(
            ApolloKrakenTalleTecService(client), ApolloTalleTecUpdateService(client), ApolloOedeTalleTecService(client),
            kotlinx.datetime.Clock.System, remoteConfig, Json, FailOnErrorLogger,
        )
        val runner = ScreenViewModelRunner(
            PaymentSettingsViewModel(
                PaymentSettingsOptionsUseCaseImpl(
                    MakeOneOffPaymentEnabledUseCaseImpl(
                        featureFlags("""{"make_one_off_payment_enabled": true}"""), schedules,
                        CampaignsRepositoryImpl(ApolloCampaignsService(client, FailOnErrorLogger)), kotlin.time.Clock.System, screen,
                    ),
                    ScheduledPaymentTypeUseCaseImpl(schedules),
                    billingAddressLink,
                    screen,
                ),
                RefreshBankDetailsUseCaseImpl(talleTec, BillingRepositoryImpl(ApolloBillingService(client)), screen, schedules),
                null,
                accounts("A-12AB34CD"),
                ledgerRepository,
                market,
                billingAddressLink,
                CompositeAnalyticsProvider(emptyList()),
                FailOnErrorLogger,
                screen,
            ),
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
