/*
 * Records one prepay payment; only paymentDate and utrn may be null, all other fields are
 * required.
 */
package energy.octopus.network.model

import bs.FuelType
import oa0.PaymentDateTime
import qe0.PaymentAmount

data class PrepayPayment (
    val id: String,
    val amount: PaymentAmount,
    val paymentDate: PaymentDateTime?,
    val utrn: String?,
    val fuelType: FuelType,
    val serialNumber: String
)
