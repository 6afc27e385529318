/*
 * Wraps the LinkResult to open; its only subtype carries the smart meter reconnect link.
 */
package payment.success

import app.energy3.LinkResult

sealed class PaymentSuccessLink(val link: LinkResult) {
  data class ReconnectSmartMeterLink(val reconnectSmartMeterLink: LinkResult): PaymentSuccessLink(reconnectSmartMeterLink)
}
