/*
 * Builds the payment settings destinations offered for an account and ledger by combining two
 * flows: the scheduled payment method type and whether a one-off payment is allowed. Each emission
 * maps the method type to a PaymentType and checks configuration-driven rules for each optional
 * destination. It then drops the nulls and keeps only destinations listed as enabled in the
 * payments configuration. A failure anywhere upstream ends the flow with a single empty list.
 */
package payment.usecase

import account.model.Account
import app.billing.BillingAddressLinkUseCase
import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kraken.dashboard.config.TalleTecEligibility
import kraken.dashboard.config.ManualTransferEligibility
import kraken.dashboard.config.PaymentsConfiguration
import ledger.model.Ledger
import mobile.kraken.payment.PaymentMethodType
import mobile.kraken.payment.PaymentSettingsDestination.ADD_DIRECT_DEBIT_ACCOUNT
import mobile.kraken.payment.PaymentSettingsDestination.BANK_TRANSFER_DETAILS
import mobile.kraken.payment.PaymentSettingsDestination.ONE_OFF_PAYMENT
import mobile.kraken.payment.PaymentSettingsDestination.SELECT_PAYMENT_METHOD
import mobile.kraken.payment.PaymentSettingsDestination.UPDATE_BILLING_ADDRESS
import mobile.kraken.payment.PaymentSettingsDestination.UPDATE_DIRECT_DEBIT_ACCOUNT
import mobile.kraken.payment.PaymentSettingsDestination.UPDATE_DIRECT_DEBIT_PAYMENT

class PaymentSettingsOptionsUseCaseImpl(
    private val makeOneOffPaymentEnabled: PaymentEligibilityChecker,
    private val scheduledPaymentType: ScheduledPaymentTypeUseCase,
    private val getBillingAddressLinkUseCase: BillingAddressLinkUseCase,
    private val configuration: NavigationConfiguration,
) : PaymentSettingsOptionsUseCase {

    private fun isPaymentTypeAllowed(configuration: PaymentsConfiguration, paymentType: PaymentType) =
        when (configuration.selectPaymentMethodSettingConstraint) {
            ManualTransferEligibility.None -> true
            ManualTransferEligibility.PaymentTypeIsNotManualTransfer -> paymentType != PaymentType.MANUAL_TRANSFER
            ManualTransferEligibility.NotApplicable -> false
        }

    private suspend fun isEligibleForUpdateBillingAddress(configuration: PaymentsConfiguration): Boolean {
        if (!configuration.enabledPaymentSettings.contains(UPDATE_BILLING_ADDRESS)) {
            return false
        }

        // The setting must be enabled and a link must exist, so a null link hides the option. This
        // is a suspend call, which is possible because the combine transform is itself suspending.
        return getBillingAddressLinkUseCase() != null
    }

    private fun isDirectDebitEligible(configuration: PaymentsConfiguration, paymentType: PaymentType) =
        when (configuration.updateDirectDebitPaymentSettingConstraint) {
            TalleTecEligibility.PaymentTypeIsTalleTec -> paymentType == PaymentType.BANK_DEBIT
            TalleTecEligibility.PaymentTypeIsTalleTecOrManualTransferSchedule ->
                paymentType == PaymentType.BANK_DEBIT || paymentType == PaymentType.MANUAL_TRANSFER_SCHEDULE

            TalleTecEligibility.NotApplicable -> false
        }


    override operator fun invoke(account: Account, ledger: Ledger, kraken: LordeRioInfo) = combine(
        scheduledPaymentType(account.number, ledger, kraken),
        makeOneOffPaymentEnabled.isPaymentAllowed(account, ledger, kraken)
    ) { paymentMethodType, oneOffPaymentAllowed ->
        val configuration = configuration.invoke()
        // Example: Card becomes MANUAL_TRANSFER_SCHEDULE, so under
        // PaymentTypeIsTalleTecOrManualTransferSchedule UPDATE_DIRECT_DEBIT_PAYMENT is offered.
        // Unknown or any other type falls through to MANUAL_TRANSFER.
        val paymentType = when (paymentMethodType) {
            PaymentMethodType.TalleTec -> PaymentType.BANK_DEBIT
            PaymentMethodType.Card -> PaymentType.MANUAL_TRANSFER_SCHEDULE
            else -> PaymentType.MANUAL_TRANSFER
        }
        // Destinations are emitted in this list's order. Exactly one of
        // UPDATE_DIRECT_DEBIT_ACCOUNT and ADD_DIRECT_DEBIT_ACCOUNT is non-null before filtering.
        return@combine listOf(
            UPDATE_DIRECT_DEBIT_ACCOUNT.takeIf { paymentType == PaymentType.BANK_DEBIT },
            ADD_DIRECT_DEBIT_ACCOUNT.takeUnless { paymentType == PaymentType.BANK_DEBIT },
            UPDATE_DIRECT_DEBIT_PAYMENT.takeIf {
                isDirectDebitEligible(configuration.payment, paymentType)
            },
            ONE_OFF_PAYMENT.takeIf { oneOffPaymentAllowed },
            SELECT_PAYMENT_METHOD.takeIf {
                isPaymentTypeAllowed(configuration.payment, paymentType)
            },
            BANK_TRANSFER_DETAILS.takeUnless { paymentType == PaymentType.BANK_DEBIT },
            UPDATE_BILLING_ADDRESS.takeIf { isEligibleForUpdateBillingAddress(configuration.payment) },
        ).filterNotNull().filter {
            // Configuration is read again for every candidate, so a destination whose eligibility
            // check passed is still removed if it is not enabled.
            this@PaymentSettingsOptionsUseCaseImpl.configuration.invoke().payment.enabledPaymentSettings.contains(it)
        }
    }.catch {
        // After this single empty list the flow completes, and later schedule or eligibility
        // changes are no longer observed.
        emit(emptyList())
    }
}
