package app.adapter3

import app.energy.control.PaymentMode

/**
 * paymentMode is optional; deviceId and __typename must be present.
 */
data class Device (val paymentMode: PaymentMode?, val deviceId: String, val __typename: String) : M4.I_2.a_2
