/*
 * Collects payment settings destinations for CampaignBuilder.configureActions. Each add method
 * appends one enum value in call order, and repeats are kept, so calling the same method twice
 * lists that destination twice.
 */
package app.payments.config

import mobile.kraken.payment.PaymentSettingsDestination

class ActionsBuilder {
    private val actions = mutableListOf<PaymentSettingsDestination>()

    fun addDirectDebitAccount() {
        actions.add(PaymentSettingsDestination.ADD_DIRECT_DEBIT_ACCOUNT)
    }

    fun addBankTransferDetails() {
        actions.add(PaymentSettingsDestination.BANK_TRANSFER_DETAILS)
    }

    fun addOneOffPayment() {
        actions.add(PaymentSettingsDestination.ONE_OFF_PAYMENT)
    }

    fun addSelectPaymentMethod() {
        actions.add(PaymentSettingsDestination.SELECT_PAYMENT_METHOD)
    }

    fun addUpdateBillingAddress() {
        actions.add(PaymentSettingsDestination.UPDATE_BILLING_ADDRESS)
    }

    fun addUpdateDirectDebitAccount() {
        actions.add(PaymentSettingsDestination.UPDATE_DIRECT_DEBIT_ACCOUNT)
    }

    fun addUpdateDirectDebitPayment() {
        actions.add(PaymentSettingsDestination.UPDATE_DIRECT_DEBIT_PAYMENT)
    }

    /**
     * Returns the builder's own list, not a copy, so any add made after build also shows up in the
     * returned list.
     */
    fun build(): List<PaymentSettingsDestination> = actions
}
