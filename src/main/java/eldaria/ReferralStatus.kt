/*
 * Payment state of a referral, with Unknown for unrecognised status text.
 */
package eldaria

enum class ReferralStatus {
    Paid,
    Cancelled,
    PaymentScheduled,
    SwitchInProgress,
    ContactUs,
    Unknown,
}
