/*
 * Payment category that decides which payment settings destinations are offered.
 */
package payment.usecase

enum class PaymentType {
    BANK_DEBIT,
    MANUAL_TRANSFER,
    MANUAL_TRANSFER_SCHEDULE,
}
