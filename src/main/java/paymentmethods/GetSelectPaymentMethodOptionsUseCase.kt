/*
 * Decides which payment methods a customer may pick, based on the selected market. Texas, New
 * Zealand, Great Britain and Japan get fixed lists. France instead reads the current account and
 * its payment schedules for the given ledger, picks the single schedule active today in the French
 * time zone, and maps that schedule's type to one option. A failure anywhere in the French chain
 * throws IllegalArgumentException.
 */
package paymentmethods

import account.AccountRepository
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import billing.payments.PaymentScheduleRepository
import clock.Clock
import date.LocalDates
import kotlinx.coroutines.flow.firstOrNull
import ledger.model.LedgerNumber
import mobile.kraken.payment.PaymentMethodType
import mobile.kraken.payment.PaymentSchedule
import paymentsettings.SelectPaymentMethodViewModel

class GetSelectPaymentMethodOptionsUseCase(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val accountRepository: AccountRepository,
    private val paymentSchedulesRepository: PaymentScheduleRepository,
    private val clock: Clock
) : SelectPaymentMethodOptions {

    override suspend fun getPaymentMethodOptions(
        ledgerNumber: LedgerNumber
    ): List<SelectPaymentMethodViewModel.PaymentMethod> {
        val krakenInstance = krakenSelectionRepository.getSelectedKraken()
        // Only the France branch uses ledgerNumber or the account and schedule repositories.
        if (krakenInstance == Market.UnitedStates.Texas || krakenInstance == Market.NewZealand) {
            return listOf(
                SelectPaymentMethodViewModel.PaymentMethod.BankDetails,
                SelectPaymentMethodViewModel.PaymentMethod.CardDetails,
            )

        } else if (krakenInstance == Market.GreatBritain) {
            return listOf(
                SelectPaymentMethodViewModel.PaymentMethod.CardDetails,
            )

        } else if (krakenInstance == Market.Japan) {
            return listOf(
                SelectPaymentMethodViewModel.PaymentMethod.BankDetails,
                SelectPaymentMethodViewModel.PaymentMethod.CardDetails,
                SelectPaymentMethodViewModel.PaymentMethod.Konbini,
            )

        } else if (krakenInstance == Market.France) {
            // Only the first emission of each flow is read, and an empty flow ends in
            // IllegalArgumentException.
            val currentAccount = accountRepository.observeCurrentAccount().firstOrNull()
                ?: throw IllegalArgumentException("Account cannot be null for payment method options")
            val accountNumber = currentAccount.number

            val paymentSchedules = paymentSchedulesRepository.paymentSchedules(
                accountNumber,
                ledgerNumber,
                Market.France.pricing
            ).firstOrNull() ?: throw IllegalArgumentException("Payment schedules cannot be null for payment method options")

            // Zero or several schedules active today both yield null here, so both cases throw.
            val activeSchedule = findActiveSchedule(paymentSchedules, Market.France) ?: throw IllegalArgumentException("Active schedule required for payment method options")

            // Only TalleTec and Card map to an option. Every other type gives an empty list rather
            // than an error.
            return when (activeSchedule.type) {
                PaymentMethodType.TalleTec -> {
                    listOf(SelectPaymentMethodViewModel.PaymentMethod.BankDetails)
                }
                PaymentMethodType.Card -> {
                    listOf(SelectPaymentMethodViewModel.PaymentMethod.CardDetails)
                }
                else -> {
                    // No payment method options available for other payment method types
                    emptyList()
                }
            }
        }

        TODO("Unsupported kraken: $this")
    }

    // Returns the only schedule valid today, or null when none or more than one is.
    private fun findActiveSchedule(
        paymentSchedules: List<PaymentSchedule>,
        krakenInstance: Market
    ): PaymentSchedule? {
        var activeSchedule: PaymentSchedule? = null
        var found = false

        for (i in paymentSchedules.indices) {
            val immutableSchedule = paymentSchedules[i]
            // A null validTo counts as today, so open-ended schedules stay active, and both bounds
            // are inclusive. For example, if today is the 10th, a schedule running from the 1st to
            // the 10th matches, but one starting on the 11th does not.
            if (
                (immutableSchedule.validTo
                    ?: LocalDates.getToday(clock, krakenInstance.timeZone)) >=
                    LocalDates.getToday(clock, krakenInstance.timeZone)
                && immutableSchedule.validFrom <=
                    LocalDates.getToday(clock, krakenInstance.timeZone)
            ) {
                // A second match returns null at once, without scanning the rest.
                if (found) {
                    return null
                }
                found = true
                activeSchedule = immutableSchedule
            }
        }

        return activeSchedule
    }
}
