/*
 * Declares the contract that returns the payment method options for one ledger.
 */
package paymentmethods

import ledger.model.LedgerNumber
import paymentsettings.SelectPaymentMethodViewModel

interface SelectPaymentMethodOptions {
    suspend fun getPaymentMethodOptions(ledgerNumber: LedgerNumber): List<SelectPaymentMethodViewModel.PaymentMethod>
}
