package billingjobs

import app.analytics4.CompositeAnalyticsProvider
import app.billing.BillingAddressLinkUseCase
import app.config2.buildConfiguration
import app.dalvetia.Country
import app.kraken.selection.KrakenSelectionRepository
import billing.ApolloBillingService
import billing.BillingRepositoryImpl
import billing.payments.PaymentScheduleRepositoryImpl
import campaign.ApolloCampaignsService
import campaign2.CampaignsRepositoryImpl
import com.apollographql.apollo.ApolloClient
import kraken.dashboard.config.CampaignEligibility
import kraken.dashboard.config.ManualTransferEligibility
import kraken.dashboard.config.TalleTecApiOperation
import kraken.dashboard.config.TalleTecEligibility
import mobile.kraken.payment.PaymentSchedulesService
import mobile.kraken.payment.PaymentSettingsDestination
import mobile.kraken.payment.PaymentSettingsViewModel
import navigation3.ScreenProvider
import payment.usecase.MakeOneOffPaymentEnabledUseCaseImpl
import payment.usecase.PaymentSettingsOptionsUseCaseImpl
import payment.usecase.ScheduledPaymentTypeUseCaseImpl
import billing.payments.AccountPaymentApi
import talletec.RefreshBankDetailsUseCaseImpl
import testsupport.FailOnErrorLogger
import testsupport.featureFlags

/**
 * Shared set-up of the payment settings tests (billingjobs J43, paymentjobs J43 current method): [country]'s
 * configuration with every payment setting enabled, one-off payments for all, direct-debit entries for direct-debit
 * schedules, and the method in use shown above the settings when [displayExistingPaymentUi].
 */
internal fun paymentSettingsScreen(country: Country, displayExistingPaymentUi: Boolean): ScreenProvider {
    val base = country.buildConfiguration()
    val configuration = base.copy(
        payment = base.payment.copy(
            oneOffPaymentEnabledConstraint = CampaignEligibility.None,
            enabledPaymentSettings = PaymentSettingsDestination.entries.toList(),
            updateDirectDebitPaymentSettingConstraint = TalleTecEligibility.PaymentTypeIsTalleTec,
            selectPaymentMethodSettingConstraint = ManualTransferEligibility.None,
        ),
        paymentUi = base.paymentUi.copy(displayExistingPaymentUi = displayExistingPaymentUi),
        talleTec = base.talleTec.copy(updateTalleTecPaymentConstraint = TalleTecApiOperation.UpdatePaymentDetailsAPI),
    )
    return ScreenProvider { configuration }
}

/** The payment settings view model for [accountNumber] as the app joins it, over the backend [client]. */
internal fun paymentSettingsViewModel(
    client: ApolloClient,
    market: KrakenSelectionRepository,
    screen: ScreenProvider,
    accountNumber: String,
    paymentMethods: AccountPaymentApi?,
): PaymentSettingsViewModel {
    val ledgerRepository = loadedLedgers(client, market, accountNumber)
    val schedules = PaymentScheduleRepositoryImpl(PaymentSchedulesService(client))
    // The market has no billing-address page here; the options ask for its link only when that entry is enabled.
    val billingAddressLink = BillingAddressLinkUseCase { null }
    return PaymentSettingsViewModel(
        PaymentSettingsOptionsUseCaseImpl(
            MakeOneOffPaymentEnabledUseCaseImpl(
                featureFlags("""{"make_one_off_payment_enabled": true}"""), schedules,
                CampaignsRepositoryImpl(ApolloCampaignsService(client, FailOnErrorLogger)), kotlin.time.Clock.System, screen,
            ),
            ScheduledPaymentTypeUseCaseImpl(schedules),
            billingAddressLink,
            screen,
        ),
        RefreshBankDetailsUseCaseImpl(talleTecRepository(client), BillingRepositoryImpl(ApolloBillingService(client)), screen, schedules),
        paymentMethods,
        accounts(accountNumber),
        ledgerRepository,
        market,
        billingAddressLink,
        CompositeAnalyticsProvider(emptyList()),
        FailOnErrorLogger,
        screen,
    )
}
