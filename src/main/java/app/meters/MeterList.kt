/*
 * Sorts a list of meters by payment type and turns the prepay ones into PrepayMeter records. The
 * public extensions only delegate to private helpers, and each helper looks only at
 * UnitedKingdomSmartMeter instances that have a smart device.
 */
package app.meters

import app.energy3.PaymentType
import app.meter2.Meter
import app.meter2.UnitedKingdomSmartMeter

fun List<Meter>.hasCredit(): Boolean {
    return hasCreditMeters(this)
}

fun List<Meter>.hasPrepay(): Boolean {
    return hasPrepayMeters(this)
}

/**
 * A null receiver gives an empty list.
 */
fun List<Meter>?.toPrepayMeters(): List<PrepayMeter> {
    return mapPrepayMeters(this)
}

/**
 * A meter with no smart device counts as neither credit nor prepay, and a list with one credit and
 * one prepay meter returns true from both checks.
 */
private fun hasCreditMeters(meters: List<Meter>): Boolean {
    val list = meters.filterIsInstance<UnitedKingdomSmartMeter>()

    return list.any { smartMeter ->
        smartMeter.smartDevice?.paymentType == PaymentType.CREDIT
    }
}

private fun hasPrepayMeters(meters: List<Meter>): Boolean {
    val list = meters.filterIsInstance<UnitedKingdomSmartMeter>()

    return list.any { smartMeter ->
        smartMeter.smartDevice?.paymentType == PaymentType.PREPAY
    }
}

private fun mapPrepayMeters(meters: List<Meter>?): List<PrepayMeter> {
    return meters?.mapNotNull { meter ->
        val unitedKingdomSmartMeter = meter as? UnitedKingdomSmartMeter
        // Each record starts with balance Loading, and takeIf returns null unless the device pays
        // by PREPAY, so mapNotNull drops credit meters, meters with no device and other meter
        // types.
        unitedKingdomSmartMeter?.smartDevice?.let { smartDevice ->
            PrepayMeter(
                identifier = unitedKingdomSmartMeter.identifier.serialNumber,
                smartDeviceId = smartDevice.id,
                fuelType = unitedKingdomSmartMeter.fuelType,
                balance = PrepayMeter.MeterBalance.Loading,
                isReadyForTopUp = unitedKingdomSmartMeter.isReadyForTopUp,
            ).takeIf {
                smartDevice.paymentType == PaymentType.PREPAY
            }
        }
    } ?: listOf()
}
