/*
 * Converts Apollo-generated electricity and gas meter types into the app's Meter model, choosing a
 * smart or a plain UK meter for each. Both converters build the same identifier shape and then
 * branch on evidence of smartness. Smart meters carry a SmartDevice whose payment type comes from
 * toMeterType.
 */
package app.meters

import app.energy.control.PaymentMode
import app.energy3.PaymentType
import app.energy3.SmartDevice
import app.meter2.KrakenMeterIdentifier
import app.meter2.Meter
import app.meter2.UnitedKingdomMeter
import app.meter2.UnitedKingdomMeterIdentifier
import app.meter2.UnitedKingdomSmartMeter
import kotlinx.datetime.LocalDate

/**
 * PREPAY and CREDIT map directly; null or any other payment mode becomes UNKNOWN.
 */
fun PaymentMode?.toMeterType(): PaymentType {
    return when (this) {
        PaymentMode.PREPAY -> PaymentType.PREPAY
        PaymentMode.CREDIT -> PaymentType.CREDIT
        else -> PaymentType.UNKNOWN
    }
}

fun app.adapter3.ElectricityMeter.toElectricityMeter(): Meter {
    // A null MPAN becomes an empty string, so mpxn is never null.
    val identifier = UnitedKingdomMeterIdentifier(
        krakenId = KrakenMeterIdentifier(this.id),
        serialNumber = this.serialNumber,
        mpxn = this.meterPoint.mpan.orEmpty(),
    )
    val hasSmartDevice = this.smartExportElectricityMeter?.device != null ||
        this.smartImportElectricityMeter?.device != null
    // A meter is smart if either the export or the import smart meter has a device, or if
    // hasAndAllowsHhReadings is exactly true; null counts as false. For example, no devices and
    // hasAndAllowsHhReadings null give a plain UnitedKingdomMeter.
    val isSmartMeter = hasSmartDevice || this.hasAndAllowsHhReadings == true
    return when {
        isSmartMeter -> {
            // The device comes from the export meter first and falls back to the import one. It is
            // null when the meter is smart only through half-hourly readings. A missing
            // isReadyForTopup becomes false.
            UnitedKingdomSmartMeter(
                fuelType = when {
                    // Any non-null export meter, even one without a device, makes the fuel
                    // ElectricityExport.
                    this.smartExportElectricityMeter != null -> utility.consumption.UtilityResource.ElectricityExport
                    else -> utility.consumption.UtilityResource.Electricity
                },
                identifier = identifier,
                // Epoch day 0 stands in for an unknown installation date
                installationDate = this.installationDate
                    ?: LocalDate.fromEpochDays(0),
                smartDevice = (
                    this.smartExportElectricityMeter?.device
                        ?: this.smartImportElectricityMeter?.device
                    )?.let { device ->
                    SmartDevice(
                        degree2DeviceId = device.deviceId,
                        meterType = device.paymentMode.toMeterType(),
                    )
                },
                isReadyForTopUp = this.isReadyForTopup ?: false,
                activeFrom = this.activeFrom,
                activeTo = this.activeTo,
            )
        }
        else -> {
            // Plain meters keep only fuel, identifier and active dates; installation date and
            // top-up readiness are dropped.
            UnitedKingdomMeter(
                fuelType = utility.consumption.UtilityResource.Electricity,
                identifier = identifier,
                activeFrom = this.activeFrom,
                activeTo = this.activeTo,
            )
        }
    }
}

fun app.adapter3.GasMeter.toGasMeter(): Meter {
    // Gas uses the MPRN, and a null MPRN likewise becomes an empty string.
    val identifier = UnitedKingdomMeterIdentifier(
        krakenId = KrakenMeterIdentifier(this.id),
        serialNumber = this.serialNumber,
        mpxn = this.meterPoint.mprn ?: "",
    )
    val gasSmartMeter = this.smartGasMeter
    return when {
        // Unlike electricity, the presence of smartGasMeter alone decides smartness. Its device is
        // read without a null check, so a SmartDevice is always set in this branch.
        gasSmartMeter != null -> {
            UnitedKingdomSmartMeter(
                fuelType = utility.consumption.UtilityResource.Gas,
                identifier = identifier,
                // Epoch day 0 stands in for an unknown installation date
                installationDate = this.installationDate
                    ?: LocalDate.fromEpochDays(0),
                smartDevice = SmartDevice(
                    degree2DeviceId = gasSmartMeter.device.deviceId,
                    meterType = gasSmartMeter.device.paymentMode.toMeterType(),
                ),
                isReadyForTopUp = this.isReadyForTopup ?: false,
                activeFrom = this.activeFrom,
                activeTo = this.activeTo,
            )
        }
        else -> {
            UnitedKingdomMeter(
                fuelType = utility.consumption.UtilityResource.Gas,
                identifier = identifier,
                activeFrom = this.activeFrom,
                activeTo = this.activeTo,
            )
        }
    }
}
