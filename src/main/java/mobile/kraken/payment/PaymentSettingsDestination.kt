/*
 * Enumerates the seven payment settings destinations, from payment method selection to billing
 * address updates.
 */
package mobile.kraken.payment

enum class PaymentSettingsDestination {
  SELECT_PAYMENT_METHOD,
  ADD_DIRECT_DEBIT_ACCOUNT,
  UPDATE_DIRECT_DEBIT_ACCOUNT,
  UPDATE_DIRECT_DEBIT_PAYMENT,
  BANK_TRANSFER_DETAILS,
  ONE_OFF_PAYMENT,
  UPDATE_BILLING_ADDRESS
}
