package paymentjobs

import accountjobs.signedInClient
import app.analytics4.CompositeAnalyticsProvider
import app.billing.BillingAddressLinkUseCase
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.market.Market
import app.payment.PaymentCard
import app.payments.ui.PaymentScreenModel
import app.payments.ui.SettingsEvent
import app.remoteconfig.RemoteConfigStrings
import billing.ApolloBillingService
import billing.BillingRepositoryImpl
import billing.payments.PaymentScheduleRepositoryImpl
import billingjobs.SelectedMarket
import billingjobs.accounts
import billingjobs.ledgers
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
import mobile.kraken.payment.ApolloPaymentMethodService
import mobile.kraken.payment.PaymentMethodService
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
import paymentmethod.data.PaymentMethodRepositoryImpl
import stubs.graphql.AccountArea
import stubs.graphql.BackendStore
import stubs.graphql.BillingArea
import stubs.graphql.GraphQlBackend
import stubs.graphql.PaymentsArea
import talletec.RefreshBankDetailsUseCaseImpl
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import testsupport.featureFlags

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
    private val backend = GraphQlBackend(
        BackendStore().apply {
            users["user-1"] = BackendStore.User(id = "user-1", givenName = "Hanako", familyName = "Yamada", email = "hanako@example.com", mobile = "09000000001")
            tokens["token-of-user-1"] = "user-1"
            accounts["A-JP000001"] = BackendStore.Account("A-JP000001")
        },
        areas = listOf(accountArea, billingArea, paymentsArea),
    )

    @After
    fun stop() = backend.close()

    @Test
    fun showsTheActiveCardAsTheCurrentPaymentMethod() {
        val client = signedInClient(backend, "token-of-user-1")
        val market = SelectedMarket(Market.Japan)
        val base = Country.Japan.buildConfiguration()
        val configuration = base.copy(
            payment = base.payment.copy(
                oneOffPaymentEnabledConstraint = CampaignEligibility.None,
                enabledPaymentSettings = PaymentSettingsDestination.entries.toList(),
                updateDirectDebitPaymentSettingConstraint = TalleTecEligibility.PaymentTypeIsTalleTec,
                selectPaymentMethodSettingConstraint = ManualTransferEligibility.None,
            ),
            paymentUi = base.paymentUi.copy(displayExistingPaymentUi = true),
            talleTec = base.talleTec.copy(updateTalleTecPaymentConstraint = TalleTecApiOperation.UpdatePaymentDetailsAPI),
        )
        val screen = ScreenProvider { configuration }
        val ledgerRepository = ledgers(client, market)
        // The home screen has loaded the account's ledgers (OctopusRefreshHomeDataUseCase).
        runBlocking { ledgerRepository.refreshAccount("A-JP000001") }
        val schedules = PaymentScheduleRepositoryImpl(PaymentSchedulesService(client))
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
                PaymentMethodRepositoryImpl(PaymentMethodService(client), ApolloPaymentMethodService(client), market),
                accounts("A-JP000001"),
                ledgerRepository,
                market,
                billingAddressLink,
                CompositeAnalyticsProvider(emptyList()),
                FailOnErrorLogger,
                screen,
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
