/*
 * One prepay payment; its paymentDate and utrn may be null.
 */
package app.meters

import app.energy3.MeterType
import app.money2.Money

data class PrepayPayment(
    val id: String,
    val amount: Money,
    val paymentDate: kotlinx.datetime.LocalDate?,
    val utrn: String?,
    val fuelType: MeterType,
    val serialNumber: String
)
