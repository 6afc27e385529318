/*
 * Flattens a GetMetersForPropertyQuery result into one list of Meter objects, with all electricity
 * meters first and then all gas meters. Each meter point is passed to a private helper that maps
 * its meters.
 */
package app.meters

import account.tariffcodes.GetMetersForPropertyQuery
import app.meter2.Meter

fun GetMetersForPropertyQuery.Data.toMeters(): List<Meter> {
    // A response without a property throws IllegalStateException with the message "Property was
    // null."
    val property = checkNotNull(this.property) { "Property was null." }
    val propertyMeters = mutableListOf<Meter>()
    // Null meter-point lists are skipped, so a property with neither kind yields an empty list.
    property.electricityMeterPoints?.forEach { meterPoint ->
        propertyMeters.addAll(toElectricityMeters(meterPoint))
    }
    property.gasMeterPoints?.forEach { meterPoint ->
        propertyMeters.addAll(toGasMeters(meterPoint))
    }
    return propertyMeters
}

private fun toElectricityMeters(
    meterPoint: GetMetersForPropertyQuery.ElectricityMeterPoint
): List<Meter> {
    return meterPoint.meters?.map { item ->
        item.electricityMeter.toElectricityMeter()
    } ?: emptyList()
}

private fun toGasMeters(meterPoint: GetMetersForPropertyQuery.GasMeterPoint): List<Meter> {
    // Reads metersFilterNotNull rather than meters; a null list gives no gas meters.
    return meterPoint.metersFilterNotNull?.map { item -> item.gasMeter.toGasMeter() } ?: emptyList()
}
