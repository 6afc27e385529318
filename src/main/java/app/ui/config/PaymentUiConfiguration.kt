/*
 * Groups payment settings: four boolean flags, refund message choices typed as RefundTimePeriod
 * and RefundRegion, and two optional Uri links. Because both links are nullable, code reading them
 * must handle their absence.
 */
package app.ui.config

import app.link.Uri
import app.refund3.RefundRegion
import app.refund3.RefundTimePeriod

data class PaymentUiConfiguration(
    val displayBalance: Boolean,
    val showPositiveBalance: Boolean,
    val displayExistingPaymentUi: Boolean,
    val usePaymentAdequacy: Boolean,
    val requestRefundWithdrawalsDelayMessage: RefundTimePeriod,
    val requestRefundSecondaryMessage: RefundRegion,
    val requestRefundFindOutMoreLink: Uri?,
    val reconnectSmartMeterLink: Uri?
)
